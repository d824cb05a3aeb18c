/*
 * Extends BaseDrillParam with the project settings of a recovery drill: the constructor hands the
 * shared scheme and project fields to the base class, then sets the two codes the base constructor
 * does not take.
 */
package com.selviro.ysframework.bean;

/**
 * 康复训练参数，customSetting 为方案或自定义的项目参数（可为空）
 */
public class RecoveryDrillParam extends BaseDrillParam {

    public ProjectParamBean customSetting;

    public RecoveryDrillParam(boolean isScheme, int schemeProjectTotalCount, int schemeProjectCurrentIndex, String drillName,
                              String projectCode, String projectKind, int projectTypeId, int drillTime, long projectPlanCode,
                              long schemeCode, long schemeStageCode, long schemeStageProjectCode, long tcocomparitionCode,
                              ProjectParamBean customSetting) {
        super(isScheme, schemeProjectTotalCount, schemeProjectCurrentIndex, drillName, projectCode, projectKind,
                projectTypeId, drillTime, schemeCode, schemeStageCode, schemeStageProjectCode);
        // These two go through the inherited setters because the super call has no parameters for
        // them; customSetting is stored as passed, even when null.
        setProjectPlanCode(projectPlanCode);
        setSchemeTcocomparitionCode(tcocomparitionCode);
        this.customSetting = customSetting;
    }
}
