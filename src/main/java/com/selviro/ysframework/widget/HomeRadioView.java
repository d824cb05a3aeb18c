/*
 * A home screen radio item that shows an icon, a name and an optional dot, with a separate icon
 * and text colour for the checked and unchecked states. Clicking never changes the state here: the
 * click only reports the current isChecked to the listener, so any change of state comes from a
 * setChecked call made elsewhere, such as by that listener.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;

/**
 * 首页单选项视图
 */
public class HomeRadioView extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(HomeRadioView radio, boolean isChecked);
    }

    private ImageView mRadioIcon = null;
    private TextView mRadioName = null;
    private View mRadioPoint = null;
    /**
     * Defaults to #AAAAAA when unchecked; the checked colour below defaults to the app's accent
     * colour.
     */
    private int mNameColor = 0;
    private int mNameColorSelected = 0;
    private Drawable mIcon = null;
    private Drawable mIconSelected = null;
    private boolean isChecked = false;
    private OnCheckedChangeListener mListener = null;

    public HomeRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_home_radio, this, true);
        this.mRadioIcon = (ImageView) findViewById(R.id.radioIcon);
        this.mRadioName = (TextView) findViewById(R.id.radioName);
        this.mRadioPoint = findViewById(R.id.radioPoint);

        // The numeric indices read the HomeRadioView styleable array by position, so they depend
        // on the order of its generated attributes.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeRadioView);
        this.setName(ta.getString(1));
        this.mNameColor = ta.getColor(4, Color.parseColor("#AAAAAA"));
        this.mNameColorSelected = ta.getColor(5, ContextCompat.getColor(context, R.color.common_accent_color));
        this.mIcon = ta.getDrawable(2);
        this.mIconSelected = ta.getDrawable(3);
        this.setShowPoint(ta.getBoolean(6, false));
        // Applied last because setChecked reads the colours and icons loaded above; called
        // earlier, it would show null drawables and colour 0.
        this.setChecked(ta.getBoolean(0, false));
        ta.recycle();

        this.setOnClickListener((view) -> {
            if (mListener != null) {
                // Passes the state from before the click, since nothing here toggles it.
                mListener.onCheckedChanged(this, isChecked);
            }
        });
    }

    public HomeRadioView(Context context) {
        this(context, null);
    }

    public HomeRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setName(String name) {
        mRadioName.setText(name);
    }

    public void setShowPoint(boolean showPoint) {
        mRadioPoint.setVisibility(showPoint ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the state and redraws; the listener is not called, so a listener that calls
     * setChecked causes no loop.
     */
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        if (isChecked) {
            mRadioName.setTextColor(mNameColorSelected);
            mRadioIcon.setImageDrawable(mIconSelected);
        } else {
            mRadioIcon.setImageDrawable(mIcon);
            mRadioName.setTextColor(mNameColor);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
