/*
 * Guards for form input: each checked method returns false for a null or empty phone, password,
 * code or name, showing a toast before returning. It also reports whether MMKVTools holds a
 * connected device, and sets a view's visibility and selected state from an authority status via
 * DeviceAuthorityBean. The methods are independent, and none keeps state between calls.
 */
package com.selviro.ysframework.utils

import android.text.TextUtils
import android.view.View

import com.i56s.ktlib.utils.ToastUtils
import com.selviro.ysframework.bean.DeviceAuthorityBean

object CheckUtils {
    /** 检查手机号*/
    fun checkedPhone(phone: String?): Boolean {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, so whitespace-only
        // input such as " " passes this check.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号")
            return false
        }
        return true
    }

    /** 检查密码 */
    fun checkedPassword(password: String?): Boolean {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("")
            return false
        }
        return true
    }

    /** 检查验证码 */
    fun checkedCode(code: String?): Boolean {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("")
            return false
        }
        return true
    }

    /** 检查用户名 */
    fun checkedName(name: String?): Boolean {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("")
            return false
        }
        return true
    }

    /**
     * 检查设备是否连接
     */
    fun checkedDeviceConnected(): Boolean {
        // A device counts as connected whenever MMKVTools.connectedDevice currently holds any
        // non-null value; the value's content is not inspected.
        if (MMKVTools.connectedDevice.value == null) {
            return false
        } else {
            return true
        }
    }

    /** 按权限显示或选择View 状态*/
    fun showViewStatus(view: View, status: Int) {
        // Visibility and selection are computed by two separate DeviceAuthorityBean checks, so
        // selected state is still written even when the view ends up GONE.
        view.visibility = if (DeviceAuthorityBean.isShow(status)) View.VISIBLE else View.GONE
        view.isSelected = if (DeviceAuthorityBean.isSupport(status)) true else false
    }
}
