/*
 * Gives the current year and quarter from the device calendar.
 */
package com.selviro.ysframework.ui.game.util;

import java.util.Calendar;

public final class CalendarUtil {

    /**
     * 当前的 {年, 季度(1-4)}
     */
    public static int[] getQuarter() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so August (7) gives 7 / 3 + 1 = 3.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) / 3 + 1};
    }
}
