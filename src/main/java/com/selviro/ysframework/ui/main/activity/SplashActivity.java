/*
 * Decides where the app goes on start. If privacy consent is missing, a dialog asks for it:
 * confirm saves the consent, runs SDK initialisation and continues, and cancel closes the screen.
 * autoLogin then logs in with the stored phone number and token and passes the result to
 * LoginUtils. Missing credentials or a failed request open LoginActivity and close this screen.
 */
package com.selviro.ysframework.ui.main.activity;

import android.text.TextUtils;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.LoginApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.UserSPUtils;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.utils.MMKVTools;

/**
 * 闪屏页：隐私协议确认，已登录用户 token 自动登录
 */
public final class SplashActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Consent already given: go straight to login.
        if (AppSPUtils.isAgreePrivacy()) {
            autoLogin();
            return;
        }
        DialogUtils.showPrivacyConfirm(this, new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                AppSPUtils.saveIsAgreePrivacy(true);
                // On this path the SDKs are initialised only after the user confirms, and before
                // the login request.
                AppApplication.getInstance().initSDK();
                autoLogin();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                finish();
            }
        });
    }

    private void autoLogin() {
        UserInfoBean userInfo = UserSPUtils.readUserInfo(false);
        String token = MMKVTools.INSTANCE.getToken();
        // The phone number and the token are both required; if either is empty the request is
        // skipped.
        if (TextUtils.isEmpty(userInfo.getPersonphone()) || TextUtils.isEmpty(token)) {
            startLogin();
            return;
        }
        // 1903：token 登录
        EasyHttp.post(this)
                .api(new LoginApi(userInfo.getPersonphone(), "", "", token))
                .request(new HttpCallback<HttpData<UserInfoBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserInfoBean> data) {
                        // This screen is not finished here; what happens after login is left to
                        // LoginUtils.loginSucceed.
                        LoginUtils.loginSucceed(SplashActivity.this, data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Keeps the base failure handling, then falls back to the login screen.
                        super.onFail(e);
                        startLogin();
                    }
                });
    }

    private void startLogin() {
        // Finishing here means Back from the login screen does not return to the splash screen.
        startActivity(LoginActivity.class);
        finish();
    }
}
