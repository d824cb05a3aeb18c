// Stand-in for ShapeView's text colour builder (com.hjq.shape): a state ColorStateList from shape_text*Color attrs.
package com.hjq.shape.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.hjq.base.R;

import java.util.ArrayList;
import java.util.List;

public final class TextColorBuilder {

    private TextColorBuilder() {}

    /**
     * Only state colours are applied. ShapeView's text builder can also give text a gradient
     * colour.
     */
    public static void intoTextColor(TextView view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        if (a.getIndexCount() == 0) {
            a.recycle();
            return;
        }
        int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed},
                {android.R.attr.state_checked}, {android.R.attr.state_selected}};
        int[] indexes = {R.styleable.ShapeTextView_shape_textDisabledColor, R.styleable.ShapeTextView_shape_textPressedColor,
                R.styleable.ShapeTextView_shape_textCheckedColor, R.styleable.ShapeTextView_shape_textSelectedColor};
        List<int[]> stateList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        for (int i = 0; i < states.length; i++) {
            if (a.hasValue(indexes[i])) {
                stateList.add(states[i]);
                colorList.add(a.getColor(indexes[i], 0));
            }
        }
        stateList.add(new int[]{});
        colorList.add(a.getColor(R.styleable.ShapeTextView_shape_textColor, view.getTextColors().getDefaultColor()));
        a.recycle();
        int[] colors = new int[colorList.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorList.get(i);
        }
        view.setTextColor(new ColorStateList(stateList.toArray(new int[0][]), colors));
    }
}
