/*
 * Offers an update with a version name and a scrollable change log, and downloads the file on
 * confirm. A background thread fetches mDownloadUrl with OkHttp into the cache folder "update" and
 * posts percent progress back through post. When the download finishes, APK mode remembers the
 * file and starts the system package installer through a FileProvider URI, and DFU mode dismisses
 * the dialog; both then pass the file to the listener. mDownloading makes confirm clicks do
 * nothing while a transfer runs, and mApkFile makes a later confirm install again without
 * downloading. A failure restores the buttons according to the force flag.
 */
package com.selviro.ysframework.ui.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.aop.SingleClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 升级对话框：下载安装包后交给系统安装；固件模式下把下载的文件交给监听器
 */
public final class UpdateDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final TextView mNameView;
        private final TextView mContentView;
        private final ProgressBar mProgressView;

        private String mDownloadUrl;
        private boolean mForceUpdate;
        private boolean mDfuMode;
        /**
         * True from download() until onDownloaded or onFailed, which both run on the UI thread
         * through post.
         */
        private boolean mDownloading;
        /**
         * Set only after a successful non-DFU download; once set, confirm installs this file
         * instead of downloading again.
         */
        private File mApkFile;
        private OnUpdateDownloadListener mListener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.update_dialog);
            setTitle(R.string.dialog_update_title);
            setConfirm(R.string.dialog_update_now);
            setCancel(R.string.dialog_update_later);
            mNameView = findViewById(R.id.tv_update_name);
            mContentView = findViewById(R.id.tv_update_content);
            mProgressView = findViewById(R.id.pb_update_progress);
            mContentView.setMovementMethod(new ScrollingMovementMethod());
        }

        public Builder setVersionName(String name) {
            mNameView.setText(name);
            return this;
        }

        public Builder setUpdateLog(CharSequence text) {
            mContentView.setText(text);
            return this;
        }

        public Builder setForceUpdate(boolean force) {
            mForceUpdate = force;
            // Force mode passes null as the cancel text and turns off cancelling. Normal mode
            // restores the "later" text. onFailed calls this again to undo what download()
            // changed.
            setCancel(force ? null : getString(R.string.dialog_update_later));
            return setCancelable(!force);
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Builder setDfuMode(boolean dfuMode) {
            mDfuMode = dfuMode;
            return this;
        }

        public Builder setOnUpdateDownloadListener(OnUpdateDownloadListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.tv_ui_cancel) {
                // Cancel dismisses even while a download runs, but download() passes null as the
                // cancel text, and force mode does the same.
                dismiss();
            } else if (viewId == R.id.tv_ui_confirm && !mDownloading) {
                if (mApkFile != null) {
                    install();
                } else {
                    download();
                }
            }
        }

        private void download() {
            mDownloading = true;
            // Cancelling is turned off for the whole download; onFailed restores it through
            // setForceUpdate.
            setCancelable(false);
            setCancel(null);
            mProgressView.setProgress(0);
            mProgressView.setVisibility(View.VISIBLE);
            setConfirm(getString(R.string.dialog_update_downloading, 0));
            if (mListener != null) {
                mListener.onDownloadStart();
            }
            // A fixed file name per mode, so each new download overwrites the previous file in the
            // same place.
            File file = new File(new File(getContext().getCacheDir(), "update"), mDfuMode ? "firmware.zip" : "update.apk");
            // The URL is copied into a local so the thread uses the value from the moment of the
            // click.
            String url = mDownloadUrl;
            new Thread(() -> {
                // Try-with-resources closes the response. A non-success status or a missing body
                // becomes an IOException, so it reaches the same failure path as network errors.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Creates the cache subfolder before the output stream opens the file.
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length; progress then stays at
                    // 0 until onDownloaded sets 100.
                    long total = body.contentLength();
                    long done = 0;
                    int last = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int length; (length = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, length);
                            done += length;
                            // Percent is computed in long arithmetic: 2,500,000 of 10,000,000
                            // bytes gives 25.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            // The UI is posted to only when the percent changes, so there is at
                            // most one update per percent and not one per 8 KB buffer.
                            if (progress != last) {
                                last = progress;
                                post(() -> {
                                    mProgressView.setProgress(progress);
                                    setConfirm(getString(R.string.dialog_update_downloading, progress));
                                });
                            }
                        }
                    }
                    post(() -> onDownloaded(file));
                } catch (Exception e) {
                    // Any exception, including a malformed URL or a file write error, ends in
                    // onFailed on the UI thread.
                    e.printStackTrace();
                    post(this::onFailed);
                }
            }).start();
        }

        private void onDownloaded(File file) {
            mDownloading = false;
            mProgressView.setProgress(100);
            setConfirm(R.string.dialog_update_now);
            // DFU mode only dismisses the dialog; the downloaded firmware is delivered solely
            // through onDownloadComplete.
            if (mDfuMode) {
                dismiss();
            } else {
                mApkFile = file;
                install();
            }
            if (mListener != null) {
                // The listener is notified after the install intent or the dismiss, in both modes.
                mListener.onDownloadComplete(file);
            }
        }

        private void onFailed() {
            mDownloading = false;
            mProgressView.setVisibility(View.GONE);
            setConfirm(R.string.dialog_update_now);
            // Brings back the cancel text and cancellability that download() removed, as the force
            // flag requires.
            setForceUpdate(mForceUpdate);
            ToastUtils.show(R.string.dialog_update_fail);
        }

        private void install() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The file is shared through the FileProvider authority packageName + ".provider". The
            // read grant lets the installer open it, and NEW_TASK is needed because the context
            // may not be an activity.
            intent.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", mApkFile),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    public interface OnUpdateDownloadListener {

        void onDownloadStart();

        void onDownloadComplete(File file);
    }
}
