/*
 * Lists hospitals from a paged search and lets the user bind or unbind one, filter by name or
 * region, or open its details. One LoadHospitalListApi instance holds the whole query state: page
 * number, name, province, city and district. The refresh layout, keyboard search, title search,
 * area picker and tv_distance reset each change that state and then send it through loadData,
 * which replaces the rows for page 1 and appends them otherwise. mType records whether a bound
 * hospital exists and decides whether the search field and area row are shown. It is read from the
 * launch extra and updated by the bind and unbind results and by loaded records.
 */
package com.selviro.ysframework.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.http.api.BindHospitalApi;
import com.selviro.ysframework.http.api.LoadHospitalListApi;
import com.selviro.ysframework.http.api.LoadNearbyStoreListApi;
import com.selviro.ysframework.http.api.UnBindHospitalApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.other.DialogUtils;
import com.selviro.ysframework.ui.me.adapter.HospitalHomeSearchAdapter;

public final class HospitalHomeSearchActivity extends AppActivity {
    /**
     * 1 hides the search field, the area row and the right title; any other value shows them.
     */
    private int mType = 0;

    /**
     * The value is passed as the "type" extra, which initView reads back with getInt.
     */
    public static void start(Context context,int mType) {
        context.startActivity(new Intent(context, HospitalHomeSearchActivity.class).putExtra("type", mType));
    }

    private final CityPickerView mPicker = new CityPickerView();
    /**
     * Shared and mutable, so the page number and filters carry over between requests; every fresh
     * query must reset pagenum to 1 first.
     */
    private final LoadHospitalListApi mApi = new LoadHospitalListApi();
    private HospitalHomeSearchAdapter mHospitalHomeSearchAdapter;
    private EditText edit_name;
    private TextView tv_area;
    private SmartRefreshLayout searchRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.hospital_home_search_activity;
    }

    @Override
    protected void initView() {
        edit_name = findViewById(R.id.edit_name);
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        tv_area = findViewById(R.id.tv_area);
        searchRefresh = findViewById(R.id.searchRefresh);

        mHospitalHomeSearchAdapter = new HospitalHomeSearchAdapter(getContext());
        // The button's meaning follows the row's state: 0 offers binding, any other value offers
        // unbinding. Both send the row's uuid and partner uuid only after the confirm dialog is
        // accepted.
        mHospitalHomeSearchAdapter.setOnChildClickListener(R.id.btn_binding, (adapter, view, position) -> {
            LoadHospitalListApi.RecordBean item = mHospitalHomeSearchAdapter.getItem(position);
            if (item.tachospitalState == 0) {
                DialogUtils.showConfirm(getContext(), "确认绑定 " + item.tachospitalDesc + "？", dialog -> EasyHttp.post((AppActivity) getContext())
                        .api(new BindHospitalApi(item.tachospitalUuid, item.tachospitalParnteruuid))
                        .request(new HttpCallback<HttpData<BindHospitalApi.Bean>>((AppActivity) getContext()) {
                            @Override
                            public void onSucceed(HttpData<BindHospitalApi.Bean> result) {
                                toast("绑定成功");
                                // Set before the reload so the search UI hides at once; initData
                                // then reruns the search using the current name text.
                                mType = 1;
                                initData();
                            }

                            @Override
                            public void onFail(Exception e) {
                                toast("绑定失败");
                                e.printStackTrace();
                            }
                        }));
            } else {
                DialogUtils.showConfirm(getContext(), "确认解绑 " + item.tachospitalDesc + "？", dialog -> EasyHttp.post((AppActivity) getContext())
                        .api(new UnBindHospitalApi(item.tachospitalUuid, item.tachospitalParnteruuid))
                        .request(new HttpCallback<HttpData<BindHospitalApi.Bean>>((AppActivity) getContext()) {
                            @Override
                            public void onSucceed(HttpData<BindHospitalApi.Bean> result) {
                                toast("解绑成功");
                                // Resetting to 0 makes the search UI visible again, unless a
                                // reloaded record still has a positive state, in which case
                                // loadData sets 1 again.
                                mType = 0;
                                initData();
                            }

                            @Override
                            public void onFail(Exception e) {
                                toast("解绑失败");
                                e.printStackTrace();
                            }
                        }));
            }
        });
        // Copies four hospital fields into a store record so the shared details screen can show
        // the hospital; every other field keeps its default value.
        mHospitalHomeSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            LoadHospitalListApi.RecordBean item = mHospitalHomeSearchAdapter.getItem(position);
            LoadNearbyStoreListApi.RecordBean data = new LoadNearbyStoreListApi.RecordBean();
            data.tacorganizationDesc = item.tachospitalDesc;
            data.tacorganizationAddress = item.tachospitalLocation;
            data.tacorganizationParam = item.tachospitalParam;
            data.tacorganizationPhone = item.tachospitalPhone;
            NearbyStoreDetailsActivity.start(getContext(), R.string.hospital_home,data);
        });
        recycler_view.setAdapter(mHospitalHomeSearchAdapter);

        edit_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search key does the same as the title-bar search and consumes the
                // event.
                onRightClick(null);
                return true;
            }
            return false;
        });
        searchRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; loadData's onFail steps it back
                // if the request fails.
                mApi.setPagenum(mApi.getPagenum() + 1);
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mApi.setPagenum(1);
                loadData();
            }
        });

        setOnClickListener(R.id.tv_area, R.id.tv_distance);

        mPicker.init(this);
        mPicker.setConfig(new CityConfig.Builder()
                .titleBackgroundColor("#FFFFFF")
                .province("广东省")
                .city("深圳市")
                .district("宝安区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .build());

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // An incomplete selection is ignored, so the previous region filter stays in
                // effect.
                if (province == null || city == null || district == null) {
                    return;
                }
                mApi.setPagenum(1);
                mApi.setHospitaluserprovince(province.getName());
                mApi.setHospitalusercity(city.getName());
                mApi.setHospitaluserdistrict(district.getName());
                loadData();
                tv_area.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        // Read last in initView, so the launch value is in place before the first search.
        mType  = getInt("type");
    }

    @Override
    protected void initData() {
       // Reloading always means a name search from page 1 with the existing region filter.
       onRightClick(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                mPicker.showCityPicker();
                break;
            case R.id.tv_distance:
                // tv_distance acts as a region reset: it clears province, city and district but
                // keeps the name text, then searches again.
                tv_area.setText(R.string.area_select);
                mApi.setPagenum(1);
                mApi.setHospitaluserprovince(null);
                mApi.setHospitalusercity(null);
                mApi.setHospitaluserdistrict(null);
                onRightClick(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        mApi.setPagenum(1);
        // Trimmed text, so a blank box sends an empty name.
        mApi.setHospitaldesc(edit_name.getText().toString().trim());
        loadData();
    }

    private void loadData() {
        EasyHttp.post((AppActivity)getContext())
                .api(mApi)
                .request(new HttpCallback<HttpData<LoadHospitalListApi.Bean>>((AppActivity)getContext()) {
                    @Override
                    public void onSucceed(HttpData<LoadHospitalListApi.Bean> result) {
                        // Any record with a positive state marks a bound hospital. This loop never
                        // sets mType back to 0; for example, states [0, 2, 0] give mType 1, which
                        // hides the search field and area row and removes the right title.
                        for (LoadHospitalListApi.RecordBean recordBean : result.getData().records) {
                            if (recordBean.tachospitalState > 0) {
                                mType = 1;
                                break;
                            }
                        }
                        if (mType == 1) {
                            setRightTitle(null);
                            edit_name.setVisibility(View.GONE);
                            findViewById(R.id.areaLl).setVisibility(View.GONE);
                        } else {
                            setRightTitle(R.string.search);
                            edit_name.setVisibility(View.VISIBLE);
                            findViewById(R.id.areaLl).setVisibility(View.VISIBLE);
                        }

                        // Page 1 replaces the list; later pages are appended, and the page number
                        // is set to the server's current value.
                        if (mApi.getPagenum() == 1){
                            mHospitalHomeSearchAdapter.setData(result.getData().records);
                            searchRefresh.finishRefresh();
                        }else{
                            mApi.setPagenum(result.getData().current);
                            mHospitalHomeSearchAdapter.addData(result.getData().records);
                            searchRefresh.finishLoadMore();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (mApi.getPagenum() == 1) {
                            searchRefresh.finishRefresh();
                        } else {
                            // Undoes the early increment so the next load-more asks for the same
                            // page again; for example, a failed page 3 leaves pagenum at 2, and
                            // the next load-more requests 3.
                            mApi.setPagenum(mApi.getPagenum() - 1);
                            searchRefresh.finishLoadMore();
                        }
                    }
                });
    }
}
