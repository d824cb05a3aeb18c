/*
 * Singleton wrapper around the fastble scanner that reports each device once per scan by MAC, both
 * to an optional listener and as an event, and publishes scanning state through LiveData.
 */
package com.selviro.ysframework.ble

import androidx.lifecycle.MutableLiveData
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.i56s.ktlib.utils.LogUtils
import com.selviro.ysframework.bean.DeviceInfo
import com.selviro.ysframework.other.event.EventUtils

object BleScanManager {
    private var mScanningListener: ((BleBean) -> Unit)? = null
    val isScanning: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * MACs already reported in the current scan; start() clears it so a new scan reports every
     * device again.
     */
    private val deviceFilter = mutableSetOf<String>()

    private val callBack: BleScanCallback = object : BleScanCallback() {

        override fun onScanStarted(success: Boolean) {
            LogUtils.d("蓝牙搜索开始")
            // postValue applies asynchronously on the main thread, so isScanning.value may briefly
            // lag the real scan state.
            isScanning.postValue(success)
            if (success) EventUtils.post(1006)
        }

        override fun onScanning(bleDevice: BleDevice?) {
            if (bleDevice == null) return

            if (deviceFilter.add(bleDevice.mac)) {
                mScanningListener?.invoke(BleBean(bleDevice.mac, bleDevice.name, bleDevice))
                EventUtils.post(1007, DeviceInfo(bleDevice.name, bleDevice.mac))
            }
        }

        override fun onScanFinished(scanResultList: List<BleDevice>?) {
            LogUtils.d("蓝牙搜索结束")
            isScanning.postValue(false)
            EventUtils.post(1008)
        }
    }

    fun start() {
        deviceFilter.clear()

        // A scan still marked running is cancelled before a new one begins.
        if (isScanning.value == true) {
            stop()
        }
        BleManager.getInstance().scan(callBack)
    }

    fun stop() {
        // Any exception from cancelScan is logged rather than thrown to the caller.
        try {
            BleManager.getInstance().cancelScan()
        } catch (e: Exception) {
            LogUtils.e("扫描停止", e)
        }
    }

    fun setOnScanningListener(listener: ((BleBean) -> Unit)?) {
        mScanningListener = listener
    }

}
