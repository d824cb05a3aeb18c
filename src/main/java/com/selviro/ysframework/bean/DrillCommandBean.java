/*
 * Pairs a drill step type with the seconds to display, and picks the step's label from string
 * resources by that type.
 */
package com.selviro.ysframework.bean;

import com.selviro.ysframework.R;
import com.selviro.ysframework.other.MyUtils;

public class DrillCommandBean {

    public int type;// 型 0:放松 1:收缩 2:急速收缩
    public int secondTime;//应该显示的时间，单位s
    public String name;

    public DrillCommandBean(int type, int secondTime) {
        this.type = type;
        this.secondTime = secondTime;
        // Only types 0, 1 and 2 set a label; any other type leaves name null.
        switch (type) {
            case 0:
                name = MyUtils.getStringColon(R.string.relax);
                break;
            case 1:
                name = MyUtils.getStringColon(R.string.shrink);
                break;
            case 2:
                name = MyUtils.getStringColon(R.string.quick_shrink_relax);
                break;
        }
    }
}
