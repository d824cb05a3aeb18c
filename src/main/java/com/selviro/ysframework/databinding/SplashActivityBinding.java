/*
 * Binds the splash_activity layout, whose root LinearLayout holds a single required
 * AppCompatTextView stored as ivSplashName. The inflate overloads create the tree and pass its
 * root to bind, which either returns the binding or throws naming the missing id.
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

import com.selviro.ysframework.R;

public final class SplashActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView ivSplashName;

    private SplashActivityBinding(LinearLayout rootView,
            AppCompatTextView ivSplashName) {
        this.rootView = rootView;
        this.ivSplashName = ivSplashName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.splash_activity, viewGroup, false);
        // A true attachToParent with a null viewGroup fails here, which is why the one-argument
        // overload always passes false.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View view) {
        // With only one required view there is no running id variable; the throw below names
        // R.id.iv_splash_name directly.
        AppCompatTextView ivSplashName = (AppCompatTextView) ViewBindings
                .findChildViewById(view, R.id.iv_splash_name);
        if (ivSplashName != null) {
            // The root is cast, not searched for, so bind must receive the layout's top
            // LinearLayout.
            return new SplashActivityBinding((LinearLayout) view, ivSplashName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(R.id.iv_splash_name)));
    }
}
