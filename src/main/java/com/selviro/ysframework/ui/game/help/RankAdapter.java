/*
 * Binds ranking entries from LoadGameRankingApi to item_rank rows and lets the user toggle a like
 * on each row. A click on the heart passes the holder's current position to like. like sends
 * GameLikeApi with the inverted flag and, once the server accepts it, stores the new flag in the
 * bean and rebinds that row.
 */
package com.selviro.ysframework.ui.game.help;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.databinding.ItemRankBinding;
import com.selviro.ysframework.http.api.GameLikeApi;
import com.selviro.ysframework.http.api.LoadGameRankingApi;
import com.selviro.ysframework.http.model.HttpData;

/**
 * 排行榜列表：名次（前三名带星标）、昵称、得分、点赞数，点心形点赞或取消点赞
 */
final class RankAdapter extends AppAdapter<LoadGameRankingApi.Bean> {

    private final AppActivity mActivity;

    RankAdapter(AppActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private void like(int position) {
        // A negative position means the holder is no longer tied to an item, so the click is
        // ignored.
        if (position < 0) {
            return;
        }
        LoadGameRankingApi.Bean bean = getItem(position);
        // The bean is only changed in onSucceed, so a failed request leaves the shown state as it
        // was.
        boolean like = !bean.isLike();
        EasyHttp.post(mActivity)
                .api(new GameLikeApi(bean.getTbidocmentscoreRecordcode(), like))
                .request(new HttpCallback<HttpData<Void>>(mActivity) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        bean.setLike(like);
                        notifyItemChanged(position);
                    }
                });
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ItemRankBinding mBinding;

        ViewHolder() {
            super(R.layout.item_rank);
            mBinding = ItemRankBinding.bind(getItemView());
            mBinding.ivLike.setOnClickListener(v -> like(getItemPosition()));
        }

        @Override
        public void onBindView(int position) {
            LoadGameRankingApi.Bean bean = getItem(position);
            // Only the first three rows, positions 0 to 2, show the top-rank badge.
            mBinding.ivOrder.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
            // The rank text is 1-based, e.g. position 0 shows 1.
            mBinding.order.setText(String.valueOf(position + 1));
            mBinding.name.setText(bean.getShowName());
            mBinding.score.setText(String.valueOf(bean.getTbidocmentscoreValue()));
            mBinding.pointPraiseCount.setText(String.valueOf(bean.getTbidocmentscoreCount()));
            mBinding.ivLike.setImageResource(bean.isLike()
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
