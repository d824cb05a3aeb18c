/*
 * Binds the status_fragment layout, whose root is a FrameLayout, to a SmartRefreshLayout and a
 * WrapRecyclerView. The inflate overloads create the tree and call bind, which checks the refresh
 * layout and then the list, in that order, before building the binding.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selviro.ysframework.R;

public final class StatusFragmentBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings here, because bind
     * casts the incoming view to that class.
     */
    private final FrameLayout rootView;

    public final SmartRefreshLayout rlStatusRefresh;

    public final WrapRecyclerView rvStatusList;

    private StatusFragmentBinding(FrameLayout rootView,
            SmartRefreshLayout rlStatusRefresh,
            WrapRecyclerView rvStatusList) {
        this.rootView = rootView;
        this.rlStatusRefresh = rlStatusRefresh;
        this.rvStatusList = rvStatusList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatusFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StatusFragmentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.status_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusFragmentBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.rl_status_refresh;
        // Found first. When it is absent, id still holds R.id.rl_status_refresh and the list
        // lookup is skipped.
        SmartRefreshLayout rlStatusRefresh = (SmartRefreshLayout) ViewBindings
                .findChildViewById(view, R.id.rl_status_refresh);
        if (rlStatusRefresh != null) {
            id = R.id.rv_status_list;
            // findChildViewById searches all descendants, so the list can sit inside the refresh
            // layout and still be found from the root.
            WrapRecyclerView rvStatusList = (WrapRecyclerView) ViewBindings
                    .findChildViewById(view, R.id.rv_status_list);
            if (rvStatusList != null) {
                return new StatusFragmentBinding((FrameLayout) view, rlStatusRefresh,
                        rvStatusList);
            }
        }
        // For example, a tree with the refresh layout but no rv_status_list arrives here with id
        // equal to R.id.rv_status_list, and that name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
