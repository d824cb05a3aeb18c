/*
 * Turns Android GATT callbacks into Handler messages using the BleConstants codes, so the
 * Handler's owner handles them on its own thread. A connection only starts service discovery; the
 * discovery result is what reports CONNECT_SUCCESS or CONNECT_FAIL. Each completion first removes
 * its pending timeout message, so a timeout posted elsewhere does not fire after the result. Write
 * results carry the written bytes and status in a Bundle, and notifications carry the received
 * bytes under notify_value.
 */
package com.selviro.ysframework.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.i56s.ktlib.utils.LogUtils

class BleGattCallback constructor(private val mHandler: Handler) : BluetoothGattCallback() {
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        if (status == BluetoothGatt.GATT_SUCCESS) {//如果可以正常使用
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {                    //已连接
                    LogUtils.i("连接成功，开始发现服务")
                    // Connection alone is not reported; CONNECT_TIMEOUT stays pending until
                    // onServicesDiscovered answers.
                    gatt?.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {                    //断开连接
                    LogUtils.i("断开连接")
                    // Clear the pending timeout so the disconnect is not followed by a timeout
                    // message.
                    mHandler.removeMessages(BleConstants.CONNECT_TIMEOUT)
                    mHandler.sendEmptyMessage(BleConstants.CONNECT_DISCONNECTED)
                }
            }
        } else {
            // A non-success status is reported as CONNECT_DISCONNECTED, not CONNECT_FAIL, whatever
            // newState is, with the status code as obj.
            LogUtils.e("连接失败：${status}")
            mHandler.removeMessages(BleConstants.CONNECT_TIMEOUT)
            mHandler.obtainMessage().apply {
                what = BleConstants.CONNECT_DISCONNECTED
                obj = status
                mHandler.sendMessage(this)
            }
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)
        // Removed before the status check, so either outcome cancels the connect timeout.
        mHandler.removeMessages(BleConstants.CONNECT_TIMEOUT)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtils.i("发现服务")
            mHandler.sendEmptyMessage(BleConstants.CONNECT_SUCCESS)
        } else {
            LogUtils.e("服务获取失败：${status}")
            mHandler.obtainMessage().apply {
                what = BleConstants.CONNECT_FAIL
                obj = status
                mHandler.sendMessage(this)
            }
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        super.onDescriptorWrite(gatt, descriptor, status)
        mHandler.removeMessages(BleConstants.DESCRIPTOR_WRITE_TIMEOUT)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtils.i("描述写入成功")
            mHandler.sendEmptyMessage(BleConstants.DESCRIPTOR_WRITE_SUCCESS)
        } else {
            LogUtils.e("描述写入失败：${status}")
            mHandler.sendEmptyMessage(BleConstants.DESCRIPTOR_WRITE_FAIL)
        }
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        val value = characteristic?.value
        mHandler.removeMessages(BleConstants.COMMAND_WRITE_TIMEOUT)

        // Both outcomes send this same Bundle and differ only in what, so receivers can read
        // write_value and write_status either way.
        val bundle = Bundle().apply {
            putByteArray("write_value", value)
            putInt("write_status", status)
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            //写入成功
            mHandler.obtainMessage().apply {
                what = BleConstants.COMMAND_WRITE_SUCCESS
                obj = bundle
                mHandler.sendMessage(this)
            }
        } else {
            //写入失败
            mHandler.obtainMessage().apply {
                what = BleConstants.COMMAND_WRITE_FAIL
                obj = bundle
                mHandler.sendMessage(this)
            }
        }
    }

    /**
     * 【onCharacteristicChanged】用于接收设备在启用了 Notify 或 Indicate 后主动发送的数据，
     * 并以 NOTIFY 消息转发给 Handler。
     * */
    @Deprecated("Deprecated in Java")
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?,
    ) {
        super.onCharacteristicChanged(gatt, characteristic)

        // TIRAMISU Android13
        // 这个方法在 API 级别 33 TIRAMISU 中已弃用，之后由带 value 参数的重载处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val value = characteristic?.value
            mHandler.obtainMessage().apply {
                what = BleConstants.NOTIFY
                obj = Bundle().apply {
                    putByteArray("notify_value", value)
                }
                mHandler.sendMessage(this)
            }
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
    ) {
        // On API 33 and later the base implementation calls the deprecated overload above, whose
        // SDK check stops a second message.
        super.onCharacteristicChanged(gatt, characteristic, value)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mHandler.obtainMessage().apply {
                what = BleConstants.NOTIFY
                obj = Bundle().apply {
                    putByteArray("notify_value", value)
                }
                mHandler.sendMessage(this)
            }
        }
    }
}
