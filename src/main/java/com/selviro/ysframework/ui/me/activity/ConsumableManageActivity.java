/*
 * Runs a scan-then-request flow for consumables. Each of the three buttons opens
 * QrcodeScanActivity, and the scanned text together with the clicked button's id goes to check.
 * check queries the consumable and shows its name, count and time in a ConsumableDialog. For bind
 * or unbind, confirming the dialog calls submit with the matching API and success text. The plain
 * check only shows the data.
 */
package com.selviro.ysframework.ui.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.config.IRequestApi;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.databinding.DialogConsumableBindBinding;
import com.selviro.ysframework.http.kfq.KfqHttpData;
import com.selviro.ysframework.http.kfq.api.ConsumableBindApi;
import com.selviro.ysframework.http.kfq.api.ConsumableCheckApi;
import com.selviro.ysframework.http.kfq.api.ConsumableUnBindApi;
import com.selviro.ysframework.ui.common.dialog.CommonDialog;

/**
 * 耗材管理：扫描耗材二维码后查询、绑定或解绑
 */
public final class ConsumableManageActivity extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.consumable_manage_activity;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.sb_consumable_bind, R.id.sb_consumable_check, R.id.sb_consumable_unbind);
    }

    @Override
    protected void initData() {
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // The clicked id is captured now because the result lambda runs only after the scanner
        // returns.
        int id = view.getId();
        startActivityForResult(new Intent(this, QrcodeScanActivity.class), (resultCode, data) -> {
            // Back or a camera failure in the scanner gives no RESULT_OK, so no request is sent.
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            // "data" is the extra key that QrcodeScanActivity sets on success.
            check(id, data.getStringExtra("data"));
        });
    }

    /**
     * 先查询耗材，再按所点的操作确认绑定或解绑
     */
    private void check(int action, String barcode) {
        EasyHttp.post(this)
                .api(new ConsumableCheckApi(barcode))
                .request(new HttpCallback<ConsumableCheckApi.Bean>(this) {
                    @Override
                    public void onSucceed(ConsumableCheckApi.Bean result) {
                        ConsumableDialog dialog = new ConsumableDialog(getContext(), result);
                        // action is the id of the button clicked before scanning; it picks the
                        // dialog title, button text and request.
                        if (action == R.id.sb_consumable_bind) {
                            dialog.setTitle(R.string.consumable_bind)
                                    .setConfirm(R.string.consumable_bind)
                                    .setListener(() -> submit(new ConsumableBindApi(barcode), R.string.consumable_bind_ok));
                        } else if (action == R.id.sb_consumable_unbind) {
                            dialog.setTitle(R.string.consumable_unbind)
                                    .setConfirm(R.string.consumable_unbind)
                                    .setListener(() -> submit(new ConsumableUnBindApi(barcode), R.string.consumable_unbind_ok));
                        } else {
                            // Query only: no listener is set, so confirm just closes the dialog.
                            dialog.setTitle(R.string.consumable_check).setCancel(null);
                        }
                        dialog.show();
                    }
                });
    }

    /**
     * Shared by bind and unbind; the success text is shown only from onSucceed, and failures are
     * left to the base HttpCallback.
     */
    private void submit(IRequestApi api, @StringRes int okText) {
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<KfqHttpData>(this) {
                    @Override
                    public void onSucceed(KfqHttpData result) {
                        toast(okText);
                    }
                });
    }

    /**
     * Dialog builder that adds the consumable details to the common dialog's container and runs
     * one action on confirm.
     */
    private static final class ConsumableDialog extends CommonDialog.Builder<ConsumableDialog> {

        /**
         * Action run on confirm; null for a plain query.
         */
        private Runnable mListener;

        private ConsumableDialog(Context context, ConsumableCheckApi.Bean bean) {
            super(context);
            // attachToParent is true, so the inflated rows are added inside the ll_ui_container
            // view.
            DialogConsumableBindBinding binding = DialogConsumableBindBinding.inflate(
                    LayoutInflater.from(context), findViewById(R.id.ll_ui_container), true);
            binding.consumeName.setText(getString(R.string.consumable_name_s, bean.name));
            binding.consumeCount.setText(getString(R.string.consumable_count_d, bean.count));
            binding.consumeTime.setText(getString(R.string.consumable_time_s, bean.dateTime));
        }

        private ConsumableDialog setListener(Runnable listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            // Any button closes the dialog; only the confirm button runs the action, and only if
            // one was set.
            autoDismiss();
            if (view.getId() == R.id.tv_ui_confirm && mListener != null) {
                mListener.run();
            }
        }
    }
}
