/*
 * Share-for-a-gift screen. It first shows the not-yet-shared texts, then asks the server for an
 * existing share record and switches to the shared state if that record carries a prize code. The
 * single button opens the system share chooser and records the share, whose response supplies the
 * code. Once a code is held, the same button dials the service phone instead. mAwardCode is the
 * only state, and it decides which of the two actions a click takes.
 */
package com.selviro.ysframework.ui.drill.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.C;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.databinding.KfqxlShareActivityBinding;
import com.selviro.ysframework.http.kfq.KfqHttpUtils;
import com.selviro.ysframework.http.kfq.api.KfqReadShareApi;
import com.selviro.ysframework.other.LoginUtils;

/**
 * 分享有礼：分享后获得兑奖码，凭兑奖码拨打客服电话领取礼品
 */
public final class KfqxlShareActivity extends AppActivity {

    private KfqxlShareActivityBinding mBinding;
    /**
     * Holds the last value passed to showAwardCode; null or empty means the user has not shared
     * yet.
     */
    private String mAwardCode;

    @Override
    protected int getLayoutId() {
        return R.layout.kfqxl_share_activity;
    }

    @Override
    protected void initView() {
        mBinding = KfqxlShareActivityBinding.bind(getContentView().getChildAt(0));
        setOnClickListener(mBinding.layoutShareCall);
    }

    @Override
    protected void initData() {
        // Renders the not-shared texts before the request returns, so the screen is never blank;
        // if the request fails these texts stay, because only onSucceed calls showAwardCode again.
        showAwardCode(null);
        KfqHttpUtils.readShareRecord(this, new HttpCallback<KfqReadShareApi.Bean>(this) {
            @Override
            public void onSucceed(KfqReadShareApi.Bean result) {
                showAwardCode(result.getPrizecode());
            }
        });
    }

    private void showAwardCode(String code) {
        mAwardCode = code;
        // TextUtils.isEmpty treats null and "" alike, so both the initial call and a response
        // without a prize code keep the share prompt.
        boolean hasCode = !TextUtils.isEmpty(code);
        mBinding.tvContent.setText(hasCode ? R.string.kfq_share_done_content : R.string.kfq_share_content);
        mBinding.tvAwardCode.setText(hasCode ? getString(R.string.kfq_award_code_s, code) : "");
        mBinding.tvShareCall.setText(hasCode ? getString(R.string.contact_us_call_s, C.Constant.SERVICE_PHONE) : getString(R.string.kfq_share_now));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // With a code held, the button acts as a call button (its text was switched in
        // showAwardCode), so the share flow below is skipped.
        if (!TextUtils.isEmpty(mAwardCode)) {
            PhoneUtils.dial(C.Constant.SERVICE_PHONE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.kfq_share_text));
        startActivity(Intent.createChooser(intent, getString(R.string.kfq_share_now)));

        // The share is recorded right after the chooser is started, without waiting for the user
        // to pick a target; the returned prize code flips the screen to the shared state.
        UserInfoBean user = LoginUtils.readUserInfo();
        KfqHttpUtils.saveShareRecord(this, 1, AppUtils.getAppPackageName(), user.getShowUserNick(), user.getPersonphone(),
                result -> showAwardCode(result.getPrizecode()));
    }
}
