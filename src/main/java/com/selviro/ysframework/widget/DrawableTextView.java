/*
 * Lets callers give a compound drawable an explicit size through `setDrawable`. When a left
 * drawable exists, `onDraw` shifts the canvas so the icon and text are centred together. Setting
 * the left drawable switches gravity to start, and the shift in `onDraw` moves the content to the
 * middle.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可指定图标大小的 TextView；左侧图标与文字一起水平居中
 */
public final class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param gravity 0 左，1 上，2 右，3 下
     */
    public void setDrawable(int gravity, Drawable drawable, int width, int height) {
        // The array holds left, top, right and bottom in that order, so `gravity` indexes it
        // directly. A value outside 0 to 3 throws.
        Drawable[] drawables = getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        drawables[gravity] = drawable;
        if (gravity == 0) {
            // Drawn from the start and shifted to the middle in onDraw.
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float text = getPaint().measureText(getText().toString());
            // Example: padded width 200, icon 24, drawable padding 8, text 80 gives content 112
            // and a shift of 44. Empty text counts only the icon.
            float content = left.getBounds().width() + (text > 0 ? getCompoundDrawablePadding() + text : 0);
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
