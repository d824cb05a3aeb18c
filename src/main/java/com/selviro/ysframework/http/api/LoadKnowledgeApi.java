/*
 * Describes a request for knowledge-base entries of a given type, with an optional kind. It also
 * sends the device model and app name captured when the object is built. Bean maps one returned
 * entry with plain getters and setters and no derived values.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.utils.MMKVTools;

/**
 * 拉取知识库信息
 */
public final class LoadKnowledgeApi implements IRequestApi {

    //操作标识 ID
    private String defineid = "4311";

    //知识库类型索引
    private String knowledgetypeid;
    //数据类型
    private String knowledgekind;
    //设备型号
    private final String devicemodel = MMKVTools.INSTANCE.getDeviceType();

    //软件名称
    private final String softname = MyUtils.getAppName();

    /**
     * The one-argument form leaves knowledgekind null. In both forms the device model and app name
     * come from the final field initializers, which run before the constructor body, so they
     * reflect the values current at construction.
     */
    public LoadKnowledgeApi(String knowledgetypeid) {
        this.knowledgetypeid = knowledgetypeid;
    }

    /**
     * Supplies a kind as well as the type ID, and both strings are stored as given with no check
     * or parsing.
     */
    public LoadKnowledgeApi(String knowledgetypeid,String knowledgekind) {
        this.knowledgetypeid = knowledgetypeid;
        this.knowledgekind = knowledgekind;
    }

    @Override
    public String getApi() {
        return "mmk/tbaknowledgeapi/BALoadKnowledge";
    }

    /**
     * The sample values below show numeric JSON for some String fields. Gson reads a JSON number
     * into a String field as its text, so content 6500 arrives as "6500", and the datetime values
     * arrive the same way.
     */
    public static class Bean {
        /**
         * tbaknowledgeIdx : 24
         * tbaknowledgeParentidx : 0
         * tbaknowledgeCode : 1669872699149
         * tbaknowledgeDesc :
         * tbaknowledgeTypeid : 1611
         * tbaknowledgeKind : 1611
         * tbaknowledgeContent : 6500
         * tbaknowledgeParam : 0
         * tbaknowledgeDatetime : 1669872699149
         * tbaknowledgeLastdatetime : 1669872725050
         * tbaknowledgeTag : 0
         */

        private int tbaknowledgeIdx;
        private int tbaknowledgeParentidx;
        /**
         * This is a long because codes like 1669872699149 are larger than the int maximum of
         * 2147483647.
         */
        private long tbaknowledgeCode;
        private String tbaknowledgeDesc;
        /**
         * This is stored as an int although the request takes the type ID as a String. The sample
         * shows 1611 in both this field and the kind field.
         */
        private int tbaknowledgeTypeid;
        private String tbaknowledgeKind;
        private String tbaknowledgeContent;
        private String tbaknowledgeParam;
        private String tbaknowledgeDatetime;
        private String tbaknowledgeLastdatetime;
        private int tbaknowledgeTag;

        public int getTbaknowledgeIdx() {
            return tbaknowledgeIdx;
        }

        public void setTbaknowledgeIdx(int tbaknowledgeIdx) {
            this.tbaknowledgeIdx = tbaknowledgeIdx;
        }

        public int getTbaknowledgeParentidx() {
            return tbaknowledgeParentidx;
        }

        public void setTbaknowledgeParentidx(int tbaknowledgeParentidx) {
            this.tbaknowledgeParentidx = tbaknowledgeParentidx;
        }

        public long getTbaknowledgeCode() {
            return tbaknowledgeCode;
        }

        public void setTbaknowledgeCode(long tbaknowledgeCode) {
            this.tbaknowledgeCode = tbaknowledgeCode;
        }

        public String getTbaknowledgeDesc() {
            return tbaknowledgeDesc;
        }

        public void setTbaknowledgeDesc(String tbaknowledgeDesc) {
            this.tbaknowledgeDesc = tbaknowledgeDesc;
        }

        public int getTbaknowledgeTypeid() {
            return tbaknowledgeTypeid;
        }

        public void setTbaknowledgeTypeid(int tbaknowledgeTypeid) {
            this.tbaknowledgeTypeid = tbaknowledgeTypeid;
        }

        public String getTbaknowledgeKind() {
            return tbaknowledgeKind;
        }

        public void setTbaknowledgeKind(String tbaknowledgeKind) {
            this.tbaknowledgeKind = tbaknowledgeKind;
        }

        public String getTbaknowledgeContent() {
            return tbaknowledgeContent;
        }

        public void setTbaknowledgeContent(String tbaknowledgeContent) {
            this.tbaknowledgeContent = tbaknowledgeContent;
        }

        public String getTbaknowledgeParam() {
            return tbaknowledgeParam;
        }

        public void setTbaknowledgeParam(String tbaknowledgeParam) {
            this.tbaknowledgeParam = tbaknowledgeParam;
        }

        public String getTbaknowledgeDatetime() {
            return tbaknowledgeDatetime;
        }

        public void setTbaknowledgeDatetime(String tbaknowledgeDatetime) {
            this.tbaknowledgeDatetime = tbaknowledgeDatetime;
        }

        public String getTbaknowledgeLastdatetime() {
            return tbaknowledgeLastdatetime;
        }

        public void setTbaknowledgeLastdatetime(String tbaknowledgeLastdatetime) {
            this.tbaknowledgeLastdatetime = tbaknowledgeLastdatetime;
        }

        public int getTbaknowledgeTag() {
            return tbaknowledgeTag;
        }

        public void setTbaknowledgeTag(int tbaknowledgeTag) {
            this.tbaknowledgeTag = tbaknowledgeTag;
        }
    }
}
