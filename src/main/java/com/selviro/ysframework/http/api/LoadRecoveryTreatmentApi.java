/*
 * Describes the request that loads a saved recovery-treatment option: the constructor takes the
 * four option fields, getApi gives the endpoint path, and Bean models the reply. Bean keeps the
 * option as JSON text and parses it lazily into OptionParamInfo, whose setters edit the cached
 * copy.
 */
package com.selviro.ysframework.http.api;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;

/**
 * 获取康复处方
 */
public final class LoadRecoveryTreatmentApi implements IRequestApi {

    /**
     * Fixed at the same value for every instance; nothing here changes it after construction.
     */
    private String defineid = "2302";

    /**
     * 标记索引
     */
    private int optiondocmentidx;
    /**
     * 标记分组
     */
    private String optionkind;
    /**
     * 标记编码
     */
    private long optionprojectcode;
    /**
     * 标记类型
     */
    private int optiontypeid;

    /**
     * Stores the values as given without checks, so a null optionkind passes through unchanged.
     */
    public LoadRecoveryTreatmentApi(int optiondocmentidx, String optionkind, long optionprojectcode, int optiontypeid) {
        this.optiondocmentidx = optiondocmentidx;
        this.optionkind = optionkind;
        this.optionprojectcode = optionprojectcode;
        this.optiontypeid = optiontypeid;
    }

    @Override
    public String getApi() {
        return "mmk/tbioption/BALoadTbioption";
    }

    /**
     * The saved option (the chosen plan, as written by SaveRecoveryTreatmentApi's optionparam) and
     * how many of its drills are finished.
     */
    public static class Bean {
        private String tbioptionParam;
        private int twlprojectplanFncount;
        private OptionParamInfo optionParamInfo;

        /**
         * Parsed on first call and cached, so changes made through the setters stay. No saved option
         * gives an empty one.
         */
        public OptionParamInfo getOoptionParamInfo() {
            if (optionParamInfo == null) {
                // Gson returns null for null or empty text, hence the fallback below; malformed
                // JSON throws JsonSyntaxException and leaves the cache empty, so the next call
                // parses again.
                optionParamInfo = new Gson().fromJson(tbioptionParam, OptionParamInfo.class);
                if (optionParamInfo == null) {
                    optionParamInfo = new OptionParamInfo();
                }
            }
            return optionParamInfo;
        }

        public int getTwlprojectplanFncount() {
            return twlprojectplanFncount;
        }

        /**
         * Fields read 0 or null when the JSON lacks their key or when the empty fallback instance
         * is used.
         */
        public static class OptionParamInfo {
            private long plancode;
            private String plandesc;
            private int totalquantity;

            public long getPlancode() {
                return plancode;
            }

            public void setPlancode(long plancode) {
                this.plancode = plancode;
            }

            public String getPlandesc() {
                return plandesc;
            }

            public void setPlandesc(String plandesc) {
                this.plandesc = plandesc;
            }

            public int getTotalquantity() {
                return totalquantity;
            }

            public void setTotalquantity(int totalquantity) {
                this.totalquantity = totalquantity;
            }
        }
    }
}
