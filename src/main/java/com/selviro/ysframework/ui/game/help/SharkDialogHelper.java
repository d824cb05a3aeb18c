/*
 * Builds and shows every dialog of the shark game page on top of GameDialogHelper. One static
 * instance is kept: getInstance reuses it while the same activity asks, replaces it when a
 * different activity asks, and dropInstance releases it. Tip dialogs are made by tips from three
 * string resources plus an optional listener. The ranking dialog can open the personal record
 * dialog above it. showGrade first closes all tracked dialogs and then shows a non-cancelable
 * result dialog that may finish the page.
 */
package com.selviro.ysframework.ui.game.help;

import android.view.View;

import androidx.annotation.StringRes;

import com.hjq.base.BaseDialog;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.databinding.DialogMyrecordBinding;
import com.selviro.ysframework.databinding.DialogRankBinding;
import com.selviro.ysframework.databinding.DialogSharkGameSettingBinding;
import com.selviro.ysframework.databinding.ViewstubGameSharkGradeBinding;
import com.selviro.ysframework.ui.game.dialog.LevelDialog;
import com.selviro.ysframework.ui.game.dialog.NormalTipsDialog;
import com.selviro.ysframework.ui.game.dialog.SettingDialog;

/**
 * 鲨鱼游戏页面的对话框，每个页面一个实例，页面销毁时 dropInstance
 */
public final class SharkDialogHelper extends GameDialogHelper {

    private static SharkDialogHelper sInstance;

    public static SharkDialogHelper getInstance(AppActivity activity) {
        // A helper bound to an earlier activity is replaced, so dialogs are always built on the
        // calling activity.
        if (sInstance == null || sInstance.mActivity != activity) {
            sInstance = new SharkDialogHelper(activity);
        }
        return sInstance;
    }

    private SharkDialogHelper(AppActivity activity) {
        super(activity);
    }

    public void dropInstance() {
        // Clears the static field only while this helper is still the current one, so a page that
        // was replaced cannot drop the newer page's helper.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    private NormalTipsDialog.Builder tips(@StringRes int text, @StringRes int left, @StringRes int right) {
        return new NormalTipsDialog.Builder(mActivity).setText(text).setLeft(left).setRight(right);
    }

    public void showInflate() {
        show(tips(R.string.game_inflate_guide, R.string.ok_2, 0).build());
    }

    public void startTrain(NormalTipsDialog.CancelClick cancelClick) {
        show(tips(R.string.game_shark_start_guide, R.string.start, 0).setCancelClick(cancelClick).build());
    }

    public void trainPause(NormalTipsDialog.INormaiDialog listener) {
        show(tips(R.string.game_paused, R.string.continues, R.string.game_finish).setListener(listener).build());
    }

    public void isStopTrain(NormalTipsDialog.INormaiDialog listener) {
        show(tips(R.string.quit_end_drill, R.string.common_cancel, R.string.ok).setListener(listener).build());
    }

    public void blowing(NormalTipsDialog.INormaiDialog listener) {
        show(tips(R.string.air_leak, R.string.game_reinflate, R.string.game_close).setListener(listener).build());
    }

    public void pressureError(NormalTipsDialog.INormaiDialog listener) {
        show(tips(R.string.air_over, R.string.game_retry, R.string.game_close).setListener(listener).build());
    }

    public void showLevel(int gameType, LevelDialog.ILevelDialogClickListener listener) {
        show(new LevelDialog.Builder(mActivity, gameType).setListener(listener).create());
    }

    public void showSetting(int gameType, SettingDialog.ISharkSetting listener) {
        show(new SettingDialog.Builder(mActivity).setListener(listener).create());
    }

    /**
     * 排行榜，可进入我的记录
     */
    public void showCup(int gameType) {
        DialogRankBinding binding = DialogRankBinding.inflate(mInflater, mParent, false);
        // The share button is hidden in this game's ranking dialog.
        binding.share.setVisibility(View.GONE);
        // The record dialog opens on top of the ranking dialog, and both stay in mDialogs until
        // they are closed.
        binding.record.setOnClickListener(v -> showRecord(gameType));
        loadRank(gameType, binding.recyclerView);
        show(create(binding.getRoot(), binding.back));
    }

    private void showRecord(int gameType) {
        DialogMyrecordBinding binding = DialogMyrecordBinding.inflate(mInflater, mParent, false);
        loadRecord(gameType, binding.recyclerView);
        show(create(binding.getRoot(), binding.back));
    }

    /**
     * 本局成绩：得分、最高分（创新纪录时就是本局得分）和新纪录标记
     */
    public void showGrade(int curScore, int rankScore, boolean isNewScore, boolean isClose) {
        // Closing every tracked dialog first leaves the result as the only dialog on screen.
        dismissDialog();
        DialogSharkGameSettingBinding root = DialogSharkGameSettingBinding.inflate(mInflater, mParent, false);
        // The result layout sits in a ViewStub inside the root, so it has to be inflated here
        // before it can be bound.
        ViewstubGameSharkGradeBinding binding = ViewstubGameSharkGradeBinding.bind(root.yourGrade.inflate());
        binding.thisScore.setText(mActivity.getString(R.string.game_this_score_d, curScore));
        // With a new record, the current score is the best one, e.g. curScore 120, rankScore 90
        // and isNewScore true show 120.
        binding.topScore.setText(mActivity.getString(R.string.game_top_score_d, isNewScore ? curScore : rankScore));
        binding.refreshCode.setText(R.string.game_new_record);
        binding.refreshCode.setVisibility(isNewScore ? View.VISIBLE : View.GONE);
        BaseDialog dialog = create(root.getRoot(), binding.back, binding.cancel, binding.sure);
        // Back press and outside touches cannot close it; only the three buttons passed to create
        // do.
        dialog.setCancelable(false);
        // Registered before show, so the finish listener is in place whichever button closes the
        // dialog.
        finishOnDismiss(dialog, isClose);
        show(dialog);
    }
}
