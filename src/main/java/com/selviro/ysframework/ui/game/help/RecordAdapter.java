/*
 * Shows the locally stored best results using the same item_rank row layout as the ranking list.
 * The like area is hidden, and the name column holds each record's year and quarter.
 */
package com.selviro.ysframework.ui.game.help;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.databinding.ItemRankBinding;
import com.selviro.ysframework.ui.game.bean.GameRecordBean;

/**
 * 我的记录：每行一个季度的最佳成绩
 */
final class RecordAdapter extends AppAdapter<GameRecordBean> {

    RecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final ItemRankBinding mBinding;

        ViewHolder() {
            super(R.layout.item_rank);
            // The binding is made once per holder, and the like area's parent is then hidden
            // because records have no like control.
            mBinding = ItemRankBinding.bind(getItemView());
            ((View) mBinding.ivLike.getParent()).setVisibility(View.GONE);
        }

        @Override
        public void onBindView(int position) {
            GameRecordBean bean = getItem(position);
            // Row numbers start at 1, as in the ranking list.
            mBinding.order.setText(String.valueOf(position + 1));
            mBinding.name.setText(getString(R.string.game_quarter_d, bean.getYear(), bean.getQuarter()));
            mBinding.score.setText(String.valueOf(bean.getScore()));
        }
    }
}
