/*
 * Describes the request that lists the plans of one project: the constructor takes the project
 * code, getApi names the endpoint, and each Bean is one plan whose parameter JSON is parsed on
 * demand into PlanParamInfo.
 */
package com.selviro.ysframework.http.api;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * 获取康复方案列表
 */
public final class LoadRecoveryTreatmentListApi implements IRequestApi {

    private String defineid = "3041";

    /**
     * 项目编码
     */
    private long projectplanprojectcode;

    public LoadRecoveryTreatmentListApi(long projectplanprojectcode) {
        this.projectplanprojectcode = projectplanprojectcode;
    }

    @Override
    public String getApi() {
        return "mmk/tbaprojectapi/BALoadProjectPlan";
    }

    /**
     * One plan of the project. It travels back to the enter fragment as an Intent extra.
     */
    public static class Bean implements Serializable {
        private long tbaprojectplanCode;
        private String tbaprojectplanDesc;
        private String tbaprojectplanParam;
        /**
         * Not transient, so once filled it is serialized with the Bean and a receiver gets the
         * parsed copy without reparsing.
         */
        private PlanParamInfo planParamInfo;

        public long getTbaprojectplanCode() {
            return tbaprojectplanCode;
        }

        public String getTbaprojectplanDesc() {
            return tbaprojectplanDesc;
        }

        /**
         * Parsed on first call and cached. No parameters give an empty PlanParamInfo.
         */
        public PlanParamInfo getPlanParamInfo() {
            if (planParamInfo == null) {
                // Gson yields null for null or empty JSON, which the next check replaces; on
                // malformed JSON it throws and the field stays null, so a later call tries again.
                planParamInfo = new Gson().fromJson(tbaprojectplanParam, PlanParamInfo.class);
                if (planParamInfo == null) {
                    planParamInfo = new PlanParamInfo();
                }
            }
            return planParamInfo;
        }

        /**
         * Serializable like its Bean so a cached instance can travel with it; a missing
         * totalquantity reads as 0.
         */
        public static class PlanParamInfo implements Serializable {
            /**
             * 总次数
             */
            private int totalquantity;

            public int getTotalquantity() {
                return totalquantity;
            }
        }
    }
}
