/*
 * Binds the nearby_store_details_activity layout: an image, name, distance, hours and service
 * text, a call control, a chat button, a nav text and a StatusLayout. Either inflate method builds
 * the tree and calls bind. bind resolves every required id in a fixed order and stops at the first
 * one that is missing with a NullPointerException naming it. The root is then cast to
 * LinearLayout, and all found views go into final fields. Callers read those fields directly; the
 * object keeps no other state and does no work after construction.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.StatusLayout;

/**
 * nearby_store_details_activity.xml 的 ViewBinding 类
 * 提供对视图的安全访问
 */
public final class NearbyStoreDetailsActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView, not as a button type, so the btn_call_phone element only needs to be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnCallPhone;

    /**
     * AppCompatButton, so btn_online_chat must be that class or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnOnlineChat;

    @NonNull
    public final ImageView ivImage;

    /**
     * A widget of this app's widget package, found by status_layout like any other child and
     * stored without further setup.
     */
    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Typed as LinearLayout; a storeLl element of another layout class fails at the assignment in
     * bind.
     */
    @NonNull
    public final LinearLayout storeLl;

    @NonNull
    public final TextView tvBusinessHours;

    @NonNull
    public final TextView tvDistanceLocation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvServiceContent;

    @NonNull
    public final TextView tvServiceTitle;

    @NonNull
    public final TextView tvStoreNavMap;

    /**
     * Private, and reached only from bind after every argument has passed its null check; the
     * argument order matches the field order.
     */
    private NearbyStoreDetailsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCallPhone, @NonNull AppCompatButton btnOnlineChat,
            @NonNull ImageView ivImage, @NonNull StatusLayout statusLayout,
            @NonNull LinearLayout storeLl, @NonNull TextView tvBusinessHours,
            @NonNull TextView tvDistanceLocation, @NonNull TextView tvName,
            @NonNull TextView tvServiceContent, @NonNull TextView tvServiceTitle,
            @NonNull TextView tvStoreNavMap) {
        this.rootView = rootView;
        this.btnCallPhone = btnCallPhone;
        this.btnOnlineChat = btnOnlineChat;
        this.ivImage = ivImage;
        this.statusLayout = statusLayout;
        this.storeLl = storeLl;
        this.tvBusinessHours = tvBusinessHours;
        this.tvDistanceLocation = tvDistanceLocation;
        this.tvName = tvName;
        this.tvServiceContent = tvServiceContent;
        this.tvServiceTitle = tvServiceTitle;
        this.tvStoreNavMap = tvStoreNavMap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyStoreDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree detached and with no parent, so root layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbyStoreDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params; attaching is left to addView below.
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.nearby_store_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyStoreDetailsActivityBinding bind(@NonNull View rootView) {
        // Reused by all eleven lookups, so each exception message names the id that failed.
        int id;
        // Find the view by id
        id = R.id.btn_call_phone;
        // The generic result is cast to TextView at this assignment; a null result means no
        // descendant of rootView has btn_call_phone.
        TextView btnCallPhone = ViewBindings.findChildViewById(rootView, id);
        if (btnCallPhone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.btn_online_chat;
        // A wrong element type throws ClassCastException at this assignment, before the null check
        // below can run.
        AppCompatButton btnOnlineChat = ViewBindings.findChildViewById(rootView, id);
        if (btnOnlineChat == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_image;
        ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.status_layout;
        // Cast to StatusLayout at this assignment; a plain view under status_layout would throw
        // ClassCastException here.
        StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
        if (statusLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Example: a layout without storeLl throws with a message ending in id/storeLl, and the
        // six text views after it are never checked.
        id = R.id.storeLl;
        LinearLayout storeLl = ViewBindings.findChildViewById(rootView, id);
        if (storeLl == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_business_hours;
        TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
        if (tvBusinessHours == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_distance_location;
        TextView tvDistanceLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvDistanceLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // R.id.tv_name is one shared constant, so the TextView found depends only on the tree
        // being bound, not on which class asks.
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_service_content;
        TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
        if (tvServiceContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_service_title;
        TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvServiceTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Last lookup; reaching the constructor means all eleven ids were present.
        id = R.id.tv_store_nav_map;
        TextView tvStoreNavMap = ViewBindings.findChildViewById(rootView, id);
        if (tvStoreNavMap == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise,
        // even after every child was found.
        return new NearbyStoreDetailsActivityBinding((LinearLayout) rootView, btnCallPhone, 
                btnOnlineChat, ivImage, statusLayout, storeLl, tvBusinessHours, tvDistanceLocation, 
                tvName, tvServiceContent, tvServiceTitle, tvStoreNavMap);
    }
}
