package com.selviro.ysframework.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个项目参数展开后的曲线段和指令，循环 cycleCount 次
 */
public class DrillParamCountBean {

    public int cycleCount;
    public int cycleTotalTime;
    public int cycleTime;
    public List<DrillParamBean> paramList = new ArrayList<>();
    public List<DrillCommandBean> commandList = new ArrayList<>();
}
