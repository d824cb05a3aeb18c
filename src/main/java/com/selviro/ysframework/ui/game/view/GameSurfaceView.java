/*
 * Runs one timed training round on a background thread that is created when the view attaches.
 * Each pass, under the view's lock, advances the round with step and then draws it through the
 * subclass's drawScene. The setters for strength, low strength, level, pause and run state feed
 * the round from the UI thread through volatile fields, while score, time and items are only
 * touched under the lock. Score changes, the countdown, the end and low-pressure requests return
 * to the main thread through MmkCallBack. A round starts only with initStart; before that, and
 * after the time runs out, frames are only redrawn.
 */
package com.selviro.ysframework.ui.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 训练游戏的公共部分：独立线程推进并绘制一局游戏。玩家位置跟随力度（气压或肌电）在 0-1 之间移动，
 * 物体从远端（行进位置 1）向玩家（PLAYER_T）移动，碰到即得分，时间用完回调结束。
 * 子类只负责把这些归一化坐标画出来。
 */
public abstract class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /** 一局时长（毫秒） */
    public static final long AMOUNT_TIME = 180 * 1000L;
    /** 玩家所在的行进位置 */
    protected static final float PLAYER_T = 0.15f;
    /**
     * Collision distance, applied on both the lane axis and the progress axis.
     */
    private static final float HIT = 0.08f;
    /**
     * Frame interval in milliseconds, about 30 frames per second.
     */
    private static final long FRAME = 33;
    /** 压力低于充气基准的该比例并持续 AIR_WAIT 毫秒时请求补气 */
    private static final float AIR_RATIO = 0.6f;
    private static final long AIR_WAIT = 3000;

    public interface MmkCallBack {

        /** 剩余时间 mm:ss */
        void countdown(String time);

        /** 当前总分 */
        void score(int num);

        /** 时间用完 */
        void end();

        /** 压力过低，需要补气 */
        void air();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    /** 每个物体为 {所在道 0-1, 行进位置 0-1} */
    private final List<float[]> mItems = new ArrayList<>();

    private MmkCallBack mCallBack;
    private boolean mStress;
    private Thread mThread;
    private volatile boolean mSurfaceReady;
    private volatile boolean mRunState;
    private volatile boolean mPause;
    private volatile int mLevel = 1;
    private volatile int mLowStrength;
    private volatile int mStrength;

    private float mPlayer;
    private int mScore;
    private long mPlayTime;
    private long mLastTick;
    private long mSpawnWait;
    private long mLowTime;

    public GameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    protected abstract void drawScene(Canvas canvas, float player, List<float[]> items);

    public void setMmkCallBack(boolean isStress, MmkCallBack callBack) {
        mStress = isStress;
        mCallBack = callBack;
    }

    /**
     * 开始新的一局：清空分数、时间和物体
     */
    public synchronized void initStart() {
        mItems.clear();
        mScore = 0;
        mPlayTime = 0;
        mPlayer = 0;
        mSpawnWait = 0;
        mLowTime = 0;
        mRunState = true;
        // Reports the full time as 03:00 and a zero score so the display resets.
        postCallBack(() -> {
            mCallBack.countdown(formatTime(AMOUNT_TIME));
            mCallBack.score(0);
        });
    }

    /**
     * 1 低档，2 高档：高档需要更大的力度到达顶端，物体更快更密
     */
    public void setLevel(int level) {
        mLevel = level;
    }

    /**
     * 放松时的力度，玩家在此力度时位于最低处
     */
    public void setLowStrength(int lowStrength) {
        mLowStrength = lowStrength;
    }

    public void setStrength(int strength) {
        mStrength = strength;
    }

    public boolean isPause() {
        return mPause;
    }

    public void setPause(boolean pause) {
        mPause = pause;
    }

    public boolean isRunState() {
        return mRunState;
    }

    public void setRunState(boolean runState) {
        mRunState = runState;
    }

    /** 已玩时间（秒） */
    public synchronized long getTime() {
        return mPlayTime / 1000;
    }

    /** 剩余时间（毫秒） */
    public synchronized long getLastTime() {
        return AMOUNT_TIME - mPlayTime;
    }

    public synchronized int getScore() {
        return mScore;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new thread is made on each attach; it is a daemon thread, so it cannot keep the
        // process alive.
        mThread = new Thread(this, getClass().getSimpleName());
        mThread.setDaemon(true);
        mThread.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The interrupt ends the loop, either at the loop check or through the
        // InterruptedException thrown by sleep. Pending callbacks are dropped so none of them
        // reach a detached page.
        mThread.interrupt();
        mThread = null;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 绘制在同一把锁里进行，等当前帧画完再交还 Surface
        synchronized (this) {
            mSurfaceReady = false;
        }
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            synchronized (this) {
                step(SystemClock.uptimeMillis());
                draw();
            }
            try {
                // When stopped or paused, the loop waits six frames (198 ms) between passes.
                Thread.sleep(mRunState && !mPause ? FRAME : FRAME * 6);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void step(long now) {
        // The first tick has no earlier time and gives 0. mLastTick keeps moving even while paused
        // or stopped, so resuming does not count the paused time.
        long dt = mLastTick == 0 ? 0 : now - mLastTick;
        mLastTick = now;
        if (!mRunState || mPause || dt <= 0) {
            return;
        }
        boolean high = mLevel >= 2;
        // 时钟跳变时移动量按最多 0.1 秒计，时间仍按实际计
        float seconds = Math.min(dt, 100) / 1000f;

        // Strength above the relaxed level is scaled to 0-1, e.g. low 10 and strength 25 give 15 /
        // 30 = 0.5 at level 1, but only 0.25 at level 2.
        float target = Math.max(0, Math.min(1, (mStrength - mLowStrength) / (high ? 60f : 30f)));
        // The player eases toward the target instead of jumping: at 33 ms per frame it covers
        // 0.264 of the remaining distance each frame.
        mPlayer += (target - mPlayer) * Math.min(1, seconds * 8);

        // At level 1, an item needs (1 - 0.15) / 0.22, about 3.9 s, to reach the player.
        float speed = (high ? 0.35f : 0.22f) * seconds;
        Iterator<float[]> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            float[] item = iterator.next();
            item[1] -= speed;
            // An item is caught when both its progress and its lane are within HIT of the
            // player's.
            if (Math.abs(item[1] - PLAYER_T) < HIT && Math.abs(item[0] - mPlayer) < HIT) {
                iterator.remove();
                mScore += high ? 20 : 10;
                // The score is copied so the posted callback reports the value at this moment
                // rather than a later one.
                int score = mScore;
                postCallBack(() -> mCallBack.score(score));
            } else if (item[1] < 0) {
                iterator.remove();
            }
        }
        // Because mSpawnWait starts at 0, the first item appears on the first active step; later
        // items follow every 1300 ms, or every 900 ms at level 2.
        mSpawnWait -= dt;
        if (mSpawnWait <= 0) {
            mItems.add(new float[]{mRandom.nextFloat(), 1});
            mSpawnWait = high ? 900 : 1300;
        }

        // This check only runs in stress mode with a known relaxed level. Pressure must stay below
        // 60% of that level, e.g. below 30 for a relaxed level of 50, for AIR_WAIT without a
        // break. The timer then resets, so the request repeats every 3 s while the pressure stays
        // low.
        if (mStress && mLowStrength > 0 && mStrength < mLowStrength * AIR_RATIO) {
            mLowTime += dt;
            if (mLowTime >= AIR_WAIT) {
                mLowTime = 0;
                postCallBack(() -> mCallBack.air());
            }
        } else {
            mLowTime = 0;
        }

        long second = mPlayTime / 1000;
        // Play time stops at AMOUNT_TIME, and the countdown is posted only when the whole second
        // changes.
        mPlayTime = Math.min(AMOUNT_TIME, mPlayTime + dt);
        if (mPlayTime / 1000 != second) {
            String time = formatTime(AMOUNT_TIME - mPlayTime);
            postCallBack(() -> mCallBack.countdown(time));
        }
        if (mPlayTime >= AMOUNT_TIME) {
            // Clearing the run state makes later steps return early, so end is posted once per
            // round.
            mRunState = false;
            postCallBack(() -> mCallBack.end());
        }
    }

    private void draw() {
        if (!mSurfaceReady) {
            return;
        }
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        // The locked canvas is always posted, even if drawScene throws.
        try {
            drawScene(canvas, mPlayer, mItems);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void postCallBack(Runnable runnable) {
        // Without a callback nothing is posted.
        if (mCallBack != null) {
            mMainHandler.post(runnable);
        }
    }

    private static String formatTime(long millis) {
        // Rounds up, so 179001 ms left shows 03:00 and 1 ms left shows 00:01.
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
