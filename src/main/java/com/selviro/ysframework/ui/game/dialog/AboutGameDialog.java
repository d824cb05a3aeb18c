/*
 * Dialog that inflates its layout against a throwaway FrameLayout so the root gets layout params,
 * shows the shark game's about text and dismisses when back is tapped.
 */
package com.selviro.ysframework.ui.game.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.databinding.DialogAboutGameBinding;

/**
 * 鲨鱼游戏玩法说明
 */
public final class AboutGameDialog extends BaseDialog {

    public AboutGameDialog(Context context) {
        super(context);
        DialogAboutGameBinding binding = DialogAboutGameBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
        setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
        binding.content.setText(R.string.game_shark_about);
        binding.back.setOnClickListener(v -> dismiss());
    }
}
