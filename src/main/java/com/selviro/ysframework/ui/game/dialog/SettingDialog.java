/*
 * Builds the shark game's settings page. The switch panel is inflated from the outer layout's
 * setting view and bound on its own. The constructor seeds the three switches from the stored
 * setting, or all on when none is stored. It then forwards taps and switch changes to the
 * ISharkSetting listener; the dialog itself saves nothing.
 */
package com.selviro.ysframework.ui.game.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.databinding.DialogSharkGameSettingBinding;
import com.selviro.ysframework.databinding.GameSharkSettingPartBinding;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.ui.game.bean.SettingBean;

/**
 * 鲨鱼游戏设置：背景音乐、音效、排行榜开关和关于游戏，开关变化交给 ISharkSetting 保存
 */
public final class SettingDialog {

    public interface ISharkSetting {

        void sharkRank(Boolean isChecked);

        void sharkMusicEffect(Boolean isChecked);

        void sharkMusic(Boolean isChecked);

        void aboutGame();
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final GameSharkSettingPartBinding mBinding;
        private ISharkSetting mListener;

        public Builder(Context context) {
            super(context);
            DialogSharkGameSettingBinding binding = DialogSharkGameSettingBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
            setContentView(binding.getRoot());
            // Every later view lookup goes through this separately bound panel, not the outer
            // binding.
            mBinding = GameSharkSettingPartBinding.bind(binding.setting.inflate());
            SettingBean settingBean = AppSPUtils.readGameSetting(true);
            if (settingBean != null) {
                mBinding.gameSharkMusic.setChecked(settingBean.getMusicOpen());
                mBinding.gameSharkMusicEffect.setChecked(settingBean.getSoundOpen());
                mBinding.gameSharkRank.setChecked(settingBean.getRankOpen());
            } else {
                mBinding.gameSharkMusic.setChecked(true);
                mBinding.gameSharkMusicEffect.setChecked(true);
                mBinding.gameSharkRank.setChecked(true);
            }
            mBinding.back.setOnClickListener(v -> dismiss());
            mBinding.gameAboutGame.setOnClickListener(v -> mListener.aboutGame());
            // Checked states are seeded before these listeners are attached, so seeding reports no
            // change; the lambdas read mListener when fired, so setListener has to be called
            // before the user can touch the page.
            mBinding.gameSharkMusic.setOnCheckedChangeListener((v, isChecked) -> mListener.sharkMusic(isChecked));
            mBinding.gameSharkMusicEffect.setOnCheckedChangeListener((v, isChecked) -> mListener.sharkMusicEffect(isChecked));
            mBinding.gameSharkRank.setOnCheckedChangeListener((v, isChecked) -> mListener.sharkRank(isChecked));
        }

        public Builder setListener(ISharkSetting listener) {
            mListener = listener;
            return this;
        }
    }
}
