/*
 * Logs in with a phone number and an SMS code. The countdown view requests a code once the phone
 * number and privacy agreement checks pass, and it starts counting only after the server confirms
 * the send. The login button checks the phone, the code and the agreement in that order, calls
 * LoginApi, and hands the returned user to LoginUtils.loginSucceed. Every failed check shakes the
 * field concerned, shows a toast and stops. The two text links open the password login page or the
 * registration page and close this one.
 */
package com.selviro.ysframework.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.CountdownView;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.LoginApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

/**
 * 验证码登录
 */
public final class LoginActivity extends AppActivity {

    private EditText mPhoneView;
    private EditText mCodeView;
    private CountdownView mCountdownView;
    private CheckBox mCheckboxPrivacy;
    private Button mLoginView;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.et_login_phone);
        mCodeView = findViewById(R.id.et_login_code);
        mCountdownView = findViewById(R.id.cv_login_countdown);
        mCheckboxPrivacy = findViewById(R.id.checkbox_privacy);
        mLoginView = findViewById(R.id.btn_login);
        mCheckboxPrivacy.setOnCheckedChangeListener(MyUtils.getPrivacyCheckedListener());
        setOnClickListener(mCountdownView, mLoginView);
        setOnClickListener(R.id.tv_pwd_login, R.id.tv_register);
        MyUtils.setPrivacyText(this, (TextView) findViewById(R.id.tv_privacy));
    }

    @Override
    protected void initData() {
        // Prefills the phone number saved from the last login.
        mPhoneView.setText(AppSPUtils.readLoginPhone());
        // 退出登录的原因（LoginUtils.loginOut）
        String tip = getString("data");
        // An empty or missing message shows no toast.
        if (!TextUtils.isEmpty(tip)) {
            toast(tip);
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_pwd_login) {
            startActivity(PasswordLoginActivity.class);
            // This page is closed so that going back does not return to it.
            finish();
        } else if (view.getId() == R.id.tv_register) {
            startActivity(RegisterActivity.class);
            finish();
        } else if (view == mCountdownView) {
            String phone = mPhoneView.getText().toString();
            // A code is only requested for a valid phone with the agreement checked; when the
            // phone check fails, the privacy check is skipped.
            if (!checkPhone(phone) || !checkPrivacy()) {
                return;
            }
            EasyHttp.post(this)
                    .api(new GetCodeApi(2, phone))
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            toast(R.string.common_code_send_hint);
                            // The countdown only starts after a successful send.
                            mCountdownView.start();
                        }
                    });
        } else if (view == mLoginView) {
            String phone = mPhoneView.getText().toString();
            if (!checkPhone(phone)) {
                return;
            }
            String code = mCodeView.getText().toString();
            // Checks run in this order: phone, empty code, short code, then agreement. The first
            // failure shows its hint and stops.
            if (TextUtils.isEmpty(code)) {
                mCodeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_input_hint);
                return;
            }
            // The code must be at least as long as R.integer.sms_code_length; longer codes pass
            // this check.
            if (code.length() < getResources().getInteger(R.integer.sms_code_length)) {
                mCodeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_error_hint);
                return;
            }
            if (!checkPrivacy()) {
                return;
            }
            // The keyboard is hidden before the request goes out.
            hideKeyboard(getCurrentFocus());
            EasyHttp.post(this)
                    .api(new LoginApi(phone, code, "", ""))
                    .request(new HttpCallback<HttpData<UserInfoBean>>(this) {

                        @Override
                        public void onSucceed(HttpData<UserInfoBean> data) {
                            // Everything after a successful login is left to
                            // LoginUtils.loginSucceed.
                            LoginUtils.loginSucceed(LoginActivity.this, data.getData());
                        }
                    });
        }
    }

    private boolean checkPhone(String phone) {
        // An empty number and a malformed number get different hints.
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_phone_input_hint);
            return false;
        }
        // The format check is done by MyUtils.checkPhone.
        if (!MyUtils.checkPhone(phone)) {
            mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_phone_input_error);
            return false;
        }
        return true;
    }

    private boolean checkPrivacy() {
        // An unchecked agreement blocks both sending a code and logging in.
        if (!mCheckboxPrivacy.isChecked()) {
            mCheckboxPrivacy.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            toast(R.string.common_privacy_check);
            return false;
        }
        return true;
    }
}
