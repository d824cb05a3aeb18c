// Stand-in for the AndroidProject widget module's CountdownView (com.hjq.widget): a text button that counts down after start().
package com.hjq.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.base.R;

public class CountdownView extends AppCompatTextView implements Runnable {

    private final int mTotalSecond;
    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
        mTotalSecond = a.getInt(R.styleable.CountdownView_countdown_totalTime, 60);
        a.recycle();
    }

    public void start() {
        removeCallbacks(this);
        if (mCurrentSecond == 0) {
            mRecordText = getText();
        }
        setEnabled(false);
        mCurrentSecond = mTotalSecond;
        run();
    }

    public void stop() {
        removeCallbacks(this);
        mCurrentSecond = 0;
        if (mRecordText != null) {
            setText(mRecordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond <= 0) {
            stop();
            return;
        }
        setText(mCurrentSecond + "秒");
        mCurrentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
