/*
 * Describes a paged hospital list request whose filter fields are set through chained setters. The
 * user's phone is read from stored user info when the object is created. The response Bean carries
 * the page's records as RecordBean items, and each item parses its JSON param string into
 * TachospitalParam the first time it is asked for.
 */
package com.selviro.ysframework.http.api;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;
import java.util.List;

/**
 *desc   : 拉取医院列表
 */
public class LoadHospitalListApi implements IRequestApi {

    //操作标识ID
    private String defineid = "4811";
    //医院描述字段(模糊查询)
    private String hospitaluserdesc;
    //省
    private String hospitaluserprovince;
    //市
    private String hospitalusercity;
    //区
    private String hospitaluserdistrict;
    //用户手机号
    private String hospitaluserphone = UserSPUtils.readUserInfo(true).getPersonphone();
    //页码
    private int pagenum = 1;
    //页面大小
    private int pagesize = 10;

    /**
     * Each setter returns this so filters can be chained before the request is sent, and fields
     * left unset stay null.
     */
    public LoadHospitalListApi setHospitaldesc(String hospitaldesc) {
        this.hospitaluserdesc = hospitaldesc;
        return this;
    }

    public LoadHospitalListApi setHospitaluserprovince(String province) {
        this.hospitaluserprovince = province;
        return this;
    }

    public LoadHospitalListApi setHospitalusercity(String city) {
        this.hospitalusercity = city;
        return this;
    }

    public LoadHospitalListApi setHospitaluserdistrict(String district) {
        this.hospitaluserdistrict = district;
        return this;
    }

    /**
     * Page numbering starts at 1 and page size at 10 by default, and getPagenum reports the page
     * last set here.
     */
    public LoadHospitalListApi setPagenum(int pagenum) {
        this.pagenum = pagenum;
        return this;
    }

    public int getPagenum() {
        return pagenum;
    }

    public LoadHospitalListApi setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }


    @Override
    public String getApi() {
        return "mmk/comparitionapi/FrontGetHospitalList";
    }


    public static class RecordBean implements Serializable {

        public int tachospitalIdx;
        public int tachospitalTypeid;
        public int tachospitalAttribute;
        public String tachospitalKind;
        public String tachospitalCode;
        public String tachospitalDealeruuid;
        public String tachospitalParnteruuid;
        public String tachospitalUuid;
        public String tachospitalLocation;
        public String tachospitalDesc;
        public String tachospitalPass;
        public String tachospitalPhone;
        //JSON 格式的扩展参数，对应 TachospitalParam
        public String tachospitalParam;
        public long tachospitalState;
        public String tachospitalDatetime;
        public String tachospitalLastdatetime;

        private TachospitalParam tachospitaParam;


        /**
         * The JSON is parsed once with a new Gson and then cached. A null param string yields
         * null, so the parse is repeated on the next call. Malformed JSON is not caught here and
         * reaches the caller.
         */
        public TachospitalParam getTachospitaParam() {
            if (tachospitaParam == null) {
                tachospitaParam = new Gson().fromJson(tachospitalParam, TachospitalParam.class);
            }
            return tachospitaParam;
        }
    }

    public static class TachospitalParam implements Serializable {
        public String servicename;
        public String serviceintroduction;
        public long begintime;
        public long endtime;
        public String imagename;
        public String lat;
        public String lon;
    }

    public static class Bean implements Serializable {

        /**
         * records holds the hospitals returned for the requested page.
         */
        public int current;

        public List<RecordBean> records;
    }
}
