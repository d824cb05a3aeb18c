/*
 * Builds a request for the parameters of one project code and declares the reply record. Bean
 * keeps the parameters as a JSON string, and getProjectParamList turns it into a list of
 * ProjectParamBean on the first call and caches the result for later calls.
 */
package com.selviro.ysframework.http.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.ProjectParamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 读取工程参数
 */
public final class LoadProjectParamApi implements IRequestApi {


    /* 功能id */
    private final String defineid;

    /* 工程号 */
    private final long projectparamprojectcode;


    /**
     * defineid is fixed at "3021". LoadProjectCommandParamApi uses the same endpoint path with
     * other defineid values.
     */
    public LoadProjectParamApi(long projectparamprojectcode) {
        this.defineid = "3021";
        this.projectparamprojectcode = projectparamprojectcode;
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BALoadProjectParam";
    }

    public static class Bean implements Serializable{
        private String projectdesc;
        private long projectcode;
        private String projectparamparam;

        private List<ProjectParamBean> projectParamList;


        public String getProjectdesc() {
            return projectdesc;
        }

        public void setProjectdesc(String projectdesc) {
            this.projectdesc = projectdesc;
        }

        public long getProjectcode() {
            return projectcode;
        }

        public void setProjectcode(long projectcode) {
            this.projectcode = projectcode;
        }

        /* 首次调用时从 projectparamparam 解析，解析失败则为空列表 */
        public List<ProjectParamBean> getProjectParamList() {
            // Once parsed, the list is reused: later calls return the same list object, and
            // changes made to it through the getter persist.
            if (projectParamList == null) {
                if (TextUtils.isEmpty(projectparamparam)) {
                    projectParamList = new ArrayList<>();
                }else {
                    // A parse failure is caught and only its stack trace printed. Callers
                    // therefore cannot tell bad JSON from an empty parameter string, because both
                    // give an empty list.
                    try {
                        projectParamList = GsonUtils.fromJson(projectparamparam, GsonUtils.getListType(ProjectParamBean.class));
                    } catch (Exception e) {
                        projectParamList = new ArrayList<>();
                        e.printStackTrace();
                    }
                }
            }
            return projectParamList;
        }
    }
}
