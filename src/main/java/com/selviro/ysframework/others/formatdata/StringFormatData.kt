/*
 * Supplies NumericalAdjustmentView with display text that is simply the current integer in decimal
 * form.
 */
package com.selviro.ysframework.others.formatdata

import com.selviro.ysframework.views.NumericalAdjustmentView

class StringFormatData : NumericalAdjustmentView.FormatData() {
    override fun format(current: Int): String {
        return current.toString()
    }
}
