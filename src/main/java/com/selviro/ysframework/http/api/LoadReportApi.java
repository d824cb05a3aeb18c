/*
 * Requests the assessment report of one record and models the reply. Bean keeps the report as JSON
 * text and parses it once into ReportParam, whose field names map the server's dotted keys for
 * pressure and EMG assessments. ReportParam turns the lower muscle level into a grade of 0, 1 or 2
 * and from it a result string or remark resource, and the same grading applies to a level passed
 * as text.
 */
package com.selviro.ysframework.http.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.R;
import com.selviro.ysframework.other.LoginUtils;

import java.io.Serializable;

/**
 * 功    能：获取评估报告
 */
public final class LoadReportApi implements IRequestApi {

    private String defineid = "2141";

    private String docmentrecordcode;
    /**
     * Read from the saved login on every construction, before the constructor body runs; if
     * readUserInfo returned null, the getDocmentidx call would throw NullPointerException.
     */
    private int docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();

    public LoadReportApi(String docmentrecordcode) {
        this.docmentrecordcode = docmentrecordcode;
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BILoadDocmentReport";
    }

    /**
     * The report saved with the record (SaveRecordApi's docmentreportparam). time, duration and the
     * threshold fields are filled in by the caller from the record, not by the server.
     */
    public static final class Bean implements Serializable {
        private String docmentreportparam;
        /**
         * Not transient, so a parsed ReportParam, including a result set through setResult, is
         * serialized along with the Bean.
         */
        private ReportParam reportParam;

        public String time;
        public int duration;
        public String maxAmthreshold;
        public String exceedCount;
        public String amthreshold;

        public Bean() {
        }

        /**
         * Lets a caller build a Bean from report JSON it already holds, without making the
         * request.
         */
        public Bean(String docmentreportparam) {
            this.docmentreportparam = docmentreportparam;
        }

        /**
         * Parsed on first call and cached; an empty report gives an empty ReportParam.
         */
        public ReportParam getReportParam() {
            if (reportParam == null) {
                // Gson returns null for null or empty text, replaced below by an empty ReportParam
                // whose numbers read 0 and strings null; malformed JSON throws and leaves the
                // cache unset.
                reportParam = new Gson().fromJson(docmentreportparam, ReportParam.class);
                if (reportParam == null) {
                    reportParam = new ReportParam();
                }
            }
            return reportParam;
        }

        /**
         * Report values under the keys the drills save them with. Muscle levels run from 0 to 5;
         * the lower of the two decides the overall result.
         */
        public static class ReportParam implements Serializable {
            // 压力评估
            @SerializedName("AP.C.I.V")
            public int i_level;
            @SerializedName("AP.C.II.V")
            public int ii_level;
            @SerializedName("AP.S.R.V")
            public int jxy;
            @SerializedName("AP.S.S.V")
            public int pdssy;
            @SerializedName("AP.CI.SS.V")
            public int i_xw_cxssy;
            /**
             * Kept as a string, unlike its neighbours, so Gson copies the saved text without
             * numeric conversion.
             */
            @SerializedName("AP.CI.ST.V")
            public String i_xw_cxsj;
            @SerializedName("AP.CI.LV.V")
            public int i_xw_level;
            @SerializedName("AP.CII.FS.V")
            public int ii_xw_ksssy;
            @SerializedName("AP.CII.SC.V")
            public int ii_xw_ssgs;
            @SerializedName("AP.CII.LV.V")
            public int ii_xw_level;
            @SerializedName("AP.P.S.V")
            public String air_status;
            @SerializedName("AP.S.A.V")
            public String result;

            // 肌电评估
            @SerializedName("WB.B.AVG.V")
            public float avg;
            @SerializedName("WB.B.CV.V")
            public float byxs;
            @SerializedName("FS.S.MA.V")
            public float kssMax;
            @SerializedName("FS.R.RT.V")
            public float kssRestTime;
            @SerializedName("SS.S.AVG.V")
            public float mssAvg;
            @SerializedName("SS.S.CV.V")
            public float mssByxs;
            @SerializedName("SS.R.RT.V")
            public float mssRestTime;
            @SerializedName("WA.B.AVG.V")
            public float hjxAvg;
            @SerializedName("WA.B.CV.V")
            public float hjxByxs;
            @SerializedName("CI.F.P.V")
            public int pdjFatigue;
            @SerializedName("CII.F.P.V")
            public int pdjFatigue2;
            @SerializedName("T.E.A.V")
            public int fjInvolvement;

            /**
             * The saved result, or (for a fresh assessment) the one the two levels give.
             */
            public String getResult() {
                // Fills result only when it is null or empty: with i_level 5 and ii_level 3 the
                // lower level is 3, grade 1, so the fair string is stored. Later calls return that
                // stored string even if the levels change.
                if (TextUtils.isEmpty(result)) {
                    int grade = grade(Math.min(i_level, ii_level));
                    result = StringUtils.getString(grade == 2 ? R.string.report_result_good
                            : grade == 1 ? R.string.report_result_fair : R.string.report_result_weak);
                }
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getLevelStr(int level) {
                // Passes level as the format argument of report_level_d with no range check, so 7
                // or -1 are formatted too.
                return StringUtils.getString(R.string.report_level_d, level);
            }

            public int getLevelRemark() {
                // Grades the lower of the two levels without touching result: 4 and 4 give grade 2
                // and the good remark, while 4 and 2 give grade 0 and the weak remark.
                return remark(grade(Math.min(i_level, ii_level)));
            }

            /**
             * rrlv: the overall level the server gives an EMG assessment, on the same 0–5 scale; null
             * when the server gave none.
             */
            public int getLevelRemark2(String rrlv) {
                try {
                    // Trims before parsing, so ' 4 ' grades as 4 and gives the good remark; a null
                    // rrlv raises NullPointerException and text such as '4.5' raises
                    // NumberFormatException, both caught below and turned into report_remark_none.
                    return remark(grade(Integer.parseInt(rrlv.trim())));
                } catch (Exception e) {
                    return R.string.report_remark_none;
                }
            }

            private static int grade(int level) {
                // Maps 4 and above, including values past 5, to 2, exactly 3 to 1, and anything
                // lower, negatives included, to 0.
                return level >= 4 ? 2 : level == 3 ? 1 : 0;
            }

            private static int remark(int grade) {
                // Any grade other than 2 or 1 gives the weak remark, so 0 and unexpected values
                // share it.
                return grade == 2 ? R.string.report_remark_good
                        : grade == 1 ? R.string.report_remark_fair : R.string.report_remark_weak;
            }
        }
    }
}
