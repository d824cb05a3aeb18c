// Stand-in for guideview's Guide (com.binioter.guideview): a dimmed overlay on the decor view with a hole around the target.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder mConfig;
    private MaskView mMask;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    public void show(Activity activity) {
        if (mMask != null || mConfig.targetView == null) {
            return;
        }
        mMask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mConfig.components) {
            mMask.addView(component.getView(inflater), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mMask.setOnClickListener(v -> dismiss());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mMask,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.listener != null) {
            mConfig.listener.onShown();
        }
    }

    public void dismiss() {
        if (mMask == null) {
            return;
        }
        if (mMask.getParent() != null) {
            ((ViewGroup) mMask.getParent()).removeView(mMask);
        }
        mMask = null;
        if (mConfig.listener != null) {
            mConfig.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mTarget = new RectF();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(mConfig.alpha << 24);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int[] self = new int[2], target = new int[2];
            getLocationInWindow(self);
            View view = mConfig.targetView;
            view.getLocationInWindow(target);
            float x = target[0] - self[0], y = target[1] - self[1];
            mTarget.set(x - mConfig.paddingLeft, y - mConfig.paddingTop,
                    x + view.getWidth() + mConfig.paddingRight, y + view.getHeight() + mConfig.paddingBottom);
            for (int i = 0; i < getChildCount(); i++) {
                layoutComponent(getChildAt(i), mConfig.components.get(i));
            }
        }

        private void layoutComponent(View child, Component c) {
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int anchor = c.getAnchor(), fit = c.getFitPosition();
            float x, y;
            if (anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT) {
                x = anchor == Component.ANCHOR_LEFT ? mTarget.left - w : mTarget.right;
                y = fit == Component.FIT_START ? mTarget.top : fit == Component.FIT_END ? mTarget.bottom - h : mTarget.centerY() - h / 2f;
            } else {
                x = fit == Component.FIT_START ? mTarget.left : fit == Component.FIT_END ? mTarget.right - w : mTarget.centerX() - w / 2f;
                y = anchor == Component.ANCHOR_TOP ? mTarget.top - h : anchor == Component.ANCHOR_BOTTOM ? mTarget.bottom : mTarget.centerY() - h / 2f;
            }
            int l = Math.round(x) + c.getXOffset(), t = Math.round(y) + c.getYOffset();
            child.layout(l, t, l + w, t + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (mConfig.graphStyle == 1) {
                mPath.addCircle(mTarget.centerX(), mTarget.centerY(), Math.max(mTarget.width(), mTarget.height()) / 2f, Path.Direction.CW);
            } else {
                mPath.addRoundRect(mTarget, mConfig.corner, mConfig.corner, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
