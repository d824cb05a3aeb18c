/*
 * Asks mmk/tbaprojectapi/BALoadProject for projects filtered by type id, level and kind. It sends
 * the logged-in phone, the device type and the app name, all captured when the object is built.
 * Each Bean in the response carries two JSON strings, tbaprojectParam and tbaprojectParamParam.
 * getProjectParam and getParamBean parse these strings on first use and cache the result. Both
 * methods return an empty object or an empty list when their string is null or empty.
 */
package com.selviro.ysframework.http.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.Expose;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.ProjectParamBean;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.utils.MMKVTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取训练项目列表
 */
public final class LoadDrillProjectListApi implements IRequestApi {

    private String defineid = "3011";
    private final String devicemodel = MMKVTools.INSTANCE.getDeviceType();
    private final String softname = MyUtils.getAppName();
    private String projectaccode = LoginUtils.readUserInfo().getPersonphone();
    private String projectkind;
    private String projecttypeid;
    private String projectlevel;

    public LoadDrillProjectListApi(String projecttypeid, String projectlevel, String projectkind) {
        this.projecttypeid = projecttypeid;
        this.projectlevel = projectlevel;
        this.projectkind = projectkind;
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BALoadProject";
    }


    public static class Bean {
        public long tbaprojectCode;
        public int tbaprojectTypeid;
        public int tbaprojectSeq;
        public String tbaprojectDesc;
        public String tbaprojectParam;
        private int tbaprojectLevel;
        public String tbaprojectKind;
        private String tbaprojectParamParam;

        @Expose(serialize = false, deserialize = false)
        private ProjectParam projectParam;
        @Expose(serialize = false, deserialize = false)
        private List<ProjectParamBean> paramBeanList;

        public ProjectParam getProjectParam() {
            if (projectParam == null) {
                // A null or empty string gives a ProjectParam whose fields are all null, instead
                // of returning null. Unlike getParamBean, a malformed string throws out of this
                // method.
                if (TextUtils.isEmpty(tbaprojectParam)) {
                    projectParam = new ProjectParam();
                } else {
                    projectParam = GsonUtils.fromJson(tbaprojectParam, ProjectParam.class);

                }
            }
            return projectParam;
        }

        public List<ProjectParamBean> getParamBean() {
            if (paramBeanList == null) {
                if (TextUtils.isEmpty(tbaprojectParamParam)) {
                    paramBeanList = new ArrayList<>();
                } else {
                    try {
                        // A malformed list is caught here and replaced with an empty list, so
                        // parse errors do not escape this method.
                        paramBeanList = GsonUtils.fromJson(tbaprojectParamParam, GsonUtils.getListType(ProjectParamBean.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        paramBeanList = new ArrayList<>();
                    }
                }
            }
            return paramBeanList;
        }

        /**
         * Only level 9 counts as not custom. Any other level returns true, including 0 when the
         * key is missing from the response.
         */
        public boolean isCustom() {
            return tbaprojectLevel != 9;
        }
    }

    public static class ProjectParam {
        public String projectdesc;
        public String slideshow;
        /**
         * Stays null when the JSON has no guideform key.
         */
        public List<GuideForm> guideform;
    }

    public static class GuideForm {
        public List<String> description;
        public String title;
        public String image;
    }
}
