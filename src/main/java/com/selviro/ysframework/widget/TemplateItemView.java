/*
 * A labelled row that inflates its item layout into this ShapeLinearLayout and shows a name, a
 * content text with a hint, and an optional arrow. The constructor reads the styled attributes and
 * applies each one through the same setters that callers use later.
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.selviro.ysframework.R;

public class TemplateItemView extends ShapeLinearLayout {
    private final TextView mTmpName;
    private final TextView mTmpContent;
    private final ImageView mTmpArrow;

    public TemplateItemView(Context context) {
        this(context, null);
    }

    public TemplateItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemplateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.view_template_item, this);

        mTmpName = findViewById(R.id.tmpName);
        mTmpContent = findViewById(R.id.tmpContent);
        mTmpArrow = findViewById(R.id.tmpArrow);

        // Attributes are read by raw index. Index 2 is the name, 0 the content, 1 the content
        // hint, and 3 the arrow flag, which is shown by default when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateItemView);

        String tmpName = typedArray.getString(2);
        setName(tmpName);

        String tmpContent = typedArray.getString(0);
        setContent(tmpContent);

        String tmpContentHint = typedArray.getString(1);
        setContentHint(tmpContentHint);

        boolean tmpArrowShow = typedArray.getBoolean(3, true);
        setShowArrow(tmpArrowShow);

        typedArray.recycle();
    }

    public void setName(String name) {
        mTmpName.setText(name);
    }

    public void setName(int resId) {
        mTmpName.setText(resId);
    }

    /**
     * The name is returned untrimmed, unlike getContent.
     */
    public String getName() {
        return mTmpName.getText().toString();
    }

    public void setContent(String content) {
        mTmpContent.setText(content);
    }

    public void setContent(int resId) {
        mTmpContent.setText(resId);
    }

    public void setContentHint(String hint) {
        mTmpContent.setHint(hint);
    }

    public void setContentHint(int resId) {
        mTmpContent.setHint(resId);
    }

    /**
     * Content is trimmed, so content made only of spaces returns an empty string.
     */
    public String getContent() {
        return mTmpContent.getText().toString().trim();
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden arrow frees its space in the row.
     */
    public void setShowArrow(boolean isShow) {
        mTmpArrow.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
