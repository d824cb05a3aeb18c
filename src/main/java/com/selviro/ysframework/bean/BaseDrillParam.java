package com.selviro.ysframework.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 训练参数：方案进度、项目信息和训练时长（秒）
 */
@Getter
@Setter
public class BaseDrillParam implements Serializable {

    private boolean isScheme;//是否方案训练
    private int schemeProjectTotalCount;//方案项目总数
    private int schemeProjectCurrentIndex;//方案项目当前索引
    private String drillName;
    private String projectCode;
    private String projectKind;
    private int projectTypeId;
    private int drillTime;
    private long schemeCode;
    private long schemeStageCode;
    private long schemeStageProjectCode;
    private long schemeTcocomparitionCode;
    private long projectPlanCode;

    public BaseDrillParam(boolean isScheme) {
        this.isScheme = isScheme;
    }

    public BaseDrillParam(boolean isScheme, int schemeProjectTotalCount, int schemeProjectCurrentIndex, String drillName,
                          String projectCode, String projectKind, int projectTypeId, long drillTime,
                          long schemeCode, long schemeStageCode, long schemeStageProjectCode) {
        this.isScheme = isScheme;
        this.schemeProjectTotalCount = schemeProjectTotalCount;
        this.schemeProjectCurrentIndex = schemeProjectCurrentIndex;
        this.drillName = drillName;
        this.projectCode = projectCode;
        this.projectKind = projectKind;
        this.projectTypeId = projectTypeId;
        this.drillTime = (int) drillTime;
        this.schemeCode = schemeCode;
        this.schemeStageCode = schemeStageCode;
        this.schemeStageProjectCode = schemeStageProjectCode;
    }
}
