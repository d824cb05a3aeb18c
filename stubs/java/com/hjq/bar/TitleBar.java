// Stand-in for TitleBar (com.hjq.bar): a FrameLayout with a back/left view, a centred title and a right view.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.hjq.base.R;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        mLeftView = newTextView(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = newTextView(Gravity.CENTER, padding);
        mRightView = newTextView(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        ((LayoutParams) mTitleView.getLayoutParams()).setMargins(dp(60), 0, dp(60), 0);
        mLeftView.setCompoundDrawablePadding(dp(4));
        mRightView.setCompoundDrawablePadding(dp(4));
        mLineView = new View(context);
        mLineView.setBackgroundColor(0xFFECECEC);
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(dp(48));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getText(R.styleable.TitleBar_title_title));
        mTitleView.setTextColor(array.getColor(R.styleable.TitleBar_title_titleColor, 0xFF222222));
        mLeftView.setTextColor(0xFF666666);
        mRightView.setTextColor(array.getColor(R.styleable.TitleBar_title_rightTitleColor, 0xFF666666));
        mLeftView.setText(array.getText(R.styleable.TitleBar_title_leftTitle));
        mRightView.setText(array.getText(R.styleable.TitleBar_title_rightTitle));
        Drawable leftIcon = array.hasValue(R.styleable.TitleBar_title_leftIcon)
                ? array.getDrawable(R.styleable.TitleBar_title_leftIcon)
                : array.getBoolean(R.styleable.TitleBar_title_backButton, true)
                ? ContextCompat.getDrawable(context, R.drawable.hjq_bar_arrow_left) : null;
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                array.getDrawable(R.styleable.TitleBar_title_rightIcon), null);
        mLineView.setVisibility(array.getBoolean(R.styleable.TitleBar_title_lineVisible, true) ? VISIBLE : GONE);
        array.recycle();

        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        updateVisibility();
    }

    private TextView newTextView(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(padding, 0, padding, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateVisibility() {
        for (TextView view : new TextView[]{mLeftView, mTitleView, mRightView}) {
            boolean empty = TextUtils.isEmpty(view.getText());
            for (Drawable drawable : view.getCompoundDrawablesRelative()) {
                empty &= drawable == null;
            }
            view.setVisibility(empty ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(view);
        } else if (view == mTitleView) {
            mListener.onTitleClick(view);
        } else if (view == mRightView) {
            mListener.onRightClick(view);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(@StringRes int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence text) {
        mTitleView.setText(text);
        updateVisibility();
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setLeftTitle(@StringRes int id) {
        return setLeftTitle(getResources().getString(id));
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        updateVisibility();
        return this;
    }

    public TitleBar setRightTitle(@StringRes int id) {
        return setRightTitle(getResources().getString(id));
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        updateVisibility();
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
