/*
 * Builds a record query in one of two forms, chosen by the constructor. One form uses defineid
 * 2112 with the document index, project code and UTC date. The other switches to 2113 and looks up
 * a single record code. Both use the same endpoint path as the other record requests here. Bean is
 * one record row and adds derived checks on its state, its time and its parameter JSON.
 */
package com.selviro.ysframework.http.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.RecordDrillParamBean;
import com.selviro.ysframework.other.LoginUtils;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 单项目进度
 */
public final class LoadRecordListDataByProjectCodeApi implements IRequestApi {

    /**
     * Only the fields set by the chosen constructor carry values, and the rest stay null.
     */
    private String
            defineid = "2112",
            docmentrecorddatetime,//UTC日期
            docmentrecordcode,
            docmentrecordprojectcode;
    private int
            docmentrecorddocmentidx;

    public LoadRecordListDataByProjectCodeApi(int tbidocmentrecorddocmentidx, long tbidocmentrecordprojectcode, String tbidocmentrecorddatetime) {
        docmentrecorddocmentidx = tbidocmentrecorddocmentidx;
        // The long code is sent as its decimal string form.
        docmentrecordprojectcode = String.valueOf(tbidocmentrecordprojectcode);
        docmentrecorddatetime = tbidocmentrecorddatetime;
    }

    public LoadRecordListDataByProjectCodeApi(String tbidocmentrecordcode) {
        // Replaces the default 2112, so this form is sent as a lookup by record code.
        defineid = "2113";
        // When no user info is stored, the document index stays 0 and only the record code
        // identifies the record.
        if (LoginUtils.readUserInfo() != null) {
            docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();
        }
        docmentrecordcode = tbidocmentrecordcode;
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BILoadDocmentRecord";
    }

    public static class Bean implements Serializable {

        /**
         * A fixed UID keeps already serialized instances readable across compatible changes to
         * this class.
         */
        private static final long serialVersionUID = -2961604122695264853L;
        @Getter
        @Setter
        private int
                tbidocmentrecordIdx,
                tbidocmentrecordDocmentidx,
                tbidocmentrecordProjecttypeid,
                tbidocmentrecordPlannedtime,
                tbidocmentrecordUsedtime,
                tbidocmentrecordTag;//0 A端数据 1B端数据（已评估）2B段数据（未评估）
        @Getter
        @Setter
        private long
                tbidocmentrecordCode,
                tbidocmentrecordProjectcode;
        @Getter
        @Setter
        private String
                tbidocmentrecordDevicemodel,
                tbidocmentrecordDevicemodelname,
                tbidocmentrecordProjectkind,
                tbidocmentrecordProjectdesc,
                tbidocmentrecordBegindate,
                tbidocmentrecordBegintime,
                tbidocmentrecordEnddate,
                tbidocmentrecordEndtime,
                tbidocmentrecordParam,
                tbidocmentrecordState,//BIDRSTFN 完成
                tbidocmentrecordDatetime;
        @Getter
        @Setter
        private Object
                tbidocmentrecordDoctor,
                tbidocmentrecordImportcode,
                tbidocmentrecordComparitioncode,
                tbidocmentrecordSchemecode,
                tbidocmentrecordSchemestagecode,
                tbidocmentrecordSchemestageprojectcode,
                tbidocmentrecordPlancode;

        /**
         * Holds the parsed parameter object, filled on first use by getRecordDrillParam.
         */
        private RecordDrillParamBean recordDrillParamBean;

        /**
         * Returns an empty string instead of null, so callers can display or join the name without
         * checking.
         */
        public String getTbidocmentrecordDevicemodelname() {
            return tbidocmentrecordDevicemodelname==null?"":tbidocmentrecordDevicemodelname;
        }

        /**
         * Putting the constant first makes a null state give false rather than an exception.
         */
        public boolean isComplete() {
            return "BIDRSTFN".equals(getTbidocmentrecordState());
        }

        /**
         * Uses an integer percentage. For example, planned 300 and used 240 give 24000/300 = 80,
         * which is true, while used 239 gives 79, which is false. A planned time of 0 returns
         * false before the division.
         */
        public boolean isComplete80() {
            return getTbidocmentrecordPlannedtime() != 0 && getTbidocmentrecordUsedtime() * 100 / getTbidocmentrecordPlannedtime() >= 80;
        }

        /**
         * Parses the parameter JSON only on the first call and caches it. Null or empty text gives
         * a default RecordDrillParamBean. Later calls return the cached object even if the
         * parameter string changes in between.
         */
        public RecordDrillParamBean getRecordDrillParam() {
            if (recordDrillParamBean == null) {
                if (TextUtils.isEmpty(getTbidocmentrecordParam())) {
                    recordDrillParamBean = new RecordDrillParamBean();
                } else {
                    recordDrillParamBean = GsonUtils.fromJson(getTbidocmentrecordParam(), RecordDrillParamBean.class);
                }
            }
            return recordDrillParamBean;
        }


    }


}
