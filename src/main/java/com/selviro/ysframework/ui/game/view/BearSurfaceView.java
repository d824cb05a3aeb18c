/*
 * Draws the bear game from GameSurfaceView's normalized state: items fall from the top toward the
 * bear near the bottom, and the player value moves the bear sideways.
 */
package com.selviro.ysframework.ui.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

/**
 * 小熊接水果：收缩越用力小熊越往右走，水果从上方落下，接住即得分
 */
public final class BearSurfaceView extends GameSurfaceView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BearSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawScene(Canvas canvas, float player, List<float[]> items) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float radius = Math.min(width, height) * 0.04f;
        canvas.drawColor(0xFF7CB342);
        mPaint.setColor(0xFFE53935);
        for (float[] item : items) {
            // A progress of 1 maps to the top edge and 0 to the bottom, so items fall downward;
            // PLAYER_T puts the bear at 85% of the height.
            canvas.drawCircle(laneX(width, item[0]), height * (1 - item[1]), radius, mPaint);
        }
        float x = laneX(width, player);
        float y = height * (1 - PLAYER_T);
        mPaint.setColor(0xFF6D4C41);
        canvas.drawOval(x - radius * 2, y - radius * 2, x + radius * 2, y + radius * 2, mPaint);
    }

    private static float laneX(int width, float lane) {
        // Lanes span 10% to 90% of the width, e.g. a width of 1000 and lane 0.5 give x 500.
        return width * (0.1f + 0.8f * lane);
    }
}
