/*
 * A minus/plus control that shows an integer strength and mirrors it to the DrillWindow overlay
 * while that window is shown. Clicks do not compute a new value themselves. They notify the
 * StrengthOnClickListener and then redraw the stored strength, so a changed value has to arrive
 * through updateStrength(int).
 */
package com.selviro.ysframework.widget;

import android.content.Context;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selviro.ysframework.R;

public class RecoveryDrillStrengthView extends FrameLayout {

    private TextView tv_strength;
    private ImageView iv_strength_reduce;
    private ImageView iv_strength_increase;
    private Context mContext;
    private int strength = 0;
    StrengthOnClickListener listener;

    private void init(Context context) {
        this.mContext = context;

        View view = View.inflate(context, R.layout.view_recovery_drill_strength, null);

        tv_strength = view.findViewById(R.id.tv_strength);
        iv_strength_reduce = view.findViewById(R.id.iv_strength_reduce);
        iv_strength_increase = view.findViewById(R.id.iv_strength_increase);

        addView(view);

        // A click at 0 or below is dropped before the listener is told, so reduce() is never
        // called from a zero value.
        iv_strength_reduce.setOnClickListener((v) -> {
            if (strength <= 0) {
                return;
            }

            if (listener != null) {
                listener.reduce();
            }
            updateStrength();
        });

        // The cap at 100 is applied after the listener returns. A value above 100 stored during
        // increase() is therefore cut back to 100 before it is shown.
        iv_strength_increase.setOnClickListener((v) -> {
            if (listener != null) {
                listener.increase();
            }
            if (strength >= 100) {
                strength = 100;
            }
            updateStrength();
        });
    }

    public RecoveryDrillStrengthView(Context context) {
        this(context, null);
    }

    public RecoveryDrillStrengthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecoveryDrillStrengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @Override
    public void setEnabled(boolean enabled) {
        iv_strength_reduce.setEnabled(enabled);
        iv_strength_increase.setEnabled(enabled);
        // These casts require both button images to be VectorDrawable; any other drawable type
        // throws ClassCastException here.
        VectorDrawable reduce = (VectorDrawable) iv_strength_reduce.getDrawable();
        VectorDrawable increase = (VectorDrawable) iv_strength_increase.getDrawable();

        if (enabled) {
            reduce.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_color));
            increase.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_color));
        } else {
            reduce.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_disenable_color));
            increase.setTint(ContextCompat.getColor(getContext(), R.color.icon_svg_disenable_color));
        }

    }

    public int getStrength() {
        return strength;
    }

    private void updateStrength() {
        updateStrength(strength);
    }

    /**
     * Stores, shows and forwards the value with no range check. DrillWindow.getInstance is called
     * only while isShow() returns true.
     */
    public void updateStrength(int strength) {
        this.strength = strength;
        tv_strength.setText(String.valueOf(strength));

        if (DrillWindow.isShow()) {
            DrillWindow.getInstance(mContext).updateValue(strength);
        }
    }


    /**
     * Called on each accepted minus or plus click, just before the view redraws its stored
     * strength.
     */
    public interface StrengthOnClickListener {
        void reduce();
        void increase();
    }

    public void setListener(StrengthOnClickListener listener) {
        this.listener = listener;
    }

}
