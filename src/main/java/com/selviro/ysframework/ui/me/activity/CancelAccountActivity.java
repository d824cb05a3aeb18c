/*
 * Lets the logged-in user close their account. The screen shows the stored phone number, sends a
 * verification code to it, and submits the phone and code after a confirmation dialog. On success
 * it shows a tip and logs out once the tip is dismissed. initView must run before initData,
 * because initData writes into mPhoneView. Both requests read the phone from that view, not from
 * mUserInfoBean.
 */
package com.selviro.ysframework.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.CountdownView;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.CancelAccountApi;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.manager.InputTextManager;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.ui.common.dialog.TipsDialog;

public final class CancelAccountActivity extends AppActivity {


    private TextView mPhoneView;
    private EditText mCodeView;
    private Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.cancel_account_activity;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.tv_phone);
        mCodeView = findViewById(R.id.et_verify_code);
        mCountdownView = findViewById(R.id.cv_countdown);
        mCommitView = findViewById(R.id.btn_commit);
        setOnClickListener(mCountdownView, mCommitView);
        // Ties the commit button to the code field through InputTextManager, with the code field
        // as the only watched input.
        InputTextManager.with(this)
                .addView(mCodeView)
                .setMain(mCommitView)
                .build();
    }

    @Override
    protected void initData() {
        mUserInfoBean = LoginUtils.readUserInfo();
        mPhoneView.setText(mUserInfoBean.getPersonphone());
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The countdown view also acts as the send-code button. The code request passes type 9
        // along with the displayed phone.
        if (view == mCountdownView) {

            // 获取验证码
            EasyHttp.post(this)
                    .api(new GetCodeApi(9, mPhoneView.getText().toString()))
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            toast(R.string.common_code_send_hint);
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button ready to try again.
                            mCountdownView.start();
                        }
                    });

        } else if (view == mCommitView) {

            // Guards against an empty code before any dialog appears. The field shakes and a hint
            // is shown instead.
            if (TextUtils.isEmpty(mCodeView.getText().toString())) {
                mCodeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_input_hint);
                return;
            }
            // Hides the keyboard first so it does not cover the confirmation dialog.
            hideKeyboard(getCurrentFocus());
            // The cancel request is sent only when the user confirms in this dialog.
            DialogUtils.showConfirm(getContext(), R.string.cancel_account, R.string.cancel_account_hint, dialog -> {

                EasyHttp.post(this)
                        .api(new CancelAccountApi(
                                mPhoneView.getText().toString(),
                                mCodeView.getText().toString()
                        ))
                        .request(new HttpCallback<HttpData<Void>>(this) {

                            @Override
                            public void onSucceed(HttpData<Void> data) {
                                // The success tip stays for 2000 ms. The logout is in the dismiss
                                // listener, so it runs only after the tip closes.
                                new TipsDialog.Builder(getActivity())
                                        .setIcon(R.drawable.tips_finish_ic)
                                        .setMessage(R.string.cancel_account_ok)
                                        .setDuration(2000)
                                        .addOnDismissListener(dialog1 -> {
                                            LoginUtils.loginOut();
                                        })
                                        .show();

                            }
                        });
            });

        }
    }

    /**
     * Holds the countdown view that initView looks up and that onClick uses both as a click target
     * and a timer.
     */
    CountdownView mCountdownView;
    /**
     * Loaded in initData. Only its phone number is used, to fill mPhoneView.
     */
    UserInfoBean mUserInfoBean;
}
