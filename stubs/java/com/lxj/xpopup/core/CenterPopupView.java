// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): popup whose layout sits centred over the dim.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxWidth();
                if (max > 0) {
                    boolean fill = contentView != null && contentView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(max, MeasureSpec.getSize(widthMeasureSpec)),
                            fill ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        centerPopupContainer.setClickable(true);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (getImplLayoutId() != 0) {
            contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), centerPopupContainer, false);
            centerPopupContainer.addView(contentView);
        }
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the centred layout in px; 0 means the screen width. */
    protected int getMaxWidth() {
        // XPopup's own CenterPopupView returns its configured maxWidth here or, when that is 0, a
        // fraction of the screen width, not 0.
        return 0;
    }
}
