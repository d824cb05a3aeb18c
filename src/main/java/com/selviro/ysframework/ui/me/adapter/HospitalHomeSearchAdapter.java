/*
 * Binds hospital records into hospital_home_item rows: image, name, location, the phone number in
 * the distance view, and a bind button label. A state of 0 shows the bind label; any other value
 * shows unbind. Click handling for the button is left to whoever attaches listeners to this
 * adapter.
 */
package com.selviro.ysframework.ui.me.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppAdapter;
import com.selviro.ysframework.databinding.HospitalHomeItemBinding;
import com.selviro.ysframework.http.api.LoadHospitalListApi;

/**
 * 医院列表：未绑定的显示“绑定”，已绑定的显示“解绑”
 */
public final class HospitalHomeSearchAdapter extends AppAdapter<LoadHospitalListApi.RecordBean> {

    public HospitalHomeSearchAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    /**
     * Holds the row binding, created once per holder and reused for every position it shows.
     */
    private final class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final HospitalHomeItemBinding mBinding;

        private ViewHolder() {
            super(R.layout.hospital_home_item);
            mBinding = HospitalHomeItemBinding.bind(getItemView());
        }

        @Override
        public void onBindView(int position) {
            LoadHospitalListApi.RecordBean item = getItem(position);
            LoadHospitalListApi.TachospitalParam param = item.getTachospitaParam();
            // A null image name is passed to Glide as well, so a recycled row is given a new
            // request rather than keeping the previous hospital's picture.
            Glide.with(getContext()).load(param == null ? null : param.imagename).into(mBinding.ivImage);
            mBinding.tvName.setText(item.tachospitalDesc);
            mBinding.tvLocation.setText(item.tachospitalLocation);
            // The distance view shows the hospital phone number.
            mBinding.tvDistance.setText(item.tachospitalPhone);
            // For example, a state of 0 shows the bind label, while 1 or -1 shows unbind.
            mBinding.btnBinding.setText(item.tachospitalState == 0 ? R.string.hospital_bind : R.string.hospital_unbind);
        }
    }
}
