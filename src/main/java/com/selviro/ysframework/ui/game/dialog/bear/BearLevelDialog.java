package com.selviro.ysframework.ui.game.dialog.bear;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.databinding.DialogBearLevelBinding;
import com.selviro.ysframework.other.AppSPUtils;

/**
 * 小熊游戏档位选择：低档 1、高档 2，选中即保存；开始按钮关闭对话框
 */
public final class BearLevelDialog {

    public interface ILevelDialogClickListener {

        void start(View v, Dialog dialog);

        void levelChange(int level);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final DialogBearLevelBinding mBinding;
        private final int mGameType;
        private ILevelDialogClickListener mListener;

        public Builder(Context context, int gameType) {
            super(context);
            mGameType = gameType;
            mBinding = DialogBearLevelBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(mBinding.getRoot());
            setOnClickListener(mBinding.icBack, mBinding.llLevelLow, mBinding.llLevelHeight, mBinding.llLevelStart);
            showLevel(AppSPUtils.readGameLevel(gameType));
        }

        public Builder setListener(ILevelDialogClickListener listener) {
            mListener = listener;
            return this;
        }

        private void showLevel(int level) {
            mBinding.llLevelLow.setAlpha(level == 1 ? 1f : 0.5f);
            mBinding.llLevelHeight.setAlpha(level == 2 ? 1f : 0.5f);
        }

        @Override
        public void onClick(View view) {
            if (view == mBinding.llLevelStart) {
                dismiss();
                if (mListener != null) {
                    mListener.start(view, getDialog());
                }
            } else if (view == mBinding.icBack) {
                dismiss();
            } else {
                int level = view == mBinding.llLevelLow ? 1 : 2;
                AppSPUtils.saveGameLevel(mGameType, level);
                showLevel(level);
                if (mListener != null) {
                    mListener.levelChange(level);
                }
            }
        }
    }
}
