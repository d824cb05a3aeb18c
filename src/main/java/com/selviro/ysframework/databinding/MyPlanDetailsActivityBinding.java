/*
 * Binds the my_plan_details_activity layout. An inflate call produces the root view, bind finds
 * the required descendants by id, and the private constructor stores them in final fields. The
 * lookups run in a fixed order, and the first one that returns null throws a NullPointerException
 * carrying the resource name, so ids later in the order are not checked. The object does no work
 * after it is built; callers read its fields and attach getRoot.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

/**
 * my_plan_details_activity.xml 的 ViewBinding 类
 * 提供对视图的安全访问
 */
public final class MyPlanDetailsActivityBinding implements ViewBinding {
    /**
     * The same LinearLayout that getRoot returns; the cast in bind fixes its type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnStart;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvMyPlanCount;

    @NonNull
    public final TextView tvMyPlanTime;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked each
     * argument for null.
     */
    private MyPlanDetailsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnStart, @NonNull LinearLayout layoutContent,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvMyPlanCount,
            @NonNull TextView tvMyPlanTime) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
        this.tvMyPlanCount = tvMyPlanCount;
        this.tvMyPlanTime = tvMyPlanTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPlanDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPlanDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false, so the view is attached at most once, by addView below
        // and only when attachToParent is true. A null parent combined with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.my_plan_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPlanDetailsActivityBinding bind(@NonNull View rootView) {
        int id;
        // Find the view by id
        id = R.id.btn_start;
        // findChildViewById is generic, so the result is cast to AppCompatButton at this
        // assignment, and an element of another type throws ClassCastException here.
        AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
        if (btnStart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_content;
        // Example: if the layout has no layout_content, this returns null and the message reads
        // "Missing required view with ID: " followed by a name in package:id/layout_content form.
        LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // R.id.recycler_view is a single constant shared by other bindings in this package, so the
        // layout being bound alone decides which RecyclerView is found.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_my_plan_count;
        TextView tvMyPlanCount = ViewBindings.findChildViewById(rootView, id);
        if (tvMyPlanCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_my_plan_time;
        TextView tvMyPlanTime = ViewBindings.findChildViewById(rootView, id);
        if (tvMyPlanTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root must be a LinearLayout, otherwise the cast throws ClassCastException after
        // every lookup has passed.
        return new MyPlanDetailsActivityBinding((LinearLayout) rootView, btnStart, layoutContent, 
                recyclerView, tvMyPlanCount, tvMyPlanTime);
    }
}
