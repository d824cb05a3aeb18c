/*
 * Bear game level picker. It reuses LevelDialog's builder and click handling, supplying only the
 * bear layout's back, low, high and start views, so saving and highlighting work the same as in
 * the shark game. Its listener interface adds nothing to the shared one.
 */
package com.selviro.ysframework.ui.game.dialog.bear;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.selviro.ysframework.databinding.DialogBearLevelBinding;
import com.selviro.ysframework.ui.game.dialog.LevelDialog;

/**
 * 小熊游戏档位选择：低档 1、高档 2，选中即保存；开始按钮关闭对话框
 */
public final class BearLevelDialog {

    public interface ILevelDialogClickListener extends LevelDialog.ILevelDialogClickListener {
    }

    public static final class Builder extends LevelDialog.Builder {

        public Builder(Context context, int gameType) {
            this(context, gameType, DialogBearLevelBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false));
        }

        private Builder(Context context, int gameType, DialogBearLevelBinding binding) {
            super(context, gameType, binding.getRoot(), binding.icBack, binding.llLevelLow, binding.llLevelHeight, binding.llLevelStart);
        }
    }
}
