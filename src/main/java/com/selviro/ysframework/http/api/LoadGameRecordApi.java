/*
 * Describes the request that loads game score records for one game type. The constructor picks the
 * operation ID from whether the current user's own records are wanted, and it records the
 * logged-in user's index and the score kind derived from the game type. Bean is one returned
 * record. Its param string is parsed on demand into ScoreParam, which getShowName reads to build a
 * display name, and setLike changes the praise flag and the like count together.
 */
package com.selviro.ysframework.http.api;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.R;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

/**
 * 加载游戏记录列表
 */
public final class LoadGameRecordApi implements IRequestApi {


    //操作标识ID
    private String defineid = "2131";

    //用户索引
    private int docmentrecorddocmentidx;

    //数据类型
    private String docmentscorekind;


    /**
     * isSelf false selects operation ID 2132 and true selects 2131, so the field's initial value
     * is always overwritten here.
     */
    public LoadGameRecordApi(int gameType, boolean isSelf) {
        if (!isSelf) {
            defineid = "2132";
        } else {
            defineid = "2131";
        }

        // The user index is read once, at construction, so a request built before a login change
        // still carries the earlier user's index.
        docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();

        // The game type is turned into the score kind string here, and the int itself is not kept
        // on the request.
        docmentscorekind = MyUtils.getGameScoreKind(gameType);
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BILoadDocmentScore";
    }

    public static class Bean {
        /**
         * tbidocmentscoreIdx : 810
         * tbidocmentscoreDocmentidx : 2
         * tbidocmentscoreRecordcode : 1661675469698
         * tbidocmentscoreKind : 1BFFT1
         * tbidocmentscoreValue : 4785
         * tbidocmentscoreTag : 0
         * tbidocmentscoreCount : 0
         */

        private int tbidocmentscoreIdx;
        private int tbidocmentscoreDocmentidx;
        /**
         * This is a long because record codes such as 1661675469698 exceed the int maximum of
         * 2147483647.
         */
        private long tbidocmentscoreRecordcode;
        private String tbidocmentscoreKind;
        private int tbidocmentscoreValue;
        private int tbidocmentscoreTag;
        private int tbidocmentscoreCount;
        private String tbidocmentscoreParam;
        //是否已点赞：0:未点赞，1:已点赞
        private int tbidocmentscorePraise;

        private ScoreParam scoreParam;

        /**
         * The name comes from the nickname first, then the masked phone, then a localized fallback
         * string. A nickname longer than five characters keeps its first five and gains an
         * ellipsis, so the seven-character abcdefg becomes abcde..., while a five-character
         * nickname is returned unchanged.
         */
        public String getShowName() {
            if (!TextUtils.isEmpty(getScoreParam().usernick)) {
                if (getScoreParam().usernick.length() > 5) {
                    return getScoreParam().usernick.substring(0, 5) + "...";
                } else {
                    return getScoreParam().usernick;
                }
            } else if (!TextUtils.isEmpty(getScoreParam().userphone)) {
                return MyUtils.getHidePhone(getScoreParam().userphone);
            } else {
                return StringUtils.getString(R.string.no_name_player);
            }
        }

        public boolean isLike() {
            return getTbidocmentscorePraise() == 1;
        }

        /**
         * Passing true sets praise to 1 and adds one to the count, and passing false sets it to 0
         * and subtracts one, so with a count of 3, true gives 4 and false gives 2. The current
         * flag is not checked, so two calls with true add two.
         */
        public void setLike(boolean like) {
            setTbidocmentscorePraise(like ? 1 : 0);
            setTbidocmentscoreCount(like ? getTbidocmentscoreCount() + 1 : getTbidocmentscoreCount() - 1);
        }

        /**
         * An empty param string yields a fresh empty ScoreParam on every call. Otherwise the JSON
         * is parsed once and cached. A parse exception is swallowed and leaves the cached value as
         * it was, which is null on first use.
         */
        public ScoreParam getScoreParam() {
            if (TextUtils.isEmpty(getTbidocmentscoreParam())) {
                scoreParam = new ScoreParam();
            } else if (scoreParam == null) {
                try {
                    scoreParam = GsonUtils.fromJson(getTbidocmentscoreParam(), ScoreParam.class);
                } catch (Exception ignore) {
                }
            }
            return scoreParam;
        }

        public int getTbidocmentscoreIdx() {
            return tbidocmentscoreIdx;
        }

        public void setTbidocmentscoreIdx(int tbidocmentscoreIdx) {
            this.tbidocmentscoreIdx = tbidocmentscoreIdx;
        }

        public int getTbidocmentscoreDocmentidx() {
            return tbidocmentscoreDocmentidx;
        }

        public void setTbidocmentscoreDocmentidx(int tbidocmentscoreDocmentidx) {
            this.tbidocmentscoreDocmentidx = tbidocmentscoreDocmentidx;
        }

        public long getTbidocmentscoreRecordcode() {
            return tbidocmentscoreRecordcode;
        }

        public void setTbidocmentscoreRecordcode(long tbidocmentscoreRecordcode) {
            this.tbidocmentscoreRecordcode = tbidocmentscoreRecordcode;
        }

        public String getTbidocmentscoreKind() {
            return tbidocmentscoreKind;
        }

        public void setTbidocmentscoreKind(String tbidocmentscoreKind) {
            this.tbidocmentscoreKind = tbidocmentscoreKind;
        }

        public int getTbidocmentscoreValue() {
            return tbidocmentscoreValue;
        }

        public void setTbidocmentscoreValue(int tbidocmentscoreValue) {
            this.tbidocmentscoreValue = tbidocmentscoreValue;
        }

        public int getTbidocmentscoreTag() {
            return tbidocmentscoreTag;
        }

        public void setTbidocmentscoreTag(int tbidocmentscoreTag) {
            this.tbidocmentscoreTag = tbidocmentscoreTag;
        }

        public int getTbidocmentscoreCount() {
            return tbidocmentscoreCount;
        }

        public void setTbidocmentscoreCount(int tbidocmentscoreCount) {
            this.tbidocmentscoreCount = tbidocmentscoreCount;
        }

        public String getTbidocmentscoreParam() {
            return tbidocmentscoreParam;
        }

        public void setTbidocmentscoreParam(String tbidocmentscoreParam) {
            this.tbidocmentscoreParam = tbidocmentscoreParam;
        }

        public int getTbidocmentscorePraise() {
            return tbidocmentscorePraise;
        }

        public void setTbidocmentscorePraise(int tbidocmentscorePraise) {
            this.tbidocmentscorePraise = tbidocmentscorePraise;
        }

        public static class ScoreParam {
            /**
             * docmentrecorddatetime : 1661675465048
             */

            public String usernick;
            public int docmentrecordlongtime;
            public long docmentrecorddatetime;
            public String userphone;
        }
    }
}
