/*
 * Queries records of one project type for a given UTC date using defineid 2111. The document index
 * is read from stored login info in the constructor without a null check, so a user must be logged
 * in. The reply has the same shape as the record bean of LoadRecordListDataByProjectCodeApi.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.other.LoginUtils;

/**
 * 项目进度
 */
public final class LoadRecordListDataByProjectTypeApi implements IRequestApi {

    private String
            defineid = "2111",
            docmentrecorddatetime;//UTC日期
    private int
            docmentrecorddocmentidx,
            docmentrecordprojecttypeid;

    public LoadRecordListDataByProjectTypeApi(String tbaaccode, int tbidocmentrecordprojecttypeid, String tbidocmentrecorddatetime) {
        docmentrecorddocmentidx = LoginUtils.readUserInfo().getDocmentidx();
        docmentrecordprojecttypeid = tbidocmentrecordprojecttypeid;
        docmentrecorddatetime = tbidocmentrecorddatetime;
    }


    @Override
    public String getApi() {
        return "mmk/recordapi/BILoadDocmentRecord";
    }


    /**
     * Adds nothing, so it keeps the parent's completion checks and parameter parsing.
     */
    public static class Bean extends LoadRecordListDataByProjectCodeApi.Bean {

    }


}
