/*
 * Lets the user edit their reminder settings: an on/off switch, a time of day, and the weekdays it
 * repeats on. initData loads the stored UserInfoBean and showData renders it, turning stored
 * seconds into hours and minutes and weekday codes into labels and selection indexes. The time
 * dialog, the repeat dialog and the switch write straight into that shared bean, and each dialog
 * then calls showData to redraw. Save posts the whole bean and stores it locally only when the
 * request succeeds.
 */
package com.selviro.ysframework.ui.me.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.ChangeUserParamApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.ui.common.dialog.SelectDialog;
import com.selviro.ysframework.ui.common.dialog.TimeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 *    desc   : 预约康复
 */
public final class RecoveryAppointmentActivity extends AppActivity implements SwitchButton.OnCheckedChangeListener {

    /**
     * View references found in initView; showData needs them, so it must run after initView.
     */
    SwitchButton switch_hint;
    CardView cv_time;
    SettingBar sb_time;
    CardView cv_repeat;
    SettingBar sb_repeat;

    /**
     * Shared, mutable copy of the user's settings that every editor writes into; it reaches the
     * server and local storage only through saveUserInfo.
     */
    UserInfoBean mUserInfoBean;
    /**
     * Position i holds the label for resource week_(i+1), so index 0 is week_1; showData and the
     * repeat dialog both rely on this mapping.
     */
    List<String> mWeekList;

    /** 预约时间的时和分 */
    int mHours;
    int mMinutes;

    /** 预约星期的下标 */
    int[] mWeekSelectIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.recovery_appointment_activity;
    }

    @Override
    protected void initView() {
        switch_hint = (SwitchButton) findViewById(R.id.switch_hint);
        cv_time = (CardView) findViewById(R.id.cv_time);
        sb_time = (SettingBar) findViewById(R.id.sb_time);
        cv_repeat = (CardView) findViewById(R.id.cv_repeat);
        sb_repeat = (SettingBar) findViewById(R.id.sb_repeat);

        switch_hint.setOnCheckedChangeListener(this);

        setOnClickListener(R.id.btn_save);
        setOnClickListener(sb_time, sb_repeat);
    }

    @Override
    protected void initData() {
        mUserInfoBean = LoginUtils.readUserInfo();

        mWeekList = Arrays.asList(
                StringUtils.getString(R.string.week_1),
                StringUtils.getString(R.string.week_2),
                StringUtils.getString(R.string.week_3),
                StringUtils.getString(R.string.week_4),
                StringUtils.getString(R.string.week_5),
                StringUtils.getString(R.string.week_6),
                StringUtils.getString(R.string.week_7));

        showData();
    }

    private void showData() {

        switch_hint.setChecked(mUserInfoBean.getUserParamInfo().getRemindswitch());

        // A missing remindtime or an empty time string counts as 0 seconds (00:00); otherwise the
        // string is parsed as whole seconds.
        Integer time = TextUtils.isEmpty(mUserInfoBean.getUserParamInfo().getRemindtime() == null ? null :
                mUserInfoBean.getUserParamInfo().getRemindtime().getTime()) ?
                0 : Integer.valueOf(mUserInfoBean.getUserParamInfo().getRemindtime() == null ? null :
                mUserInfoBean.getUserParamInfo().getRemindtime().getTime());

        // Example: 34200 gives 34200 % 86400 / 3600 = 9 hours and 34200 % 3600 / 60 = 30 minutes,
        // shown as "09:30"; values of a day or more wrap around.
        mHours = (time % (60 * 60 * 24) / (60 * 60));
        mMinutes = time % (60 * 60) / 60;

        sb_time.setRightText(((mHours < 10) ? "0" : "") + mHours + ":" + ((mMinutes < 10) ? "0" : "") + mMinutes);

        List<Integer> numbers = new ArrayList<>();
        List<String> dates = new ArrayList<>();
        // Each entry is a weekday code that becomes a resource name by prefixing "week_".
        if(mUserInfoBean.getUserParamInfo().getRemindtime() != null && mUserInfoBean.getUserParamInfo().getRemindtime().getDate() != null) {
            dates = mUserInfoBean.getUserParamInfo().getRemindtime().getDate();
        }

        StringBuffer weekBuffer = new StringBuffer();
        for(int i = 0; i < dates.size(); i++){
            String date = dates.get(i);
            // an unknown resource name yields "0"
            String week = StringUtils.getString(ResourceUtils.getStringIdByName("week_" + date));

            // Codes with no matching resource are left out of both the label text and the
            // selection indexes.
            if(!"0".equals(week)) {
                weekBuffer.append(week);
                if(i != dates.size() - 1){
                    weekBuffer.append(",");
                }

                // Finds the label's list position, e.g. code "3" gives week_3, which is index 2.
                if(mWeekList.contains(week)){
                    numbers.add(mWeekList.indexOf(week));
                }
            }
        }

        // SelectDialog.setSelect takes a primitive array, so the boxed list is copied into one.
        mWeekSelectIndex = new int[numbers.size()];
        for(int i = 0; i < numbers.size(); i++){
            mWeekSelectIndex[i] = numbers.get(i);
        }

        sb_repeat.setRightText(weekBuffer.toString());
    }

    @SingleClick
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.sb_time:
                showTimeDialog();
                break;
            case R.id.sb_repeat:
                showRepeatDialog();
                break;
            case R.id.btn_save:
                saveUserInfo();
                break;
        }
    }

    private void showTimeDialog(){
        new TimeDialog.Builder(this)
                .setTitle(R.string.hint_time)
                .setHour(mHours)
                .setMinute(mMinutes)
                .setIgnoreSecond()
                .setListener((dialog, hour, minute, second) -> {
                    // Stores seconds since midnight as a string, the same form showData parses,
                    // e.g. 9:30 gives 34200.
                    String time = String.valueOf(hour * 60 * 60 + minute * 60);
                    mUserInfoBean.getUserParamInfo().getRemindtime().setTime(time);
                    showData();
                }).show();
    }

    private void showRepeatDialog(){

        // Any number of days, up to all seven, can be picked, starting from the days selected now.
        new SelectDialog.Builder(this)
                .setTitle(R.string.repeat)
                .setList(mWeekList)
                .setMaxSelect(mWeekList.size())
                .setSelect(mWeekSelectIndex)
                .setListener(new SelectDialog.OnListener<Integer>() {

                    @Override
                    public void onSelected(BaseDialog dialog, HashMap<Integer,Integer> data) {

                        List<String> lists = new ArrayList<>();

                        // Keys are the chosen list indexes; adding 1 turns each back into the
                        // weekday code that showData reads. The stored order follows the map's key
                        // iteration.
                        for (Integer number : data.keySet()) {

                            lists.add(String.valueOf(number+1));
                        }

                        // Replaces the whole day list, so days the user cleared are removed.
                        mUserInfoBean.getUserParamInfo().getRemindtime().setDate( lists);

                        showData();
                    }
                }).show();
    }


    /**
     * Sends the whole bean, including unsaved switch, time and day edits. If the request fails,
     * the edits stay in memory but are not written to local storage.
     */
    private void saveUserInfo() {

            EasyHttp.post(this)
                    .api(new ChangeUserParamApi(mUserInfoBean))
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onSucceed(HttpData<Void> data) {

                            LoginUtils.saveUserInfo(mUserInfoBean);
                            showData();

                            DialogUtils.showOK(getContext(), R.string.save_ok);
                        }
                    });
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {

        // The switch value goes into the bean; turning it off only hides the time and repeat cards
        // and keeps their values.
        mUserInfoBean.getUserParamInfo().setRemindswitch(checked);
        cv_time.setVisibility(checked ? View.VISIBLE : View.GONE);
        cv_repeat.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
