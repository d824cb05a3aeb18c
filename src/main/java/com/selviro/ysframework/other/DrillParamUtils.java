/*
 * Turns a list of ProjectParamBean entries into a sampled amplitude curve plus sound, command,
 * repetition-count and mode-id maps, all keyed in milliseconds. getDrillParams first maps each
 * entry (by modeid, and for mode 52 by heightId) to a DrillParamCountBean. That bean holds curve
 * segments (hold, rise or fall toward a level over whole or half seconds) and matching command
 * durations. getDrillBean then plays those entries round-robin while the remaining time still fits
 * a whole entry. It emits one point every 200 ms and carries the last target level across
 * segments, repeats and entries, then pads leftover time with the rest level and closes with a
 * final command.
 */
package com.selviro.ysframework.other;

import com.blankj.utilcode.util.LogUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.DrillBean;
import com.selviro.ysframework.bean.DrillCommandBean;
import com.selviro.ysframework.bean.DrillParamBean;
import com.selviro.ysframework.bean.DrillParamCountBean;
import com.selviro.ysframework.bean.ProjectParamBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 计算拉动器计算的参数
 */

public class DrillParamUtils {

    /**
     * heightId values matched in getDrillParams for mode 52; each selects one fixed curve whose
     * length and levels ignore the entry's own timing fields. JDPG_1 picks a 65 s curve and JDPG_3
     * a 135 s one.
     */
    public static final long JDPG_1 = 347761506470854656L;
    public static final long JDPG_3 = 381817549035143168L;

    /**
     * Both values select the same 63 s curve in mode 52.
     */
    public static final long YLPG = Long.parseLong("1001");
    public static final long YLPG2 = Long.parseLong("1002");


    /**
     * Further mode-52 heightId values: HEIGHT_1 gives a 23 s curve, HEIGHT_2 and HEIGHT_3 26 s,
     * HEIGHT_4 and HEIGHT_5 31 s.
     */
    private static final long HEIGHT_1 = 347699504121643008L;
    private static final long HEIGHT_2 = 428600389235900416L;
    private static final long HEIGHT_3 = 428600689288019968L;
    private static final long HEIGHT_4 = 428600737346355200L;
    private static final long HEIGHT_5 = 428600789682880512L;


    /**
     * 计算拉动器的项目图表曲线
     * int totalTime
     * int baseProgress
     * List<ProjectParamBean> paramList
     * bool isNeedBase
     */
    public static DrillBean getDrillBean(int totalTime, int baseProgress, List<ProjectParamBean> paramList, boolean isNeedBase) {
        DrillBean bean = new DrillBean();
        // A negative baseProgress falls back to 5; this rest level is used for every base hold,
        // every closing fall and the trailing padding.
        if (baseProgress < 0) {
            baseProgress = 5;
        }
        // typeMap keys each entry's start time in milliseconds from the running sum of cycletime,
        // e.g. cycletimes 20 and 30 give key 0 for the first modeid and 20000 for the second. An
        // entry with cycletime 0 shares its key with the next entry. allTime ends as the sum.
        int allTime = 0;
        for (ProjectParamBean projectParamBean : paramList) {
            bean.typeMap.put(allTime * 1000L, projectParamBean.modeid);
            allTime += projectParamBean.cycletime;
        }
        // totalTime -1 means one pass over the summed cycletime; an explicit totalTime shorter
        // than that sum returns the bean with only typeMap filled and no curve.
        if (totalTime == -1) {
            totalTime = allTime;
        } else if (allTime > totalTime) {
            return bean;
        }
        // drillTotalTime keeps the full requested length for the padding step, while totalTime is
        // consumed by the loop below.
        bean.drillTotalTime = totalTime;
        List<DrillParamCountBean> paramCountList = getDrillParams(isNeedBase, baseProgress, paramList);//拉动器指令集合
        // No entries means the bean returns without amplitude points, commands or padding.
        if (paramCountList.size() == 0) {
            return bean;
        }
        // paramIndex starts at -1 so the first increment selects entry 0.
        int paramIndex = -1;//第几个指令集合
        List<Float> list = new ArrayList<>();//生成的曲线点值
        // duration advances 200 ms per curve point and times sounds and counts; commandTime
        // advances by each command's seconds and times commands. The two stay in step only while
        // an entry's command seconds equal its curve seconds.
        long duration = 0;//记录指令总时长
        long commandTime = 0;//记录下标总时长
        // tempFloat is the previous segment's target level and the start point for ramps; it
        // starts at 0 and is carried across segments, repeats and entries.
        float tempFloat = 0;//记录中间过渡点
        // Walks the entries round-robin, subtracting each played entry's cycleTotalTime, so
        // totalTime never goes negative and only a break ends the loop. Example: cycleTotalTimes
        // 20 and 30 with totalTime 120 play 20, 30, 20, 30, 20 and stop when 0 is left and the
        // next entry needs 30; with totalTime -1 (so 50) the list plays once.
        while (totalTime >= 0) {//记录数组下标次数
            paramIndex++;
            if (paramIndex == paramCountList.size()) {
                paramIndex = 0;
            }

            DrillParamCountBean paramCountBean = null;
            if (paramIndex < paramCountList.size()) {
                paramCountBean = paramCountList.get(paramIndex);
            }
            // An entry with cycleTotalTime 0 would never shrink totalTime, so reaching one ends
            // the whole loop and no later entry is played.
            if (paramCountBean == null || paramCountBean.cycleTotalTime == 0) {
                break;
            }
            // Entries play only whole: the first entry that no longer fits ends the loop even if a
            // shorter later entry would fit, and the leftover time becomes padding.
            if (totalTime < paramCountBean.cycleTotalTime) {
                break;
            }
            totalTime -= paramCountBean.cycleTotalTime;
            // Each of cycleCount repeats appends the entry's full segment list once. The points
            // added are not checked against cycleTotalTime × 5, so they may be more or fewer.
            for (int n = 0; n < paramCountBean.cycleCount; n++) { //记录指令循环次数
                // drillTotalCount numbers repeats across all entries and passes; entries with
                // empty segment lists still count.
                bean.drillTotalCount += 1;

                // t is reset per repeat and later holds the rounded seconds of the last fall
                // segment that produced a point in this repeat.
                int t = 0;
                for (DrillParamBean drillParamBean : paramCountBean.paramList) {
                    // maxValue keeps the highest target level truncated to int, e.g. 40.6 counts
                    // as 40.
                    bean.maxValue = Math.max((int) drillParamBean.value, bean.maxValue);
                    if (drillParamBean.soundId > 0) {
                        // 提示音提前 600ms 播放
                        bean.soundMap.put(duration > 600 ? duration - 600 : duration, drillParamBean.soundId);
                    }
                    // Each point is 200 ms, so a segment gives secondTime × 5 points, compared as
                    // a float: 1 s gives 5, and a 0.5 s rise gives 3 (i = 0, 1, 2 against 2.5). A
                    // 0.5 s fall is fixed at 2 points, so a 0.5 s rise plus a 0.5 s fall fills
                    // exactly 5 points, one second.
                    for (int i = 0; i < (drillParamBean.secondTime == 0.5f && drillParamBean.type == 2 ? 2 : drillParamBean.secondTime * 5); i++) {//记录指令值循环次数
                        duration += 200;
                        switch (drillParamBean.type) {
                            case 0: {
                                // Type 0 holds the target level flat for every point of the
                                // segment.
                                list.add(drillParamBean.value * 1f);
                                break;
                            }
                            case 1: {
                                // Type 1 climbs from the previous target by |value − previous| /
                                // ceil(secondTime × 5) per point, rounded to 5 places. From 5 to 35
                                // over 1 s this gives 11, 17, 23, 29, 35. It ends on value only
                                // when value ≥ previous; from 40 toward 5 it would climb to 75.
                                list.add(new BigDecimal(tempFloat).add(BigDecimal.valueOf((drillParamBean.value)).subtract(BigDecimal.valueOf(tempFloat)).abs().divide(BigDecimal.valueOf(Math.ceil(drillParamBean.secondTime * 5)), 5, RoundingMode.HALF_UP).multiply(new BigDecimal(i + 1))).floatValue());
                                break;
                            }
                            // Type 2 takes the step |value − previous| / (int)(secondTime × 5) and
                            // emits |step × (i + 1) − previous|. From 35 toward 5 over 1 s the
                            // step is 6, giving 29, 23, 17, 11, 5. A 0.5 s fall from 40 to 5 uses
                            // divisor 2 and step 17.5, giving 22.5 and 5. It ends on value when
                            // value ≤ previous.
                            case 2: {
                                // t rounds secondTime half up to whole seconds, e.g. 0.5 → 1, 1 →
                                // 1, 2.5 → 3.
                                t = (int) (0.5f + drillParamBean.secondTime);
                                list.add((BigDecimal.valueOf((drillParamBean.value)).subtract(BigDecimal.valueOf(tempFloat)).abs().divide(BigDecimal.valueOf((int) ((drillParamBean.secondTime) * 5)), 5, RoundingMode.HALF_UP).multiply(new BigDecimal(i + 1)).subtract(BigDecimal.valueOf(tempFloat)).abs()).floatValue());
                                break;
                            }
                        }

                    }
                    // The next segment ramps from this target even when this segment produced no
                    // points, such as a 0 s hold.
                    tempFloat = drillParamBean.value;
                }
                // Commands are keyed by the running sum of their seconds in milliseconds, e.g.
                // commands of 10 s and 13 s starting at 0 land at 0 and 10000, leaving commandTime
                // at 23000.
                for (DrillCommandBean drillCommandBean : paramCountBean.commandList) {
                    bean.commandMap.put(commandTime, drillCommandBean);
                    commandTime += drillCommandBean.secondTime * 1000L;
                }
                // The repeat's count is keyed t seconds before the end of its points: a repeat
                // ending at 23000 ms with a 1 s fall last is keyed at 22000, the start of that
                // fall. With no fall in the repeat, t is 0 and the key is the end time.
                bean.countMap.put(duration - t * 1000L, bean.drillTotalCount);
            }
        }
        // Pads to exactly drillTotalTime × 5 points with the rest level. Example: drillTotalTime
        // 30 with 140 points gives counts 10 and adds ten points of baseProgress. A zero or
        // negative counts adds nothing, so a curve that is already longer is kept as is.
        int counts = bean.drillTotalTime * 5 - list.size();

        for (int i = 0; i < counts; i++) {
            list.add(baseProgress * 1f);
        }
        // The trailing command covers the padding in whole seconds (counts / 5 truncates, so 7
        // points give 1 s) and starts where the last played command ended; with no padding it is a
        // 0 s command.
        if (counts > 0) {
            bean.commandMap.put(commandTime, new DrillCommandBean(0, counts / 5));
        } else {
            bean.commandMap.put(commandTime, new DrillCommandBean(0, 0));
        }
        // amplitudeList receives the points only here, after padding.
        bean.amplitudeList.addAll(list);

        return bean;
    }

    /**
     * 生成拉动器指令集合
     * bool isNeedBase
     * int baseProgress
     * List<ProjectParamBean> paramList
     */
    private static List<DrillParamCountBean> getDrillParams(boolean isNeedBase, int baseProgress, List<ProjectParamBean> paramList) {

        // Returns one DrillParamCountBean per input entry in input order; a null paramList gives
        // an empty list.
        List<DrillParamCountBean> list = new ArrayList<>();//所有指令集合List
        if (paramList == null) {
            return list;
        }
        // With isNeedBase the raised levels sit baseProgress above their nominal amplitude
        // (threshold 30 and base 5 give 35); without it they use the amplitude alone. Rest holds
        // and each curve's closing fall target baseProgress either way.
        int tempProgress = 0;
        if (isNeedBase) {
            tempProgress = baseProgress;
        }
        for (ProjectParamBean paramBean : paramList) {

            // The entry is added before the switch, so a continue below leaves it with cycleCount
            // and cycleTotalTime set and empty segment and command lists. getDrillBean still
            // spends its cycleTotalTime and counts its repeats, but adds no points.
            DrillParamCountBean drillParamCountBean = new DrillParamCountBean();
            list.add(drillParamCountBean);
            drillParamCountBean.cycleCount = paramBean.cycleqty;
            drillParamCountBean.cycleTotalTime = paramBean.cycletime;
            // DrillParamBean arguments read as shape (0 hold, 1 rise, 2 fall, as getDrillBean
            // treats them), sound resource (0 for none), seconds and target level;
            // DrillCommandBean takes a command kind and its seconds.
            switch (paramBean.modeid) {
                // Mode 20: hold base for offtime, rise to threshold over uptime, hold for ontime,
                // then fall to base over downtime. The four commands mirror those durations, so
                // curve and commands both span cycleTime. uptime is cast to int in both, dropping
                // any fractional part.
                case 20: {
                    drillParamCountBean.cycleTime = (int) (paramBean.offtime + paramBean.uptime + paramBean.ontime + paramBean.downtime);
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, paramBean.offtime, baseProgress));

                    drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, (int) (paramBean.uptime), paramBean.threshold + tempProgress));
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, paramBean.ontime, paramBean.threshold + tempProgress));

                    drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, paramBean.downtime, baseProgress));

                    drillParamCountBean.commandList.add(new DrillCommandBean(0, paramBean.offtime));
                    drillParamCountBean.commandList.add(new DrillCommandBean(3, (int) (paramBean.uptime)));
                    drillParamCountBean.commandList.add(new DrillCommandBean(1, paramBean.ontime));
                    drillParamCountBean.commandList.add(new DrillCommandBean(3, (int) (paramBean.downtime)));
                    // Logs the four timings at error level through LogUtils.
                    LogUtils.e("uptime = " + paramBean.uptime + ",downtime = " + paramBean.downtime + ", offTime = " + paramBean.offtime + ", ontime = " + paramBean.ontime);
                    break;
                }
                // Mode 41: base hold for fastofftime, then fastontime split evenly into a rise and
                // a fall, with the quick sound at the rise. Each half is truncated, so an odd
                // fastontime such as 3 yields 1 + 1 = 2 s of curve against a 3 s command.
                case 41:
                    drillParamCountBean.cycleTime = (int) (paramBean.fastofftime + paramBean.fastontime);

                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, (int) (paramBean.fastofftime), baseProgress));

                    drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.quick_shirk_relax, (int) (paramBean.fastontime / 2), tempProgress + paramBean.fastamplitude));
                    drillParamCountBean.paramList.add(new DrillParamBean(2, 0, (int) (paramBean.fastontime / 2), baseProgress));


                    drillParamCountBean.commandList.add(new DrillCommandBean(0, (int) (paramBean.fastofftime)));
                    drillParamCountBean.commandList.add(new DrillCommandBean(2, (int) (paramBean.fastontime)));

                    break;
                // Mode 42 needs slowontime of at least 2 because the on phase is a 1 s rise, a
                // hold of slowontime − 2 and a 1 s fall; e.g. slowontime 6 gives 1 + 4 + 1 = 6 s,
                // matching its command.
                case 42:
                    if (paramBean.slowontime < 2) {
                        continue;
                    }
                    drillParamCountBean.cycleTime = (int) (paramBean.slowofftime + paramBean.slowontime);
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, (int) (paramBean.slowofftime), baseProgress));

                    drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + paramBean.slowamplitude));
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, (paramBean.slowontime - 2), paramBean.slowamplitude + tempProgress));
                    drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                    drillParamCountBean.commandList.add(new DrillCommandBean(0, (int) (paramBean.slowofftime)));
                    drillParamCountBean.commandList.add(new DrillCommandBean(1, (int) (paramBean.slowontime)));
                    break;
                // Mode 43 chains the mode 41 fast pattern and the mode 42 slow pattern in one
                // repeat, with the same minimum on slowontime; cycleTime sums all four timings.
                case 43:
                    if (paramBean.slowontime < 2) {
                        continue;
                    }
                    drillParamCountBean.cycleTime = (int) (paramBean.fastofftime + paramBean.fastontime +
                            paramBean.slowofftime + paramBean.slowontime);

                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, (int) (paramBean.fastofftime), baseProgress));

                    drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.quick_shirk_relax, (int) (paramBean.fastontime / 2), tempProgress + paramBean.fastamplitude));
                    drillParamCountBean.paramList.add(new DrillParamBean(2, 0, (int) (paramBean.fastontime / 2), baseProgress));

                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, (int) (paramBean.slowofftime), baseProgress));
                    drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + paramBean.slowamplitude));
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, (paramBean.slowontime - 2), tempProgress + paramBean.slowamplitude));

                    drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                    drillParamCountBean.commandList.add(new DrillCommandBean(0, (int) (paramBean.fastofftime)));
                    drillParamCountBean.commandList.add(new DrillCommandBean(2, (int) (paramBean.fastontime)));
                    drillParamCountBean.commandList.add(new DrillCommandBean(0, (int) (paramBean.slowofftime)));
                    drillParamCountBean.commandList.add(new DrillCommandBean(1, (int) (paramBean.slowontime)));

                    break;
                // Mode 51: after the base hold, the on phase rises in 1 s, holds, adds a 1 s cough
                // rise by fastamplitude and a 1 s fall back, holds again, then relaxes in 1 s.
                // That is 4 + 2 × holdTime seconds, equal to slowontime when slowontime − 4 is
                // even: slowontime 10 gives holdTime 3 and 1 + 3 + 1 + 1 + 3 + 1 = 10.
                case 51: {
                    drillParamCountBean.cycleTime = paramBean.slowofftime + paramBean.slowontime;
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, paramBean.slowofftime, baseProgress));

                    // 保持时间被中间的咳嗽分成两段
                    int holdTime = (paramBean.slowontime - 4) / 2;
                    drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, paramBean.slowamplitude + tempProgress));
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, holdTime, paramBean.slowamplitude + tempProgress));
                    drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.cough, 1, paramBean.slowamplitude + tempProgress + paramBean.fastamplitude));
                    drillParamCountBean.paramList.add(new DrillParamBean(2, 0, 1, paramBean.slowamplitude + tempProgress));
                    drillParamCountBean.paramList.add(new DrillParamBean(0, 0, holdTime, paramBean.slowamplitude + tempProgress));
                    drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                    drillParamCountBean.commandList.add(new DrillCommandBean(0, paramBean.slowofftime));
                    drillParamCountBean.commandList.add(new DrillCommandBean(1, paramBean.slowontime));
                    break;
                }
                // Mode 52 replaces the entry's timing with a fixed curve chosen by heightId. Every
                // fixed branch overwrites cycleTotalTime with its own length, while typeMap and
                // the -1 total in getDrillBean still use the entry's cycletime.
                case 52:

                    // 按 heightId 选择固定的曲线
                    if (paramBean.heightId == HEIGHT_1) {
                        // HEIGHT_1: 10 s base hold, a 12 s rise to +30 and a 1 s relax, 23 s in
                        // all, matching commands of 10 and 13.
                        drillParamCountBean.cycleTime = 23;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 12, tempProgress + 30));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));


                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 13));

                    } else if (paramBean.heightId == HEIGHT_2) {
                        // HEIGHT_2 steps up to +10, +20, +30 and back down through +20 and +10,
                        // each step a 1 s ramp and a 2 s hold: 10 + 5 × 3 + 1 = 26 s, matching
                        // commands 10 + 16.
                        drillParamCountBean.cycleTime = 26;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 10));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 10));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 20));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 20));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 30));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 30));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, tempProgress + 20));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 20));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, tempProgress + 10));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 10));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));


                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 16));

                    } else if (paramBean.heightId == HEIGHT_3) {
                        // HEIGHT_3 alternates +15 and +30 over five 3 s steps (1 s ramp, 2 s hold)
                        // before the 1 s relax: 10 + 15 + 1 = 26 s.
                        drillParamCountBean.cycleTime = 26;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 15));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 15));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 30));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 30));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, tempProgress + 15));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 15));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 30));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 30));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, tempProgress + 15));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 15));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));


                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 16));

                    } else if (paramBean.heightId == HEIGHT_4) {
                        // HEIGHT_4: a 1 s rise to +10 held 6 s, a 1 s jump to +40 and a 1 s relax,
                        // 4 s at base, then +25 reached in 1 s and held 6 s before relaxing: 10 +
                        // 7 + 2 + 4 + 7 + 1 = 31 s, matching commands 10 + 21.
                        drillParamCountBean.cycleTime = 31;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 10));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 6, tempProgress + 10));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 40));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 4, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 25));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 6, tempProgress + 25));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));


                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 21));

                    } else if (paramBean.heightId == HEIGHT_5) {
                        // HEIGHT_5: a 1 s rise to +40 and 1 s relax, 4 s at base, 3 s reaching
                        // +20, two 4 s peaks from +20 to +40 and back, 3 s stepping to +10, then a
                        // 1 s relax: 10 + 2 + 4 + 3 + 4 + 4 + 3 + 1 = 31 s.
                        drillParamCountBean.cycleTime = 31;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 40));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 4, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 20));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 20));
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 40));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, tempProgress + 20));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 20));
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 40));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, tempProgress + 20));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 20));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, tempProgress + 10));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, tempProgress + 10));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));


                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 21));

                    } else if (paramBean.heightId == YLPG || paramBean.heightId == YLPG2) {
                        // YLPG and YLPG2: 15 s base hold, a 5 s block at +25 (1 s rise, 3 s hold,
                        // 1 s relax), 6 s base, a 13 s block of quick peaks to +35, then twice 6 s
                        // base followed by a 6 s block at +25: 26 + 13 + 24 = 63 s.
                        drillParamCountBean.cycleTime = 63;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 15, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 25));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 3, tempProgress + 25));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 6, baseProgress));

                        // Each 0.5 s rise gives 3 points and each 0.5 s fall 2, so a pair is
                        // exactly 1 s; the last pair gets no trailing 2 s hold, making the block 5
                        // + 4 × 2 = 13 s.
                        for (int i = 0; i < 5; i++) {
                            drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.quick_shirk_relax, 0.5f, tempProgress + 35));
                            drillParamCountBean.paramList.add(new DrillParamBean(2, 0, 0.5f, baseProgress));
                            if (i != 4) {
                                drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, baseProgress));
                            }
                        }

                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 6, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 25));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 4, tempProgress + 25));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 6, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 25));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 4, tempProgress + 25));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                        // Commands sum to the same 63 s: 15 + 5 + 6, four pairs of a 1 s quick
                        // command and a 2 s rest, one more 1 s quick command, then 6 + 6 + 6 + 6.
                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 15));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 5));
                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 6));
                        for (int i = 0; i < 4; i++) {
                            drillParamCountBean.commandList.add(new DrillCommandBean(2, 1));
                            drillParamCountBean.commandList.add(new DrillCommandBean(0, 2));
                        }
                        drillParamCountBean.commandList.add(new DrillCommandBean(2, 1));
                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 6));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 6));
                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 6));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 6));

                    } else if (paramBean.heightId == JDPG_1) {
                        // JDPG_1: 15 s base, four 1 s + 1 s quick peaks to +40 each followed by 5
                        // s at base, a fifth peak followed by 10 s, then a 10 s rise, hold and
                        // relax at +35: 15 + 28 + 12 + 10 = 65 s. The commands are built alongside
                        // and sum the same.
                        drillParamCountBean.cycleTime = 65;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 15, baseProgress));

                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 15));
                        for (int i = 0; i < 4; i++) {
                            drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.quick_shirk_relax, 1, tempProgress + 40));
                            drillParamCountBean.paramList.add(new DrillParamBean(2, 0, 1, baseProgress));
                            drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 5, baseProgress));

                            drillParamCountBean.commandList.add(new DrillCommandBean(2, 2));
                            drillParamCountBean.commandList.add(new DrillCommandBean(0, 5));
                        }
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.quick_shirk_relax, 1, tempProgress + 40));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, 0, 1, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));
                        drillParamCountBean.commandList.add(new DrillCommandBean(2, 2));
                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 35));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 8, tempProgress + 35));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 10));
                    } else if (paramBean.heightId == JDPG_3) {
                        // JDPG_3: 45 s base, five quick peaks to +40 each followed by 10 s at
                        // base, then a 10 s block at +35, 10 s base and another 10 s block at +35:
                        // 45 + 60 + 10 + 10 + 10 = 135 s, matched by the commands.
                        drillParamCountBean.cycleTime = 135;
                        drillParamCountBean.cycleTotalTime = drillParamCountBean.cycleTime;
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 45, baseProgress));

                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 45));

                        for (int i = 0; i < 5; i++) {
                            drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.quick_shirk_relax, 1, tempProgress + 40));
                            drillParamCountBean.paramList.add(new DrillParamBean(2, 0, 1, baseProgress));
                            drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));

                            drillParamCountBean.commandList.add(new DrillCommandBean(2, 2));
                            drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));
                        }

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 35));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 8, tempProgress + 35));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 10, baseProgress));

                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 10));
                        drillParamCountBean.commandList.add(new DrillCommandBean(0, 10));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, tempProgress + 35));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 8, tempProgress + 35));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                        drillParamCountBean.commandList.add(new DrillCommandBean(1, 10));
                    } else {


                        // Any other heightId: base hold for slowofftime, then a fixed on phase of
                        // a 1 s rise and 3 s hold, then three cough peaks (1 s up by
                        // fastamplitude, 1 s down) followed by 2, 2 and 3 s holds, and a 1 s
                        // relax: 18 s in all. Only the command uses slowontime, so curve and
                        // commands line up when slowontime is 18.
                        drillParamCountBean.cycleTime = paramBean.slowofftime + paramBean.slowontime;

                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, paramBean.slowofftime, baseProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.frag, 1, paramBean.slowamplitude + tempProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 3, paramBean.slowamplitude + tempProgress));

                        for (int i = 0; i < 2; i++) {
                            drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.cough, 1, paramBean.slowamplitude + tempProgress + paramBean.fastamplitude));
                            drillParamCountBean.paramList.add(new DrillParamBean(2, 0, 1, paramBean.slowamplitude + tempProgress));
                            drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 2, paramBean.slowamplitude + tempProgress));
                        }
                        drillParamCountBean.paramList.add(new DrillParamBean(1, R.raw.cough, 1, paramBean.slowamplitude + tempProgress + paramBean.fastamplitude));
                        drillParamCountBean.paramList.add(new DrillParamBean(2, 0, 1, paramBean.slowamplitude + tempProgress));
                        drillParamCountBean.paramList.add(new DrillParamBean(0, 0, 3, paramBean.slowamplitude + tempProgress));

                        drillParamCountBean.paramList.add(new DrillParamBean(2, R.raw.relax, 1, baseProgress));

                        drillParamCountBean.commandList.add(new DrillCommandBean(0, paramBean.slowofftime));
                        drillParamCountBean.commandList.add(new DrillCommandBean(1, paramBean.slowontime));
                    }
                    break;
                // Any other modeid leaves the entry in the list with empty segment and command
                // lists.
                default:
                    continue;
            }
        }

        return list;
    }
}
