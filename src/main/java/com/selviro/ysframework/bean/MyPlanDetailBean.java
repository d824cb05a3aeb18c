package com.selviro.ysframework.bean;

import com.selviro.ysframework.http.api.LoadMyPlanDetailsDrillListApi;

import java.io.Serializable;
import java.util.List;

/**
 * No explicit serialVersionUID, so any field change alters the computed one and breaks reading
 * older serialized data.
 */
public class MyPlanDetailBean implements Serializable {

    public long tbidocmentschemestageCode;/*序列号*/
    public long tbidocmentschemestageSchemestagecode;/*阶段计划序列号*/
    public long tbidocmentschemestageSchemecode;/*计划序列号*/
    public int tbidocmentschemestageDocmentidx;/*执行记录序列号*/
    public long tbidocmentschemestageDocmentschemecode;/*计划执行记录序列号*/
    public String tbidocmentschemestageParam;/*参数*/
    public String tbidocmentschemestageDesc;/*描述*/
    public int tbidocmentschemestageSeq;/*关键字*/
    public int tbidocmentschemestageIdx;/*项目计划执行记录序列号--锻炼完成之后返回*/
    public int tbidocmentschemestageTag;/*项目计划执行标识--如果为-1说明已标记为删除，锻炼完成之后返回*/
    public int tbidocmentschemestageQty;/*操作人序列号*/
    public int tbidocmentschemestageLongtime;/*运行时长（分钟）*/
    public String tbidocmentschemestageState;/*待执行：BISCSTNT;已执行：BISCSTFN;强制终止：BISCSTBT;强制完成：BISCSTCT*/
    public String tbidocmentschemestagePlanneddate;/*计划日期*/
    public String tbidocmentschemestageDonedate;/*执行日期：如果状态不是已执行就不会返回这个字段*/
    public String tbidocmentschemestageLastdatetime; /*最近一次操作时间*/
    public List<LoadMyPlanDetailsDrillListApi.Bean> dtschemestageproject;/*项目计划项目列表*/


    public boolean isCompleted() {
        // True for executed (BISCSTFN), forcibly terminated (BISCSTBT) and forced complete
        // (BISCSTCT): such a stage is not run again. Pending and null state give false, since
        // equals is called on the literal.
        return "BISCSTFN".equals(tbidocmentschemestageState) || "BISCSTBT".equals(tbidocmentschemestageState)
                || "BISCSTCT".equals(tbidocmentschemestageState);
    }
}
