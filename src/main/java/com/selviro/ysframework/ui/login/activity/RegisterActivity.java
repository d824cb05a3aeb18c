/*
 * Registers a new account with a phone number, an SMS code and a password typed twice. Tapping the
 * countdown view validates the phone and the privacy box, then posts GetCodeApi to send a code.
 * Tapping the register button validates every field and posts RegisterApi, with a progress dialog
 * shown during the call. After success an OK dialog appears, and its callback opens
 * PasswordLoginActivity with the phone and password as the extras "phone" and "password", which
 * that screen uses to fill its fields, then finishes this one. Two links switch to the other login
 * screens.
 */
package com.selviro.ysframework.ui.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.view.CountdownView;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.http.api.GetCodeApi;
import com.selviro.ysframework.http.api.RegisterApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.MyUtils;

import okhttp3.Call;

/**
 * 注册
 */
public final class RegisterActivity extends AppActivity {

    private EditText mPhoneView;
    CountdownView mCountdownView;
    private EditText mVerifyCodeView;
    EditText mFirstPassword;
    private EditText mSecondPassword;
    private CheckBox mCheckboxPrivacy;
    private Button mRegisterView;

    @Override
    protected int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.et_register_phone);
        mCountdownView = findViewById(R.id.cv_register_countdown);
        mVerifyCodeView = findViewById(R.id.et_register_verify_code);
        mFirstPassword = findViewById(R.id.et_register_password1);
        mSecondPassword = findViewById(R.id.et_register_password2);
        mRegisterView = (Button) findViewById(R.id.btn_register);
        mCheckboxPrivacy = (CheckBox) findViewById(R.id.checkbox_privacy);
        mCheckboxPrivacy.setOnCheckedChangeListener(MyUtils.getPrivacyCheckedListener());
        // The countdown view doubles as the send-code button. onClick tells it and the register
        // button apart by reference, and the two links by id.
        setOnClickListener(mCountdownView, mRegisterView);
        setOnClickListener(R.id.tv_verify_login, R.id.tv_pwd_login);
        MyUtils.setPrivacyText(this, (TextView) findViewById(R.id.tv_privacy));
    }

    /**
     * Nothing is preloaded, so all fields start empty.
     */
    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Both links finish this screen, so only one screen of the login flow stays open.
        if (view.getId() == R.id.tv_verify_login) {
            startActivity(LoginActivity.class);
            finish();
        } else if (view.getId() == R.id.tv_pwd_login) {
            startActivity(PasswordLoginActivity.class);
            finish();
        } else if (view == mCountdownView) {
            String phone = mPhoneView.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_hint);
                return;
            }

            if (!MyUtils.checkPhone(phone)) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            // Sending a code needs the privacy box checked but does not look at the code or
            // password fields.
            if (!mCheckboxPrivacy.isChecked()) {
                mCheckboxPrivacy.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_privacy_check);
                return;
            }

            // The countdown is started in both callbacks, so even a failed send starts it, after
            // super.onFail has run its default failure handling.
            EasyHttp.post(this)
                    .api(new GetCodeApi(1, phone))
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            toast(R.string.common_code_send_hint);
                            mCountdownView.start();
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            mCountdownView.start();
                        }
                    });

        } else if (view == mRegisterView) {
            // The phone is validated again because it may have changed since the code was sent. As
            // before, each failed check shakes its view, shows a message and returns without a
            // request.
            String phone = mPhoneView.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_hint);
                return;
            }

            if (!MyUtils.checkPhone(phone)) {
                mPhoneView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            String verifyCode = mVerifyCodeView.getText().toString();

            if (TextUtils.isEmpty(verifyCode)) {
                mVerifyCodeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_input_hint);
                return;
            }

            // Only codes that are too short are rejected here: with an sms_code_length of 4, "123"
            // fails while "1234" and "12345" both pass.
            if (verifyCode.length() < getResources().getInteger(R.integer.sms_code_length)) {
                mVerifyCodeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_error_hint);
                return;
            }

            if (TextUtils.isEmpty(mFirstPassword.getText().toString())) {
                mFirstPassword.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_password_input_error);
                return;
            }

            // Only the first password's length is checked, and the equality test below forces the
            // second one to match it.
            if (!MyUtils.checkPwdLength(mFirstPassword.getText().toString())) {
                mFirstPassword.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.pwd_lenght_errer);
                return;
            }

            if (TextUtils.isEmpty(mSecondPassword.getText().toString())) {
                mSecondPassword.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_password_input_error);
                return;
            }

            // The comparison is exact and case-sensitive. On a mismatch both fields shake, since
            // either one may be the wrong one.
            if (!mFirstPassword.getText().toString().equals(mSecondPassword.getText().toString())) {
                mFirstPassword.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                mSecondPassword.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_password_input_unlike);
                return;
            }

            if (!mCheckboxPrivacy.isChecked()) {
                mCheckboxPrivacy.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_privacy_check);
                return;
            }

            hideKeyboard(getCurrentFocus());

            // RegisterApi gets the first password, which equals the second after the check above.
            // onStart and onEnd show and hide the activity's progress dialog around the call.
            EasyHttp.post(this)
                    .api(new RegisterApi(phone, verifyCode, mFirstPassword.getText().toString()))
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onStart(Call call) {
                            showDialog();
                        }

                        @Override
                        public void onEnd(Call call) {
                            hideDialog();
                        }

                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            // The callback given to showOK opens the password login with the phone
                            // captured at click time and the first password as read from the field
                            // when the callback runs, then finishes this screen.
                            DialogUtils.showOK(RegisterActivity.this, R.string.register_ok, dialog -> {
                                startActivity(new Intent(RegisterActivity.this, PasswordLoginActivity.class)
                                        .putExtra("phone", phone)
                                        .putExtra("password", mFirstPassword.getText().toString()));
                                finish();
                            });
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }

                    });
        }
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // keyboardEnable lets the layout adjust when the soft keyboard opens, so the lower
        // password fields and the button stay reachable.
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.white) // 导航栏颜色
                .keyboardEnable(true);
    }
}
