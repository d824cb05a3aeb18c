/*
 * Binds the share_item layout, a LinearLayout holding a ScaleImageView and an AppCompatTextView,
 * to typed fields. The inflate overloads build the tree and call bind, which finds both children
 * in order and throws if either is missing.
 */
package com.selviro.ysframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ScaleImageView;
import com.selviro.ysframework.R;

public final class ShareItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ScaleImageView ivShareImage;

    public final AppCompatTextView tvShareText;

    private ShareItemBinding(LinearLayout rootView,
            ScaleImageView ivShareImage,
            AppCompatTextView tvShareText) {
        this.rootView = rootView;
        this.ivShareImage = ivShareImage;
        this.tvShareText = tvShareText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false defers attaching, so the returned root stays the item's own LinearLayout,
        // which bind casts.
        View root = layoutInflater.inflate(R.layout.share_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.iv_share_image;
        // The image is looked up first. If it is missing, id still holds R.id.iv_share_image and
        // the text view is never searched for.
        ScaleImageView ivShareImage = (ScaleImageView) ViewBindings
                .findChildViewById(view, R.id.iv_share_image);
        if (ivShareImage != null) {
            id = R.id.tv_share_text;
            AppCompatTextView tvShareText = (AppCompatTextView) ViewBindings
                    .findChildViewById(view, R.id.tv_share_text);
            if (tvShareText != null) {
                return new ShareItemBinding((LinearLayout) view, ivShareImage,
                        tvShareText);
            }
        }
        // For example, an item with the image but no tv_share_text reaches here with id set to
        // R.id.tv_share_text, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
