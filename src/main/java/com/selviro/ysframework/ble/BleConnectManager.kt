/*
 * Manages one BLE connection through FastBle, tracking it in MMKVTools.connectedDevice, whose
 * state goes to 1 while connecting, 2 once the service and characteristics are found, and null
 * after a disconnect. After notifications open, a main-looper Runnable runs every 200 ms. It
 * writes queued commands one at a time with one retry, or sends a heartbeat after 10 s without
 * one. Incoming notification bytes are framed between 0x02 and 0x03 before going to BleDataManager
 * and the notify listener. Written commands and unframed incoming bytes are logged as hex into
 * MMKVTools.commandList, which BleModel().uploadDrillCommand is asked to upload.
 */
package com.selviro.ysframework.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.blankj.utilcode.util.ActivityUtils
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.TimeoutException
import com.i56s.ktlib.utils.LogUtils
import com.selviro.ysframework.bean.CommandUploadBean
import com.selviro.ysframework.dialog.TipsDialog
import com.selviro.ysframework.extra.toAscii
import com.selviro.ysframework.other.event.EventUtils
import com.selviro.ysframework.ui.login.activity.LoginActivity
import com.selviro.ysframework.ui.login.activity.RegisterActivity
import com.selviro.ysframework.utils.CommandUtils
import com.selviro.ysframework.utils.MMKVTools
import java.util.UUID

object BleConnectManager {
    private const val TAG = "连接"

    /**
     * Delayed connect and disconnect steps and the write loop are all posted to this main-looper
     * handler.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Incoming frame being built; it is only filled while its first byte is 0x02, and it persists
     * across notifications, so a frame may span several.
     */
    private val dataBuff = mutableListOf<Byte>()

    /**
     * Bytes of the current notification that arrived with no open frame; it is cleared at the
     * start of every notification.
     */
    private val dataErrorBuff = mutableListOf<Byte>()

    /**
     * Pending commands in FIFO order; mWriteRun takes the head, and a retried command goes back to
     * index 0 so the order holds.
     */
    private val mCommandList = mutableListOf<ByteArray>()

    /**
     * True while a queued write awaits its callback; it blocks both the next command and the
     * heartbeat.
     */
    private var isCommandWait = false

    private var currentBytes: ByteArray? = null

    /**
     * With COMMAND_RETRY_COUNT at 1, a command is tried at most twice; the count resets after
     * success or after the final failure.
     */
    private var retryCount = COMMAND_RETRY_COUNT

    /**
     * Starting at 0 makes the first idle pass of mWriteRun send a heartbeat at once.
     */
    private var mHeartbeatTime: Long = 0

    private var mErrorDialog: TipsDialog? = null

    /**
     * Does nothing while the login or register screen is on top. A device in state 1 or 2 is
     * disconnected first; the new connect is posted 300 ms later, after disConnect's 200 ms
     * disconnectAllDevice.
     */
    fun connect(bleBean: BleBean) {
        val activity = ActivityUtils.getTopActivity()
        if (activity is LoginActivity || activity is RegisterActivity) {
            LogUtils.d("当前为登录页面，不进行连接")
            return
        }
        MMKVTools.connectedDevice.value?.run {
            if (state == 1 || state == 2) {
                disConnect()
            }
        }
        mHandler.postDelayed({
            // The bean is stored before connecting so onStartConnect can copy it, and the mac
            // given to FastBle is read back from it.
            MMKVTools.connectedDevice.value = bleBean
            BleManager.getInstance().connect(MMKVTools.connectedDevice.value?.mac, connectCallback)
        }, 300)
    }

    /**
     * Sends BLE_DISCONNECT directly, outside the queue and only in state 2, and then drops every
     * FastBle connection 200 ms later. The auto-reconnect mac is kept when isNotClearAutoMac is
     * set.
     */
    fun disConnect() {
        if (!MMKVTools.isNotClearAutoMac) {
            LogUtils.d(TAG, "断开连接")
            MMKVTools.autoDeviceMac = null
        }
        writeCommandToDevice(CommandUtils.BLE_DISCONNECT)
        mHandler.postDelayed({
            BleManager.getInstance().disconnectAllDevice()
        }, 200)
    }

    /**
     * A non-null command is only queued in state 2; otherwise it is logged and dropped. A null
     * command is ignored silently, and mWriteRun, not this method, does the writing.
     */
    fun sendCommand(command: ByteArray?) {
        command?.let {
            MMKVTools.connectedDevice.value?.run {
                if (state == 2) {
                    mCommandList.add(it)
                    return
                }
            }
            LogUtils.d(TAG, "设备未连接")
        }
    }

    /**
     * A write already in flight still finishes and still runs its retry logic.
     */
    fun clearCommand() {
        mCommandList.clear()
    }

    /**
     * Each event has one listener slot, so each setter replaces the previous listener.
     */
    private var mConnectListener: ((BleDevice) -> Unit)? = null

    private var mDisConnectListener: ((Boolean, BleDevice) -> Unit)? = null

    private var mNotifyListener: ((ByteArray) -> Unit)? = null

    fun setOnConnectSuccess(listener: (BleDevice) -> Unit) {
        mConnectListener = listener
    }

    fun setOnDisConnectSuccess(listener: (Boolean, BleDevice) -> Unit) {
        mDisConnectListener = listener
    }

    fun setOnNotify(listener: (ByteArray) -> Unit) {
        mNotifyListener = listener
    }

    /**
     * Lazy, so the one instance that is posted is also the one removed in onDisConnected. A pass
     * writes the queue head if nothing is in flight; otherwise it sends a heartbeat after 10 s
     * idle.
     */
    private val mWriteRun by lazy {
        object : Runnable {
            override fun run() {
                if (mCommandList.isNotEmpty() && !isCommandWait) {
                    currentBytes = mCommandList.first()
                    currentBytes?.let { bs ->
                        LogUtils.w(TAG, "准备下发的指令：${byteToString(bs)}")
                        // The command is removed before writing so a retry, which re-inserts it at
                        // the front, does not duplicate it.
                        mCommandList.removeAt(0)
                        writeCommandToDevice(bs) {
                            // Example: retryCount 1, and the first failure requeues the bytes and
                            // leaves 0; a second failure logs, resets to 1 and drops the command.
                            if (!it) {
                                if (retryCount > 0) {
                                    LogUtils.w("指令写入重发：" + byteToString(bs))
                                    retryCount--
                                    mCommandList.add(0, currentBytes!!)
                                } else {
                                    LogUtils.e("指令下发失败")
                                    retryCount = COMMAND_RETRY_COUNT
                                }
                            } else {
                                retryCount = COMMAND_RETRY_COUNT
                            }
                            // Clearing the flag lets the next pass, up to 200 ms later, take the
                            // next command.
                            isCommandWait = false
                        }
                        // If writeCommandToDevice returned early because state is not 2, no
                        // callback fires and this stays true until onNotifySuccess or
                        // onDisConnected resets it.
                        isCommandWait = true
                    }
                } else if (!isCommandWait && System.currentTimeMillis() - mHeartbeatTime >= 10000) {
                    //没执行写操作时执行心跳操作
                    mHeartbeatTime = System.currentTimeMillis()
                    // The heartbeat has no listener, so it never sets isCommandWait and is never
                    // retried.
                    writeCommandToDevice(CommandUtils.HEARTBEAT)
                }

                // The Runnable reposts itself on every pass; only removeCallbacks in
                // onDisConnected stops it.
                mHandler.postDelayed(this, 200)
            }

        }
    }

    private val connectCallback = object : BleGattCallback() {
        override fun onStartConnect() {
            val value = MMKVTools.connectedDevice.value
            // copy keeps the stored bean's other fields; with no stored bean the value stays null.
            MMKVTools.connectedDevice.value = value?.copy(state = 1)
            EventUtils.post(1001)
        }

        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
            LogUtils.e("连接失败：${bleDevice?.mac}，${exception?.description}")
            val value = MMKVTools.connectedDevice.value
            // State 0 keeps the bean, unlike onDisConnected, which clears it.
            MMKVTools.connectedDevice.value = value?.copy(state = 0)
            EventUtils.post(1004, bleDevice?.mac)
        }

        // Requests MTU 512, whose result is only logged, and sleeps 200 ms on this callback
        // thread. It then looks up the service and both characteristics, and disconnects if any is
        // missing. The write loop starts only after notifications succeed.
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            // The stored serial is cleared on each new connection, before DEVICE_SERIAL is queued
            // again.
            MMKVTools.deviceSerial = null
            BleManager.getInstance().setMtu(
                bleDevice,
                512,
                object : BleMtuChangedCallback() {
                    override fun onSetMTUFailure(exception: BleException?) {
                        LogUtils.e("mtu设置失败：$exception")
                    }

                    override fun onMtuChanged(mtu: Int) {
                        LogUtils.e("mtu设置成功：$mtu")
                    }

                })
            SystemClock.sleep(200)
            gatt?.getService(UUID.fromString("CDEACB80-5235-4C07-8846-93A37EE6B86D"))
                ?.run {
                    val notify =
                        getCharacteristic(UUID.fromString("CDEACB81-5235-4C07-8846-93A37EE6B86D"))
                    val wrt =
                        getCharacteristic(UUID.fromString("CDEACB82-5235-4C07-8846-93A37EE6B86D"))
                    if (notify == null || wrt == null) {
                        LogUtils.e(TAG, "通知或写入服务获取失败")
                        disConnect()
                    } else {
                        // State 2 must be set before openNotify's seeded commands run, since
                        // writeCommandToDevice ignores every other state.
                        MMKVTools.connectedDevice.value = MMKVTools.connectedDevice.value?.copy(
                            state = 2
                        )
                        MMKVTools.autoDeviceMac = bleDevice?.mac
                        bleDevice?.run {
                            mConnectListener?.invoke(this)
                        }
                        openNotify(notify)
                    }
                } ?: kotlin.run {
                LogUtils.e(TAG, "服务获取失败")
                disConnect()
            }
        }

        // Empties the queue and stops the loop, and clears connectedDevice, so later sendCommand
        // calls are dropped. The auto mac is cleared only for an active disconnect without
        // isNotClearAutoMac.
        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            bleDevice: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int
        ) {
            LogUtils.e(TAG, "设备断开")
            BleModel().uploadDrillCommand("0")
            mCommandList.clear()
            isCommandWait = false
            if (isActiveDisConnected && !MMKVTools.isNotClearAutoMac) {
                LogUtils.d(TAG, "主动断开")
                MMKVTools.autoDeviceMac = null
            }
            mHandler.removeCallbacks(mWriteRun)
            MMKVTools.connectedDevice.value = null
            bleDevice?.run {
                mDisConnectListener?.invoke(isActiveDisConnected, this)
            }
        }

    }

    /**
     * 向设备发送指令
     */
    private fun writeCommandToDevice(command: ByteArray, listener: ((Boolean) -> Unit)? = null) {
        // Returns without calling the listener unless state is 2. Each write is logged first as
        // uppercase hex, e.g. bytes 0x02, 0x41 become "0241".
        if (MMKVTools.connectedDevice.value?.state != 2) return
        val commandStr = byteToString(command)
        MMKVTools.commandList.add(CommandUploadBean(t = command.joinToString("") {
            String.format("%02X", it)
        }))

        // The check runs on every write, so each write made while the log holds 800 or more
        // entries triggers another upload request.
        if (MMKVTools.commandList.size >= 800) {
            BleModel().uploadDrillCommand("1")
        }

        BleManager.getInstance()
            .write(
                MMKVTools.connectedDevice.value?.dev,
                "CDEACB80-5235-4C07-8846-93A37EE6B86D",
                "CDEACB82-5235-4C07-8846-93A37EE6B86D",
                command,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        writeData: Int,
                        total: Int,
                        justWrite: ByteArray?
                    ) {
                        // command[1] is read as the type only for commands longer than 3 bytes;
                        // shorter ones, such as the heartbeat if it is that short, are not logged.
                        if (command.size > 3) {
                            LogUtils.i(
                                TAG,
                                "type = ${command[1].toAscii()},指令：$commandStr => 写入成功\n进度：writeData = $writeData，total = $total"
                            )
                        }
                        listener?.invoke(true)
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        if (command.size > 3) {
                            LogUtils.e(
                                TAG,
                                "type = ${command[1].toAscii()},指令：$commandStr => 写入失败，${exception?.description}"
                            )
                        }
                        // A TimeoutException reports true, so mWriteRun does not retry it; every
                        // other failure reports false.
                        listener?.invoke(exception is TimeoutException)
                    }

                })
    }

    /**
     * Notifications arrive on the characteristic found in onConnectSuccess; a failure to enable
     * them disconnects.
     */
    private fun openNotify(notify: BluetoothGattCharacteristic) {
        BleManager.getInstance().notify(MMKVTools.connectedDevice.value?.dev,
            "CDEACB81-5235-4C07-8846-93A37EE6B86D",
            notify,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    // 300 ms after enabling, the queue is reset and seeded with BLE_CONNECT,
                    // DEVICE_SERIAL and DEVICE_VERSION in that order, and then the write loop
                    // starts.
                    mHandler.postDelayed({
                        mCommandList.clear()
                        isCommandWait = false
                        LogUtils.d("开始写入指令")
                        mCommandList.add(CommandUtils.BLE_CONNECT)
                        mCommandList.add(CommandUtils.DEVICE_SERIAL)
                        mCommandList.add(CommandUtils.DEVICE_VERSION)
                        mHandler.post(mWriteRun)
                    }, 300)
                }

                override fun onNotifyFailure(exception: BleException?) {
                    LogUtils.e(TAG, "蓝牙通知开启失败：$exception")
                    disConnect()
                }

                // 0x02 opens a frame, flushing any unfinished one to the log as er. Bytes after it
                // are appended, and 0x03 closes the frame. Example: 41 02 41 03 logs 41 as stray
                // and delivers 02 41 03.
                override fun onCharacteristicChanged(dataBytes: ByteArray?) {
                    dataErrorBuff.clear()

                    dataBytes?.forEach { data ->
                        if (data == 0x02.toByte()) {
                            if (dataBuff.isNotEmpty()) {
                                MMKVTools.commandList.add(
                                    CommandUploadBean(er = dataBuff.joinToString("") {
                                        String.format(
                                            "%02X",
                                            it
                                        )
                                    })
                                )
                                LogUtils.e("清空缓存：${byteToString(dataBuff.toByteArray())}")
                            }
                            dataBuff.clear()
                            dataBuff.add(data)
                        } else {
                            if (dataBuff.firstOrNull() == 0x02.toByte()) {
                                dataBuff.add(data)
                                if (data == 0x03.toByte()) {
                                    //包尾
                                    try {
                                        // analysis runs before the listener, and both get their
                                        // own copy of the frame.
                                        BleDataManager.analysis(dataBuff.toByteArray())
                                        mNotifyListener?.invoke(dataBuff.toByteArray())
                                        dataBuff.clear()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                //没有包头的数据
                                dataErrorBuff.add(data)
                            }
                        }
                    }

                    // All stray bytes of one notification become a single er entry.
                    if (dataErrorBuff.isNotEmpty()) {
                        MMKVTools.commandList.add(
                            CommandUploadBean(er = dataErrorBuff.joinToString("") {
                                String.format(
                                    "%02X",
                                    it
                                )
                            })
                        )
                    }
                }

            })
    }

    /**
     * Formats bytes for logging; e.g. [0x02, 0x41] gives "0x02, 0x41".
     */
    private fun byteToString(bytes: ByteArray) =
        bytes.joinToString { String.format("0x%02X", it) }

    private const val COMMAND_RETRY_COUNT = 1
}
