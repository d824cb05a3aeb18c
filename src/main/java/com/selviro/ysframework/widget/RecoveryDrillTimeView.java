/*
 * A countdown timer control. Before a run, its minus/plus buttons step the minutes; start then
 * ticks the value down once per second on a Handler. Time is kept in hour, minute and second. Each
 * display update rebuilds totalSecond from them, formats the text as mm:ss or h:mm:ss, and sends
 * that text to DrillWindow while it is shown. start disables the buttons, and stop enables them
 * again and removes the pending tick.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;

public class RecoveryDrillTimeView extends FrameLayout {

    private TextView    tv_time;
    private ImageView   iv_time_reduce;
    private ImageView   iv_time_increase;
    private Handler     mHandler;
    private Context     mContext;
    private int         second  = 0;
    private int         hour    = 0;
    private int         minute  = 30;
    private int totalSecond;
    TimeOnClickListener listener;

    /**
     * Each tick lowers totalSecond by one, splits it back into fields and posts itself again. At 0
     * it does not repost, so the countdown ends by itself on "00:00".
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (totalSecond > 0) {
                totalSecond--;
                updateTime(totalSecond);
                mHandler.postDelayed(run, 1000);
            }

        }
    };

    private void init(Context context) {
        this.mContext = context;

        View view = View.inflate(context, R.layout.view_recovery_drill_time, null);
        tv_time = view.findViewById(R.id.tv_time);
        iv_time_reduce = view.findViewById(R.id.iv_time_reduce);
        iv_time_increase = view.findViewById(R.id.iv_time_increase);
        mHandler = new Handler();

        addView(view);

        iv_time_reduce.setOnClickListener((v) -> {
            // With hour 0, the click is ignored when minute is 0, or when minute is 1 and second
            // is 0. From 01:30 it still steps down to 00:00.
            if (((second <= 0 && minute <= 1) || minute <= 0) && hour <= 0) {
                return;
            }
            if (hour > 0) {
                // With hours left, minute 0 borrows an hour and becomes 55, so 1:00:00 steps down
                // to 55:00.
                if (minute == 0) {
                    minute = 55;
                    hour--;
                } else if (minute > 0) {
                    if (minute <= 5) {
                        minute--;
                    } else if (minute < 60) {
                        minute -= 5;
                    }
                }
            } else if (hour == 0) {
                // The step is 1 minute at 5 or below and 5 minutes above that, so 30 goes to 25
                // and 5 goes to 4.
                if (minute <= 5) {
                    minute--;
                } else if (minute <= 60) {
                    minute -= 5;
                }
            }

            // Seconds are dropped on every step, so pressing minus at 12:34 gives 07:00.
            second = 0;
            updateTime(hour, minute, 0);

            if (listener != null) {
                listener.reduce();
            }
        });

        iv_time_increase.setOnClickListener((v) -> {
            // Below 5 minutes plus adds 1, and from 5 up it adds 5: 4 goes to 5, 5 to 10, and 55
            // to 60. At 60 or more it only shows a toast. The listener's increase() is called in
            // every case.
            if (minute < 5) {
                minute++;
                second = 0;
                updateTime(hour, minute, 0);
            } else if (minute < 60) {
                minute += 5;
                second = 0;
                updateTime(hour, minute, 0);
            } else if (minute >= 60){
                ToastUtils.show(R.string.set_time_no_exceed_60_min);
            }

            if (listener != null) {
                listener.increase();
            }
        });
    }

    public RecoveryDrillTimeView(Context context) {
        this(context, null);
    }

    public RecoveryDrillTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecoveryDrillTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void setEnabled(boolean enabled) {
        iv_time_reduce.setEnabled(enabled);
        iv_time_increase.setEnabled(enabled);
        VectorDrawable reduce = (VectorDrawable) iv_time_reduce.getDrawable();
        VectorDrawable increase = (VectorDrawable) iv_time_increase.getDrawable();

        if (enabled) {
            reduce.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_color));
            increase.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_color));
        } else {
            reduce.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_disenable_color));
            increase.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_disenable_color));
        }

    }

    /**
     * The buttons are disabled before the first tick is posted one second later, so the minutes
     * cannot be stepped during the countdown.
     */
    public void start() {
        if (mHandler != null) {
            setEnabled(false);
            mHandler.postDelayed(run, 1000);
        }
    }

    public void stop() {
        if (mHandler != null) {
            setEnabled(true);

            mHandler.removeCallbacks(run);
        }
    }

    /**
     * Splits a second count into fields. For example, 3725 gives hour 1, minute 62 − 60 = 2 and
     * second 3725 − 120 − 3600 = 5, shown as "1:02:05".
     */
    private void updateTime(long totalSecond) {

        hour = (int) (totalSecond / 3600);
        minute = (int) ((totalSecond / 60) - (hour * 60));
        second = (int) (totalSecond - (minute * 60) - (hour * 60 * 60));
        updateTime(hour, minute, second);

    }

    private void updateTime(int hour, int minute, int second) {

        // totalSecond is rebuilt from the stored fields, not from the parameters. Every caller
        // stores the fields first, so the two agree.
        initTime();

        if (hour <= 0 && minute <= 0 && second <= 0) {
            tv_time.setText("00:00");
        }

        // Without hours, minutes and seconds are each padded to two digits; with hours, the hour
        // is unpadded. So 5 minutes 7 seconds gives "05:07", and 1 hour 2 minutes gives "1:02:00".
        if (hour == 0) {
            if (minute < 10) {
                if (second < 10) {
                    tv_time.setText("0" +  minute + ":0" + second);
                } else {
                    tv_time.setText("0" +  minute + ":" + second);
                }
            } else {
                if (second < 10) {
                    tv_time.setText(minute + ":0" + second);
                } else {
                    tv_time.setText(minute + ":" + second);
                }
            }

        } else {//小时不能为0
            if (minute < 10) {
                if (second < 10) {
                    tv_time.setText(hour + ":0" + minute + ":0" + second);
                } else {
                    tv_time.setText(hour + ":0" + minute + ":" + second);
                }
            } else {
                if (second < 10) {
                    tv_time.setText(hour + ":" + minute + ":0" + second);
                } else {
                    tv_time.setText(hour + ":" + minute + ":" + second);
                }
            }

        }

        if (DrillWindow.isShow()) {
            DrillWindow.getInstance(mContext).updateTime(tv_time.getText().toString());
        }
    }

    public String getTimeStr() {
        return tv_time.getText().toString();
    }

    /**
     * 根据秒数设置有效时间
     * @param totalSecond 总秒数
     */
    public void setTime(int totalSecond) {
        // Minutes are not split into hours: 90 gives 1:30, 4000 gives minute 66 and second 40, and
        // hour keeps its current value.
        int minute = totalSecond / 60;
        int seconds = totalSecond % 60;
        setTime(minute, seconds);
    }

    /**
     *  根据分钟和秒数设置有效时间
     * @param minute 0 ~ n
     * @param second 0 ~ 60
     */
    public void setTime(int minute, int second) {
        // A negative minute, or a second outside 0 to 60, throws UnknownError. A second value of
        // exactly 60 is accepted as it is.
        if (minute < 0) {
            throw new UnknownError("minute \u6570\u503c\u4e0d\u6b63\u786e");
        } else if (second > 60 || second < 0) {
            throw new UnknownError("second\u6570\u503c\u4e0d\u6b63\u786e\uff01");
        }
        this.minute = minute;
        this.second = second;
        updateTime(hour, minute, second);
    }



    private void initTime() {
        totalSecond = getHour() * 60 * 60  +  getMinute() * 60 + getSecond();
    }

     public int getTotalSecond() {
        return totalSecond;
     }

     public int getTotalMillisecond() {
        return totalSecond * 1000;
     }

    public int getSecond() {
        return second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }


    public interface TimeOnClickListener {
        void reduce();
        void increase();
    }

    public void setListener(TimeOnClickListener listener) {
        this.listener = listener;
    }

}
