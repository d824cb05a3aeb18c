/*
 * Shared base for the game pages' dialog helpers. Subclasses inflate a layout against mParent,
 * wrap it with create and pass it to show, which records it in mDialogs until it is dismissed.
 * dismissDialog closes every recorded dialog at once, and finishOnDismiss ties finishing the
 * activity to a given dialog's dismissal. loadRank and loadRecord each attach a fresh adapter to a
 * RecyclerView: the first fills it from a network request, the second from local preferences.
 */
package com.selviro.ysframework.ui.game.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.http.api.LoadGameRankingApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.ui.game.bean.GameRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 两个游戏的对话框助手的公共部分：记录显示中的对话框、排行榜和我的记录列表
 */
public abstract class GameDialogHelper {

    protected final AppActivity mActivity;
    /** 绑定类 inflate 时的父布局，让根布局保留自己的宽高 */
    protected final LayoutInflater mInflater;
    /**
     * This view is never added to any window; it only serves as the parent handed to inflate with
     * attachToRoot false.
     */
    protected final FrameLayout mParent;
    /**
     * Dialogs currently shown through show; each one removes itself from this list when it is
     * dismissed.
     */
    private final List<BaseDialog> mDialogs = new ArrayList<>();

    protected GameDialogHelper(AppActivity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mParent = new FrameLayout(activity);
    }

    protected void show(BaseDialog dialog) {
        // Showing a dialog on a finishing or destroyed activity would fail, so the call is dropped
        // and nothing is recorded.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        mDialogs.add(dialog);
        dialog.addOnDismissListener(mDialogs::remove);
        dialog.show();
    }

    /**
     * 以 contentView 为内容的对话框，点 closeViews 关闭
     */
    protected BaseDialog create(View contentView, View... closeViews) {
        BaseDialog dialog = new BaseDialog.Builder<>(mActivity).setContentView(contentView).create();
        for (View view : closeViews) {
            view.setOnClickListener(v -> dialog.dismiss());
        }
        return dialog;
    }

    public void dismissDialog() {
        // Iterates over a copy because each dismiss fires the listener added in show, which
        // removes that dialog from mDialogs while the loop is still running.
        for (BaseDialog dialog : new ArrayList<>(mDialogs)) {
            dialog.dismiss();
        }
        mDialogs.clear();
    }

    /**
     * 成绩对话框关闭后，若是点关闭按钮结束的游戏则退出页面
     */
    protected void finishOnDismiss(BaseDialog dialog, boolean isClose) {
        if (isClose) {
            // Adds a listener rather than replacing one, so it runs alongside the removal listener
            // that show registers.
            dialog.addOnDismissListener(d -> mActivity.finish());
        }
    }

    protected void loadRank(int gameType, RecyclerView recyclerView) {
        RankAdapter adapter = new RankAdapter(mActivity);
        // The adapter is attached before the request, so the list starts out empty and is only
        // filled once the response succeeds.
        recyclerView.setAdapter(adapter);
        EasyHttp.post(mActivity)
                .api(new LoadGameRankingApi(gameType))
                .request(new HttpCallback<HttpData<List<LoadGameRankingApi.Bean>>>(mActivity) {
                    @Override
                    public void onSucceed(HttpData<List<LoadGameRankingApi.Bean>> data) {
                        adapter.setData(data.getData());
                    }
                });
    }

    /**
     * 本机保存的季度最佳成绩（AppSPUtils.saveGameRecord 写入）
     */
    protected void loadRecord(int gameType, RecyclerView recyclerView) {
        RecordAdapter adapter = new RecordAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // Reads from the "app" preferences file; SPUtils returns an empty string when the key is
        // absent, and the list then stays empty.
        String json = SPUtils.getInstance("app").getString("gameRecord_" + gameType);
        if (!json.isEmpty()) {
            // Only one record is stored per game type, so this list has at most a single row.
            adapter.setData(Collections.singletonList(GsonUtils.fromJson(json, GameRecordBean.class)));
        }
    }
}
