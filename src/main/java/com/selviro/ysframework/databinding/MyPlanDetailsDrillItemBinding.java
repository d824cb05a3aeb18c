/*
 * Gives typed access to the views of one my_plan_details_drill_item layout. inflate creates the
 * tree and calls bind, and bind resolves the required children in a fixed order before it builds
 * the object. A missing id ends binding with a NullPointerException that names that id. A root
 * that is not a LinearLayout ends it with a ClassCastException. A built instance therefore has
 * every field non-null and keeps the same views for its whole life.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

/**
 * my_plan_details_drill_item.xml 的 ViewBinding 类
 * 提供对视图的安全访问
 */
public final class MyPlanDetailsDrillItemBinding implements ViewBinding {
    /**
     * Root of the row; getRoot returns it, and it is the view a caller adds to a container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Typed as RelativeLayout, so the layout_complete element must be a RelativeLayout or a
     * subclass of it, or the assignment in bind fails.
     */
    @NonNull
    public final RelativeLayout layoutComplete;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStrength;

    @NonNull
    public final TextView tvTime;

    /**
     * Declared as plain View, so any view class may carry view_line, and no narrower cast applies.
     */
    @NonNull
    public final View viewLine;

    private MyPlanDetailsDrillItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPlay, @NonNull RelativeLayout layoutComplete,
            @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvStrength,
            @NonNull TextView tvTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.layoutComplete = layoutComplete;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvStrength = tvStrength;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPlanDetailsDrillItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row detached and with no parent for layout params; a caller that needs the
        // params of a specific container uses the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPlanDetailsDrillItemBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to LayoutInflater as false and handled by the addView below. If
        // it is true, parent must be non-null.
        View root = inflater.inflate(R.layout.my_plan_details_drill_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPlanDetailsDrillItemBinding bind(@NonNull View rootView) {
        // Reused for each lookup, so the exception built in any branch reads the id that has just
        // failed.
        int id;
        // Find the view by id
        id = R.id.iv_play;
        // Searches below rootView for iv_play; a null result means the layout lacks that id.
        ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivPlay == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_complete;
        // The generic result is cast to RelativeLayout at this assignment, so a wrong element type
        // throws ClassCastException and not the NullPointerException below.
        RelativeLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
        if (layoutComplete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_duration;
        TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_strength;
        TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
        if (tvStrength == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Last lookup: the row binds only if this and all six earlier ids are present.
        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Constructor arguments follow the declared field order, and the root cast needs a
        // LinearLayout.
        return new MyPlanDetailsDrillItemBinding((LinearLayout) rootView, ivPlay, layoutComplete, 
                tvDuration, tvName, tvStrength, tvTime, viewLine);
    }
}
