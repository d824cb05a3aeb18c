/*
 * Wraps one my_plan_item layout in an object with a field for each required child. The flow runs
 * from inflate to bind to the private constructor. bind looks up every id under the given root and
 * fails fast with a NullPointerException that names the missing resource. The root must be a
 * LinearLayout because of the final cast. Because every field is final and set once, a caller that
 * needs different views must call bind again on another root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;

/**
 * my_plan_item.xml 的 ViewBinding 类
 * 提供对视图的安全访问
 */
public final class MyPlanItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; a caller adds this view to a container when the binding was inflated
     * detached.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so the iv_status element must be an ImageView or subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFirstDrillTime;

    @NonNull
    public final TextView tvLastDrillTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Plain View, so no cast narrower than View is applied to view_line.
     */
    @NonNull
    public final View viewLine;

    /**
     * Reached only from bind, which passes views it has already checked for null.
     */
    private MyPlanItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
            @NonNull TextView tvDuration, @NonNull TextView tvFirstDrillTime,
            @NonNull TextView tvLastDrillTime, @NonNull TextView tvName, @NonNull TextView tvStatus,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvDuration = tvDuration;
        this.tvFirstDrillTime = tvFirstDrillTime;
        this.tvLastDrillTime = tvLastDrillTime;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached root whose layout
        // params come from nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPlanItemBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater is told not to attach, so attaching happens once at most, by the addView
        // below. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.my_plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPlanItemBinding bind(@NonNull View rootView) {
        // Shared by all seven lookups so that each exception message reports the id in play when
        // the lookup failed.
        int id;
        // Find the view by id
        id = R.id.iv_status;
        // findChildViewById returns null when no descendant of rootView has this id, which leads
        // to the throw below.
        ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_duration;
        TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_first_drill_time;
        // Example: a layout without tv_first_drill_time throws here with a message naming
        // id/tv_first_drill_time, and the four later ids are never checked.
        TextView tvFirstDrillTime = ViewBindings.findChildViewById(rootView, id);
        if (tvFirstDrillTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_last_drill_time;
        TextView tvLastDrillTime = ViewBindings.findChildViewById(rootView, id);
        if (tvLastDrillTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Final lookup; reaching the constructor means all seven ids were found.
        id = R.id.view_line;
        View viewLine = ViewBindings.findChildViewById(rootView, id);
        if (viewLine == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Arguments follow the field order, and the cast throws ClassCastException if the root is
        // not a LinearLayout.
        return new MyPlanItemBinding((LinearLayout) rootView, ivStatus, tvDuration, tvFirstDrillTime, 
                tvLastDrillTime, tvName, tvStatus, viewLine);
    }
}
