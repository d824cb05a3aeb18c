/*
 * Request object that saves one training record. It is built from the values
 * KfqHttpUtils.saveDrillRecord passes in the same order, plus the kfq user id cached at
 * construction.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;
import java.net.URLEncoder;

/**
 * 保存战训进展情况
 */
public final class KfqSaveRecordApi extends KfqRequestServer {

    private int useridx = UserSPUtils.readKfqUserId(); /* 应用用户标识 */

    private String projectparam; /* 战训项目识别号 */
    private long begindate; /* 战训开始日期 */
    private long begintime; /* 战训开始时间 */
    private String projectkind; /* 战训项目编码 */
    private String projectcode; /* 战训项目类型 */
    private String projectdesc; /* 战训项目名称（URL编码） */
    private long longtime; /* 预设时长 */
    private long traintime; /* 实现时长 */
    private int stageindex; /* 阶段划分标识 */
    private int ballindex; /* 标靶划分标识 */
    private long enddate; /* 结束日期 */
    private long endtime; /* 结束时间 */
    private String state; /* 结束状态 F:完成 T:未完成 */

    public KfqSaveRecordApi(int projectParam, long begindate, long begintime, String projectkind, String projectcode, String projectDesc, long longtime, long traintime, int stageindex, int ballindex, long enddate, long endtime, boolean isComplete) {
        // projectParam arrives as an int and is sent as its decimal string.
        projectparam = String.valueOf(projectParam);
        this.begindate = begindate;
        this.begintime = begintime;
        this.projectkind = projectkind;
        this.projectcode = projectcode;
        // projectDesc is URL-encoded as UTF-8, so "a b" becomes "a+b". A null projectDesc makes
        // encode throw; the exception is caught and projectdesc stays null.
        try {
            this.projectdesc = URLEncoder.encode(projectDesc, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.longtime = longtime;
        this.traintime = traintime;
        this.stageindex = stageindex;
        this.ballindex = ballindex;
        this.enddate = enddate;
        this.endtime = endtime;
        // F for complete and T otherwise; KfqReadRecordApi.Data.isComplete() treats F as complete
        // regardless of durations.
        this.state = isComplete ? "F" : "T";
    }

    @Override
    public String getApi() {
        return "/kfqapi/SetProjectRecord";
    }

    public static class Bean extends KfqHttpData implements Serializable {
    }
}
