/*
 * Runs on the main looper and turns numbered BLE messages into BleHandlerCallback calls, so every
 * callback happens on the main thread. Connection results reset state: success clears the frame
 * buffer and starts a heartbeat that repeats every 5 s, while any failure or a disconnect removes
 * all pending callbacks and messages, which stops that heartbeat and any pending write timers.
 * Writes become delayed follow-up messages, notifications are joined into 0x02…0x03 frames for
 * BleDataDeal, and beans parcelled in a Bundle under "bean" are forwarded as alarms or write
 * results.
 */
package com.selviro.ysframework.ble

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import com.selviro.ysframework.ble.bean.AlarmBean
import com.selviro.ysframework.ble.bean.DeviceVersionBean
import com.selviro.ysframework.ble.bean.SerialNoBean
import com.selviro.ysframework.utils.CommandUtils

class BleHandler(private val callback: BleHandlerCallback) : Handler(Looper.getMainLooper()) {

    companion object {
        const val BLE_LOAD_SERVICE = 16
        const val BLE_CONNECT_FAIL = 17
        const val BLE_CONNECT_FAIL2 = 19
        const val BLE_CONNECT_GATT_FAIL = 21
        const val BLE_CONNECT_FAIL3 = 22
        const val BLE_DISCONNECTED = 18
        const val BLE_CONNECTED = 20
        const val BLE_DATA_WRITE = 23
        const val BLE_DATA_WRITE_FAIL = 24
        const val BLE_DATA_WRITE_COMMAND_VAGUE = 26
        const val BLE_DATA_WRITE_RUN = 27
        const val BLE_DATA_NOTIFY = 28
        const val BLE_DEVICE_ALARM_TO_ACTIVITY = 29
        const val BLE_DEVICE_SERIAL = 30
        const val VERSION = 31


        /**
         * 从消息中转换出 Bean
         */
        private fun <T : Parcelable> messageCastBean(msg: Message, javaClass: Class<T>): T? {
            // Returns null when obj is not a Bundle or holds no "bean"; API 33 and later use the
            // typed getParcelable, older versions the untyped one with T inferred from the return
            // type.
            val bundle = msg.obj as? Bundle
            if (bundle != null) {
                val parcelable: T? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("bean", javaClass)
                } else {
                    bundle.getParcelable("bean") ?: return null
                }
                return parcelable
            }
            return null
        }
    }

    /**
     * Bytes of the frame being assembled; it persists across notifications, so a frame split over
     * several packets is rebuilt, and it is reset on each connect.
     */
    private val mDataBuffer: MutableList<Byte> = mutableListOf()

    /**
     * Reposts itself every 5000 ms; only removeCallbacksAndMessages in the fail and disconnect
     * branches stops it.
     */
    private val mHearRun = object : Runnable {
        override fun run() {
            callback.hearBeatRun()
            postDelayed(this, 5000L)
        }
    }

    private val mDataDeal: BleDataDeal = BleDataDeal(this)

    override fun handleMessage(msg: Message) {
        val bundle = msg.obj as? Bundle

        when (msg.what) {
            BLE_LOAD_SERVICE -> {
                callback.loadBleService()
            }

            BLE_CONNECT_FAIL,
            BLE_CONNECT_FAIL2,
            BLE_CONNECT_GATT_FAIL,
            BLE_CONNECT_FAIL3 -> {
                removeCallbacksAndMessages(null)
                callback.onConnectFail()
            }

            BLE_DISCONNECTED -> {
                removeCallbacksAndMessages(null)
                callback.onDisconnect()
            }

            BLE_CONNECTED -> {
                mDataBuffer.clear()
                callback.onConnectSuccess()
                post(mHearRun)
            }

            BLE_DATA_WRITE -> {
                // Heartbeat writes schedule nothing; other commands get a delayed follow-up that
                // reuses the same Bundle: after 3000 ms a BLE_DATA_WRITE_COMMAND_VAGUE, reported
                // as a write failure, for commands that return an object, or after 300 ms a
                // success with no bean otherwise. Both are dropped if a fail or disconnect arrives
                // first.
                val byteArray = bundle?.getByteArray("write_value")?: return

                val message = obtainMessage()
                message.obj = bundle
                if (!CommandUtils.isHeartbeat(byteArray)) {

                    // 请求对象的命令
                    if (CommandUtils.isReturnObject(byteArray)) {
                        message.what = BLE_DATA_WRITE_COMMAND_VAGUE
                        sendMessageDelayed(message, 3000L)
                    }
                    // 不请求对象的命令
                    else {
                        message.what = BLE_DATA_WRITE_RUN
                        sendMessageDelayed(message, 300L)

                    }
                }
            }
            BLE_DATA_WRITE_FAIL, BLE_DATA_WRITE_COMMAND_VAGUE -> {
                val byteArray = bundle?.getByteArray("write_value")?: return
                callback.onWriteFail(byteArray)
            }
            BLE_DATA_WRITE_RUN -> {
                val byteArray = bundle?.getByteArray("write_value")?: return
                callback.onWriteSuccess(byteArray, null)
            }
            BLE_DATA_NOTIFY -> {
                val byteArray = bundle?.getByteArray("notify_value")?: return

                // 帧头 0x02，帧尾 0x03
                for (byte in byteArray) {
                    if (byte == 2.toByte()) {
                        mDataBuffer.clear()
                        mDataBuffer.add(byte)
                    } else if (mDataBuffer.firstOrNull() == 2.toByte()) {
                        mDataBuffer.add(byte)
                        if (byte == 3.toByte()) {
                            try {
                                val list = mDataBuffer.toByteArray()
                                mDataDeal.dealData(list)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The buffer is cleared whether or not dealData throws.
                            mDataBuffer.clear()
                        }
                    }
                }
            }
            BLE_DEVICE_ALARM_TO_ACTIVITY -> {
                val bean = messageCastBean(msg, AlarmBean::class.java) ?: return
                callback.onDeviceAlarm(bean)

            }
            BLE_DEVICE_SERIAL -> {
                // Reports the reply bean as a write success tagged with
                // CommandUtils.DEVICE_SERIAL; nothing is reported when the message carries no
                // bean.
                writeSuccessCallback(msg, CommandUtils.DEVICE_SERIAL, SerialNoBean::class.java)
            }

            VERSION -> {
                writeSuccessCallback(msg, CommandUtils.DEVICE_VERSION, DeviceVersionBean::class.java)
            }

        }
    }

    /**
     * 取出消息中的 Bean 并回调写入成功
     */
    private fun <T : Parcelable> writeSuccessCallback(msg: Message, byteArray: ByteArray, javaClass: Class<T>) {
        val bean = messageCastBean(msg, javaClass) ?: return
        callback.onWriteSuccess(byteArray, bean)
    }
}
