/*
 * Builds one request for the scheme list that belongs to the code in docmentschemedocmentaccode,
 * and declares the record each returned entry is read into. The request object carries only two
 * values, defineid and that code, and getApi supplies the endpoint path. Neither value has a
 * getter, so they can only be read reflectively. Bean is a Serializable record of scheme fields
 * with getter and setter pairs. It also has a few public fields without accessors, and
 * isCompleted, the one method here that derives a value instead of returning a field.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * @desc: 加载我的方案列表api
 */
public final class LoadMyPlanListApi implements IRequestApi {

    /* 功能id */
    private String defineid;

    /* 档案编号 */
    private String docmentschemedocmentaccode;

    /**
     * Shortcut for the common case: it delegates to the two-argument constructor with defineid
     * fixed at "2211", so both constructors end with the same two fields set and nothing else.
     */
    public LoadMyPlanListApi(String docmentschemedocmentaccode) {
        this("2211", docmentschemedocmentaccode);
    }

    /**
     * Stores both values as given with no checks, so a null or empty code is kept as is.
     */
    public LoadMyPlanListApi(String defineid, String docmentschemedocmentaccode) {
        this.defineid = defineid;
        this.docmentschemedocmentaccode = docmentschemedocmentaccode;
    }

    /**
     * The path is constant and independent of the fields: the same path is returned whatever
     * defineid the object was built with, and only the field values differ between requests.
     */
    @Override
    public String getApi() {
        return "mmk/schemeapi/BIDocmentScheme";
    }

    /**
     * Record for one scheme entry. Its fields are named after the response keys, so renaming a
     * field changes which key a name-matching JSON reader fills it from.
     */
    public static class Bean implements Serializable{

        /**
         * Fixed version id, so serialized Beans still load after fields are added or removed.
         * Changing it makes previously serialized Beans fail to deserialize.
         */
        private static final long serialVersionUID = -5515464843311631025L;
        /**
         * Index and count values are ints while the code fields below are longs; keep those types
         * if response values can exceed the int range of about 2.1 billion.
         */
        private int tbidocmentschemeIdx;
        private int tbidocmentschemeDocmentidx;
        /**
         * Date and time values throughout Bean are kept as raw strings, with no parsing or format
         * check here.
         */
        private String tbidocmentschemeDatetime;
        /**
         * Codes are held as long, so a value such as 3000000000 fits here but would overflow the
         * int fields beside them.
         */
        private long tbidocmentschemeCode;
        private long tbidocmentschemeSchemecode;
        private String tbidocmentschemeDesc;
        private int tbidocmentschemeTypeid;
        private String tbidocmentschemeKind;
        /**
         * The quantity and length counters and their Done counterparts further down are
         * independent ints. Nothing in Bean keeps a done count at or below its total, and unset
         * values default to 0.
         */
        private int tbidocmentschemeStageqty;
        private int tbidocmentschemeProjectqty;
        private int tbidocmentschemeLongtime;
        private int tbidocmentschemeDonestageqty;
        private int tbidocmentschemeDoneprojectqty;
        private int tbidocmentschemeDonelongtime;
        private String tbidocmentschemeDoctor;
        private int tbidocmentschemeFreq;
        /**
         * First and last date and time arrive as separate strings, alongside the combined datetime
         * fields; no accessor joins or compares them.
         */
        private String tbidocmentschemeFirstdate;
        private String tbidocmentschemeFirsttime;
        private String tbidocmentschemeLastdate;
        private String tbidocmentschemeLasttime;
        private String tbidocmentschemeLastdoctor;
        /**
         * State string read by isCompleted; it is the only field any method here interprets.
         */
        private String tbidocmentschemeState;
        /**
         * Kept as the raw string. Unlike the store and project records in this package, Bean does
         * not parse its param.
         */
        private String tbidocmentschemeParam;
        private String tbidocmentschemeLastdatetime;
        private int tbidocmentschemeTag;
        /**
         * Long like the other code fields, and like them it defaults to 0 when absent.
         */
        private long tcocomparitionCode;


        /**
         * Public field whose name differs from tbidocmentschemeDatetime only in case. They are two
         * separate fields, so setTbidocmentschemeDatetime leaves this one unchanged, and writing
         * this one does not affect the getter.
         */
        public String tbidocmentschemedatetime;


        //用来标记是否被选中
        public boolean isSelected;
        /**
         * Public with no accessors. Like isSelected it is not transient, so Java serialization of
         * a Bean carries both fields along.
         */
        public String tbidocmentschemeMemo;


        public long getTcocomparitionCode() {
            return tcocomparitionCode;
        }

        public void setTcocomparitionCode(long tcocomparitionCode) {
            this.tcocomparitionCode = tcocomparitionCode;
        }

        public int getTbidocmentschemeIdx() {
            return tbidocmentschemeIdx;
        }

        public void setTbidocmentschemeIdx(int tbidocmentschemeIdx) {
            this.tbidocmentschemeIdx = tbidocmentschemeIdx;
        }

        public int getTbidocmentschemeDocmentidx() {
            return tbidocmentschemeDocmentidx;
        }

        public void setTbidocmentschemeDocmentidx(int tbidocmentschemeDocmentidx) {
            this.tbidocmentschemeDocmentidx = tbidocmentschemeDocmentidx;
        }

        public long getTbidocmentschemeSchemecode() {
            return tbidocmentschemeSchemecode;
        }

        public void setTbidocmentschemeSchemecode(long tbidocmentschemeSchemecode) {
            this.tbidocmentschemeSchemecode = tbidocmentschemeSchemecode;
        }

        public long getTbidocmentschemeCode() {
            return tbidocmentschemeCode;
        }

        public void setTbidocmentschemeCode(long tbidocmentschemeCode) {
            this.tbidocmentschemeCode = tbidocmentschemeCode;
        }

        public String getTbidocmentschemeDesc() {
            return tbidocmentschemeDesc;
        }

        public void setTbidocmentschemeDesc(String tbidocmentschemeDesc) {
            this.tbidocmentschemeDesc = tbidocmentschemeDesc;
        }

        public int getTbidocmentschemeTypeid() {
            return tbidocmentschemeTypeid;
        }

        public void setTbidocmentschemeTypeid(int tbidocmentschemeTypeid) {
            this.tbidocmentschemeTypeid = tbidocmentschemeTypeid;
        }

        public String getTbidocmentschemeKind() {
            return tbidocmentschemeKind;
        }

        public void setTbidocmentschemeKind(String tbidocmentschemeKind) {
            this.tbidocmentschemeKind = tbidocmentschemeKind;
        }

        public int getTbidocmentschemeStageqty() {
            return tbidocmentschemeStageqty;
        }

        public void setTbidocmentschemeStageqty(int tbidocmentschemeStageqty) {
            this.tbidocmentschemeStageqty = tbidocmentschemeStageqty;
        }

        public int getTbidocmentschemeProjectqty() {
            return tbidocmentschemeProjectqty;
        }

        public void setTbidocmentschemeProjectqty(int tbidocmentschemeProjectqty) {
            this.tbidocmentschemeProjectqty = tbidocmentschemeProjectqty;
        }

        public int getTbidocmentschemeLongtime() {
            return tbidocmentschemeLongtime;
        }

        public void setTbidocmentschemeLongtime(int tbidocmentschemeLongtime) {
            this.tbidocmentschemeLongtime = tbidocmentschemeLongtime;
        }

        public int getTbidocmentschemeDonestageqty() {
            return tbidocmentschemeDonestageqty;
        }

        public void setTbidocmentschemeDonestageqty(int tbidocmentschemeDonestageqty) {
            this.tbidocmentschemeDonestageqty = tbidocmentschemeDonestageqty;
        }

        public int getTbidocmentschemeDoneprojectqty() {
            return tbidocmentschemeDoneprojectqty;
        }

        public void setTbidocmentschemeDoneprojectqty(int tbidocmentschemeDoneprojectqty) {
            this.tbidocmentschemeDoneprojectqty = tbidocmentschemeDoneprojectqty;
        }

        public int getTbidocmentschemeDonelongtime() {
            return tbidocmentschemeDonelongtime;
        }

        public void setTbidocmentschemeDonelongtime(int tbidocmentschemeDonelongtime) {
            this.tbidocmentschemeDonelongtime = tbidocmentschemeDonelongtime;
        }

        public String getTbidocmentschemeDoctor() {
            return tbidocmentschemeDoctor;
        }

        public void setTbidocmentschemeDoctor(String tbidocmentschemeDoctor) {
            this.tbidocmentschemeDoctor = tbidocmentschemeDoctor;
        }

        public int getTbidocmentschemeFreq() {
            return tbidocmentschemeFreq;
        }

        public void setTbidocmentschemeFreq(int tbidocmentschemeFreq) {
            this.tbidocmentschemeFreq = tbidocmentschemeFreq;
        }

        public String getTbidocmentschemeFirstdate() {
            return tbidocmentschemeFirstdate;
        }

        public void setTbidocmentschemeFirstdate(String tbidocmentschemeFirstdate) {
            this.tbidocmentschemeFirstdate = tbidocmentschemeFirstdate;
        }

        public String getTbidocmentschemeFirsttime() {
            return tbidocmentschemeFirsttime;
        }

        public void setTbidocmentschemeFirsttime(String tbidocmentschemeFirsttime) {
            this.tbidocmentschemeFirsttime = tbidocmentschemeFirsttime;
        }

        public String getTbidocmentschemeLastdate() {
            return tbidocmentschemeLastdate;
        }

        public void setTbidocmentschemeLastdate(String tbidocmentschemeLastdate) {
            this.tbidocmentschemeLastdate = tbidocmentschemeLastdate;
        }

        public String getTbidocmentschemeLasttime() {
            return tbidocmentschemeLasttime;
        }

        public void setTbidocmentschemeLasttime(String tbidocmentschemeLasttime) {
            this.tbidocmentschemeLasttime = tbidocmentschemeLasttime;
        }

        public String getTbidocmentschemeLastdoctor() {
            return tbidocmentschemeLastdoctor;
        }

        public void setTbidocmentschemeLastdoctor(String tbidocmentschemeLastdoctor) {
            this.tbidocmentschemeLastdoctor = tbidocmentschemeLastdoctor;
        }

        public String getTbidocmentschemeState() {
            return tbidocmentschemeState;
        }

        /**
         * 状态是否为 BISCSTFN
         */
        public boolean isCompleted() {
            // Calling equals on the literal makes a null state yield false instead of throwing.
            // The match is exact and case-sensitive, so "biscstfn" does not count as completed.
            return "BISCSTFN".equals(tbidocmentschemeState);
        }

        /**
         * Setting the state is the only way the answer from isCompleted changes.
         */
        public void setTbidocmentschemeState(String tbidocmentschemeState) {
            this.tbidocmentschemeState = tbidocmentschemeState;
        }

        public String getTbidocmentschemeParam() {
            return tbidocmentschemeParam;
        }

        public void setTbidocmentschemeParam(String tbidocmentschemeParam) {
            this.tbidocmentschemeParam = tbidocmentschemeParam;
        }

        /**
         * Returns the camel-case datetime field, not the public lowercase one declared above.
         */
        public String getTbidocmentschemeDatetime() {
            return tbidocmentschemeDatetime;
        }

        public void setTbidocmentschemeDatetime(String tbidocmentschemeDatetime) {
            this.tbidocmentschemeDatetime = tbidocmentschemeDatetime;
        }

        public String getTbidocmentschemeLastdatetime() {
            return tbidocmentschemeLastdatetime;
        }

        public void setTbidocmentschemeLastdatetime(String tbidocmentschemeLastdatetime) {
            this.tbidocmentschemeLastdatetime = tbidocmentschemeLastdatetime;
        }

        public int getTbidocmentschemeTag() {
            return tbidocmentschemeTag;
        }

        public void setTbidocmentschemeTag(int tbidocmentschemeTag) {
            this.tbidocmentschemeTag = tbidocmentschemeTag;
        }
    }
}
