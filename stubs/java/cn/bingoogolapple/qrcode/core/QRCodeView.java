// Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode.core): the "camera" is the picture file named by the system property ys.qr.image.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private ImageView mPreview;
    private Bitmap mFrame;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Decodes the text of a code in the picture, or returns null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void startCamera() {
        if (mFrame != null) {
            return;
        }
        String path = System.getProperty("ys.qr.image");
        try (InputStream in = new FileInputStream(path)) {
            mFrame = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            mFrame = null;
        }
        if (mFrame == null) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        mPreview = new ImageView(getContext());
        mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPreview.setImageBitmap(mFrame);
        addView(mPreview, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mDelegate != null) {
            // Brightness is reported once from the still picture, whereas the library keeps
            // judging it from live camera frames.
            mDelegate.onCameraAmbientBrightnessChanged(averageLuminance(mFrame) < 60);
        }
    }

    public void stopCamera() {
        stopSpot();
        if (mPreview != null) {
            removeView(mPreview);
            mPreview = null;
        }
        mFrame = null;
    }

    /**
     * A failed decode reports onScanQRCodeOpenCameraError and stops spotting, whereas the library
     * keeps trying later camera frames until a code is read.
     */
    public void startSpot() {
        startCamera();
        Bitmap frame = mFrame;
        if (frame == null || mSpotting) {
            return;
        }
        mSpotting = true;
        new Thread(() -> {
            String result = processBitmapData(frame);
            mHandler.post(() -> {
                if (!mSpotting) {
                    return;
                }
                mSpotting = false;
                if (mDelegate == null) {
                    return;
                }
                if (result == null || result.isEmpty()) {
                    mDelegate.onScanQRCodeOpenCameraError();
                } else {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            });
        }, "qrcode-spot").start();
    }

    /**
     * No scan box is shown here, unlike the library, which also makes its scan box visible.
     */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private static int averageLuminance(Bitmap bitmap) {
        long sum = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 8) {
            for (int x = 0; x < bitmap.getWidth(); x += 8) {
                int c = bitmap.getPixel(x, y);
                sum += (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                count++;
            }
        }
        return count == 0 ? 0 : (int) (sum / count);
    }
}
