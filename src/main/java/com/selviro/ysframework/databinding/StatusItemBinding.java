/*
 * Binds the status_item layout, whose root is itself an AppCompatTextView, so no child lookup is
 * needed and tvStatusText is the same object as the root.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selviro.ysframework.R;

public final class StatusItemBinding implements ViewBinding {
    private final AppCompatTextView rootView;

    public final AppCompatTextView tvStatusText;

    private StatusItemBinding(AppCompatTextView rootView,
            AppCompatTextView tvStatusText) {
        this.rootView = rootView;
        this.tvStatusText = tvStatusText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.status_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusItemBinding bind(@NonNull View view) {
        // The explicit null check is the only failure path besides the cast; a non-null view that
        // is not an AppCompatTextView raises ClassCastException instead.
        if (view != null) {
            // the root view is itself the text view
            AppCompatTextView textView = (AppCompatTextView) view;
            // Passing the same reference twice means getRoot and tvStatusText return one view, so
            // changing the text through either changes the root.
            return new StatusItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
