/*
 * Shows one store or hospital record passed in the launch intent: its name, address,
 * business-hours status and service text, plus buttons to dial, open a map, or show an online-chat
 * toast. start puts a title string resource id and a serializable record into the intent. initData
 * reads them back and fills the views, and the click handler uses the same mBean. Each use of
 * mBean is guarded against null.
 */
package com.selviro.ysframework.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.action.StatusAction;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.http.api.LoadNearbyStoreListApi;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.widget.StatusLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NearbyStoreDetailsActivity extends AppActivity implements StatusAction {

    public static void start(Context context, int title,LoadNearbyStoreListApi.RecordBean data) {
        context.startActivity(new Intent(context, NearbyStoreDetailsActivity.class).putExtra("title", title).putExtra("data",data));
    }
    /**
     * Formats the opening and closing times as 24-hour HH:mm in the device locale and time zone.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    ImageView iv_image;
    TextView tv_name;
    TextView tv_distance_location;
    TextView tv_business_hours;
    TextView tv_service_title;
    TextView tv_service_content;
    StatusLayout status_layout;

    private LoadNearbyStoreListApi.RecordBean mBean;


    @Override
    protected int getLayoutId() {
        return R.layout.nearby_store_details_activity;
    }

    @Override
    protected void initView() {
        status_layout = findViewById(R.id.status_layout);
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);
        tv_distance_location = findViewById(R.id.tv_distance_location);
        tv_business_hours = findViewById(R.id.tv_business_hours);
        tv_service_title = findViewById(R.id.tv_service_title);
        tv_service_content = findViewById(R.id.tv_service_content);

        setOnClickListener(R.id.tv_store_nav_map, R.id.btn_call_phone, R.id.btn_online_chat);
    }

    @Override
    protected void initData() {
        // The title is a string resource id passed by start, not text.
        getTitleBar().setTitle(getInt("title"));
        mBean = (LoadNearbyStoreListApi.RecordBean) getSerializable("data");

        if (mBean != null) {
            tv_name.setText(mBean.tacorganizationDesc);
            tv_distance_location.setText(mBean.tacorganizationAddress);

            Calendar nowTime = Calendar.getInstance();
            Calendar beginTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();

            nowTime.setTime(new Date(System.currentTimeMillis()));
            // begintime and endtime are taken as seconds since the epoch. Only their hour of day
            // in the device time zone is used for the open check.
            beginTime.setTime(new Date(mBean.getTacorganizationParam().begintime*1000L));
            endTime.setTime(new Date(mBean.getTacorganizationParam().endtime*1000L));

            int nowHour = nowTime.get(Calendar.HOUR_OF_DAY);
            int beginHour = beginTime.get(Calendar.HOUR_OF_DAY);
            int endHour = endTime.get(Calendar.HOUR_OF_DAY);

            String strType = "休息";
            // Open when the current hour is in [beginHour, endHour). For example, opening at 09:30
            // and closing at 18:00 shows open from 09:00 up to 17:59; minutes are not compared.
            if (nowHour >= beginHour && nowHour < endHour){
                strType = "营业中";
            }

            tv_business_hours.setText(strType + " | 营业时间" + mFormat.format(beginTime.getTime()) + "-" + mFormat.format(endTime.getTime()));
            tv_service_title.setText(mBean.getTacorganizationParam().servicename);
            tv_service_content.setText(mBean.getTacorganizationParam().serviceintroduction);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call_phone:
                // A missing bean or empty phone number shows a toast instead of opening the
                // dialer.
                if (mBean == null || TextUtils.isEmpty(mBean.tacorganizationPhone)){
                    toast("该门店没有预留电话号码");
                }else{
                    PhoneUtils.dial(mBean.tacorganizationPhone);
                }
                break;
            case R.id.btn_online_chat:
                toast(R.string.online_chat);
                break;
            case R.id.tv_store_nav_map:
                // 进入到地图页面
                if (mBean != null) {
                    // Opens map navigation using the record's name and address.
                    DialogUtils.gotoMap(getContext(), mBean.tacorganizationDesc, mBean.tacorganizationAddress);
                }
                break;
            default:
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        // StatusAction shows its loading, empty and error states in this layout.
        return status_layout;
    }
}
