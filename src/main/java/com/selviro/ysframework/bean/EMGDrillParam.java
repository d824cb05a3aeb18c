package com.selviro.ysframework.bean;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 肌电训练参数，drillType：1 肌电生物反馈 2 肌电触发 3 排尿训练 4 评估1分钟 5 评估3分钟
 */
@Getter
@Setter
public class EMGDrillParam extends BaseDrillParam {

    private String title;
    private int drillType;
    private List<ProjectParamBean> projectParam = new ArrayList<>();

    public EMGDrillParam(boolean isScheme) {
        super(isScheme);
    }

    public void setProjectParam(ProjectParamBean bean) {
        projectParam.clear();
        projectParam.add(bean);
    }

    public void setProjectParam(List<ProjectParamBean> list) {
        projectParam.clear();
        if (list != null) {
            projectParam.addAll(list);
        }
    }

    public void clearProjectParam() {
        projectParam.clear();
    }
}
