/*
 * Builds a version-check request to mmk/version/IAGetTlgdevice from the app name the caller passes
 * in, a fixed softnametype of 0 and the stored user's phone. The server's answer is read into
 * Bean, which holds one version record. Every field of that record is returned as stored except
 * the force-update flag. That flag is kept as raw text and turned into a boolean only when it is
 * read.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.UserSPUtils;

/**
 * 功    能：APP版本更新
 */
public final class CheckAppVersionUpdateApi implements IRequestApi {

    private String defineid = "9102";

    /**
     * Stays 0 for every instance, because neither the constructor nor any other method assigns it.
     */
    private int softnametype = 0;
    private String softname;
    /**
     * Read from saved user info when the object is built, which happens before the constructor
     * sets softname.
     */
    private String userphone = UserSPUtils.readUserInfo(false).getPersonphone();

    public CheckAppVersionUpdateApi(String softname) {
        this.softname = softname;
    }

    @Override
    public String getApi() {
        return "mmk/version/IAGetTlgdevice";
    }


    /**
     * Holds one version record from the response, with a getter and setter for each field.
     */
    public static class Bean {
        private int tlgversionIdx;
        private int tlgversionVersioncode;
        private String tlgversionVersionname;
        /**
         * Kept as the raw text from the response. getTlgversionForceupdate turns it into a
         * boolean.
         */
        private String tlgversionForceupdate;
        private String tlgversionUpdatecontent;
        private String tlgversionDownloadurl;
        private String tlgversionSoftname;
        private int tlgversionSoftnametype;
        private String tlgversionDatetime;

        public int getTlgversionIdx() {
            return tlgversionIdx;
        }

        public void setTlgversionIdx(int tlgversionIdx) {
            this.tlgversionIdx = tlgversionIdx;
        }

        public int getTlgversionVersioncode() {
            return tlgversionVersioncode;
        }

        public void setTlgversionVersioncode(int tlgversionVersioncode) {
            this.tlgversionVersioncode = tlgversionVersioncode;
        }

        public String getTlgversionVersionname() {
            return tlgversionVersionname;
        }

        public void setTlgversionVersionname(String tlgversionVersionname) {
            this.tlgversionVersionname = tlgversionVersionname;
        }

        /**
         * Only the exact lowercase text "true" gives true. "TRUE", "1" and a null field all give
         * false, and a null field does not throw, because equals is called on the literal.
         */
        public boolean getTlgversionForceupdate() {
            return "true".equals(tlgversionForceupdate);
        }

        public void setTlgversionForceupdate(String tlgversionForceupdate) {
            this.tlgversionForceupdate = tlgversionForceupdate;
        }

        public String getTlgversionUpdatecontent() {
            return tlgversionUpdatecontent;
        }

        public void setTlgversionUpdatecontent(String tlgversionUpdatecontent) {
            this.tlgversionUpdatecontent = tlgversionUpdatecontent;
        }

        public String getTlgversionDownloadurl() {
            return tlgversionDownloadurl;
        }

        public void setTlgversionDownloadurl(String tlgversionDownloadurl) {
            this.tlgversionDownloadurl = tlgversionDownloadurl;
        }

        public String getTlgversionSoftname() {
            return tlgversionSoftname;
        }

        public void setTlgversionSoftname(String tlgversionSoftname) {
            this.tlgversionSoftname = tlgversionSoftname;
        }

        public int getTlgversionSoftnametype() {
            return tlgversionSoftnametype;
        }

        public void setTlgversionSoftnametype(int tlgversionSoftnametype) {
            this.tlgversionSoftnametype = tlgversionSoftnametype;
        }

        public String getTlgversionDatetime() {
            return tlgversionDatetime;
        }

        public void setTlgversionDatetime(String tlgversionDatetime) {
            this.tlgversionDatetime = tlgversionDatetime;
        }
    }
}
