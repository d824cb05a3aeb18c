/*
 * Scans a QR code with the camera for a caller such as ConsumableManageActivity. The camera and
 * recognition start only after the CAMERA permission is granted. Denial or a camera-open error
 * closes the screen without setting a result, so the caller sees a cancel. The first decoded code
 * finishes the screen at once.
 */
package com.selviro.ysframework.ui.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.databinding.ActivityQrcodeScanBinding;
import com.selviro.ysframework.other.PermissionCallback;

import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * 扫码：识别到的内容以 extra "data" 返回
 */
public final class QrcodeScanActivity extends AppActivity implements QRCodeView.Delegate {

    private ActivityQrcodeScanBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content view, which is the root of the inflated layout.
        mBinding = ActivityQrcodeScanBinding.bind(getContentView().getChildAt(0));
        mBinding.scanFlashlight.setVisibility(View.GONE);
        // This activity receives the scan result and camera callbacks.
        mBinding.zxingview.setDelegate(this);
    }

    @Override
    protected void initData() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The preview is started before recognition, which works on the running
                        // camera.
                        mBinding.zxingview.startCamera();
                        mBinding.zxingview.startSpot();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        // Finishes without setResult, so the caller gets RESULT_CANCELED.
                        finish();
                    }
                });
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Only the first decoded result is returned, since the screen finishes right away.
        setResult(Activity.RESULT_OK, new Intent().putExtra("data", result));
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        toast(R.string.qrcode_scan_fail);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's camera before the activity is torn down.
        mBinding.zxingview.onDestroy();
        super.onDestroy();
    }
}
