/*
 * Draws a horizontal bar of equal-width step segments, marking the first current-step segments as
 * selected and optionally showing a lock icon on the others. The constructors go through init,
 * which sets horizontal orientation and shows a default of 3 of 7 steps. Each later call to show
 * removes all segments and builds them again.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeView;
import com.selviro.ysframework.R;

public class ProgressStepView extends LinearLayout {

    int  mMaxStep = 7;      // 从1开始
    int  mCurrentStep;      // 从1开始
    Context mContext;

    private void init(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.HORIZONTAL);
        show(true, 3, 7);
    }

    public ProgressStepView(Context context) {
        this(context, null);
    }

    public ProgressStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void show(boolean isShowLock, int currentStep, int maxStep) {

        mCurrentStep = currentStep;
        mMaxStep = maxStep;

        // Only the upper bound is clamped, so show(true, 9, 7) selects all seven segments, while a
        // step of zero or below selects none.
        if (currentStep > mMaxStep) {
            mCurrentStep = mMaxStep;
        }

        if (getChildCount() > 0) {
            removeAllViews();
        }

        for (int i = 0; i < mMaxStep; i++) {
            // The index i starts at 0, so with mCurrentStep 3 the segments 0, 1 and 2 are
            // selected.
            boolean enable = mCurrentStep > i;
            View itemView = View.inflate(mContext, R.layout.view_progress_setp_item, null);
            ShapeView viewLine = itemView.findViewById(R.id.view_line);
            // leftRadius is nonzero only for the first segment, while every segment gets the 11dp
            // rightRadius.
            int leftRadius = 0;
            if (i == 0) {
                leftRadius = SizeUtils.dp2px(11);
            }
            int rightRadius = SizeUtils.dp2px(11);
            ShapeDrawableBuilder shapeDrawableBuilder = viewLine.getShapeDrawableBuilder();
            shapeDrawableBuilder.setRadius(leftRadius, rightRadius,leftRadius, rightRadius).intoBackground();
            viewLine.setSelected(enable);

            // When locks are on, selected segments use INVISIBLE, so they keep the icon's space
            // and stay the same size as locked ones. When locks are off, the icon is GONE in every
            // segment.
            itemView.findViewById(R.id.iv_lock).setVisibility(isShowLock ? (enable ? View.INVISIBLE : View.VISIBLE) : View.GONE);

            // A zero width with weight 1 splits the bar's width equally among all mMaxStep
            // segments.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            // 相邻项重叠1dp，最后一项不重叠
            int margin = i == mMaxStep - 1 ? 0 : -SizeUtils.dp2px(1);
            params.rightMargin = margin;
            itemView.setLayoutParams(params);
            addView(itemView);
        }
    }
}
