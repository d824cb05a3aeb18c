/*
 * A card that inflates its record layout into itself and shows an icon, a numeric count and a name
 * on a shape-drawn background. The constructor reads four styled attributes and passes each one
 * through the same public setter that callers use, so values set in XML and in code reach the same
 * views.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.selviro.ysframework.R;

public class RecordItemView extends FrameLayout {

    private ImageView             recordIcon = null;
    private TextView              recordCount = null;
    private TextView              recordName  = null;
    private ShapeConstraintLayout recordRoot  = null;

    public RecordItemView(Context context) {
        this(context, null);
    }

    public RecordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.view_record_item, this);

        recordIcon = findViewById(R.id.recordIcon);
        recordCount = findViewById(R.id.recordCount);
        recordName = findViewById(R.id.recordName);
        recordRoot = findViewById(R.id.recordRoot);

        // Attributes are read by raw index into the RecordItemView styleable. Index 3 is the name,
        // 2 the icon, 1 the count (default 0), and 0 the background color, which falls back to a
        // fixed color when unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecordItemView);

        String name = a.getString(3);
        setName(name);

        Drawable icon = a.getDrawable(2);
        setIcon(icon);

        int count = a.getInt(1, 0);
        setCount(count);

        int bgColor = a.getColor(0, Color.parseColor("#cccccc"));
        setBgColor(bgColor);


        a.recycle();

    }

    public void setName(String name) {
        recordName.setText(name);
    }

    public String getName() {
        // The name is trimmed, so spaces at either end of a value passed to setName are not
        // returned.
        return recordName.getText().toString().trim();
    }

    public void setIcon(Drawable drawable) {
        recordIcon.setImageDrawable(drawable);
    }

    public void setCount(int count) {
        recordCount.setText(String.valueOf(count));
    }

    public void setBgColor(int color) {
        // The shape builder rebuilds the background drawable with the new solid color, keeping the
        // layout's other shape settings.
        recordRoot.getShapeDrawableBuilder().setSolidColor(color).intoBackground();
    }

}
