/*
 * Asks mmk/recordapi/BILoadDocmentData for the chart data of one record, sending the logged-in
 * user's docmentidx. The response Bean keeps docmentdataparam as a JSON string. getDataParam
 * parses the axis settings from it once with Gson and caches them. The four line getters work
 * differently: they parse the string again on every call and read a named array from it. Problems
 * while reading a line give back an empty list instead of throwing.
 */
package com.selviro.ysframework.http.api;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功    能：获取报告图表数据
 */
public final class LoadDrillChartDataApi implements IRequestApi {

    private String defineid = "2121";

    private long docmentrecordcode;
    private int docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();

    public LoadDrillChartDataApi(long docmentrecordcode) {
        this.docmentrecordcode = docmentrecordcode;
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BILoadDocmentData";
    }

    public static final class Bean implements Serializable {
        private String docmentdataparam;
        private DataParam dataParam;


        public Bean() {
        }

        /**
         * Builds a Bean directly from a docmentdataparam string, without a request.
         */
        public Bean(String docmentdataparam) {
            this.docmentdataparam = docmentdataparam;
        }

        /**
         * If docmentdataparam is null, Gson returns null, so the cache stays empty and later calls
         * try again. Text that cannot be parsed throws out of this method.
         */
        public DataParam getDataParam() {
            if (dataParam == null) {
                dataParam = new Gson().fromJson(docmentdataparam, DataParam.class);
            }
            return dataParam;
        }

        public List<Float> getDrillLine1() {
            return getChartData("line1");
        }

        public List<Float> getDrillLine2() {
            return getChartData("line2");
        }

        public List<Float> getTemplateLine1() {
            return getChartData("templateline1");
        }

        public List<Float> getTemplateLine2() {
            return getChartData("templateline2");
        }

        /**
         * Nothing is cached here. A missing key, or a value that is not an array, gives an empty
         * list. Text that cannot be parsed is caught and also gives an empty list.
         */
        private List<Float> getChartData(String key) {
            List<Float> floats = new ArrayList<>();
            try {
                JSONArray line = new JSONObject(docmentdataparam).optJSONArray(key);
                if (line == null) {

                    return floats;
                }
                for (int i = 0; i < line.length(); i++) {
                    // optDouble keeps fractions and defaults. For example, 2.7 stays 2.7, and a
                    // non-numeric entry such as "x" becomes 0.0.
                    floats.add((float) line.optDouble(i, 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return floats;
        }
    }

    public static class DataParam implements Serializable {

        public int yaxlebase1;
        public int yaxlebase2;
        /**
         * The max and min fields start at -1, so a key missing from the JSON reads as -1 rather
         * than 0. The two base fields default to 0.
         */
        public int yaxlemax1=-1;
        public int yaxlemin1=-1;
        public int yaxlemax2=-1;
        public int yaxlemin2=-1;
    }
}
