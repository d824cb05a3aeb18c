/*
 * Asks mmk/recordapi/BISLoadDocmentScoreRanking for a score ranking, sending the logged-in user's
 * docmentidx and a score kind. Its Bean reuses LoadGameRecordApi.Bean, so ranking entries have the
 * same fields as game records.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

public final class LoadGameRankingApi implements IRequestApi {

    private String defineid ="2135";

    private int docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();
    private String docmentscorekind;

    /**
     * The type is not sent as given. MyUtils.getGameScoreKind turns it into the score kind string
     * that goes into the request.
     */
    public LoadGameRankingApi(int type) {
        this.docmentscorekind=MyUtils.getGameScoreKind(type);
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BISLoadDocmentScoreRanking";
    }

    public static class Bean extends LoadGameRecordApi.Bean {

    }
}
