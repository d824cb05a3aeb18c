/*
 * Shows the logged-in user's profile and edits nickname, age, sex and avatar. Each action starts
 * from a fresh LoginUtils.readUserInfo copy, changes one field, and passes the whole bean to
 * saveUserInfo. Only after the server accepts it is the bean stored locally, mirrored into
 * MMKVTools' user value, written to disk and shown again. The avatar path is permission request,
 * image picker, copy into a cache file, upload, then a save holding the returned image name. The
 * phone number is shown masked and has no editor here.
 */
package com.selviro.ysframework.ui.me.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileIOUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.widget.layout.SettingBar;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.bean.UserBean;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.http.api.SaveUserInfoApi;
import com.selviro.ysframework.http.api.UploadFileApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.LoginUtils;
import com.selviro.ysframework.other.MyUtils;
import com.selviro.ysframework.other.PermissionCallback;
import com.selviro.ysframework.ui.common.dialog.InputDialog;
import com.selviro.ysframework.ui.common.dialog.Select1Dialog;
import com.selviro.ysframework.utils.MMKVTools;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

/**
 * 个人信息：头像、昵称、性别、年龄
 */
public final class UserInfoActivity extends AppActivity {

    /**
     * Bound once in initView and reused by showUserInfo after every successful save.
     */
    private ImageView mAvatarView;
    private SettingBar mNickView;
    private SettingBar mSexView;
    private SettingBar mAgeView;
    private SettingBar mPhoneView;

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initView() {
        mAvatarView = findViewById(R.id.iv_user_info_avatar);
        mNickView = findViewById(R.id.sb_user_info_nick);
        mSexView = findViewById(R.id.sb_user_info_sex);
        mAgeView = findViewById(R.id.sb_user_info_age);
        mPhoneView = findViewById(R.id.sb_user_info_phone);
        // The phone row is not registered, so tapping it does nothing.
        setOnClickListener(R.id.rl_user_info_avatar, R.id.sb_user_info_nick, R.id.sb_user_info_sex, R.id.sb_user_info_age);
    }

    @Override
    protected void initData() {
        // Displays only the locally stored profile; no request is made when the screen opens.
        showUserInfo(LoginUtils.readUserInfo());
    }

    private void showUserInfo(UserInfoBean userInfo) {
        // The placeholder covers both loading and a failed or missing image; the picture is
        // centre-cropped and then cut to a circle.
        Glide.with(this)
                .load(userInfo.getUserimagename())
                .placeholder(R.mipmap.ic_avatar_placeholder)
                .error(R.mipmap.ic_avatar_placeholder)
                .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                .into(mAvatarView);
        mNickView.setRightText(MyUtils.checkNullStr(userInfo.getUsernick(), R.string.no_set));
        mSexView.setRightText(MyUtils.checkNullStr(userInfo.getPersonsex(), R.string.no_set));
        mAgeView.setRightText(MyUtils.checkNullStr(userInfo.getPersonage(), R.string.no_set));
        // The phone number is shown through MyUtils.getHidePhone.
        mPhoneView.setRightText(MyUtils.getHidePhone(userInfo.getPersonphone()));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Each lambda below edits this copy; if the save request fails, the copy is dropped and
        // the stored profile stays unchanged.
        UserInfoBean userInfo = LoginUtils.readUserInfo();
        switch (view.getId()) {
            case R.id.rl_user_info_avatar:
                // The picker opens only when every requested permission is granted; a partial
                // grant does nothing.
                XXPermissions.with(this)
                        .permission(MyUtils.getExternalPermission())
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    selectAvatar();
                                }
                            }
                        });
                break;
            case R.id.sb_user_info_nick:
                // The nickname is capped at 12 characters of text input.
                showInput(R.string.user_info_nick, R.string.user_info_nick_hint, 12, InputType.TYPE_CLASS_TEXT,
                        userInfo.getUsernick(), content -> {
                            userInfo.setUsernick(content);
                            saveUserInfo(userInfo);
                        });
                break;
            case R.id.sb_user_info_age:
                // The age is capped at 3 digits of number input, so 999 is the largest value that
                // can be typed.
                showInput(R.string.user_info_age, R.string.user_info_age_hint, 3, InputType.TYPE_CLASS_NUMBER,
                        userInfo.getPersonage(), content -> {
                            userInfo.setPersonage(content);
                            saveUserInfo(userInfo);
                        });
                break;
            case R.id.sb_user_info_sex:
                // The sex is stored as the displayed string of the chosen entry, and the current
                // stored value is passed as the default.
                List<String> sexList = Arrays.asList(getString(R.string.sex_man), getString(R.string.sex_woman));
                new Select1Dialog.Builder(this)
                        .setTitle(R.string.user_info_sex)
                        .setData(sexList)
                        .setDefault(userInfo.getPersonsex())
                        .setListener((dialog, position) -> {
                            userInfo.setPersonsex(sexList.get(position));
                            saveUserInfo(userInfo);
                        })
                        .show();
                break;
        }
    }

    /**
     * Receives the entered text after it is trimmed and found not to be empty.
     */
    private interface OnInputListener {
        void onInput(String content);
    }

    /**
     * Builds an input dialog prefilled with the current value, applies the input type to its edit
     * field, and shows it.
     */
    private void showInput(int title, int hint, int maxLength, int inputType, String text, OnInputListener listener) {
        InputDialog.Builder builder = new InputDialog.Builder(this)
                .setTitle(title)
                .setHint(hint)
                .setInputMaxLength(maxLength)
                .setText(R.id.tv_input_message, text)
                .setListener((dialog, content) -> {
                    // Blank input such as "   " shows the hint as a toast, and the listener is not
                    // called.
                    if (TextUtils.isEmpty(content.trim())) {
                        toast(hint);
                        return;
                    }
                    listener.onInput(content.trim());
                });
        ((EditText) builder.findViewById(R.id.tv_input_message)).setInputType(inputType);
        builder.show();
    }

    private void selectAvatar() {
        // Asks for any image with ACTION_GET_CONTENT; a cancelled pick, or a result without data
        // or URI, is ignored.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                uploadAvatar(data.getData());
            }
        });
    }

    private void uploadAvatar(Uri uri) {
        // The same cache file name is used for every pick, so each upload overwrites the previous
        // copy.
        File file = new File(getCacheDir(), "avatar.jpg");
        try {
            // If the copy fails, the method returns without uploading or showing a message.
            if (!FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(uri))) {
                return;
            }
        } catch (FileNotFoundException e) {
            // openInputStream throws this when the URI cannot be opened; the exception text is
            // shown and nothing is uploaded.
            toast(e.getMessage());
            return;
        }
        EasyHttp.post(this)
                .api(new UploadFileApi(file))
                .request(new HttpCallback<HttpData<String>>(this) {

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // Reads the profile again at completion, so fields saved while the upload
                        // was running are kept.
                        UserInfoBean userInfo = LoginUtils.readUserInfo();
                        // The string returned by the upload becomes the avatar image name and is
                        // then saved like any other field change.
                        userInfo.setUserimagename(data.getData());
                        saveUserInfo(userInfo);
                    }
                });
    }

    /**
     * Sends the whole profile; every local effect happens only in onSucceed.
     */
    private void saveUserInfo(UserInfoBean userInfo) {
        EasyHttp.post(this)
                .api(new SaveUserInfoApi(userInfo))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        LoginUtils.saveUserInfo(userInfo);
                        // Copies the profile into a UserBean for the shared user value; the
                        // nickname taken here comes from getShowUserNick.
                        MMKVTools.INSTANCE.getUserInfo().setValue(new UserBean(userInfo.getPersonphone(), userInfo.getUseraccode(),
                                userInfo.getPersonsex(), userInfo.getPersonage(), userInfo.getShowUserNick(), userInfo.getUserimagename(),
                                userInfo.userparam, userInfo.getDocmentidx(), userInfo.docmentparam));
                        // Writes the updated shared user value to disk after it has been set.
                        MMKVTools.INSTANCE.saveUserInfoToDisk();
                        showUserInfo(userInfo);
                        toast(R.string.save_ok);
                    }
                });
    }
}
