/*
 * Lets a user sign in with a phone number and password. initView binds the fields and wires the
 * clicks. initData fills the fields from the keys "phone" and "password", the same keys
 * RegisterActivity puts as extras after a registration, and falls back to the stored login phone.
 * onClick either switches to the code-login or register screen, or validates the input and posts a
 * LoginApi request whose UserInfoBean result goes to LoginUtils.loginSucceed.
 */
package com.selviro.ysframework.ui.login.activity;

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
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.LoginApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;

/**
 * 密码登录
 */
public final class PasswordLoginActivity extends AppActivity {
    private EditText mPhoneView;
    private EditText mPasswordView;
    private CheckBox mCheckboxPrivacy;
    private Button mLoginView;

    @Override
    protected int getLayoutId() {
        return R.layout.pwd_login_activity;
    }

    @Override
    protected void initView() {
        mPhoneView = findViewById(R.id.et_login_phone);
        mPasswordView = findViewById(R.id.et_login_pwd);
        mCheckboxPrivacy = (CheckBox) findViewById(R.id.checkbox_privacy);
        mLoginView = (Button) findViewById(R.id.btn_login);
        // The checkbox state is read again in onClick, and login is refused while it is unchecked.
        mCheckboxPrivacy.setOnCheckedChangeListener(MyUtils.getPrivacyCheckedListener());
        setOnClickListener(R.id.tv_verify_login,R.id.tv_register,R.id.btn_login);

        MyUtils.setPrivacyText(this,(TextView) findViewById(R.id.tv_privacy));
    }

    @Override
    protected void initData() {
        mPhoneView.setText(getString("phone"));
        mPasswordView.setText(getString("password"));
        // 恢复之前登录输入的手机号码
        if (TextUtils.isEmpty(mPhoneView.getText().toString().trim())) {
            // The trim makes a field holding only spaces count as empty, so it is replaced with
            // the stored phone, while a passed-in phone with real text is kept.
            mPhoneView.setText(AppSPUtils.readLoginPhone());
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Both navigation branches finish this screen, so the login and register screens replace
        // each other instead of piling up behind one another.
        if (view.getId() == R.id.tv_verify_login) {
            startActivity(LoginActivity.class);
            finish();
        } else if (view.getId() == R.id.tv_register) {
            startActivity(RegisterActivity.class);
            finish();
        } else if (view == mLoginView) {
            String phone = mPhoneView.getText().toString();

            // Checks run in a fixed order and stop at the first failure: that view shakes, a
            // message is shown and no request is sent. The phone is not trimmed here, so a string
            // of spaces passes this test and is left to checkPhone.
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

            String password = mPasswordView.getText().toString();

            if (TextUtils.isEmpty(password)) {
                mPasswordView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_password_input_error);
                return;
            }

            if (!MyUtils.checkPwdLength(password)) {
                mPasswordView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.pwd_lenght_errer);
                return;
            }

            if (!mCheckboxPrivacy.isChecked()) {
                mCheckboxPrivacy.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_privacy_check);
                return;
            }


            hideKeyboard(getCurrentFocus());

            // The password is read from the field again and holds the same text that passed the
            // checks above. The two empty strings fill LoginApi's other parameters. Only onSucceed
            // is overridden, so failures get HttpCallback's own handling.
            EasyHttp.post(this)
                    .api(new LoginApi(phone, "", mPasswordView.getText().toString(), ""))
                    .request(new HttpCallback<HttpData<UserInfoBean>>(PasswordLoginActivity.this) {

                        @Override
                        public void onSucceed(HttpData<UserInfoBean> data) {
                            LoginUtils.loginSucceed(PasswordLoginActivity.this, data.getData());
                        }
                    });

        }
    }

    /**
     * Adds a white navigation bar on top of the status bar setup from AppActivity.
     */
    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.white);
    }
}
