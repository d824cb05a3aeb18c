/*
 * Entry screen for a period drill, taking its parameter bean and title from newInstance() and
 * reading them back from the arguments in initData(), which also loads the drill project by a
 * fixed code and wires the record and start buttons. Start checks the connection and the device's
 * function flags, then sends a switch command and sets isToDrill. The drill screen opens only when
 * a MessageEvent of type 2011 arrives while isToDrill is set, so the tap must come before that
 * event.
 */
package com.selviro.ysframework.ui.drill.fragment;

import android.os.Bundle;

import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.DeviceInfo;
import com.selviro.ysframework.bean.PeriodParamBean;
import com.selviro.ysframework.http.api.DeviceFunctionApi;
import com.selviro.ysframework.other.BleUtils;
import com.selviro.ysframework.other.CommandUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.event.MessageEvent;
import com.selviro.ysframework.ui.drill.activity.PeriodDrillActivity;
import com.selviro.ysframework.ui.drill.base.BaseNormalDrillEnterFragment;
import com.selviro.ysframework.ui.record.activity.RecordListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 经期训练入口
 */
public class TjyEnterFragment extends BaseNormalDrillEnterFragment {

    private PeriodParamBean mParamBean;

    private String mTitle;
    /**
     * Set by the start button after the switch command and cleared once the drill starts; type
     * 2011 events that arrive while it is false are ignored.
     */
    private boolean isToDrill = false;

    /**
     * Android uses this public no-argument constructor when it re-creates the fragment; the bean
     * and title then come from the arguments.
     */
    public TjyEnterFragment() {
    }

    public TjyEnterFragment(PeriodParamBean paramBean) {
        mParamBean = paramBean;
    }

    public static TjyEnterFragment newInstance(String drillType, String title,PeriodParamBean paramBean) {

        TjyEnterFragment fragment = new TjyEnterFragment(paramBean);
        fragment.setTitle(title);
        Bundle bundle = new Bundle();
        bundle.putString("type", drillType);
        // Kept in the arguments too, so a fragment the system re-creates gets them back.
        bundle.putString("title", title);
        bundle.putSerializable("param", paramBean);
        fragment.setArguments(bundle);
        return fragment;

    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.jdcfxl_enter_fragment;
    }

    @Override
    protected String getDrillProjectCode() {
        return "444";
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void startDrill() {
        // The mode argument is 7 only when preset equals 7 and 6 otherwise, including a null bean;
        // a preset of 3, for example, gives 6.
        PeriodDrillActivity.start(getContext(), mDrillType, mTitle, mParamBean != null ? (mParamBean.preset == 7 ? 7 : 6) : 6, mParamBean);
    }

    @Override
    protected void initData() {
        // Values from the arguments replace those set through the constructor and setTitle(),
        // which also covers a re-created fragment.
        mTitle = getString("title");
        mParamBean = getSerializable("param");

        mProjectCode = "466915637189423355";
        loadDrillProject();

        findViewById(R.id.sb_record).setOnClickListener(view -> {
            RecordListActivity.start(getContext(), mTitle, "444", mDrillType);
        });

        findViewById(R.id.btn_start).setOnClickListener(view -> {
            if (!MyUtils.checkConnect(getContext())) {
                return;
            }

            DeviceInfo deviceInfo = BleUtils.getInstance().getDeviceInfo();
            // Without device info an empty TbideviceParam is used, and its isHot() result decides
            // support.
            DeviceFunctionApi.TbideviceParam function = deviceInfo != null ? deviceInfo.getFunction() : new DeviceFunctionApi.TbideviceParam();
            // Type "P7", or a bean with a non-zero funType, requires isHot(); other drills pass
            // this check on any device.
            if (!function.isHot() && ("P7".equals(mDrillType) || (mParamBean != null && mParamBean.funType != 0))) {
                toast(R.string.device_no_support_function);
                return;
            }

            // With no parameter bean nothing is sent and isToDrill stays false, so the drill
            // screen never opens from this tap.
            if (mParamBean != null) {
                isToDrill = true;

                // A non-zero modeid sends the fixed switch command 6, 1, 1; otherwise the period
                // switch command carries the bean's preset.
                if (mParamBean.modeid != 0) {
                    CommandUtils.sendSwitchProject(6, 1, 1);
                } else {
                    CommandUtils.sendPeriodDrillSwitchProject(mParamBean.preset);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.type == 2011) {
            if (isToDrill) {
                startDrill();
                isToDrill = false;
            }
        }
    }

    public PeriodParamBean getParamBean() {
        return mParamBean;
    }
}
