/*
 * Game variant of the training-record request. It reuses SaveRecordApi's constructor, endpoint and
 * type code 2101, and adds a score value, a score kind and a score parameter. Its Bean adds
 * nothing to the parent's record-code holder.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 保存游戏记录
 */
public class SaveRecordGameApi extends SaveRecordApi implements IRequestApi {

    /**
     * 游戏成绩
     */
    int docmentscorevalue;
    /**
     * 名称参数
     */
    String docmentscoreparam;

    /**
     * Package-private like the other two score fields, with no getter in this class.
     */
    String docmentscorekind;

    /**
     * The score arguments come as value, kind, param, while the fields are declared as value,
     * param, kind. Mixing up the two string arguments compiles without error.
     */
    public SaveRecordGameApi(int docmentrecorddocmentidx, String docmentrecordprojectkind,
                             int docmentrecordprojecttypeid, long docmentrecordprojectcode,
                             String docmentrecordprojectdesc, int docmentrecordplannedtime,
                             int docmentrecordusedtime, String docmentrecordbegindate,
                             String docmentrecordbegintime, String docmentrecordenddate,
                             String docmentrecordendtime, long docmentrecordschemecode,
                             long docmentrecordschemestagecode, long docmentrecordschemestageprojectcode,
                             long comparitioncode, boolean isFinished, long projectplancode,
                             String docmentdataparam, String docmentrecordparam,
                             int docmentscorevalue, String docmentscorekind, String docmentscoreparam) {
        // Passes an empty string as the report parameter. A record built here therefore always has
        // an empty training report, while device parameter, state code and device model are filled
        // exactly as in the parent.
        super(docmentrecorddocmentidx, docmentrecordprojectkind, docmentrecordprojecttypeid,
                docmentrecordprojectcode, docmentrecordprojectdesc, docmentrecordplannedtime,
                docmentrecordusedtime, docmentrecordbegindate, docmentrecordbegintime, docmentrecordenddate,
                docmentrecordendtime, docmentrecordschemecode, docmentrecordschemestagecode,
                docmentrecordschemestageprojectcode, comparitioncode, isFinished, projectplancode,
                docmentdataparam, docmentrecordparam, "");
        this.docmentscorevalue = docmentscorevalue;
        this.docmentscoreparam = docmentscoreparam;
        this.docmentscorekind = docmentscorekind;
    }

    /**
     * Adds no members; an instance holds only the inherited record code.
     */
    public static class Bean extends SaveRecordApi.Bean {

    }
}
