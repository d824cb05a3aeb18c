/*
 * Sends a like or its opposite for one record to mmk/recordapi/BISaveDocmentScoreCount, together
 * with the logged-in user's docmentidx.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;

public final class GameLikeApi implements IRequestApi {
    private String defineid;
    private long docmentrecordcode;
    private int docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();

    public GameLikeApi(long docmentrecordcode, boolean isLike) {

        this.docmentrecordcode=docmentrecordcode;
        // The two choices differ only in defineid: true sends "2133" and false sends "2134". The
        // path is the same for both.
        this.defineid = isLike ? "2133" : "2134";
    }
    @Override
    public String getApi() {
        return "mmk/recordapi/BISaveDocmentScoreCount";
    }
}
