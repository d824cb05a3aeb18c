package com.selviro.ysframework.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 训练曲线：各 Map 以训练开始后的毫秒为键，amplitudeList 每点 200ms
 */
public class DrillBean {

    public Map<Long, Integer> typeMap = new HashMap<>();
    public Map<Long, Integer> soundMap = new HashMap<>();
    public Map<Long, Integer> countMap = new HashMap<>();
    public Map<Long, DrillCommandBean> commandMap = new HashMap<>();
    public int drillTotalTime;
    public int drillTotalCount;
    public int maxValue;
    public List<Float> amplitudeList = new ArrayList<>();
}
