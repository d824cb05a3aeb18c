/*
 * Binds nearby store records into the same row layout as the hospital list, showing image, name,
 * address and phone. The bind button is hidden once per holder, because no row of this list uses
 * it.
 */
package com.selviro.ysframework.ui.me.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.databinding.HospitalHomeItemBinding;
import com.selviro.ysframework.http.api.LoadNearbyStoreListApi;

/**
 * 门店列表（与医院列表同一行布局，不显示绑定按钮）
 */
public final class NearbyStoreAdapter extends AppAdapter<LoadNearbyStoreListApi.RecordBean> {

    public NearbyStoreAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        /**
         * Created once per holder from the shared hospital row layout.
         */
        private final HospitalHomeItemBinding mBinding;

        private ViewHolder() {
            super(R.layout.hospital_home_item);
            mBinding = HospitalHomeItemBinding.bind(getItemView());
            // Hiding in the constructor is enough, since onBindView never touches the button.
            mBinding.btnBinding.setVisibility(View.GONE);
        }

        @Override
        public void onBindView(int position) {
            LoadNearbyStoreListApi.RecordBean item = getItem(position);
            // Each bind starts a new Glide load, so a recycled row gets this store's image.
            Glide.with(getContext()).load(item.tacorganizationImagename).into(mBinding.ivImage);
            mBinding.tvName.setText(item.tacorganizationDesc);
            mBinding.tvLocation.setText(item.tacorganizationAddress);
            // The distance view holds the store phone number, as in the hospital list.
            mBinding.tvDistance.setText(item.tacorganizationPhone);
        }
    }
}
