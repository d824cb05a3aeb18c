/*
 * Static helpers that build and show the app's dialogs right away. They cover confirm/cancel
 * prompts and one-button tips through MessageDialog, icon notices through TipsDialog, a
 * year/month(/day) picker through DateDialog, and a chooser that sends a search keyword to an
 * external map app through an implicit VIEW intent. Each method makes a fresh builder, applies its
 * settings and calls show, so calls share no state. Callers react only through the listener they
 * pass in.
 */
package com.selviro.ysframework.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.selviro.ysframework.R;
import com.selviro.ysframework.app.AppActivity;
import com.selviro.ysframework.ui.common.dialog.DateDialog;
import com.selviro.ysframework.ui.common.dialog.MessageDialog;
import com.selviro.ysframework.ui.common.dialog.Select1Dialog;
import com.selviro.ysframework.ui.common.dialog.TipsDialog;

import java.util.Arrays;

public class DialogUtils {

    /**
     * setCancelable(false) blocks back-press and outside-touch dismissal, so the user has to
     * answer with one of the dialog's buttons.
     */
    public static void showConfirm(Context context, String message, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setMessage(message)
                .setListener(listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Same as the String overload, but the message comes from a string resource id.
     */
    public static void showConfirm(Context context, int messageId, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setMessage(messageId)
                .setListener(listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Mixes a resource id for the message with literal text for the confirm button; the cancel
     * label keeps the builder's default.
     */
    public static void showConfirm(Context context, int messageId, String confirm, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setMessage(messageId)
                .setConfirm(confirm)
                .setListener(listener)
                .setCancelable(false)
                .show();
    }

    public static void showConfirm(Context context, int titleId, int messageId, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(false)
                .setListener(listener)
                .show();
    }

    /**
     * Resource-only variant: title, message and both button labels are all string ids.
     */
    public static void showConfirm(Context context, int titleId, int messageId, int ok, int cancel, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setConfirm(ok)
                .setCancel(cancel)
                .setListener(listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Builds the privacy consent prompt. The builder is kept in a local because the message text
     * is assembled afterwards as styled spans written into its message view.
     */
    public static void showPrivacyConfirm(final AppActivity activity, MessageDialog.OnListener listener) {
        MessageDialog.Builder builder = new MessageDialog.Builder(activity)
                .setTitle(R.string.privacy_hint_title)
                .setConfirm(R.string.agree)
                .setCancel(R.string.reject)
                .setListener(listener)
                .setCancelable(false);
        // Plain segments use the common text color. The two link segments get a white background
        // and a colored, non-underlined click span, and each opens a web page through
        // MyUtils.startLoadWebUrl with its own title and code. create() writes the finished text
        // into the view.
        SpanUtils.with(builder.getMessageView())
                .append(StringUtils.getString(R.string.privacy_hint_content1))
                .setForegroundColor(ColorUtils.getColor(R.color.common_text_color))
                .append(StringUtils.getString(R.string.text_check_privacy_user)).setBackgroundColor(Color.WHITE)
                .setClickSpan(ColorUtils.getColor(R.color.color_27BDFF), false, v ->
                        MyUtils.startLoadWebUrl(activity, StringUtils.getString(R.string.user_agreement), "12"))
                .append(StringUtils.getString(R.string.and))
                .setForegroundColor(ColorUtils.getColor(R.color.common_text_color))
                .append(StringUtils.getString(R.string.text_check_privacy)).setBackgroundColor(Color.WHITE)
                .setClickSpan(ColorUtils.getColor(R.color.color_27BDFF), false, v ->
                        MyUtils.startLoadWebUrl(activity, StringUtils.getString(R.string.privacy), "11"))
                .append(StringUtils.getString(R.string.privacy_hint_content2))
                .setForegroundColor(ColorUtils.getColor(R.color.common_text_color))
                .create();
        // Left-aligns the multi-line consent text in the message view.
        builder.getMessageView().setGravity(Gravity.LEFT);

        // Shown only after the spans and gravity are set, so the prompt first appears with its
        // final text.
        builder.show();
    }

    /**
     * Tip variants pass null as the cancel label to drop the cancel button, leaving a single
     * confirm action; like the confirmations, they can't be cancelled.
     */
    public static void showTip(Context context, int titleId, String message) {
        new MessageDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(message)
                .setCancelable(false)
                .setCancel(null)
                .show();
    }

    /**
     * Uses the shared hint string as a fixed title.
     */
    public static void showTip(Context context, int messageId) {
        new MessageDialog.Builder(context)
                .setTitle(R.string.text_hint)
                .setMessage(messageId)
                .setCancelable(false)
                .setCancel(null)
                .show();
    }

    /**
     * Sets no title, unlike the other tip overloads.
     */
    public static void showTip(Context context, int messageId, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setMessage(messageId)
                .setCancelable(false)
                .setCancel(null)
                .setListener(listener)
                .show();
    }

    public static void showTip(Context context, int titleId, int messageId, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setCancelable(false)
                .setCancel(null)
                .setListener(listener)
                .show();
    }

    /**
     * Same as the overload above, with a custom confirm label given as a string id.
     */
    public static void showTip(Context context, int titleId, int messageId, int ok, MessageDialog.OnListener listener) {
        new MessageDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setConfirm(ok)
                .setCancelable(false)
                .setCancel(null)
                .setListener(listener)
                .show();
    }


    /**
     * Passes a no-op dismiss listener so both overloads share the same builder code.
     */
    public static void showOK(Context context, int messageId) {
        showOK(context, messageId, dialog -> {
        });
    }

    /**
     * The dismiss listener runs when the notice closes, which lets callers chain follow-up work
     * after it.
     */
    public static void showOK(Context context, int messageId, BaseDialog.OnDismissListener listener) {
        new TipsDialog.Builder(context)
                .setIcon(R.drawable.tips_finish_ic)
                .setMessage(messageId)
                .addOnDismissListener(listener)
                .show();
    }

    /**
     * Warning notices take no dismiss hook, so callers can't react when they close.
     */
    public static void showWarning(Context context, int messageId) {
        new TipsDialog.Builder(context)
                .setIcon(R.drawable.tips_warning_ic)
                .setMessage(messageId)
                .show();
    }

    /**
     * Delegates with a no-op listener, in the same way as showOK.
     */
    public static void showError(Context context, int messageId) {
        showError(context, messageId, dialog -> {
        });
    }

    public static void showError(Context context, int messageId, BaseDialog.OnDismissListener listener) {
        new TipsDialog.Builder(context)
                .setIcon(R.drawable.tips_error_ic)
                .setMessage(messageId)
                .addOnDismissListener(listener)
                .show();
    }

    /**
     * Month-only picker: it passes -1 as the day, which the overload below turns into
     * setIgnoreDay.
     */
    public static void showDateSelectDialog(Context context, int curYear, int curMonth, DateDialog.OnListener listener) {
        showDateSelectDialog(context, curYear, curMonth, -1, listener);
    }

    public static void showDateSelectDialog(Context context, int curYear, int curMonth, int curDay, DateDialog.OnListener listener) {
        DateDialog.Builder builder = new DateDialog.Builder(context);
        builder.setTitle(R.string.date_title);
        builder.setYear(curYear);
        builder.setMonth(curMonth);
        // Any day of 0 or less, such as the -1 above, calls setIgnoreDay instead of preselecting a
        // day. A value of 15 would preselect the 15th.
        if (curDay > 0) {
            builder.setDay(curDay);
        } else {
            builder.setIgnoreDay();
        }
        builder.setListener(listener).show();
    }

    /**
     * Shows a two-item chooser. On selection, it fires a VIEW intent whose URI carries the maps
     * keyword in the chosen app's scheme, with this app's package name as the source.
     */
    public static void gotoMap(final Context context, String address, String maps) {

        new Select1Dialog.Builder(context).setTitle("请选择地图打开")
                .setData(Arrays.asList("高德地图", "百度地图"))
                .setListener((dialog, index) -> {
                    Intent mapIntent = new Intent();
                    mapIntent.setAction(Intent.ACTION_VIEW);
                    mapIntent.addCategory("android.intent.category.DEFAULT");
                    // Each branch fills errMsg so the catch below can tell the user which app to
                    // install.
                    String errMsg = null;

                    switch (index) {
                        case 0:
                            // Uri.encode escapes the keyword so that spaces, '&' or CJK characters
                            // can't break the query string.
                            mapIntent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication="
                                    + context.getPackageName() + "&keyword=" + Uri.encode(maps) + "&style=0"));
                            errMsg = "请安装高德地图";
                            break;
                        case 1:
                            mapIntent.setData(Uri.parse("baidumap://map/geocoder?src="
                                    + context.getPackageName() + "&address=" + Uri.encode(maps)));
                            errMsg = "请安装百度地图";
                            break;
                        case 2:
                            mapIntent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=清华&fromcoord=39.994745,116.247282&to=怡和世家&tocoord=39.867192,116.493187&referer=YOUR_TENCENT_MAP_KEY"));
                            errMsg = "请安装腾讯地图";
                            break;
                    }


                    // startActivity throws when no installed app handles the scheme. The exception
                    // is caught and shown as a toast instead of crashing the selection callback.
                    try {
                        context.startActivity(mapIntent);
                    } catch (Exception e) {
                        ToastUtils.show(errMsg);
                        e.printStackTrace();
                    }
                }).show();


    }

    /**
     * Builds a coordinate-based URI for the app whose name contains the matched substring, and
     * pins the intent to that app's package. Latitude and longitude are appended as given, in the
     * order each scheme expects.
     */
    private static void openMapApp(Context context, String name, String address, String siteLatitude, String siteLongitude) {
        String packageName = "";
        StringBuffer sb = new StringBuffer();

        if (name.contains("高德")) {
            packageName = "com.autonavi.minimap";
            sb.append("androidamap://viewReGeo?sourceApplication=");
            sb.append(AppUtils.getAppPackageName());
            sb.append("&lat=").append(siteLatitude);
            sb.append("&lon=").append(siteLongitude);
            // dev=0 is added as a fixed query parameter in this scheme.
            sb.append("&dev=0");
        } else if (name.contains("百度")) {
            packageName = "com.baidu.BaiduMap";
            sb.append("baidumap://map/geocoder?location=");
            // Coordinates are joined as "lat,lon" and tagged as bd09ll, so the values must already
            // be in that coordinate system.
            sb.append(siteLatitude + "," + siteLongitude);
            sb.append("&coord_type=bd09ll&src=");
            sb.append(AppUtils.getAppPackageName());
        } else if (name.contains("腾讯")) {
            packageName = "com.tencent.map";
            sb.append("qqmap://map/routeplan?type=drive");
            sb.append("&fromcoord=CurrentLocation");
            sb.append("&to=");
            sb.append(address);
            sb.append("&tocoord=" + siteLatitude + "," + siteLongitude);
            sb.append("&referer=YOUR_TENCENT_MAP_KEY");

        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits resolution to that one package, so the system won't offer other
        // handlers.
        intent.setPackage(packageName);
        intent.setData(Uri.parse(sb.toString()));
        // Unlike gotoMap, this call does not catch the exception thrown when the app is missing.
        context.startActivity(intent);
    }
}
