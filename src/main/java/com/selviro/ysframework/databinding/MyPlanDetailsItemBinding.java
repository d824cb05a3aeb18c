/*
 * Binds one my_plan_details_item layout, which contains its own RecyclerView next to its text
 * fields. inflate creates the tree and hands it to bind. bind checks each required id in turn and
 * throws a NullPointerException naming the first one that is absent. Once the root has been cast
 * to LinearLayout, the found views go into final fields that callers read directly.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

/**
 * my_plan_details_item.xml 的 ViewBinding 类
 * 提供对视图的安全访问
 */
public final class MyPlanDetailsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found only among the descendants of this item's root, so it is this item's own list and not
     * any RecyclerView with the same id elsewhere on screen.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; only bind calls it, after each view has passed its null check.
     */
    private MyPlanDetailsItemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvName,
            @NonNull TextView tvStatus, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPlanDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so root layout params are not generated for any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPlanDetailsItemBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below and not by LayoutInflater, and only when asked. With
        // attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.my_plan_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPlanDetailsItemBinding bind(@NonNull View rootView) {
        int id;
        // Find the view by id
        id = R.id.recycler_view;
        // First check: if recycler_view is missing, binding stops here and the text views are
        // never looked up.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Example: a layout without tv_status throws with a message ending in id/tv_status, the
        // form getResourceName returns.
        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The cast requires a LinearLayout root, otherwise a ClassCastException follows the
        // successful lookups.
        return new MyPlanDetailsItemBinding((LinearLayout) rootView, recyclerView, tvName, 
                tvStatus, tvTime);
    }
}
