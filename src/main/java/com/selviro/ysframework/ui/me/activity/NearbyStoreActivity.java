/*
 * Shows a paged list of nearby stores, optionally filtered by province, city and district, and
 * opens a detail screen when a row is tapped. One LoadNearbyStoreListApi object carries the page
 * number and region. Refresh, load-more, the city picker and the tv_default reset each change it
 * and then call loadData. loadData captures the page number and a sequence number when it sends. A
 * reply from a request that a newer one has replaced only stops the spinner; it does not change
 * the list or the page counter.
 */
package com.selviro.ysframework.ui.me.activity;

import android.view.View;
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
import com.selviro.ysframework.http.api.LoadNearbyStoreListApi;
import com.selviro.ysframework.http.model.HttpData;
import com.selviro.ysframework.ui.me.adapter.NearbyStoreAdapter;

public final class NearbyStoreActivity extends AppActivity {

    private final CityPickerView mPicker = new CityPickerView();
    private final LoadNearbyStoreListApi mApi = new LoadNearbyStoreListApi();

    private NearbyStoreAdapter mNearbyStoreAdapter;
    private TextView tv_area;
    private SmartRefreshLayout searchRefresh;
    /**
     * Raised on each loadData call; only the reply whose number still equals this may change the
     * list.
     */
    private int mRequestCount;

    @Override
    protected int getLayoutId() {
        return R.layout.nearby_store_activity;
    }

    @Override
    protected void initView() {
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        tv_area = findViewById(R.id.tv_area);
        searchRefresh = findViewById(R.id.searchRefresh);

        mNearbyStoreAdapter = new NearbyStoreAdapter(getContext());
        mNearbyStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            NearbyStoreDetailsActivity.start(getContext(), R.string.nearby_store, mNearbyStoreAdapter.getItem(position));
        });
        recycler_view.setAdapter(mNearbyStoreAdapter);

        searchRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mApi.setPagenum(mApi.getPagenum() + 1);
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mApi.setPagenum(1);
                loadData();
            }
        });

        // tv_distance is registered, but its switch case does nothing.
        setOnClickListener(R.id.tv_area, R.id.tv_distance, R.id.tv_default);
    }

    @Override
    protected void initData() {
        // The picker is set up before the first loadData at the end of this method.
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
                if (province == null || city == null || district == null) {
                    return;
                }
                // A new region always starts again at page 1.
                mApi.setPagenum(1);
                mApi.setOrganizationprovince(province.getName());
                mApi.setOrganizationcity(city.getName());
                mApi.setOrganizationdistrict(district.getName());
                loadData();
                tv_area.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                mPicker.showCityPicker();
                break;
            case R.id.tv_distance:
                break;
            case R.id.tv_default:
                tv_area.setText(R.string.area_select);
                mApi.setPagenum(1);
                mApi.setOrganizationprovince(null);
                mApi.setOrganizationcity(null);
                mApi.setOrganizationdistrict(null);
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        // The right title action only shows a toast.
        toast("地图查看");
    }

    private void loadData() {
        // Captured because mApi is shared, and a later call can change its page before this reply
        // arrives.
        final int pagenum = mApi.getPagenum();
        final int request = ++mRequestCount;
        EasyHttp.post((AppActivity)getContext())
                .api(mApi)
                .request(new HttpCallback<HttpData<LoadNearbyStoreListApi.Bean>>((AppActivity)getContext()) {
                    @Override
                    public void onSucceed(HttpData<LoadNearbyStoreListApi.Bean> result) {
                        // Stale reply. For example, a refresh sends request 4 and then an area
                        // pick sends request 5; reply 4 only closes its spinner and leaves the
                        // list for reply 5.
                        if (request != mRequestCount) {
                            if (pagenum == 1) {
                                searchRefresh.finishRefresh();
                            } else {
                                searchRefresh.finishLoadMore();
                            }
                            return;
                        }
                        if (pagenum == 1){
                            searchRefresh.finishRefresh();
                            mNearbyStoreAdapter.setData(result.getData().records);
                        }else{
                            // Syncs the page with the server's current value before appending.
                            mApi.setPagenum(result.getData().current);
                            searchRefresh.finishLoadMore();
                            mNearbyStoreAdapter.addData(result.getData().records);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (pagenum == 1) {
                            searchRefresh.finishRefresh();
                        } else {
                            searchRefresh.finishLoadMore();
                        }
                        // Only the latest request rolls the page back, and only when it was beyond
                        // page 1. A failed load of page 3 leaves 2; a stale failure leaves the
                        // page to the newer request.
                        if (request == mRequestCount && pagenum > 1) {
                            mApi.setPagenum(pagenum - 1);
                        }
                    }
                });
    }
}
