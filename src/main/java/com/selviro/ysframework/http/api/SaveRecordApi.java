/*
 * Describes one training record sent to mmk/recordapi/BISaveDocmentRecord. The constructor copies
 * the caller's project, timing, scheme and data values and turns the finished flag into a state
 * code. It adds two values read during construction: the device parameter from UserSPUtils and,
 * when BleUtils has device info, that device's original name. Fields are protected so
 * SaveRecordGameApi can add score fields and reuse this endpoint and type code. Bean is a plain
 * holder for a single record code.
 */
package com.selviro.ysframework.http.api;

import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.UserSPUtils;

/**
 * 保存训练记录
 */
public class SaveRecordApi implements IRequestApi {
    /**
     * Protected and not final, so subclasses inherit 2101 and send to the same endpoint unless
     * they change it.
     */
    protected String defineid = "2101";

    /**
     * 用户索引
     */
    protected int docmentrecorddocmentidx;
    /**
     * 项目分组
     */
    protected String docmentrecordprojectkind;
    /**
     * 项目分类
     */
    protected int docmentrecordprojecttypeid;
    /**
     * 项目编码
     */
    protected long docmentrecordprojectcode;
    /**
     * 项目名称
     */
    protected String docmentrecordprojectdesc;
    /**
     * 计划时间
     */
    protected int docmentrecordplannedtime;
    /**
     * 使用时间
     */
    protected int docmentrecordusedtime;
    /**
     * 训练开始日期
     */
    protected String docmentrecordbegindate;
    /**
     * 训练开始时间点
     */
    protected String docmentrecordbegintime;
    /**
     * 训练结束日期
     */
    protected String docmentrecordenddate;
    /**
     * 训练结束时间点
     */
    protected String docmentrecordendtime;
    /**
     * 康复方案编号
     */
    protected long docmentrecordschemecode;
    /**
     * 项目分组编号
     */
    protected long docmentrecordschemestagecode;
    /**
     * 方案项目训练编号
     */
    protected long docmentrecordschemestageprojectcode;
    /**
     * 对比参与处方号
     */
    protected long comparitioncode;
    /**
     * 记录状态
     */
    protected String docmentrecordstate;
    /**
     * 计划编号
     */
    protected long projectplancode;
    /**
     * 设备参数
     */
    protected String docmentrecordextparam;
    /**
     * 训练数据
     */
    protected String docmentdataparam;
    /**
     * 项目参数
     */
    protected String docmentrecordparam;

    /**
     * 训练报告
     */
    protected String docmentreportparam;

    /**
     * Private, and left null when BleUtils reports no device info at construction.
     */
    private String docmentrecorddevicemodel;

    /**
     * Takes twenty values. They follow the protected field order, except that a finished flag
     * stands in for the state code and the device parameter is not passed because it is read
     * locally.
     */
    public SaveRecordApi(int docmentrecorddocmentidx, String docmentrecordprojectkind,
                         int docmentrecordprojecttypeid, long docmentrecordprojectcode,
                         String docmentrecordprojectdesc, int docmentrecordplannedtime,
                         int docmentrecordusedtime, String docmentrecordbegindate,
                         String docmentrecordbegintime, String docmentrecordenddate,
                         String docmentrecordendtime, long docmentrecordschemecode,
                         long docmentrecordschemestagecode, long docmentrecordschemestageprojectcode,
                         long comparitioncode, boolean isFinished, long projectplancode,
                         String docmentdataparam, String docmentrecordparam, String docmentreportparam) {
        this.docmentrecorddocmentidx = docmentrecorddocmentidx;
        this.docmentrecordprojectkind = docmentrecordprojectkind;
        this.docmentrecordprojecttypeid = docmentrecordprojecttypeid;
        this.docmentrecordprojectcode = docmentrecordprojectcode;
        this.docmentrecordprojectdesc = docmentrecordprojectdesc;
        this.docmentrecordplannedtime = docmentrecordplannedtime;
        this.docmentrecordusedtime = docmentrecordusedtime;
        this.docmentrecordbegindate = docmentrecordbegindate;
        this.docmentrecordbegintime = docmentrecordbegintime;
        this.docmentrecordenddate = docmentrecordenddate;
        this.docmentrecordendtime = docmentrecordendtime;
        this.docmentrecordschemecode = docmentrecordschemecode;
        this.docmentrecordschemestagecode = docmentrecordschemestagecode;
        this.docmentrecordschemestageprojectcode = docmentrecordschemestageprojectcode;
        this.comparitioncode = comparitioncode;
        // For example, true gives BIDRSTFN and false gives BIDRSTBT. No other state can be set
        // through this constructor.
        this.docmentrecordstate = isFinished ? "BIDRSTFN" : "BIDRSTBT";
        this.projectplancode = projectplancode;
        // Taken from UserSPUtils when the object is built, so a later change in stored device data
        // does not reach this request.
        this.docmentrecordextparam = UserSPUtils.getDeviceParam();
        this.docmentdataparam = docmentdataparam;
        this.docmentrecordparam = docmentrecordparam;
        this.docmentreportparam = docmentreportparam;
        // The device model is set only when device info is present at this moment; otherwise the
        // field keeps its default null.
        DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
        if (deviceInfo != null) {
            this.docmentrecorddevicemodel = deviceInfo.getOriginalName();
        }
    }

    @Override
    public String getApi() {
        return "mmk/recordapi/BISaveDocmentRecord";
    }

    /**
     * Holds one record code with a plain getter and setter, and has no other state.
     */
    public static class Bean {
        /**
         * 训练编号
         */
        private long tbidocmentrecordcode;

        public long getTbidocmentrecordcode() {
            return tbidocmentrecordcode;
        }

        public void setTbidocmentrecordcode(long tbidocmentrecordcode) {
            this.tbidocmentrecordcode = tbidocmentrecordcode;
        }
    }
}
