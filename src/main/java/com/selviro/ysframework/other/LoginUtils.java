/*
 * Handles session entry and exit. On login success it stores the token and user data in the HTTP
 * config, the preferences and the MMKV store, then routes to the gesture lock screen or to home.
 * Logout undoes this: it drops the socket, the token parameter, the stored user data and the
 * Bluetooth link, then restarts at the login screen. A missing token on success is treated as a
 * logout with an explanatory message.
 */
package com.selviro.ysframework.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyConfig;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppApplication;
import com.selviro.ysframework.bean.UserBean;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.ble.BleConnectManager;
import com.selviro.ysframework.manager.ActivityManager;
import com.selviro.ysframework.ui.login.activity.GesturesLockActivity;
import com.selviro.ysframework.ui.login.activity.LoginActivity;
import com.selviro.ysframework.ui.main.activity.HomeActivity;
import com.selviro.ysframework.ui.main.fragment.HomeFragment;
import com.selviro.ysframework.utils.MMKVTools;

public class LoginUtils {

    public static UserInfoBean readUserInfo() {
        return UserSPUtils.readUserInfo(true);
    }

    public static void saveUserInfo(UserInfoBean userInfo) {
        UserSPUtils.saveUserInfo(userInfo);
    }

    public static void loginSucceed(Activity activity, UserInfoBean userInfo) {

        // A null user or an empty token counts as failure, because every later step depends on the
        // token.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getDocmenttoken())) {
            // Registers the token as a global request parameter, so later HTTP calls send it
            // automatically.
            EasyConfig.getInstance().addParam("token", userInfo.getDocmenttoken());
            AppApplication.getInstance().mIsWebSocket = userInfo.getUserParamInfo().isWebSocket();
            UserSPUtils.saveUserInfo(userInfo);
            MMKVTools.INSTANCE.setToken(userInfo.getDocmenttoken());
            MMKVTools.INSTANCE.setUserId(userInfo.getDocmentidx());
            // postValue delivers the UserBean snapshot to observers on the main thread, so this
            // method can run on any thread.
            MMKVTools.INSTANCE.getUserInfo().postValue(new UserBean(userInfo.getPersonphone(), userInfo.getUseraccode(), userInfo.getPersonsex(), userInfo.getPersonage(), userInfo.getShowUserNick(), userInfo.getUserimagename(), userInfo.userparam, userInfo.getDocmentidx(), userInfo.docmentparam));
            MMKVTools.INSTANCE.saveUserInfoToDisk();
            // With gesture lock enabled, login goes to the lock screen and passes along whether a
            // lock password is already stored.
            if (UserSPUtils.readIsLock()) {
                GesturesLockActivity.start(activity, !TextUtils.isEmpty(UserSPUtils.readLockPassword()));
            } else {

                HomeActivity.start(activity, HomeFragment.class);
            }

            // Finishes the login screen so the back button can't return to it.
            activity.finish();

        } else {
            loginOut(R.string.login_no_token);
        }

    }

    public static void loginOut() {
        loginOut("");
    }

    public static void loginOut(int tipStr) {
        loginOut(StringUtils.getString(tipStr));
    }

    /**
     * The socket is disconnected and the token removed first, so no request goes out with stale
     * credentials. The preferences are then cleared, and the login screen starts with tipStr under
     * "data".
     */
    public static void loginOut(String tipStr) {
        SocketUtils.getInstance().disconnect();


        EasyConfig.getInstance()
                .removeParam("token");
        UserSPUtils.clear();
        ActivityUtils.startActivity(new Intent(Utils.getApp(), LoginActivity.class).putExtra("data", tipStr));
        // Closes the other activities, keeping LoginActivity, which was just started above.
        ActivityManager.getInstance().finishAllActivities(LoginActivity.class);

        // Drops the Bluetooth link so the next session starts with no device connected.
        BleConnectManager.INSTANCE.disConnect();
        MMKVTools.INSTANCE.setAutoDeviceMac(null);//退出登录之后，取消设置自动登录的设备
    }

}
