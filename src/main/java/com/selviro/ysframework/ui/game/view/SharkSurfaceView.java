/*
 * Draws the shark game from GameSurfaceView's normalized state: fish enter at the right edge and
 * swim left toward the shark, which is fixed at 15% of the width. The player value moves the shark
 * up and down.
 */
package com.selviro.ysframework.ui.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

/**
 * 鲨鱼游戏：收缩越用力鲨鱼游得越高，小鱼从右向左游来，碰到即吃掉得分
 */
public final class SharkSurfaceView extends GameSurfaceView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SharkSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawScene(Canvas canvas, float player, List<float[]> items) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float radius = Math.min(width, height) * 0.04f;
        canvas.drawColor(0xFF0D47A1);
        mPaint.setColor(0xFFFFB300);
        for (float[] item : items) {
            // Progress 1 is the right edge and 0 the left edge, so items move from right to left.
            canvas.drawCircle(width * item[1], laneY(height, item[0]), radius, mPaint);
        }
        float x = width * PLAYER_T;
        float y = laneY(height, player);
        mPaint.setColor(0xFF90A4AE);
        canvas.drawOval(x - radius * 3, y - radius * 1.5f, x + radius * 3, y + radius * 1.5f, mPaint);
    }

    private static float laneY(int height, float lane) {
        // Lane 0 sits at 90% of the height and lane 1 at 10%, so more strength lifts the shark;
        // e.g. a height of 1000 and lane 0.5 give y 500.
        return height * (0.9f - 0.8f * lane);
    }
}
