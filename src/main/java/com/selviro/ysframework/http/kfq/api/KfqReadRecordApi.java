/*
 * Request object that reads training records between two dates, filtered by kind, code and stage,
 * and sends the kfq user id cached when the object is built. Each returned Data row carries start
 * and end values, planned and actual durations and a state. isComplete() decides from these
 * whether a row counts as a finished training.
 */
package com.selviro.ysframework.http.kfq.api;

import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.KfqRequestServer;
import com.selviro.ysframework.other.UserSPUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 读战训练记录
 */
public final class KfqReadRecordApi extends KfqRequestServer {

    /**
     * Read once at construction, so an id saved by a later login does not change an existing
     * request. A value of 0 or less means no id was cached.
     */
    private int useridx = UserSPUtils.readKfqUserId(); /* 应用用户标识 */

    private long datefrom; /* 起始日期（时间戳） */
    private long dateto; /* 结束日期 */
    private String projectkind; /* 战训项目编码 */
    private String projectcode; /* 战训项目类型 */
    private int stageindex; /* 阶段划分标识 */

    public KfqReadRecordApi(long datefrom, long dateto, String projectkind, String projectcode, int stageindex) {
        this.datefrom = datefrom;
        this.dateto = dateto;
        this.projectkind = projectkind;
        this.projectcode = projectcode;
        this.stageindex = stageindex;
    }

    @Override
    public String getApi() {
        return "/kfqapi/GetProjectRecord";
    }

    public static class Bean extends KfqHttpData implements Serializable {
        /**
         * Gson leaves this null when the response has no data key, so getData() may return null.
         */
        private List<Data> data;

        public static class Data implements Serializable {
            private long begindate;
            private long begintime;
            private String projectkind;
            private String projectcode;
            private String projectdesc;
            /**
             * Durations are int here, while KfqSaveRecordApi sends them as long.
             */
            private int longtime;
            private int traintime;
            private int stageindex;
            private int ballindex;
            private long enddate;
            private long endtime;
            private String state;
            private String projectparam;
            /**
             * isComplete() neither reads nor writes this field, so its value can differ from what
             * the method returns.
             */
            public boolean isComplete; /* 根据训练时长判断 */

            /**
             * A row is complete when state is "F", which KfqSaveRecordApi sends for a finished
             * run, or when actual time is at least 80% of planned time. Integer division
             * truncates: with longtime 60, traintime 48 gives 4800/60 = 80 and counts, while 47
             * gives 78 and does not. When longtime is 0 the ratio is skipped, avoiding division by
             * zero, so the row counts only by its state.
             */
            public boolean isComplete() {
                return "F".equals(state) || (longtime != 0 && traintime * 100 / longtime >= 80); /* 状态为F，或训练时长达到战训时长80%，才算一次训练 */
            }

            public long getBegindate() {
                return begindate;
            }

            public void setBegindate(long begindate) {
                this.begindate = begindate;
            }

            public long getBegintime() {
                return begintime;
            }

            public void setBegintime(long begintime) {
                this.begintime = begintime;
            }

            public String getProjectkind() {
                return projectkind;
            }

            public void setProjectkind(String projectkind) {
                this.projectkind = projectkind;
            }

            public String getProjectcode() {
                return projectcode;
            }

            public void setProjectcode(String projectcode) {
                this.projectcode = projectcode;
            }

            public String getProjectdesc() {
                return projectdesc;
            }

            public void setProjectdesc(String projectdesc) {
                this.projectdesc = projectdesc;
            }

            public int getLongtime() {
                return longtime;
            }

            public void setLongtime(int longtime) {
                this.longtime = longtime;
            }

            public int getTraintime() {
                return traintime;
            }

            public void setTraintime(int traintime) {
                this.traintime = traintime;
            }

            public int getStageindex() {
                return stageindex;
            }

            public void setStageindex(int stageindex) {
                this.stageindex = stageindex;
            }

            public int getBallindex() {
                return ballindex;
            }

            public void setBallindex(int ballindex) {
                this.ballindex = ballindex;
            }

            public long getEnddate() {
                return enddate;
            }

            public void setEnddate(long enddate) {
                this.enddate = enddate;
            }

            public long getEndtime() {
                return endtime;
            }

            public void setEndtime(long endtime) {
                this.endtime = endtime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getProjectparam() {
                return projectparam;
            }

            public void setProjectparam(String projectparam) {
                this.projectparam = projectparam;
            }
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

    }
}
