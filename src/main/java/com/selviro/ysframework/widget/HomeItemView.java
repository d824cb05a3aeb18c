/*
 * A home screen item that inflates its own layout into this frame and shows a name, an icon and
 * type text over a shape-drawn background. The XML attributes set the first values through the
 * public setters. Both the background colour and the enabled state paint the inner
 * ShapeConstraintLayout, and setEnabled picks either the stored colour or grey.
 */
package com.selviro.ysframework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.selviro.ysframework.R;

@SuppressLint("CustomViewStyleable")
public class HomeItemView extends FrameLayout {

    private final ShapeConstraintLayout homeRoot;
    private final ImageView homeIcon;
    private final TextView homeName;
    private final TextView homeType;
    /**
     * Last colour passed to setBackgroundColor; setEnabled(true) uses it to restore the colour
     * after the view was disabled.
     */
    private int mBgColor;

    public HomeItemView(@NonNull Context context) {
        this(context, null);
    }

    public HomeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_home_item, this);

        homeRoot = findViewById(R.id.homeRoot);
        homeIcon = findViewById(R.id.homeIcon);
        homeName = findViewById(R.id.homeName);
        homeType = findViewById(R.id.homeType);

        // The numeric indices read the HomeItemView styleable array by position, so they depend on
        // the order of that array's generated attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeItemView);

        setName(typedArray.getString(3));

        setIcon(typedArray.getDrawable(2));

        setTypeName(typedArray.getString(4));

        // Runs before setEnabled so that mBgColor is filled when setEnabled repaints; the colour
        // defaults to white.
        setBackgroundColor(typedArray.getColor(1, Color.WHITE));

        setEnabled(typedArray.getBoolean(0, true));

        typedArray.recycle();
    }

    public void setName(String name) {
        homeName.setText(name);
    }

    public String getName() {
        return homeName.getText().toString();
    }

    public void setIcon(Drawable icon) {
        homeIcon.setImageDrawable(icon);
    }

    public void setTypeName(String typeName) {
        homeType.setText(typeName);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Overrides the View method so the colour goes to the inner root's shape drawable and not
        // to this frame's own background.
        mBgColor = color;
        homeRoot.getShapeDrawableBuilder()
                .setSolidColor(color)
                .intoBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        homeRoot.getShapeDrawableBuilder()
                .setSolidColor(enabled ? mBgColor : Color.parseColor("#CCCCCC"))
                .intoBackground();
    }
}
