/*
 * Describes the project list request. All three parameters come from the caller, not from stored
 * login info. projecttypeid sends the list of type ids to query. Each Bean is one project row with
 * its run, finished and interrupted counts.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * 项目
 */
public final class LoadRecordListCountApi implements IRequestApi {

    private final String defineid = "101001";
    private String projectaccode;
    private int projectdocmentidx;
    /**
     * Passed in as given, so the caller owns the list and decides whether it is empty.
     */
    private List<Integer> projecttypeid;

    public LoadRecordListCountApi(String projectaccode, int projectdocmentidx, List<Integer> projecttypeid) {
        this.projectaccode = projectaccode;
        this.projectdocmentidx = projectdocmentidx;
        this.projecttypeid = projecttypeid;
    }


    @Override
    public String getApi() {
        return "mmk/recordapi/WLGetProject";
    }


    public static class Bean implements Serializable {
        public String tbaprojectdesc;//项目名称
        public long twlprojectProjectcode;//项目编号
        public int twlprojectCount;//进行次数
        public int twlprojectFNCount;//完成次数
        public int twlprojectBTCount;//中断结束次数
        public int twlprojectProjecttypeid;

        public Bean() {
        }

        /**
         * Sets only the name, code and run count. The finished, interrupted and type fields keep
         * their default 0.
         */
        public Bean(String tbaprojectdesc, long twlprojectProjectcode, int twlprojectCount) {
            this.tbaprojectdesc = tbaprojectdesc;
            this.twlprojectProjectcode = twlprojectProjectcode;
            this.twlprojectCount = twlprojectCount;
        }
    }

}
