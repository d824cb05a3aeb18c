/*
 * A Binder that hands every BleListener call straight to the listener it wraps, and carries
 * scanning and connected-device LiveData for clients bound to it.
 */
package com.selviro.ysframework.ble

import android.os.Binder
import androidx.lifecycle.MutableLiveData
import com.selviro.ysframework.ble.bean.BleDeviceBean

class BleBinder(private val listener: BleListener) : Binder(), BleListener {
    val isScanning: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Created without a value, so it reads null until a device is set.
     */
    val connectedDevice: MutableLiveData<BleDeviceBean?> = MutableLiveData()

    override fun connect(device: BleDeviceBean) = listener.connect(device)
    override fun disconnect() = listener.disconnect()
    override fun scanStart() = listener.scanStart()
    override fun scanStop() = listener.scanStop()
    override suspend fun writeCommandAwait(command: ByteArray): Any? = listener.writeCommandAwait(command)
}
