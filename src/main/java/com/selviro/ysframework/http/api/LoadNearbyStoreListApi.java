/*
 * Builds a paged request for a list of organizations filtered by province, city and district, and
 * declares the page and record types of the reply. The setters return this so calls chain, e.g.
 * new LoadNearbyStoreListApi().setPagenum(2).setOrganizationcity(city), and filters left unset
 * stay null. RecordBean turns its raw param string into a LoadHospitalListApi.TachospitalParam on
 * first request and keeps it.
 */
package com.selviro.ysframework.http.api;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

public class LoadNearbyStoreListApi implements IRequestApi {

    private String defineid = "4411";

    /**
     * Paging starts at page 1 with 10 items per page. setPagenum does no range check, so 0 or a
     * negative number is stored as given.
     */
    private int pagenum = 1;
    private int pagesize = 10;

    private String organizationprovince;
    private String organizationcity;
    private String organizationdistrict;

    public LoadNearbyStoreListApi setPagenum(int pagenum) {
        this.pagenum = pagenum;
        return this;
    }

    public int getPagenum() {
        return pagenum;
    }

    public LoadNearbyStoreListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public LoadNearbyStoreListApi setOrganizationprovince(String organizationprovince) {
        this.organizationprovince = organizationprovince;
        return this;
    }

    public LoadNearbyStoreListApi setOrganizationcity(String organizationcity) {
        this.organizationcity = organizationcity;
        return this;
    }

    public LoadNearbyStoreListApi setOrganizationdistrict(String organizationdistrict) {
        this.organizationdistrict = organizationdistrict;
        return this;
    }

    @Override
    public String getApi() {
        return "mmk/organizationfrontapi/FrontGetOrganizationList";
    }

    public static class Bean implements Serializable {
        /**
         * Holds the current page number and that page's records.
         */
        public int current;
        public List<RecordBean> records;
    }

    public static class RecordBean implements Serializable{
        public int tacorganizationAttribute;
        public String tacorganizationAddress;
        public String tacorganizationPhone;
        public String tacorganizationDistrict;
        public String tacorganizationProvince;
        public String tacorganizationDesc;
        public String tacorganizationDatetime;
        public String tacorganizationCity;
        public String tacorganizationLastdatetime;
        public int tacorganizationIdx;
        public String tacorganizationImagename;
        public String tacorganizationParam;
        public int tacorganizationTag;
        public String tacorganizationCode;

        /**
         * Cache for the parsed param; it stays null until getTacorganizationParam gets a non-null
         * result.
         */
        private LoadHospitalListApi.TachospitalParam param;

        public LoadHospitalListApi.TachospitalParam getTacorganizationParam() {
            if (param == null) {
                // A null tacorganizationParam makes Gson return null, leaving the cache empty so
                // the next call parses again. Malformed JSON throws JsonSyntaxException out of the
                // getter.
                param = new Gson().fromJson(tacorganizationParam,  LoadHospitalListApi.TachospitalParam.class);
            }
            return param;
        }
    }
}
