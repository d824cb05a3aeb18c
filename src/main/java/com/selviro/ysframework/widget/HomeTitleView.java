/*
 * A title bar for home screens that shows a title, a type name with an icon, the saved user's
 * nickname and a back button, on the accent colour. The constructor inflates the layout, fills in
 * the user name, applies the XML attributes and wires both buttons to optional listeners. Last, it
 * adds the system status bar height to the top padding. The back button finishes the hosting
 * Activity unless its listener returns true.
 */
package com.selviro.ysframework.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;
import com.selviro.ysframework.bean.UserInfoBean;
import com.selviro.ysframework.other.UserSPUtils;

/**
 * 首页标题
 */
public class HomeTitleView extends ConstraintLayout {

    private TextView homeTypeName = null;
    private TextView homeTitle = null;
    private TextView homeUserName = null;
    private ImageView homeIcType = null;
    private ImageView homeIcBack = null;
    private OnIcTypeClickListener mIcTypeClickListener = null;
    private OnBackClickListener mBackClickListener = null;

    public interface OnIcTypeClickListener {
        void onIcTypeClick();
    }

    public interface OnBackClickListener {
        /**
         * Return true to handle the back press here; returning false, or setting no listener,
         * finishes the Activity.
         */
        boolean onBackClick();
    }

    public HomeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.common_accent_color));
        LayoutInflater.from(context).inflate(R.layout.view_home_title, this, true);

        this.homeTypeName = findViewById(R.id.homeTypeName);
        this.homeUserName = findViewById(R.id.homeUserName);
        this.homeIcType = findViewById(R.id.homeIcType);
        this.homeTitle = findViewById(R.id.homeTitle);
        this.homeIcBack = findViewById(R.id.homeIcBack);

        // Reads the saved user only once at build time, so refreshUserName must be called again
        // for the text to follow a later login or logout.
        refreshUserName();

        // The numeric indices read the HomeTitleView styleable array by position, so they depend
        // on the order of its generated attributes.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeTitleView);
        this.setTitle(ta.getString(4));
        this.showBack(ta.getBoolean(1, true));

        this.setTypeName(ta.getString(5));
        this.setIcType(ta.getDrawable(0));
        this.showIcType(ta.getBoolean(2, true));

        this.showName(ta.getBoolean(3, true));

        ta.recycle();

        this.homeIcType.setOnClickListener((view) -> {
            if (mIcTypeClickListener != null) mIcTypeClickListener.onIcTypeClick();
        });

        this.homeIcBack.setOnClickListener((view) -> {
            // Casts the constructor context to Activity, so the view must be built with an
            // Activity context for the back button to work.
            if (mBackClickListener == null || !mBackClickListener.onBackClick()) {
                ((Activity) context).finish();
            }
        });

        // Looks up the platform's status_bar_height dimension. If it exists, for example 72 px
        // with a top padding of 8 px, the top padding becomes 80 px so the content sits below the
        // status bar; the other padding stays unchanged.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            setPadding(getPaddingLeft(), getPaddingTop() +
                            getResources().getDimensionPixelSize(identifier), getPaddingRight(),
                    getPaddingBottom());
        }
    }

    public HomeTitleView(Context context) {
        this(context, null);
    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void refreshUserName() {
        if (!isInEditMode()) { // 不是预览模式
            UserInfoBean userInfo = UserSPUtils.readUserInfo(false);
            // With no saved user the text falls back to a fixed string; in the preview the
            // layout's own text is left in place.
            if (userInfo != null) {
                this.homeUserName.setText("Hi，" + userInfo.getShowUserNick());
            } else {
                this.homeUserName.setText("未登录");
            }
        }
    }

    public void setTitle(String title) {
        this.homeTitle.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        this.homeTitle.setText(resId);
    }

    public void setTypeName(String typeName) {
        this.homeTypeName.setText(typeName);
    }

    public String getTypeName() {
        return this.homeTypeName.getText().toString();
    }

    public void setIcType(Drawable drawable) {
        this.homeIcType.setImageDrawable(drawable);
    }

    public void setIcType(@DrawableRes int resId) {
        this.homeIcType.setImageResource(resId);
    }

    public void showIcType(boolean isShow) {
        this.homeIcType.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showBack(boolean isShow) {
        // INVISIBLE keeps the button's space so the rest of the bar does not shift, while
        // showIcType uses GONE and frees the icon's space.
        this.homeIcBack.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public void showName(boolean isShow) {
        // INVISIBLE here also keeps the name's space in the layout.
        this.homeUserName.setVisibility(isShow ? VISIBLE : INVISIBLE);
        // 同时隐藏分割线
        findViewById(R.id.viewLine).setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    public View getTypeView() {
        return this.homeIcType;
    }

    public void setOnIcTypeClickListener(OnIcTypeClickListener listener) {
        this.mIcTypeClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.mBackClickListener = listener;
    }
}
