/*
 * Holds one user's profile as strings, plus two JSON strings, userparam and docmentparam, that are
 * turned into the nested UserParam and DocumentParam objects on demand. getUserParamInfo and
 * getDocumentParamInfo parse their JSON once with Gson and cache the result. getUserparam and
 * getDocmentparam go through those caches and serialize the cached object back to JSON, so edits
 * made on the returned objects show up in the strings. Because the cache is filled on the first
 * read, a later setUserparam or setDocmentparam does not change what either the object getters or
 * the string getters return.
 */
package com.selviro.ysframework.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.selviro.ysframework.R;
import com.selviro.ysframework.other.MyUtils;

import java.util.List;

/**
 * 用户信息类
 */
public class UserInfoBean {

    /**
     * String fields start as "" rather than null; the TextUtils.isEmpty checks below treat both ""
     * and null as unset.
     */
    private String personphone = "";//联系电话
    private String useraccode = "";//userid
    private String personname = "";//姓名
    private String personsex = "";//性别
    private String personage = "";//年龄
    private String personbirthdate = "";//出生日期
    private String personidno = "";//身份证号
    private String personprovince = "";//所在省
    private String personcity = "";//所在市
    private String persondistrict = "";//所在区
    private String personaddress = "";//具体地址
    private String personparam = "";//参数json
    private String usernick = "";//昵称
    private String userimagename = "";//用户照片（阿里云图片地址）
    /**
     * Has no initializer, so it reads 0 until set.
     */
    private int docmentidx;
    /**
     * userparam and docmentparam are public and are also filled by their setters; this raw JSON is
     * parsed only while the matching cached object below is still null.
     */
    public String userparam = "";//用户设置参数json
    public String docmentparam = "";//孕期参数json

    private String docmenttoken = "";

    /**
     * Cached parse results of userparam and docmentparam; each stays null until the first call to
     * its getter.
     */
    private UserParam userParamInfo;
    private DocumentParam documentParamInfo;


    /**
     * Returns the cached UserParam and builds it on the first call: an empty userparam gives a
     * fresh UserParam with all fields unset, and otherwise Gson parses the JSON. Example:
     * userparam "{\"websocket\":\"1\"}" yields an object whose isWebSocket() is true, and that
     * same object comes back on every later call.
     */
    public UserParam getUserParamInfo() {
        if (TextUtils.isEmpty(userparam) && userParamInfo == null) {
            userParamInfo = new UserParam();
        } else {
            // Reached when userparam is non-empty; the null check keeps later calls from
            // reparsing.
            if (userParamInfo == null) {
                userParamInfo = new Gson().fromJson(userparam, UserParam.class);
            }
        }
        return userParamInfo;
    }


    /**
     * Uses the same lazy parse-and-cache steps as getUserParamInfo, applied to docmentparam and
     * DocumentParam.
     */
    public DocumentParam getDocumentParamInfo() {
        if (TextUtils.isEmpty(docmentparam) && documentParamInfo == null) {
            documentParamInfo = new DocumentParam();
        } else {
            if (documentParamInfo == null) {
                documentParamInfo = new Gson().fromJson(docmentparam, DocumentParam.class);
            }
        }
        return documentParamInfo;
    }

    public String getUseraccode() {
        return useraccode;
    }

    public void setUseraccode(String useraccode) {
        this.useraccode = useraccode;
    }

    public String getPersonphone() {
        return personphone;
    }

    public void setPersonphone(String personphone) {
        this.personphone = personphone;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getPersonsex() {
        return personsex;
    }

    public void setPersonsex(String personsex) {
        this.personsex = personsex;
    }

    public String getPersonage() {
        return personage;
    }

    public void setPersonage(String personage) {
        this.personage = personage;
    }

    public String getPersonbirthdate() {
        return personbirthdate;
    }

    public void setPersonbirthdate(String personbirthdate) {
        this.personbirthdate = personbirthdate;
    }

    public String getPersonidno() {
        return personidno;
    }

    public void setPersonidno(String personidno) {
        this.personidno = personidno;
    }

    public String getPersonprovince() {
        return personprovince;
    }

    public void setPersonprovince(String personprovince) {
        this.personprovince = personprovince;
    }

    public String getPersoncity() {
        return personcity;
    }

    public void setPersoncity(String personcity) {
        this.personcity = personcity;
    }

    public String getPersondistrict() {
        return persondistrict;
    }

    public void setPersondistrict(String persondistrict) {
        this.persondistrict = persondistrict;
    }

    public String getPersonaddress() {
        return personaddress;
    }

    public void setPersonaddress(String personaddress) {
        this.personaddress = personaddress;
    }

    public String getPersonparam() {
        return personparam;
    }

    public void setPersonparam(String personparam) {
        this.personparam = personparam;
    }

    public String getUsernick() {
        return usernick;
    }

    /**
     * Picks the display name in this order: the nickname if non-empty, else the phone number
     * passed through MyUtils.getHidePhone, else the no_set string resource. Example: with usernick
     * "" and personphone set, it returns the getHidePhone result for that phone.
     */
    public String getShowUserNick() {
        if (!TextUtils.isEmpty(getUsernick())) {
            return getUsernick();
        } else {
            if (!TextUtils.isEmpty(getPersonphone())) {
                return MyUtils.getHidePhone(getPersonphone());
            } else {
                return StringUtils.getString(R.string.no_set);
            }
        }
    }


    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    public String getUserimagename() {
        return userimagename;
    }

    public void setUserimagename(String userimagename) {
        this.userimagename = userimagename;
    }

    /**
     * Does not return the userparam field as stored. It serializes the cached UserParam, so
     * changes made through getUserParamInfo are included, and a fresh UserParam with nothing set
     * comes back as "{}" because Gson skips null fields by default.
     */
    public String getUserparam() {
        UserParam userParamInfo = getUserParamInfo();
        return new Gson().toJson(userParamInfo);
    }

    public void setUserparam(String userparam) {
        this.userparam = userparam;
    }

    public int getDocmentidx() {
        return docmentidx;
    }

    public void setDocmentidx(int docmentidx) {
        this.docmentidx = docmentidx;
    }

    /**
     * Serializes the cached DocumentParam in the same way as getUserparam, rather than returning
     * docmentparam as stored.
     */
    public String getDocmentparam() {
        DocumentParam documentParamInfo = getDocumentParamInfo();
        return new Gson().toJson(documentParamInfo);
    }

    public void setDocmentparam(String docmentparam) {
        this.docmentparam = docmentparam;
    }

    public String getDocmenttoken() {
        return docmenttoken;
    }

    public void setDocmenttoken(String docmenttoken) {
        this.docmenttoken = docmenttoken;
    }


    /**
     * Settings parsed from userparam. The two switches are kept as strings and exposed as
     * booleans, where "1" means on.
     */
    public static class UserParam {
        private String remindswitch;
        private String websocket;
        private Remindtime remindtime;

        /**
         * Only the exact string "1" counts as enabled; null, "0" or any other value gives false.
         */
        public boolean isWebSocket() {
            return "1".equals(websocket);
        }

        /**
         * Creates an empty Remindtime on first access and stores it, so callers can set date and
         * time without a null check, and getUserparam then includes it when it serializes.
         */
        public Remindtime getRemindtime() {
            if (remindtime == null) {
                remindtime = new Remindtime();
            }
            return remindtime;
        }

        public void setRemindtime(Remindtime remindtime) {
            this.remindtime = remindtime;
        }


        /**
         * Reminder schedule; both fields stay null until they are set or parsed, so getDate may
         * return null.
         */
        public static class Remindtime {
            List<String> date;
            String time;

            public List<String> getDate() {
                return date;
            }

            public void setDate(List<String> date) {
                this.date = date;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }


        /**
         * Follows the same "1" rule as isWebSocket, so a missing remindswitch reads as false.
         */
        public boolean getRemindswitch() {
            return "1".equals(remindswitch);
        }

        /**
         * Writes "1" or "0" so the value round-trips through getRemindswitch and the JSON.
         */
        public void setRemindswitch(boolean remindSwitch) {
            this.remindswitch = remindSwitch ? "1" : "0";
        }
    }


    /**
     * Plain holder for the fields parsed from docmentparam; each field is a nullable String with
     * no conversion or checks.
     */
    public static class DocumentParam {
        private String muscletear;//肌肉撕裂
        private String lateralepisiotomy;//侧切
        private String deliverydate;//分娩日期
        private String deliverymode;//分娩方式
        private String weight;//体重
        private String height;//身高
        private String parity;//胎次


        public String getParity() {
            return parity;
        }

        public void setParity(String parity) {
            this.parity = parity;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getDeliverymode() {
            return deliverymode;
        }

        public void setDeliverymode(String deliverymode) {
            this.deliverymode = deliverymode;
        }

        public String getDeliverydate() {
            return deliverydate;
        }

        public void setDeliverydate(String deliverydate) {
            this.deliverydate = deliverydate;
        }

        public String getLateralepisiotomy() {
            return lateralepisiotomy;
        }

        public void setLateralepisiotomy(String lateralepisiotomy) {
            this.lateralepisiotomy = lateralepisiotomy;
        }

        public String getMuscletear() {
            return muscletear;
        }

        public void setMuscletear(String muscletear) {
            this.muscletear = muscletear;
        }

    }
}
