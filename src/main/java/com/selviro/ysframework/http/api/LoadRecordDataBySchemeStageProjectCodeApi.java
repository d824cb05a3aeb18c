/*
 * Requests the stored records for one scheme stage project code, limited to the document index
 * read from login info at construction. The reply uses the record bean of
 * LoadRecordListDataByProjectCodeApi, so its parsing and isComplete helpers come from there.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;

public final class LoadRecordDataBySchemeStageProjectCodeApi implements IRequestApi {
    private String defineid = "2116";

    private int docmentrecorddocmentidx;
    private long docmentrecordschemestageprojectcode;

    public LoadRecordDataBySchemeStageProjectCodeApi(long tbidocmentrecordschemestageprojectcode) {
        docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();
        docmentrecordschemestageprojectcode = tbidocmentrecordschemestageprojectcode;
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BILoadDocmentRecord";
    }

    public static class Bean extends LoadRecordListDataByProjectCodeApi.Bean {

    }

}
