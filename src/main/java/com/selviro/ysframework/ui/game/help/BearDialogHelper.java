/*
 * Shows the bear game screen's dialogs through the GameDialogHelper base. Tips and confirms are
 * built with BearNormalDialog and levels with BearLevelDialog. The settings, rank, record, about
 * and grade pages are inflated from bindings and wrapped by the base's create. One instance is
 * cached: getInstance replaces it when a different activity asks, and dropInstance clears it only
 * if it is still the cached one.
 */
package com.selviro.ysframework.ui.game.help;

import android.view.View;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.databinding.BearRecordDialogBinding;
import com.selviro.ysframework.databinding.DialogBearGameExplainBinding;
import com.selviro.ysframework.databinding.DialogBearTrainOkBinding;
import com.selviro.ysframework.databinding.DialogGameBearRankBinding;
import com.selviro.ysframework.databinding.DialogGameBearSettingBinding;
import com.selviro.ysframework.other.AppSPUtils;
import com.selviro.ysframework.ui.game.bean.SettingBean;
import com.selviro.ysframework.ui.game.dialog.bear.BearLevelDialog;
import com.selviro.ysframework.ui.game.dialog.bear.BearNormalDialog;
import com.selviro.ysframework.ui.game.util.GameSoundUtils;

/**
 * 小熊游戏页面的对话框，每个页面一个实例，页面销毁时 dropInstance
 */
public final class BearDialogHelper extends GameDialogHelper {

    /**
     * The single cached helper, tied to the activity it was created with.
     */
    private static BearDialogHelper sInstance;

    public static BearDialogHelper getInstance(AppActivity activity) {
        // The comparison is by identity, so a recreated activity gets a fresh helper instead of
        // one holding the old activity.
        if (sInstance == null || sInstance.mActivity != activity) {
            sInstance = new BearDialogHelper(activity);
        }
        return sInstance;
    }

    private BearDialogHelper(AppActivity activity) {
        super(activity);
    }

    public void dropInstance() {
        // The guard keeps an older helper from clearing a newer one that another activity has
        // already cached.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    /**
     * Two-button tip: setListener makes both buttons and the back view visible, and each tap goes
     * to the listener.
     */
    private void showTips(@StringRes int text, @StringRes int left, @StringRes int right, BearNormalDialog.INormaiDialog listener) {
        show(new BearNormalDialog.Builder(mActivity).setText(text).setLeft(left).setRight(right).setListener(listener).build());
    }

    /**
     * One-button confirm: setCancelClick leaves only the left button, and its tap goes to
     * cancelClick.
     */
    private void showConfirm(@StringRes int text, @StringRes int button, BearNormalDialog.CancelClick cancelClick) {
        show(new BearNormalDialog.Builder(mActivity).setText(text).setLeft(button).setCancelClick(cancelClick).build());
    }

    public void showInflate() {
        // The OK button just closes the dialog.
        showConfirm(R.string.game_inflate_guide, R.string.ok_2, (v, dialog) -> dialog.dismiss());
    }

    public void showStartTrain(BearNormalDialog.CancelClick cancelClick) {
        showConfirm(R.string.game_bear_start_guide, R.string.start, cancelClick);
    }

    public void showTrainPause(BearNormalDialog.INormaiDialog listener) {
        // Left continues and right ends the game, but what each does is left to the listener.
        showTips(R.string.game_paused, R.string.continues, R.string.game_finish, listener);
    }

    public void showfinishTrain(BearNormalDialog.INormaiDialog listener) {
        showTips(R.string.quit_end_drill, R.string.common_cancel, R.string.ok, listener);
    }

    public void showBlowing(BearNormalDialog.INormaiDialog listener) {
        showTips(R.string.air_leak, R.string.game_reinflate, R.string.game_close, listener);
    }

    public void showPressureStrange(BearNormalDialog.INormaiDialog listener) {
        showTips(R.string.air_over, R.string.game_retry, R.string.game_close, listener);
    }

    public void showLevel(int gameType, BearLevelDialog.ILevelDialogClickListener listener) {
        show(new BearLevelDialog.Builder(mActivity, gameType).setListener(listener).create());
    }

    /**
     * 背景音乐、音效、排行榜开关，改动立即生效并保存
     */
    public void showSetting(SettingBean settingBean, int gameType) {
        // The switches are seeded before their listeners are attached, so opening the page
        // triggers no save.
        DialogGameBearSettingBinding binding = DialogGameBearSettingBinding.inflate(mInflater, mParent, false);
        binding.gameBearMusic.setChecked(settingBean.getMusicOpen());
        binding.gameBearMusicEffect.setChecked(settingBean.getSoundOpen());
        binding.gameBearRank.setChecked(settingBean.getRankOpen());
        // Each switch updates the shared SettingBean, applies the change to GameSoundUtils where
        // sound is affected, and saves the whole bean, so the caller's bean stays in step with
        // storage.
        binding.gameBearMusic.setOnCheckedChangeListener((v, isChecked) -> {
            settingBean.setMusicOpen(isChecked);
            GameSoundUtils.setMusicSt(isChecked);
            AppSPUtils.saveGameSetting(false, settingBean);
        });
        binding.gameBearMusicEffect.setOnCheckedChangeListener((v, isChecked) -> {
            settingBean.setSoundOpen(isChecked);
            GameSoundUtils.setSoundSt(isChecked);
            AppSPUtils.saveGameSetting(false, settingBean);
        });
        binding.gameBearRank.setOnCheckedChangeListener((v, isChecked) -> {
            settingBean.setRankOpen(isChecked);
            AppSPUtils.saveGameSetting(false, settingBean);
        });
        // The about page is inflated anew on each tap and shows the bear game text.
        binding.gameAboutGame.setOnClickListener(v -> {
            DialogBearGameExplainBinding explain = DialogBearGameExplainBinding.inflate(mInflater, mParent, false);
            explain.content.setText(R.string.game_bear_about);
            show(create(explain.getRoot(), explain.back));
        });
        show(create(binding.getRoot(), binding.back));
    }

    /**
     * 排行榜，可进入我的记录
     */
    public void showRank(int gameType) {
        DialogGameBearRankBinding binding = DialogGameBearRankBinding.inflate(mInflater, mParent, false);
        // Sharing is hidden on this rank page.
        binding.share.setVisibility(View.GONE);
        // The record page is inflated and loaded for the same game type each time the button is
        // tapped.
        binding.record.setOnClickListener(v -> {
            BearRecordDialogBinding record = BearRecordDialogBinding.inflate(mInflater, mParent, false);
            loadRecord(gameType, record.recyclerView);
            show(create(record.getRoot(), record.back));
        });
        loadRank(gameType, binding.recyclerView);
        show(create(binding.getRoot(), binding.back));
    }

    /**
     * 本局成绩：得分、最高分（达到最高分时就是本局得分）和新纪录标记；退出按钮关闭页面
     */
    public void showGrade(int score, int best, boolean reachScore, boolean isCloseDialog) {
        // dismissDialog runs before the grade page is built, so the grade page is shown on its
        // own.
        dismissDialog();
        DialogBearTrainOkBinding binding = DialogBearTrainOkBinding.inflate(mInflater, mParent, false);
        binding.thisScore.setText(mActivity.getString(R.string.game_this_score_d, score));
        // When reachScore is true, this score is shown as the top score. For example, score 120
        // with a stored best of 100 shows 120 and the new-record tag; otherwise best is shown as
        // passed.
        binding.topScore.setText(mActivity.getString(R.string.game_top_score_d, reachScore ? score : best));
        binding.refreshCode.setText(R.string.game_new_record);
        binding.refreshCode.setVisibility(reachScore ? View.VISIBLE : View.GONE);
        BaseDialog dialog = create(binding.getRoot(), binding.delete, binding.sure);
        // Back and outside taps leave the dialog up; the cancel button closes it and also finishes
        // the activity.
        dialog.setCancelable(false);
        binding.cancel.setOnClickListener(v -> {
            dialog.dismiss();
            mActivity.finish();
        });
        finishOnDismiss(dialog, isCloseDialog);
        show(dialog);
    }
}
