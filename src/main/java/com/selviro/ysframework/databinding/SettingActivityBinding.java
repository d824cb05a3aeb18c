/*
 * Wraps the settings screen layout so callers get typed references to its exit button,
 * little-helper row, twelve setting bars, three switches and a guide view, instead of calling
 * findViewById themselves. Either inflate overload builds the view tree from
 * R.layout.setting_activity and hands the root to bind. bind looks up each required child in a
 * fixed order and constructs the binding only when all eighteen are found. A binding can also be
 * made by calling bind directly on a tree inflated elsewhere. Once built, every field is final and
 * refers to the same views for the life of the object.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;
import com.selviro.ysframework.R;

/**
 * Holds only view references and does no listener setup or state changes of its own.
 */
public final class SettingActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind fills it by casting the passed view to LinearLayout, so the
     * layout's top element must be a LinearLayout or bind fails with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final AppCompatButton btnExitLogin;

    public final RelativeLayout layoutLittleHelper;

    public final SettingBar sbAbout;

    public final SettingBar sbAppVersionUpdate;

    public final SettingBar sbChangeLoginPassword;

    public final SettingBar sbChangePhoneNumber;

    public final SettingBar sbClearCache;

    public final SettingBar sbCloseAccount;

    public final SettingBar sbContactUs;

    public final SettingBar sbDeviceInfo;

    public final SettingBar sbDeviceVolumeSetting;

    public final SettingBar sbPrivacy;

    public final SettingBar sbQueryDeviceCount;

    public final SettingBar sbUserAgreement;

    public final SwitchButton switchFloatingWindow;

    public final SwitchButton switchGestureLock;

    public final SwitchButton switchLittleHelper;

    /**
     * Held as a plain View, so bind applies no cast to it and a widget of any type carrying that
     * id is accepted.
     */
    public final View viewGuideFloatingWindow;

    /**
     * Private so that instances come only from bind, which passes a view for every argument after
     * checking that each is non-null; the constructor itself just stores them.
     */
    private SettingActivityBinding(LinearLayout rootView,
            AppCompatButton btnExitLogin,
            RelativeLayout layoutLittleHelper,
            SettingBar sbAbout,
            SettingBar sbAppVersionUpdate,
            SettingBar sbChangeLoginPassword,
            SettingBar sbChangePhoneNumber,
            SettingBar sbClearCache,
            SettingBar sbCloseAccount,
            SettingBar sbContactUs,
            SettingBar sbDeviceInfo,
            SettingBar sbDeviceVolumeSetting,
            SettingBar sbPrivacy,
            SettingBar sbQueryDeviceCount,
            SettingBar sbUserAgreement,
            SwitchButton switchFloatingWindow,
            SwitchButton switchGestureLock,
            SwitchButton switchLittleHelper,
            View viewGuideFloatingWindow) {
        this.rootView = rootView;
        this.btnExitLogin = btnExitLogin;
        this.layoutLittleHelper = layoutLittleHelper;
        this.sbAbout = sbAbout;
        this.sbAppVersionUpdate = sbAppVersionUpdate;
        this.sbChangeLoginPassword = sbChangeLoginPassword;
        this.sbChangePhoneNumber = sbChangePhoneNumber;
        this.sbClearCache = sbClearCache;
        this.sbCloseAccount = sbCloseAccount;
        this.sbContactUs = sbContactUs;
        this.sbDeviceInfo = sbDeviceInfo;
        this.sbDeviceVolumeSetting = sbDeviceVolumeSetting;
        this.sbPrivacy = sbPrivacy;
        this.sbQueryDeviceCount = sbQueryDeviceCount;
        this.sbUserAgreement = sbUserAgreement;
        this.switchFloatingWindow = switchFloatingWindow;
        this.switchGestureLock = switchGestureLock;
        this.switchLittleHelper = switchLittleHelper;
        this.viewGuideFloatingWindow = viewGuideFloatingWindow;
    }

    /**
     * Returns the same view bind received, the top of the tree that all the public fields live in.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * to nothing.
     */
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, viewGroup must be non-null
     * because it is used directly to add the root.
     */
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes viewGroup with attachToRoot false, so the inflater can build LayoutParams suited
        // to that parent while leaving the attach decision to the next step.
        View root = layoutInflater.inflate(R.layout.setting_activity, viewGroup, false);
        // Attaching here, after inflation, adds the root to the parent but keeps root pointing at
        // the layout's own top view rather than at the parent; inflating with attachToRoot true
        // would return the parent, and bind's cast needs the layout root.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Every inflated tree goes through the same checks as a direct bind call, so a missing
        // child fails here too.
        return bind(root);
    }

    /**
     * Looks up the eighteen children one by one in the order of the constructor's parameters, with
     * each lookup nested inside the success of the previous one. The first null ends the chain and
     * falls through to the throw.
     */
    @NonNull
    public static SettingActivityBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.btn_exit_login;
        // findChildViewById searches below view for the id and may return null. The cast is to the
        // widget type the field declares, so a view of another class under this id raises
        // ClassCastException instead of the missing-view error.
        AppCompatButton btnExitLogin = (AppCompatButton) ViewBindings
                .findChildViewById(view, R.id.btn_exit_login);
        // Each null check guards the rest of the chain, and id is updated just before every
        // lookup, so at any exit it names the lookup that failed.
        if (btnExitLogin != null) {
            id = R.id.layout_little_helper;
            RelativeLayout layoutLittleHelper = (RelativeLayout) ViewBindings
                    .findChildViewById(view, R.id.layout_little_helper);
            if (layoutLittleHelper != null) {
                id = R.id.sb_about;
                SettingBar sbAbout = (SettingBar) ViewBindings.findChildViewById(view, R.id.sb_about);
                if (sbAbout != null) {
                    id = R.id.sb_app_version_update;
                    SettingBar sbAppVersionUpdate = (SettingBar) ViewBindings
                            .findChildViewById(view, R.id.sb_app_version_update);
                    if (sbAppVersionUpdate != null) {
                        id = R.id.sb_change_login_password;
                        SettingBar sbChangeLoginPassword = (SettingBar) ViewBindings
                                .findChildViewById(view, R.id.sb_change_login_password);
                        if (sbChangeLoginPassword != null) {
                            id = R.id.sb_change_phone_number;
                            SettingBar sbChangePhoneNumber = (SettingBar) ViewBindings
                                    .findChildViewById(view, R.id.sb_change_phone_number);
                            if (sbChangePhoneNumber != null) {
                                id = R.id.sb_clear_cache;
                                SettingBar sbClearCache = (SettingBar) ViewBindings
                                        .findChildViewById(view, R.id.sb_clear_cache);
                                if (sbClearCache != null) {
                                    id = R.id.sb_close_account;
                                    SettingBar sbCloseAccount = (SettingBar) ViewBindings
                                            .findChildViewById(view, R.id.sb_close_account);
                                    if (sbCloseAccount != null) {
                                        id = R.id.sb_contact_us;
                                        SettingBar sbContactUs = (SettingBar) ViewBindings
                                                .findChildViewById(view, R.id.sb_contact_us);
                                        if (sbContactUs != null) {
                                            id = R.id.sb_device_info;
                                            SettingBar sbDeviceInfo = (SettingBar) ViewBindings
                                                    .findChildViewById(view, R.id.sb_device_info);
                                            if (sbDeviceInfo != null) {
                                                id = R.id.sb_device_volume_setting;
                                                SettingBar sbDeviceVolumeSetting = (SettingBar) ViewBindings
                                                        .findChildViewById(view,
                                                                R.id.sb_device_volume_setting);
                                                if (sbDeviceVolumeSetting != null) {
                                                    id = R.id.sb_privacy;
                                                    SettingBar sbPrivacy = (SettingBar) ViewBindings
                                                            .findChildViewById(view, R.id.sb_privacy);
                                                    if (sbPrivacy != null) {
                                                        id = R.id.sb_query_device_count;
                                                        SettingBar sbQueryDeviceCount = (SettingBar) ViewBindings
                                                                .findChildViewById(view,
                                                                        R.id.sb_query_device_count);
                                                        if (sbQueryDeviceCount != null) {
                                                            id = R.id.sb_user_agreement;
                                                            SettingBar sbUserAgreement = (SettingBar) ViewBindings
                                                                    .findChildViewById(view,
                                                                            R.id.sb_user_agreement);
                                                            if (sbUserAgreement != null) {
                                                                id = R.id.switch_floating_window;
                                                                SwitchButton switchFloatingWindow = (SwitchButton) ViewBindings
                                                                        .findChildViewById(view,
                                                                                R.id.switch_floating_window);
                                                                if (switchFloatingWindow != null) {
                                                                    id = R.id.switch_gesture_lock;
                                                                    SwitchButton switchGestureLock = (SwitchButton) ViewBindings
                                                                            .findChildViewById(view,
                                                                                    R.id.switch_gesture_lock);
                                                                    if (switchGestureLock != null) {
                                                                        id = R.id.switch_little_helper;
                                                                        SwitchButton switchLittleHelper = (SwitchButton) ViewBindings
                                                                                .findChildViewById(view,
                                                                                        R.id.switch_little_helper);
                                                                        if (switchLittleHelper != null) {
                                                                            id = R.id.view_guide_floating_window;
                                                                            // The last lookup has no cast, matching the plain
                                                                            // View field, so only the view's absence can stop
                                                                            // the binding at this step.
                                                                            View viewGuideFloatingWindow = ViewBindings
                                                                                    .findChildViewById(view,
                                                                                            R.id.view_guide_floating_window);
                                                                            // Reached only when all eighteen lookups returned
                                                                            // views; this is the one place a binding is created.
                                                                            if (viewGuideFloatingWindow != null) {
                                                                                // The root is cast rather than looked up, so the
                                                                                // tree handed to bind must be the layout's top
                                                                                // LinearLayout, not a parent around it.
                                                                                return new SettingActivityBinding(
                                                                                        (LinearLayout) view,
                                                                                        btnExitLogin,
                                                                                        layoutLittleHelper,
                                                                                        sbAbout,
                                                                                        sbAppVersionUpdate,
                                                                                        sbChangeLoginPassword,
                                                                                        sbChangePhoneNumber,
                                                                                        sbClearCache,
                                                                                        sbCloseAccount,
                                                                                        sbContactUs,
                                                                                        sbDeviceInfo,
                                                                                        sbDeviceVolumeSetting,
                                                                                        sbPrivacy,
                                                                                        sbQueryDeviceCount,
                                                                                        sbUserAgreement,
                                                                                        switchFloatingWindow,
                                                                                        switchGestureLock,
                                                                                        switchLittleHelper,
                                                                                        viewGuideFloatingWindow);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btn_exit_login and layout_little_helper are found but sb_about is not,
        // id was last set to R.id.sb_about, so the message ends with the full resource name of
        // that id. getResourceName turns the integer id into its package:type/entry form, so the
        // message names the view in the layout's own terms.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
