// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape): builds a state-aware GradientDrawable background from shape_* attrs.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.hjq.base.R;

public final class ShapeDrawableBuilder {

    /** Solid / stroke colours per state, in match order; the last entry is the normal state. */
    private static final int[][] STATES = {
            {-android.R.attr.state_enabled},
            {android.R.attr.state_pressed},
            {android.R.attr.state_checked},
            {android.R.attr.state_selected},
            {android.R.attr.state_focused},
            {}};

    private final View mView;
    private final Integer[] mSolidColors = new Integer[STATES.length];
    private final Integer[] mStrokeColors = new Integer[STATES.length];
    private final float[] mRadii = new float[4];
    private final int mShape;
    private final int mStrokeWidth;
    private final float mDashWidth;
    private final float mDashGap;
    private int[] mGradientColors;
    private final int mAngle;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        mShape = a.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE);
        float radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0);
        mRadii[0] = a.getDimension(R.styleable.ShapeView_shape_topLeftRadius, radius);
        mRadii[1] = a.getDimension(R.styleable.ShapeView_shape_topRightRadius, radius);
        mRadii[2] = a.getDimension(R.styleable.ShapeView_shape_bottomLeftRadius, radius);
        mRadii[3] = a.getDimension(R.styleable.ShapeView_shape_bottomRightRadius, radius);
        int[] solid = {R.styleable.ShapeView_shape_solidDisabledColor, R.styleable.ShapeView_shape_solidPressedColor,
                R.styleable.ShapeView_shape_solidCheckedColor, R.styleable.ShapeView_shape_solidSelectedColor,
                R.styleable.ShapeView_shape_solidFocusedColor, R.styleable.ShapeView_shape_solidColor};
        int[] stroke = {R.styleable.ShapeView_shape_strokeDisabledColor, R.styleable.ShapeView_shape_strokePressedColor,
                R.styleable.ShapeView_shape_strokeCheckedColor, R.styleable.ShapeView_shape_strokeSelectedColor,
                -1, R.styleable.ShapeView_shape_strokeColor};
        for (int i = 0; i < STATES.length; i++) {
            mSolidColors[i] = a.hasValue(solid[i]) ? a.getColor(solid[i], 0) : null;
            mStrokeColors[i] = stroke[i] >= 0 && a.hasValue(stroke[i]) ? a.getColor(stroke[i], 0) : null;
        }
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        mDashWidth = a.getDimension(R.styleable.ShapeView_shape_dashWidth, 0);
        mDashGap = a.getDimension(R.styleable.ShapeView_shape_dashGap, 0);
        if (a.hasValue(R.styleable.ShapeView_shape_startColor) && a.hasValue(R.styleable.ShapeView_shape_endColor)) {
            int start = a.getColor(R.styleable.ShapeView_shape_startColor, 0);
            int end = a.getColor(R.styleable.ShapeView_shape_endColor, 0);
            mGradientColors = a.hasValue(R.styleable.ShapeView_shape_centerColor)
                    ? new int[]{start, a.getColor(R.styleable.ShapeView_shape_centerColor, 0), end}
                    : new int[]{start, end};
        }
        mAngle = a.getInt(R.styleable.ShapeView_shape_angle, 0);
        boolean any = a.getIndexCount() > 0;
        a.recycle();
        // Without shape_* attrs the view keeps its own android:background.
        if (any) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(@ColorInt int color) {
        mSolidColors[STATES.length - 1] = color;
        mGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        mRadii[0] = topLeft;
        mRadii[1] = topRight;
        mRadii[2] = bottomLeft;
        mRadii[3] = bottomRight;
        return this;
    }

    private Drawable buildBackgroundDrawable() {
        int normal = STATES.length - 1;
        StateListDrawable states = null;
        for (int i = 0; i < normal; i++) {
            if (mSolidColors[i] != null || mStrokeColors[i] != null) {
                if (states == null) {
                    states = new StateListDrawable();
                }
                states.addState(STATES[i], createDrawable(mSolidColors[i], mStrokeColors[i]));
            }
        }
        GradientDrawable drawable = createDrawable(null, null);
        if (states == null) {
            return drawable;
        }
        states.addState(STATES[normal], drawable);
        return states;
    }

    private GradientDrawable createDrawable(Integer solid, Integer stroke) {
        int normal = STATES.length - 1;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        // Gradients here are always linear with one of four directions. ShapeView itself also
        // offers radial and sweep gradients.
        if (solid == null && mGradientColors != null) {
            drawable.setColors(mGradientColors);
            drawable.setOrientation(orientation());
        } else {
            solid = solid != null ? solid : mSolidColors[normal];
            drawable.setColor(solid != null ? solid : 0);
        }
        stroke = stroke != null ? stroke : mStrokeColors[normal];
        if (stroke != null && mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, stroke, mDashWidth, mDashGap);
        }
        drawable.setCornerRadii(new float[]{mRadii[0], mRadii[0], mRadii[1], mRadii[1],
                mRadii[3], mRadii[3], mRadii[2], mRadii[2]});
        return drawable;
    }

    private GradientDrawable.Orientation orientation() {
        switch (((mAngle % 360) + 360) % 360) {
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
