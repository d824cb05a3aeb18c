/*
 * Binds the nearby_store_activity layout, which holds a SmartRefreshLayout, a RecyclerView and
 * text views. inflate creates the tree and passes its root to bind. bind finds each required view
 * by id in a fixed order and throws a NullPointerException that names the first one absent. After
 * the root is cast to LinearLayout, the views are stored in final fields for callers to read.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selviro.ysframework.R;

/**
 * nearby_store_activity.xml 的 ViewBinding 类
 * 提供对视图的安全访问
 */
public final class NearbyStoreActivityBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; its type is fixed by the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * From the com.scwang smart refresh library; the searchRefresh element must be a
     * SmartRefreshLayout or a subclass of it, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout searchRefresh;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvDistance;

    /**
     * Private, so every instance comes out of bind with all views already checked.
     */
    private NearbyStoreActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout searchRefresh,
            @NonNull TextView tvArea, @NonNull TextView tvDefault, @NonNull TextView tvDistance) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchRefresh = searchRefresh;
        this.tvArea = tvArea;
        this.tvDefault = tvDefault;
        this.tvDistance = tvDistance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no parent used for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbyStoreActivityBinding inflate(@NonNull LayoutInflater inflater, 
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater never attaches here; addView below does it once, only when attachToParent
        // is true, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.nearby_store_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyStoreActivityBinding bind(@NonNull View rootView) {
        // Holds the current id so that each failure message names the lookup that failed.
        int id;
        // Find the view by id
        id = R.id.recycler_view;
        // Uses the shared R.id.recycler_view constant, so the view found depends only on which
        // layout tree is being bound.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Example: if searchRefresh is absent, the message ends in id/searchRefresh, and the three
        // text views are never looked up.
        id = R.id.searchRefresh;
        SmartRefreshLayout searchRefresh = ViewBindings.findChildViewById(rootView, id);
        if (searchRefresh == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_area;
        TextView tvArea = ViewBindings.findChildViewById(rootView, id);
        if (tvArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_default;
        TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
        if (tvDefault == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_distance;
        TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
        if (tvDistance == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Needs a LinearLayout root, or a ClassCastException is thrown after all lookups have
        // passed.
        return new NearbyStoreActivityBinding((LinearLayout) rootView, recyclerView, searchRefresh, 
                tvArea, tvDefault, tvDistance);
    }
}
