/*
 * Binds the status_activity layout, a LinearLayout root containing one StatusLayout, to the
 * hlStatusHint field. Inflation and direct binding both end in bind, so the same check for that
 * child applies however the binding is created.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selviro.ysframework.R;
import com.selviro.ysframework.widget.StatusLayout;

public final class StatusActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final StatusLayout hlStatusHint;

    private StatusActivityBinding(LinearLayout rootView, StatusLayout hlStatusHint) {
        this.rootView = rootView;
        this.hlStatusHint = hlStatusHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatusActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StatusActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout's own root even
        // when a parent is given.
        View root = layoutInflater.inflate(R.layout.status_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusActivityBinding bind(@NonNull View view) {
        // The cast requires the view under hl_status_hint to be a StatusLayout; a view of another
        // class there raises ClassCastException rather than the missing-view error.
        StatusLayout hlStatusHint = (StatusLayout) ViewBindings
                .findChildViewById(view, R.id.hl_status_hint);
        if (hlStatusHint != null) {
            return new StatusActivityBinding((LinearLayout) view, hlStatusHint);
        }
        // Reached only when no view with that id exists below the root; the message carries the
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(R.id.hl_status_hint)));
    }
}
