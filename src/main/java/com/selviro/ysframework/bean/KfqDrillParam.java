/*
 * Serializable settings for one drill: project codes and description, drill type, ball count,
 * stage timestamps, day and score tracking, and a list of Command steps. getTotalTime and
 * getTotalCount fold over the command list to give the drill's whole duration and the number of
 * shown repetitions. Both totals are 0 when the list is null or empty. Command holds the phase
 * durations and repeat count of one step, and its getTime and getShowCount supply the per-step
 * values these totals add up.
 */
package com.selviro.ysframework.bean;

import java.io.Serializable;
import java.util.List;

public class KfqDrillParam implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances be read back as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -1758505559292022423L;
    String projectkind;             /*是 是 项目代码*/
    String projectcode;      /*是 是 类型代码*/
    String projectdesc;     /*是 是 描述*/
    private int drillType;
    private int ballNum;
    public String typeId;
    private List<Command> commandList;
    private long stageWalkTime;
    private long stageSlowStartTime;
    private long stageFastStartTime;
    private long stageWalkStartTime;
    private int currentDrillDay = 0;
    private int maxDayScore= 0;
    private int stageIndex;
    /**
     * Stays null until set; read it through getScoreSplit, which substitutes an empty array.
     */
    private int[] scoreSplit;

    /**
     * Leaves every field at its default, with commandList and scoreSplit null.
     */
    public KfqDrillParam() {
    }

    public KfqDrillParam(int drillType, String projectkind, String projectcode, String projectdesc) {
        this.drillType = drillType;
        this.projectkind = projectkind;
        this.projectcode = projectcode;
        this.projectdesc = projectdesc;
    }

    public long getStageWalkTime() {
        return stageWalkTime;
    }

    public void setStageWalkTime(long stageWalkTime) {
        this.stageWalkTime = stageWalkTime;
    }

    public long getStageSlowStartTime() {
        return stageSlowStartTime;
    }

    public void setStageSlowStartTime(long stageSlowStartTime) {
        this.stageSlowStartTime = stageSlowStartTime;
    }

    public long getStageFastStartTime() {
        return stageFastStartTime;
    }

    public void setStageFastStartTime(long stageFastStartTime) {
        this.stageFastStartTime = stageFastStartTime;
    }

    public long getStageWalkStartTime() {
        return stageWalkStartTime;
    }

    public void setStageWalkStartTime(long stageWalkStartTime) {
        this.stageWalkStartTime = stageWalkStartTime;
    }

    public int getCurrentDrillDay() {
        return currentDrillDay;
    }

    public void setCurrentDrillDay(int currentDrillDay) {
        this.currentDrillDay = currentDrillDay;
    }

    public int getMaxDayScore() {
        return maxDayScore;
    }

    public int[] getScoreSplit() {
        // Null is replaced by a cached empty array, so callers can read its length without a null
        // check.
        if (scoreSplit == null) {
            scoreSplit = new int[0];
        }
        return scoreSplit;
    }

    public void setScoreSplit(int[] scoreSplit) {
        this.scoreSplit = scoreSplit;
    }

    public void setMaxDayScore(int maxDayScore) {
        this.maxDayScore = maxDayScore;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    public void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }

    public int getBallNum() {
        return ballNum;
    }

    public int getDrillType() {
        return drillType;
    }

    public void setDrillType(int drillType) {
        this.drillType = drillType;
    }

    public void setBallNum(int ballNum) {
        this.ballNum = ballNum;
    }

    public String getProjectkind() {
        return projectkind;
    }

    public void setProjectkind(String projectkind) {
        this.projectkind = projectkind;
    }

    public String getProjectcode() {
        return projectcode;
    }

    public void setProjectcode(String projectcode) {
        this.projectcode = projectcode;
    }

    public String getProjectdesc() {
        return projectdesc;
    }

    public void setProjectdesc(String projectdesc) {
        this.projectdesc = projectdesc;
    }

    public List<Command> getCommandList() {
        return commandList;
    }

    public void setCommandList(List<Command> commandList) {
        this.commandList = commandList;
    }

    public long getTotalTime() {
        // Sums each step's getTime; steps of 100000 and 60000 give 160000.
        int totalTime = 0;
        if (commandList != null && !commandList.isEmpty()) {
            for (Command command : commandList) {
                totalTime += command.getTime();
            }
        }
        return totalTime;
    }

    public int getTotalCount() {
        // Counts only shown repetitions: a step with count 12 and ignoreShowCount 2 adds 10.
        int count = 0;
        if (commandList != null && !commandList.isEmpty()) {
            for (Command command : commandList) {
                count += command.getShowCount();
            }
        }
        return count;
    }

    /**
     * One drill step: phase durations for each repetition, a repetition count, how many
     * repetitions to leave out of the shown count, and the counting direction.
     */
    public static class Command implements Serializable {
        private static final long serialVersionUID = 8895652317110950320L;
        private int shrinkTime;//收缩时间
        private int quickShrinkTime;//急速收缩时间
        private int quickShrinkRelaxTime;//急速收缩放松时间
        private int relaxTime;//放松时间
        private int middleRestTime;//中间休息时间
        private int keepShrinkTime;//保持收缩时间
        private int restTime;//休息时间
        private int walkTime;//走动时间
        private int ignoreShowCount;/*收缩动作忽略显示的*/
        private int count;
        private int countConsumeType;/*计数方式 0增加 1减少*/

        public int getTime() {
            // Adds the eight phase durations of one repetition, then multiplies by count and by
            // 1000. With shrinkTime 5, relaxTime 5, every other phase 0 and count 10, the result
            // is (5 + 5) * 10 * 1000 = 100000.
            return (shrinkTime + quickShrinkTime + relaxTime + restTime + walkTime + keepShrinkTime + middleRestTime + quickShrinkRelaxTime) * count* 1000;
        }

        public int getIgnoreShowCount() {
            return ignoreShowCount;
        }

        public void setIgnoreShowCount(int ignoreShowCount) {
            this.ignoreShowCount = ignoreShowCount;
        }

        public int getQuickShrinkRelaxTime() {
            return quickShrinkRelaxTime;
        }

        public void setQuickShrinkRelaxTime(int quickShrinkRelaxTime) {
            this.quickShrinkRelaxTime = quickShrinkRelaxTime;
        }

        public int getMiddleRestTime() {
            return middleRestTime;
        }

        public void setMiddleRestTime(int middleRestTime) {
            this.middleRestTime = middleRestTime;
        }

        public int getShrinkTime() {
            return shrinkTime;
        }

        public void setShrinkTime(int shrinkTime) {
            this.shrinkTime = shrinkTime;
        }

        public int getRelaxTime() {
            return relaxTime;
        }

        public void setRelaxTime(int relaxTime) {
            this.relaxTime = relaxTime;
        }

        public int getRestTime() {
            return restTime;
        }

        public void setRestTime(int restTime) {
            this.restTime = restTime;
        }

        public int getWalkTime() {
            return walkTime;
        }

        public void setWalkTime(int walkTime) {
            this.walkTime = walkTime;
        }

        public int getKeepShrinkTime() {
            return keepShrinkTime;
        }

        public void setKeepShrinkTime(int keepShrinkTime) {
            this.keepShrinkTime = keepShrinkTime;
        }

        public int getShowCount() {
            // The result is not clamped, so an ignoreShowCount above count gives a negative value,
            // which getTotalCount adds as is.
            return getCount() - getIgnoreShowCount();
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCountConsumeType() {
            return countConsumeType;
        }

        public void setCountConsumeType(int countConsumeType) {
            this.countConsumeType = countConsumeType;
        }

        public int getQuickShrinkTime() {
            return quickShrinkTime;
        }

        public void setQuickShrinkTime(int quickShrinkTime) {
            this.quickShrinkTime = quickShrinkTime;
        }

    }
}
