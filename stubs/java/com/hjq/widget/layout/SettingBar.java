// Stand-in for the AndroidProject widget module's SettingBar (com.hjq.widget): a settings row with left / right text and a divider.
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.hjq.base.R;

public class SettingBar extends FrameLayout {

    /**
     * The left and right views stay private here. AndroidProject's SettingBar exposes its left
     * view, right view and divider view through getters.
     */
    private final TextView mLeftView;
    private final TextView mRightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = newTextView(Gravity.START | Gravity.CENTER_VERTICAL);
        mRightView = newTextView(Gravity.END | Gravity.CENTER_VERTICAL);
        row.addView(mLeftView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(mRightView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        View line = new View(context);
        line.setBackgroundColor(0xFFECECEC);
        // The divider is a fixed view, one pixel high, in a fixed colour. Only its visibility is
        // read from the attributes, whereas AndroidProject's SettingBar can also set the divider's
        // drawable, size and margin from attributes.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        mLeftView.setText(a.getText(R.styleable.SettingBar_bar_leftText));
        mRightView.setText(a.getText(R.styleable.SettingBar_bar_rightText));
        mLeftView.setHint(a.getText(R.styleable.SettingBar_bar_leftHint));
        mRightView.setHint(a.getText(R.styleable.SettingBar_bar_rightHint));
        mLeftView.setTextColor(a.getColor(R.styleable.SettingBar_bar_leftTextColor, 0xFF333333));
        mRightView.setTextColor(a.getColor(R.styleable.SettingBar_bar_rightTextColor, 0xFF999999));
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SettingBar_bar_leftTextSize, sp(15)));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SettingBar_bar_rightTextSize, sp(14)));
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(a.getDrawable(R.styleable.SettingBar_bar_leftDrawable), null, null, null);
        setRightDrawable(a.getDrawable(R.styleable.SettingBar_bar_rightDrawable));
        line.setVisibility(a.getBoolean(R.styleable.SettingBar_bar_lineVisible, true) ? VISIBLE : GONE);
        a.recycle();
    }

    private TextView newTextView(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity);
        int horizontal = (int) sp(15);
        int vertical = (int) sp(12);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        view.setCompoundDrawablePadding((int) sp(10));
        view.setSingleLine();
        return view;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public SettingBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public CharSequence getLeftText() {
        return mLeftView.getText();
    }

    public SettingBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    public SettingBar setLeftTextColor(@ColorInt int color) {
        mLeftView.setTextColor(color);
        return this;
    }

    public SettingBar setRightTextColor(@ColorInt int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public SettingBar setRightDrawable(Drawable drawable) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
