/*
 * Describes the request for the actions under one plan stage, keyed by an account code and a stage
 * code. Each returned Bean exposes a few raw fields, converts codes to strings, reports completion
 * from its state, and parses its JSON param list into ProjectParamBean objects on first request.
 */
package com.selviro.ysframework.http.api;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.Expose;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.ProjectParamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 方案阶段下的动作列表
 */
public final class LoadMyPlanDetailsDrillListApi implements IRequestApi {

    //操作标识ID
    private final String defineid = "2231";

    //用户索引
    private final String docmentschemedocmentaccode;

    /**
     * The stage code whose actions are listed. Like the account code, it is final and fixed at
     * construction.
     */
    private final long docmentschemestageprojectdocmentschemestagecode;

    public LoadMyPlanDetailsDrillListApi(String docmentschemedocmentaccode, long docmentschemestageprojectdocmentschemestagecode) {
        this.docmentschemedocmentaccode = docmentschemedocmentaccode;
        this.docmentschemestageprojectdocmentschemestagecode = docmentschemestageprojectdocmentschemestagecode;
    }

    @Override
    public String getApi() {
        return "mmk/schemeapi/BIDocmentSchemeStageProject";
    }


    public static class Bean implements Serializable {


        public long tbidocmentschemestageprojectCode;
        public String tbidocmentschemestageprojectDesc;
        public long tbidocmentschemestageprojectDocmentschemecode;
        public long tbidocmentschemestageprojectDocmentschemestagecode;
        public String tbidocmentschemestageprojectDonedate;
        private String tbidocmentschemestageprojectLastdatetime;
        public int tbidocmentschemestageprojectLongtime;
        // 自定义参数（JSON 列表）
        private String tbidocmentschemestageprojectParam;


        public long tbidocmentschemestageprojectProjectcode;
        private Object tbidocmentschemestageprojectSchemecode;
        private Object tbidocmentschemestageprojectSchemestagecode;
        private long tbidocmentschemestageprojectSchemestageprojectcode;
        private int tbidocmentschemestageprojectSeq;
        private String tbidocmentschemestageprojectState;
        public int tbidocmentschemestageprojectStrength;
        private int tbidocmentschemestageprojectTag;
        private int tbidocmentschemestageprojectTypeid;

        /**
         * When Gson is configured to honour Expose, these flags keep it from reading or writing
         * this list. getCustomParams fills it from the param string.
         */
        @Expose(serialize = false, deserialize = false)
        private final List<ProjectParamBean> customParams = new ArrayList<>();


        /**
         * While customParams is empty, the param JSON list is parsed into it, and the same list
         * instance is returned, so later changes by a caller persist on the bean. A parse failure
         * is printed, and an empty result leaves the list empty, so the parse is tried again on
         * the next call.
         */
        public List<ProjectParamBean> getCustomParams() {
            if (customParams.isEmpty()) {
                try {
                    List<ProjectParamBean> paramBeans = GsonUtils.fromJson(tbidocmentschemestageprojectParam, GsonUtils.getListType(ProjectParamBean.class));
                    if (paramBeans != null) {
                        customParams.addAll(paramBeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return customParams;
        }

        public long getTbidocmentschemestageprojectProjectcode() {
            return tbidocmentschemestageprojectProjectcode;
        }

        /**
         * Both string getters use String.valueOf, so project code 123 becomes "123" and an unset
         * type ID gives "0".
         */
        public String getProjectCode() {
            return String.valueOf(tbidocmentschemestageprojectProjectcode);
        }

        public void setProjectCode(long tbidocmentschemestageprojectProjectcode) {
            this.tbidocmentschemestageprojectProjectcode = tbidocmentschemestageprojectProjectcode;
        }

        public String getProjectTypeId() {
            return String.valueOf(tbidocmentschemestageprojectTypeid);
        }

        /**
         * Returns true only for the two listed state codes. Calling equals on the constant makes a
         * null state return false instead of throwing.
         */
        public boolean isCompleted() {
            return "BISCSTFN".equals(tbidocmentschemestageprojectState)
                    ||
                    "BISCSTBT".equals(tbidocmentschemestageprojectState);
        }

        public String getTbidocmentschemestageprojectState() {
            return tbidocmentschemestageprojectState;
        }
    }

}
