/*
 * Holds app-wide session state shared across the app. User info, device MAC, device type and token
 * are backed by MMKV keys through MMKVUtils, while the plain flags and ids live only in memory.
 * LiveData fields let observers follow changes to the user, the device authority and the connected
 * device.
 */
package com.selviro.ysframework.utils

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.selviro.ysframework.bean.CommandUploadBean
import com.selviro.ysframework.bean.DeviceAuthorityBean
import com.selviro.ysframework.bean.UserBean
import com.selviro.ysframework.ble.BleBean

object MMKVTools {

    var userId = 0
    /**
     * Loaded once from stored JSON when the object is first used; later changes to the value reach
     * storage only when saveUserInfoToDisk is called.
     */
    val userInfo = MutableLiveData<UserBean>(
        GsonUtils.fromJson(
            MMKVUtils.getString("userInfoHaier"), UserBean::class.java
        )
    )

    fun saveUserInfoToDisk() {
        MMKVUtils.putString("userInfoHaier",GsonUtils.toJson(userInfo.value))
    }

    var isNotClearAutoMac = false
    /**
     * The getter always reads storage, so the backing field is written but never read. After a
     * null is set, the key is removed and the getter returns the empty-string default rather than
     * null.
     */
    var autoDeviceMac: String? = null
        get() = MMKVUtils.getString("autoDeviceMac")
        set(value) {
            if (value == null) {
                MMKVUtils.removeValueForKey("autoDeviceMac")
            } else {
                MMKVUtils.putString("autoDeviceMac", value)
            }
            field = value
        }

    var deviceType: String? = null
        get() = MMKVUtils.getString("deviceTypeHaier")
        set(value) {
            if (value == null) {
                MMKVUtils.removeValueForKey("deviceTypeHaier")
            } else {
                MMKVUtils.putString("deviceTypeHaier", value)
            }
            field = value
        }

    var token: String? = null
        get() = MMKVUtils.getString("tokenHaier")
        set(value) {
            MMKVUtils.putString("tokenHaier", value)
            field = value
        }
    var isSkipMaterial = false
    val deviceAuthorityBean: MutableLiveData<DeviceAuthorityBean> =
        MutableLiveData<DeviceAuthorityBean>(DeviceAuthorityBean())
    val connectedDevice = MutableLiveData<BleBean>()
    @JvmStatic
    var deviceSerial: String? = null
    @JvmStatic
    val commandList: MutableList<CommandUploadBean> = ArrayList()
}
