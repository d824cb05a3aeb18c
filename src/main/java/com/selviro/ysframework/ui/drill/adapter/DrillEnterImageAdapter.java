/*
 * Lists image sources given as strings, one per row, loading each into the row's ImageView with
 * Glide when the row is bound.
 */
package com.selviro.ysframework.ui.drill.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppAdapter;

public class DrillEnterImageAdapter extends AppAdapter<String> {

    public DrillEnterImageAdapter(Context context) {
        super(context);
    }

    @Override
    public DrillEnterImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrillEnterImageAdapter.ViewHolder();
    }

    private final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView mImageView;

        private ViewHolder() {
            super(R.layout.drill_enter_image_item);
            // The item layout's root view must itself be an ImageView for this cast to succeed.
            mImageView = (ImageView) getItemView();
        }

        @Override
        public void onBindView(int position) {
            // Glide loads the string at this position into the recycled view, replacing the image
            // from the previous binding.
            Glide.with(getContext()).load(getItem(position)).into(mImageView);
        }
    }
}
