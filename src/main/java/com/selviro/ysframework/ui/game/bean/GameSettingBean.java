/*
 * Holds four first-time guide flags: the shark and bear games each have a plain flag and a press
 * flag. Each flag starts true and is turned off through its setter, so a freshly constructed
 * instance means every guide is still to be shown.
 */
package com.selviro.ysframework.ui.game.bean;

/**
 * 首次进入游戏的引导标记，引导显示过后置为 false
 */
public class GameSettingBean {

    private boolean fristShark = true;
    private boolean fristSharkPress = true;
    private boolean fristBear = true;
    private boolean fristBearPress = true;

    public boolean isFristShark() {
        return fristShark;
    }

    public void setFristShark(boolean fristShark) {
        this.fristShark = fristShark;
    }

    public boolean isFristSharkPress() {
        return fristSharkPress;
    }

    public void setFristSharkPress(boolean fristSharkPress) {
        this.fristSharkPress = fristSharkPress;
    }

    public boolean isFristBear() {
        return fristBear;
    }

    public void setFristBear(boolean fristBear) {
        this.fristBear = fristBear;
    }

    public boolean isFristBearPress() {
        return fristBearPress;
    }

    public void setFristBearPress(boolean fristBearPress) {
        this.fristBearPress = fristBearPress;
    }
}
