/*
 * Builds the home screen's "me" tab: a header with avatar, nickname and masked phone number, above
 * a list of entries that each lead to another screen. initView finds the header views and sends
 * every entry's clicks to onClick. initData ties the system-message entry's red point to the
 * shared unread list in AppApplication. Header text and avatar are reread from LoginUtils on each
 * onResume, and the title view's user name on each onStart.
 */
package com.selviro.ysframework.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.app.AppConstant;
import com.selviro.ysframework.app.TitleBarFragment;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.me.activity.ConsumableManageActivity;
import com.selviro.ysframework.ui.me.activity.HospitalHomeSearchActivity;
import com.selviro.ysframework.ui.me.activity.NearbyStoreActivity;
import com.selviro.ysframework.ui.me.activity.RecoveryAppointmentActivity;
import com.selviro.ysframework.ui.me.activity.SettingActivity;
import com.selviro.ysframework.ui.me.activity.SystemMessageActivity;
import com.selviro.ysframework.ui.me.activity.TeaseActivity;
import com.selviro.ysframework.ui.me.activity.UserInfoActivity;
import com.selviro.ysframework.widget.HomeTitleView;
import com.selviro.ysframework.widget.MeItemView;

/**
 * 我 页面
 */
public final class MeFragment extends TitleBarFragment<HomeActivity> {

    /**
     * Factory used instead of the constructor; the fragment takes no arguments.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    private ImageView iv_avatar;

    private TextView tv_name;
    private TextView tv_phone;

    /**
     * Kept as a field so the observer in initData can toggle this entry's unread point after
     * initView has found it.
     */
    private MeItemView meSysMsgPoint;

    @Override
    protected int getLayoutId() {
        return R.layout.me_fragment;
    }

    @Override
    protected void initView() {
        iv_avatar = findViewById(R.id.iv_avatar);

        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);

        meSysMsgPoint = findViewById(R.id.tv_system_msg);

        // Each id registered here needs a matching case in onClick, since the switch there has no
        // default branch and ignores any other id.
        setOnClickListener(
                R.id.iv_avatar, R.id.tv_name,
                R.id.tv_consumable_manage, R.id.tv_hospital_home, R.id.tv_nearby_store, R.id.tv_store_msg,
                R.id.tv_recovery_appointment,
                R.id.tv_tease,
                R.id.tv_system_msg, R.id.tv_setting);
    }

    @Override
    protected void initData() {

        // Observing with the fragment as lifecycle owner delivers updates only while it is started
        // and drops the observer when it is destroyed.
        AppApplication.sysMsgUnreadList.observe(this, objects -> {
            // A null or empty list hides the point, and a list of two items shows it.
            meSysMsgPoint.setShowPoint((objects != null && !objects.isEmpty()));
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        ((HomeTitleView) findViewById(R.id.meTitle)).refreshUserName();
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * Flips the base class value so this tab uses its own top style rather than the default one.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用不一样的顶部样式
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onResume() {
        // This runs on every return to the tab, so profile edits made in UserInfoActivity appear
        // without rebuilding the fragment. Placeholder and error share one image, so a slow or
        // failed load shows the default avatar. CenterCrop fills the view before CircleCrop masks
        // the image round. The guide is keyed by "guide_me_setting" and anchored to the settings
        // entry.
        super.onResume();

        // 刷新数据
        UserInfoBean localUserinfo = LoginUtils.readUserInfo();
        // 用户昵称
        tv_name.setText(MyUtils.checkNullStr(localUserinfo.getUsernick(), R.string.no_set));
        // 个人手机号码
        tv_phone.setText(MyUtils.getHidePhone(localUserinfo.getPersonphone()));
        // 显示头像
        Glide.with(getActivity())
                .load(localUserinfo.getUserimagename())
                .placeholder(R.mipmap.ic_avatar_placeholder)
                .error(R.mipmap.ic_avatar_placeholder)
                // 强制圆形
                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                .into(iv_avatar);

        // 开启引导
        MyUtils.showGuideView(getActivity(), "guide_me_setting", findViewById(R.id.tv_setting),
                R.string.guide_me_setting, true, false,
                0, 15, 15, 10, null);
    }

    /**
     * @see View.OnClickListener
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        // The avatar and the name fall through to the same user-info screen.
        switch (view.getId()) {

            case R.id.iv_avatar:
            case R.id.tv_name: // 用户信息
                startActivity(UserInfoActivity.class);
                break;
            case R.id.tv_setting: // 设置
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_consumable_manage: // 耗材管理
                // The screen opens only when MyUtils.checkConnect returns true; otherwise nothing
                // is started from here.
                if (MyUtils.checkConnect(getContext())) {
                    startActivity(ConsumableManageActivity.class);
                }
                break;
            case R.id.tv_hospital_home: // 医院主页
                HospitalHomeSearchActivity.start(getContext(), 0);
                break;
            case R.id.tv_recovery_appointment: // 康复预约
                startActivity(RecoveryAppointmentActivity.class);
                break;
            case R.id.tv_nearby_store: // 附近门店
                startActivity(NearbyStoreActivity.class);
                break;
            // Opens no screen and only calls AppConstant.checkNoSupportFunction.
            case R.id.tv_store_msg:
                AppConstant.checkNoSupportFunction(); // 商铺信息
                break;
            case R.id.tv_system_msg: // 系统消息
                startActivity(SystemMessageActivity.class);
                break;
            case R.id.tv_tease:
                startActivity(TeaseActivity.class);
                break;
        }
    }
}
