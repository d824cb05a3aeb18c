/*
 * Turns the my_plan_activity layout into one object that holds its views. Either inflate method
 * builds the view tree and passes its root to bind. bind looks up each required child by id and
 * hands them all to the private constructor. A lookup that finds nothing stops binding with a
 * NullPointerException that names the missing resource, so a returned object has every field set.
 * The empty-state area is kept as its own nested ViewEmptyBinding rather than as a raw view.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.HomeTitleView;

/**
 * my_plan_activity.xml 的 ViewBinding 类
 * 提供对视图的安全访问
 */
public final class MyPlanActivityBinding implements ViewBinding {
    /**
     * Private, so callers reach the tree only through getRoot; its LinearLayout type rests on the
     * cast at the end of bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HomeTitleView myPlanTitle;

    @NonNull
    public final ImageView planQuestion;

    @NonNull
    public final ImageView planSelected;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Built by ViewEmptyBinding.bind from the view_empty child, so that area's own children are
     * reached through this nested object instead of through new lookups.
     */
    @NonNull
    public final ViewEmptyBinding viewEmpty;

    private MyPlanActivityBinding(@NonNull LinearLayout rootView,
            @NonNull HomeTitleView myPlanTitle, @NonNull ImageView planQuestion,
            @NonNull ImageView planSelected, @NonNull RecyclerView recyclerView,
            @NonNull ViewEmptyBinding viewEmpty) {
        this.rootView = rootView;
        this.myPlanTitle = myPlanTitle;
        this.planQuestion = planQuestion;
        this.planSelected = planSelected;
        this.recyclerView = recyclerView;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the tree is built detached, and no parent is
        // used to resolve the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPlanActivityBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params are generated for it, while attaching is
        // forced off here and done by addView below. When attachToParent is true the parent must
        // be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.my_plan_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPlanActivityBinding bind(@NonNull View rootView) {
        // One variable holds the id being looked up, so each failure message names exactly the id
        // that was missing.
        int id;
        // Find the view by id
        id = R.id.myPlanTitle;
        HomeTitleView myPlanTitle = ViewBindings.findChildViewById(rootView, id);
        if (myPlanTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.planQuestion;
        ImageView planQuestion = ViewBindings.findChildViewById(rootView, id);
        if (planQuestion == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.planSelected;
        ImageView planSelected = ViewBindings.findChildViewById(rootView, id);
        if (planSelected == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_empty;
        // Fetched as a plain View because only the nested binding below needs it.
        View viewEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (viewEmptyView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        ViewEmptyBinding viewEmpty = ViewEmptyBinding.bind(viewEmptyView);

        // Needs the layout root to be a LinearLayout. This runs after all five lookups have
        // passed, so a wrong root type shows up as a ClassCastException and not as a missing-view
        // error.
        return new MyPlanActivityBinding((LinearLayout) rootView, myPlanTitle, planQuestion, 
                planSelected, recyclerView, viewEmpty);
    }
}
