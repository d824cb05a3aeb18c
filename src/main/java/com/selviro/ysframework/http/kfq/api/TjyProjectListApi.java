/*
 * Lists projects of a given kind for the stored user. The request holds useridx and projectkind,
 * and the nested Bean holds a list of DataBean entries. Each DataBean keeps its parameters as a
 * JSON string and parses it into a PeriodParamBean on first access, caching the result.
 */
package com.selviro.ysframework.http.kfq.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.selviro.ysframework.bean.PeriodParamBean;
import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.util.List;

public class TjyProjectListApi extends KfqRequestServer {

    /**
     * Set when the instance is created, so each request keeps the id that was stored at that
     * moment, converted to a string.
     */
    private final String useridx = String.valueOf(UserSPUtils.readTjyUserId());
    private String projectkind;
    private String projectcode;

    public TjyProjectListApi(String projectkind) {
        this.projectkind = projectkind;
    }

    @Override
    public String getApi() {
        return "/tjyapi/GetProject";
    }

    public static class Bean extends KfqHttpData {
        public List<DataBean> data;

    }

    public static class DataBean {
        public String projectcode;
        public String projectdesc;
        public String projectkind;
        public String projectparam;

        /**
         * With both flags false, this field is skipped whenever Gson runs with
         * excludeFieldsWithoutExposeAnnotation. A default Gson instance ignores Expose.
         */
        @Expose(deserialize = false, serialize = false)
        private PeriodParamBean paramBean;

        /**
         * Parses lazily and caches the result. If projectparam is null, fromJson returns null, so
         * paramBean stays null and parsing runs again on the next call.
         */
        public PeriodParamBean getParamBean() {
            if (paramBean == null) {
                // Because of excludeFieldsWithoutExposeAnnotation, only PeriodParamBean fields
                // marked Expose are read from the JSON. Pretty printing affects output only, not
                // parsing.
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .setPrettyPrinting()
                        .create();
                paramBean = gson.fromJson(projectparam, PeriodParamBean.class);
            }
            return paramBean;
        }

    }

}
