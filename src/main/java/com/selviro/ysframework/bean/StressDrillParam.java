/*
 * Extends BaseDrillParam with a drill type and a list of project parameters for a pressure drill;
 * Lombok supplies the other accessors, and the hand-written getter never returns a null list.
 */
package com.selviro.ysframework.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 压力训练参数，drillType：1 阶段/预设 2 评估 3 快肌 4 慢肌 5 快慢肌 6 低阶 7 高阶
 */
@Getter
@Setter
public class StressDrillParam extends BaseDrillParam {

    private int drillType;
    private List<ProjectParamBean> projectParam;

    public StressDrillParam(boolean isScheme, int schemeProjectTotalCount, int schemeProjectCurrentIndex, String drillName,
                            String projectCode, String projectKind, int projectTypeId, long drillTime,
                            long schemeCode, long schemeStageCode, long schemeStageProjectCode, long tcocomparitionCode,
                            int drillType, List<ProjectParamBean> projectParam) {
        super(isScheme, schemeProjectTotalCount, schemeProjectCurrentIndex, drillName, projectCode, projectKind,
                projectTypeId, drillTime, schemeCode, schemeStageCode, schemeStageProjectCode);
        setSchemeTcocomparitionCode(tcocomparitionCode);
        this.drillType = drillType;
        this.projectParam = projectParam;
    }

    /**
     * Lombok skips its own getter because this one exists; a null list, from the constructor or
     * from setProjectParam(null), is replaced by a new empty list on the next call.
     */
    public List<ProjectParamBean> getProjectParam() {
        if (projectParam == null) {
            projectParam = new ArrayList<>();
        }
        return projectParam;
    }

    /**
     * Goes through getProjectParam so adding works even when the list was passed as null; it adds
     * to the list the caller supplied, since the constructor stores that reference.
     */
    public void addProjectParam(ProjectParamBean bean) {
        getProjectParam().add(bean);
    }
}
