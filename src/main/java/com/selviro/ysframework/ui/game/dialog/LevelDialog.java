/*
 * Builds the level picker used by the shark game and, through the protected constructor, by the
 * bear game. The constructor wires the four views to onClick and highlights the level stored for
 * the game type. Tapping low or high saves 1 or 2 at once and tells the listener. Start dismisses
 * and then notifies, while back only dismisses.
 */
package com.selviro.ysframework.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.databinding.DialogLevelBinding;
import com.selviro.ysframework.other.AppSPUtils;

/**
 * 鲨鱼游戏档位选择：低档 1、高档 2，选中即保存；开始按钮关闭对话框
 */
public final class LevelDialog {

    public interface ILevelDialogClickListener {

        void levelChange(int level);

        void start(View v, Dialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        private final int mGameType;
        private final View mBack;
        private final View mLow;
        private final View mHeight;
        private final View mStart;
        private ILevelDialogClickListener mListener;

        public Builder(Context context, int gameType) {
            this(context, gameType, DialogLevelBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false));
        }

        private Builder(Context context, int gameType, DialogLevelBinding binding) {
            this(context, gameType, binding.getRoot(), binding.icBack, binding.llLevelLow, binding.llLevelHeight, binding.llLevelStart);
        }

        /**
         * 两个游戏的档位页布局不同，按钮作用相同
         */
        protected Builder(Context context, int gameType, View root, View back, View low, View height, View start) {
            super(context);
            mGameType = gameType;
            mBack = back;
            mLow = low;
            mHeight = height;
            mStart = start;
            setContentView(root);
            setOnClickListener(back, low, height, start);
            // This runs after the views are assigned because showLevel reads mLow and mHeight; a
            // stored level other than 1 or 2 leaves both dimmed.
            showLevel(AppSPUtils.readGameLevel(gameType));
        }

        public Builder setListener(ILevelDialogClickListener listener) {
            mListener = listener;
            return this;
        }

        private void showLevel(int level) {
            // The selected level is fully opaque and the other is half transparent; for example,
            // level 2 gives low 0.5 and high 1.
            mLow.setAlpha(level == 1 ? 1f : 0.5f);
            mHeight.setAlpha(level == 2 ? 1f : 0.5f);
        }

        @Override
        public void onClick(View view) {
            if (view == mStart) {
                // The dialog is dismissed before start is called, so the listener receives a
                // dialog that is already closing.
                dismiss();
                if (mListener != null) {
                    mListener.start(view, getDialog());
                }
            } else if (view == mBack) {
                dismiss();
            } else {
                // Any clicked view that is neither start nor back is treated as a level button;
                // only mLow maps to 1, and everything else maps to 2.
                int level = view == mLow ? 1 : 2;
                AppSPUtils.saveGameLevel(mGameType, level);
                showLevel(level);
                if (mListener != null) {
                    mListener.levelChange(level);
                }
            }
        }
    }
}
