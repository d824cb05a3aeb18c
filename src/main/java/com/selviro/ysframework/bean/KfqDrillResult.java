/*
 * Carries one training result as a Serializable bean whose getters and setters Lombok generates;
 * the numbered time and count fields come in three matching pairs, and no field is checked or
 * derived.
 */
package com.selviro.ysframework.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 康复球训练结果，time 单位毫秒；drillType 1 为阶段训练（三段）
 */
@Getter
@Setter
public class KfqDrillResult implements Serializable {

    private int drillType;
    private String drillName;
    private int drillDay;
    private int percent;
    private int score;
    private long time1;
    private long time2;
    private long time3;
    private int count1;
    private int count2;
    private int count3;
}
