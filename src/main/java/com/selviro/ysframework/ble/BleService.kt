/*
 * Runs one Bluetooth LE link to the device as a bound service and relays its traffic to the app.
 * Scanning posts each new device address to LiveDataBus "deviceScan". connect opens a GATT client,
 * takes the first writable and the first notifying characteristic, and subscribes to the notifying
 * one. Each notified frame goes through dealData, which decodes ASCII-digit fields by the letter
 * at index 1, posts the result to a LiveDataBus key, and resumes any writeCommandAwait caller
 * waiting on that command type in writeAwaitResultMap. Link state is kept on
 * mBinder.connectedDevice as 1 while connecting, 2 once subscribed and 0 after the connection job
 * ends, and a heartbeat is written every 5 s while the subscription runs.
 */
package com.selviro.ysframework.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.bluetooth.BluetoothLe
import androidx.bluetooth.GattCharacteristic
import androidx.bluetooth.GattClientScope
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.i56s.ktlib.utils.LogUtils
import com.selviro.ysframework.C
import com.selviro.ysframework.ble.bean.AlarmBean
import com.selviro.ysframework.ble.bean.BleDeviceBean
import com.selviro.ysframework.ble.bean.DeviceVersionBean
import com.selviro.ysframework.ble.bean.EmgAssessReportBean
import com.selviro.ysframework.ble.bean.PressureAssessReportBean
import com.selviro.ysframework.ble.bean.SerialNoBean
import com.selviro.ysframework.extra.launchLoading
import com.selviro.ysframework.extra.toAscii
import com.selviro.ysframework.utils.CommandUtils
import com.selviro.ysframework.utils.DataUtils
import com.selviro.ysframework.utils.LiveDataBus
import com.selviro.ysframework.utils.MMKVTools
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Also acts as its own ViewModelStoreOwner, so BleModel is obtained from mViewModelStore and
 * cleared with it in onDestroy.
 */
class BleService : LifecycleService(), ViewModelStoreOwner, BleListener {

    /**
     * Resolved on first use; the non-null assertion throws if the system returns no
     * BluetoothManager.
     */
    private val bleAdapter: BluetoothAdapter by lazy {
        getSystemService(BluetoothManager::class.java)!!.adapter
    }

    private val bluetoothLe by lazy { BluetoothLe(this) }

    /**
     * At most one scan collection runs, because scanStart calls scanStop before it launches a new
     * one.
     */
    private var scanJob: Job? = null
    /**
     * Most recent connection coroutine; its completion handler compares itself with this field to
     * decide whether it still owns scope and mWriteGatt.
     */
    private var connectJob: Job? = null
    /**
     * Cleared at the start of connect and set by disconnect before it cancels connectJob.
     */
    private var isActiveDisConnected = false
    /**
     * GATT client scope of the open connection, assigned inside connectGatt and reset to null when
     * the connection job ends; writeCommandAwait treats null as not connected.
     */
    private var scope: GattClientScope? = null
    /**
     * First characteristic, in service order, with PROPERTY_WRITE; commands and the heartbeat are
     * written here.
     */
    private var mWriteGatt: GattCharacteristic? = null
    private val mDataBuffer = mutableListOf<Byte>()
    /**
     * Addresses seen during the current scan; Set.add returns false for a repeat, so the scan
     * filter drops it, and the set is cleared when a scan starts and ends.
     */
    private val mScanListFilter = mutableSetOf<String>()
    /**
     * Heartbeat loop, posted when the subscription starts and removed when it ends; it reschedules
     * itself every 5000 ms even while no write characteristic is known.
     */
    private val mHeartbeatRun = object : Runnable {
        override fun run() {
            // Read once, so the null check and the write use the same characteristic even if
            // connection completion clears the field in between.
            val writeGatt = mWriteGatt
            if (writeGatt != null) {
                // The exception handler prints a failed write instead of passing it to the default
                // handler.
                lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                    scope?.writeCharacteristic(writeGatt, CommandUtils.HEARTBEAT)
                }
            }
            mHandler.postDelayed(this, 5000L)
        }
    }

    /**
     * Logs the new adapter state, or BluetoothAdapter.ERROR when the extra is absent; registered
     * in onCreate and unregistered in onDestroy.
     */
    private val mStatusReceive by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                LogUtils.d("bluetooth state: $state")
            }
        }
    }

    /**
     * Scoped to this service's own ViewModelStore rather than to an activity.
     */
    private val mModel by lazy {
        ViewModelProvider(this)[BleModel::class.java]
    }

    /** binder */
    private val mBinder = BleBinder(this)

    /** handler对象 */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Backing store returned by the viewModelStore override and cleared in onDestroy.
     */
    private val mViewModelStore = ViewModelStore()

    private fun isBleEnabled() = bleAdapter.isEnabled

    override fun onCreate() {
        super.onCreate()
        LogUtils.e("服务创建")
        // This action string is BluetoothAdapter.ACTION_STATE_CHANGED.
        registerReceiver(mStatusReceive, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.e("服务启动")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService needs super.onBind to move its lifecycle to started.
        super.onBind(intent)
        LogUtils.e("服务绑定")
        return mBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.e("服务解绑")
        return super.onUnbind(intent)
    }

    /**
     * Restarts scanning: any running scan is cancelled first, and the empty filter list reports
     * every advertiser; each address is posted once per scan as a BleDeviceBean with state 0.
     */
    override fun scanStart() {
        scanStop()
        scanJob = lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            bluetoothLe
                .scan(emptyList())
                .onStart { mScanListFilter.clear() }
                .onCompletion { mScanListFilter.clear() }
                // 每个设备地址只保留一次
                .filter { mScanListFilter.add(it.deviceAddress.address) }
                .map { BleDeviceBean(it.device.name, it.deviceAddress.address, 0, it.device) }
                .collect { LiveDataBus.with("deviceScan").postValue(it) }
        }
    }

    /**
     * Does nothing when no scan is active; cancelling the job runs onCompletion, which clears the
     * seen-address set.
     */
    override fun scanStop() {
        scanJob?.takeIf { it.isActive }?.cancel()
        scanJob = null
    }

    /**
     * Skips the call when the adapter is off or the same MAC is already in state 2, cancels the
     * previous connection job, publishes the device with state 1, then launches the GATT
     * connection.
     */
    override fun connect(device: BleDeviceBean) {
        isActiveDisConnected = false
        if (!isBleEnabled()) {
            LogUtils.e("蓝牙未开启")
            return
        }

        val connectedDevice = mBinder.connectedDevice.value
        // A device in state 1 with the same MAC is not skipped, so calling connect again while it
        // is connecting restarts the attempt.
        if (connectedDevice?.state == 2) {
            if (device.mac == connectedDevice.mac) {
                LogUtils.d("设备与已连接的设备一致")
                return
            }
        }

        connectJob?.takeIf { it.isActive }?.cancel()

        // State codes in this class: 1 while connecting, 2 once the subscription starts, 0 after
        // the connection job completes.
        device.state = 1
        mBinder.connectedDevice.postValue(device)

        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            LogUtils.d("开始连接")
            // The block stays suspended in notifyData's collect for as long as the subscription
            // runs; if no characteristic notifies, the block returns at once.
            bluetoothLe.connectGatt(device.device) {
                // A non-null scope at completion shows the GATT connection was reached, which the
                // completion handler uses to tell a dropped link from a failed connect.
                scope = this
                val characteristics = services.flatMap { it.characteristics }
                mWriteGatt = characteristics.firstOrNull {
                    it.properties and GattCharacteristic.PROPERTY_WRITE != 0
                }
                characteristics.firstOrNull { it.properties and GattCharacteristic.PROPERTY_NOTIFY != 0 }
                    ?.let { notifyData(it) }
            }
        }.also {
            // Set before the completion handler, which compares it, can run.
            connectJob = it
            // e is null when the block returns normally and a cancellation exception when the job
            // is cancelled, for example by disconnect or by a new connect.
            it.invokeOnCompletion { e ->
                // A job replaced by a newer connect leaves the shared state to that connection.
                if (connectJob !== it) return@invokeOnCompletion
                LogUtils.e("连接终止：$e")
                changeDeviceState(0)
                if (scope != null) {
                    LogUtils.e("连接断开")
                } else {
                    LogUtils.e("连接失败")
                    if (e is TimeoutCancellationException) {
                        LogUtils.e("连接超时")
                    }
                }
                // Cleared only after the scope check above, so that check still shows how far the
                // connection got.
                mWriteGatt = null
                scope = null
            }
        }
    }

    /**
     * Returns null for an empty command, no connection, no write characteristic, a 3-byte 'T'
     * command, or a write that still fails after retries; otherwise it waits for dealData to
     * resume it with the parsed reply, or returns true when the command type expects none.
     */
    override suspend fun writeCommandAwait(command: ByteArray): Any? {
        if (command.isEmpty()) {
            LogUtils.e("下发指令为空")
            return null
        }
        if (scope == null) {
            LogUtils.e("设备未连接")
            return null
        }
        // A fresh report leaves every stage field null, so the completeness check in dealData
        // passes only on 'O' frames that arrive after this request.
        if (CommandUtils.EMG_REPORT.contentEquals(command)) {
            mEmgReport = EmgAssessReportBean()
        }

        val gatt = mWriteGatt ?: return null
        val writeResult = scope?.writeCharacteristic(gatt, command)
        // Three-byte commands with 'T' at index 1 return null right after the write, whatever its
        // result, and never wait for a reply.
        if (command.size == 3 && command[1] == 'T'.code.toByte()) {
            return null
        }
        if (writeResult?.isSuccess != true) {
            // Starting from 2, a command is written at most three times: counts 2 and 1 each allow
            // a retry, and at 0 the counter is reset and null returned.
            if (mWriteRetryCount > 0) {
                mWriteRetryCount--
                LogUtils.w("type = ${command[1].toAscii()},指令：${byteToString(command)} => 写入正在重试")
                return writeCommandAwait(command)
            }
            mWriteRetryCount = 2
            LogUtils.e("type = ${command[1].toAscii()},指令：${byteToString(command)} => 写入失败")
            return null
        }
        mWriteRetryCount = 2
        LogUtils.i("type = ${command[1].toAscii()},指令：${byteToString(command)} => 写入成功")
        // The caller suspends until dealData removes this continuation from the map and resumes
        // it; after 2000 ms the timer cancels it, which ends the caller's wait with a
        // CancellationException.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val type = DataUtils.bytesToCommandType(command)
            if (type == C.CommandType.CommandTypeNone) {
                continuation.resume(true)
            } else {
                // 等待设备回复，由 dealData 恢复
                writeAwaitResultMap[type] = continuation
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2 * 1000L)
                    continuation.cancel()
                }
            }
        }
    }

    /**
     * Sends the device's disconnect command while the link is still open, then flags the
     * disconnect and cancels connectJob, whose completion handler resets the state to 0.
     */
    override fun disconnect() {
        lifecycleScope.launchLoading(false) {
            LogUtils.d("执行断开连接")
            mWriteGatt?.let { scope?.writeCharacteristic(it, CommandUtils.BLE_DISCONNECT) }
            isActiveDisConnected = true
            connectJob?.takeIf { it.isActive }?.cancel()
        }
    }

    /**
     * 订阅数据
     * @param notify GattCharacteristic
     */
    private suspend fun notifyData(notify: GattCharacteristic) {
        // Does nothing when scope is null; onStart marks the device as state 2, stops any scan and
        // starts the heartbeat, and onCompletion stops the heartbeat.
        scope?.subscribeToCharacteristic(notify)
            ?.onStart {
                changeDeviceState(2)
                LogUtils.d("数据订阅开始")
                lifecycleScope.launchLoading(false) { scanStop() }
                mHandler.post(mHeartbeatRun)
            }
            ?.onCompletion {
                LogUtils.d("数据订阅结束")
                mHandler.removeCallbacks(mHeartbeatRun)
            }
            ?.collect {
                LogUtils.i("接收到的指令：${byteToString(it)}")
                // Frames are parsed one at a time in arrival order on the collector.
                try {
                    // Frames that are shorter than a branch expects throw an index exception;
                    // catching it here keeps one bad frame from ending the collect and with it the
                    // connection block.
                    dealData(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Changes the current bean in place and posts it again so observers are notified; when no
     * device is set, null is posted.
     */
    private fun changeDeviceState(state: Int) {
        val device = mBinder.connectedDevice.value
        device?.state = state
        mBinder.connectedDevice.postValue(device)
    }

    override fun onDestroy() {
        unregisterReceiver(mStatusReceive)
        viewModelStore.clear()
        super.onDestroy()
    }

    override val viewModelStore: ViewModelStore
        get() = mViewModelStore

    /**
     * Reads bytes as ASCII decimal digits, most significant first: '1','2','3' reversed gives 3×1
     * + 2×10 + 1×100 = 123, and a single '7' gives 7.
     */
    private fun byteToInt(vararg bytes: Byte): Int {
        if (bytes.isEmpty()) {
            return 0
        }
        if (bytes.size == 1) { // 一个字节转换
            return bytes[0] - '0'.code.toByte()
        }
        var sum = 0
        bytes.reversed().forEachIndexed { index, byte ->
            sum += (byte - '0'.code.toByte()) * 10.0.pow(index).toInt()
        }
        return sum
    }

    /**
     * Uppercase two-digit hex joined with ", ": bytes 0x24 and 0x47 give "24, 47"; null gives an
     * empty string.
     */
    private fun byteToString(bytes: ByteArray?): String {
        return bytes?.joinToString(transform = { "%02X".format(it) }) ?: ""
    }

    /**
     * Frames under 3 bytes are ignored and byte 0 is never examined; byte 1 picks the branch, and
     * replies to awaited commands both resume the waiting caller and post to LiveDataBus.
     */
    private fun dealData(bytes: ByteArray) {
        if (bytes.size < 3) {
            return
        }
        when {
            // Byte 3 is the device type, and bytes 4 up to but not including the last byte are the
            // serial: a 10-byte frame gives the serial from bytes 4 to 8, and a frame of 6 bytes
            // or fewer gives an empty serial.
            bytes[1] == 'S'.code.toByte() && bytes[2] == 'N'.code.toByte() -> {
                // 获取设备类型以及设备序列号
                val deviceType = bytes[3].toAscii()
                MMKVTools.deviceType = deviceType
                val sn = StringBuilder()
                if (bytes.size > 6) {
                    sn.append(bytes.toList().subList(4, bytes.size - 1).toByteArray().let {
                        ConvertUtils.bytes2String(it)
                    })
                }
                LogUtils.i("设备类型：${deviceType}  序列号：${sn}")
                SerialNoBean(deviceType, sn.toString()).let {
                    writeAwaitResultMap.remove(C.CommandType.CommandTypeSerial)?.resume(it)
                    LiveDataBus.with("serial").postValue(it)
                }
            }
            bytes[1] == 'G'.code.toByte() -> {
                // 电量
                val battery = byteToInt(bytes[2])
                LiveDataBus.with("battery").postValue(battery)
            }
            bytes[1] == 'V'.code.toByte() -> {
                // 设备版本
                val arr1 = byteToInt(bytes[2])
                val arr2 = byteToInt(bytes[3])
                val arr3 = byteToInt(bytes[4])
                val arr4 = byteToInt(bytes[5])
                var arr5: Int? = null
                var arr6: Int? = null
                var arr7: Int? = null
                var arr8: Int? = null
                if (bytes.size == 11) {
                    arr5 = byteToInt(bytes[6])
                    arr6 = byteToInt(bytes[7])
                    arr7 = byteToInt(bytes[8])
                    arr8 = byteToInt(bytes[9])
                }
                val version = if (arr5 != null) "$arr1.$arr2.$arr3$arr4" else "$arr1.$arr2"
                val softVersion = if (arr6 != null) "$arr5.$arr6.$arr7$arr8" else "$arr3.$arr4"
                LogUtils.i("数据解析", "设备硬件版本：${version}，软件版本：${softVersion}")
                DeviceVersionBean(version, softVersion).let {
                    writeAwaitResultMap.remove(C.CommandType.CommandTypeVersion)?.resume(it)
                    LiveDataBus.with("version").postValue(it)
                }
            }
            bytes[1] == 'Y'.code.toByte() -> {
                val deviceType = byteToInt(bytes[2])
                val version = byteToInt(bytes[3], bytes[4], bytes[5], bytes[6])
            }
            bytes[1] == 'Q'.code.toByte() -> {
                // Q指令
                LogUtils.d("数据解析", "收到Q指令：${byteToString(bytes)}")
            }
            bytes[1] == 'X'.code.toByte() -> {
                // 训练放电
                LogUtils.i("数据解析", "触发训练放电状态：${byteToInt(bytes[2])}")
            }
            bytes[1] == 'U'.code.toByte() -> {
                LogUtils.i("数据解析", "触发训练肌电值设置通道：${byteToInt(bytes[2])}，肌电值：${byteToInt(bytes[3], bytes[4], bytes[5], bytes[6])}")
            }
            bytes[1] == '0'.code.toByte() || bytes[1] == '1'.code.toByte() -> {
                byteToInt(bytes[1], bytes[2], bytes[3])
            }
            bytes[1] == 'B'.code.toByte() -> {
                // 盆腔肌力
                val value = byteToInt(bytes[2], bytes[3])
                LogUtils.i("数据解析", "盆腔肌力：${value} 级")
            }
            // Channel is one digit and strength three digits, posted together as Pair(channel,
            // force).
            bytes[1] == 'C'.code.toByte() -> {
                // 肌力数据
                val channel = byteToInt(bytes[2])
                val force = byteToInt(bytes[3], bytes[4], bytes[5])
                LogUtils.i("数据解析", "通道：${channel}，强度：${force}")
                LiveDataBus.with("strength").postValue(Pair(channel, force))
            }
            // Channel is one digit and the remaining time two digits; both are only logged.
            bytes[1] == 'D'.code.toByte() -> {
                val channel = byteToInt(bytes[2])
                val time = byteToInt(bytes[3], bytes[4])
                LogUtils.i("数据解析", "通道：${channel}，剩余时间：${time}")
            }
            // Byte 2 selects the assessment stage; 5-digit and 3-digit fields are scaled by 1/100,
            // so "12345" becomes 123.45 and "050" becomes 0.5.
            bytes[1] == 'O'.code.toByte() -> {
                // 肌电评估报告
                when (bytes[2]) {
                    '0'.code.toByte() -> {
                        val avg = byteToInt(bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]).div(100f)
                        val cv = byteToInt(bytes[8], bytes[9], bytes[10]).div(100f)
                        LogUtils.i("数据解析", "前静息阶段平均值：$avg 变异系数：$cv")
                        mEmgReport.wbbavgv = avg.toString() // 前静息阶段平均值
                        mEmgReport.wbbcvv = cv.toString() // 前静息阶段变异系数
                    }
                    '1'.code.toByte() -> {
                        val max = byteToInt(bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]).div(100f)
                        val relax = byteToInt(bytes[8], bytes[9], bytes[10]).div(100f)
                        LogUtils.i("数据解析", "快速收缩阶段最大值：$max 放松时间：$relax")
                        mEmgReport.fssmav = max.toString() // 快速收缩阶段最大值
                        mEmgReport.fsrrtv = relax.toString() // 快速收缩阶段放松时间
                    }
                    '2'.code.toByte() -> {
                        val avg = byteToInt(bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]).div(100f)
                        val cv = byteToInt(bytes[8], bytes[9], bytes[10]).div(100f)
                        val relax = byteToInt(bytes[11], bytes[12], bytes[13]).div(100f)
                        LogUtils.i("数据解析", "慢收缩阶段平均值：$avg 变异系数：$cv 放松时间：$relax")
                        mEmgReport.sssavgv = avg.toString() // 慢收缩阶段平均值
                        mEmgReport.ssscvv = cv.toString() // 慢收缩阶段变异系数
                        mEmgReport.ssrrtv = relax.toString() // 慢收缩阶段放松时间
                    }
                    '3'.code.toByte() -> {
                        val avg = byteToInt(bytes[3], bytes[4], bytes[5], bytes[6], bytes[7]).div(100f)
                        val cv = byteToInt(bytes[8], bytes[9], bytes[10]).div(100f)
                        LogUtils.i("数据解析", "后静息阶段平均值：$avg 变异系数：$cv")
                        mEmgReport.wabavgv = avg.toString() // 后静息阶段平均值
                        mEmgReport.wabcvv = cv.toString() // 后静息阶段变异系数
                    }
                    '4'.code.toByte() -> {
                        // Stage 4 values are kept as whole numbers, not scaled.
                        val fatigue = byteToInt(bytes[3], bytes[4], bytes[5])
                        val cv = byteToInt(bytes[6], bytes[7], bytes[8])
                        val abdominal = byteToInt(bytes[9], bytes[10], bytes[11])
                        LogUtils.i("数据解析", "参与度I类肌疲劳度：$fatigue 变异系数：$cv 腹肌参与度：$abdominal")
                        mEmgReport.cifpv = fatigue.toString() // 参与度I类肌疲劳度
                        mEmgReport.ciifpv = cv.toString() // 变异系数
                        mEmgReport.teav = abdominal.toString() // 腹肌参与度
                    }
                }
                // Checks one field that each of the five stages sets, so the report is delivered
                // only once all five stages have arrived, in any order since the last reset.
                if (mEmgReport.wbbcvv != null && mEmgReport.fsrrtv != null && mEmgReport.ssrrtv != null && mEmgReport.wabcvv != null && mEmgReport.teav != null) {
                    // 肌电报告
                    writeAwaitResultMap.remove(C.CommandType.CommandTypeEmgAssessReport)?.resume(mEmgReport)
                    LiveDataBus.with("emgAssessReport").postValue(mEmgReport)
                }
            }
            bytes[1] == 'E'.code.toByte() -> {
                // 通道状态
                LogUtils.i("数据解析", "通道状态：${byteToInt(bytes[2], bytes[3])}")
            }
            // Each alarm digit is read only when its byte is not the last one, and -1 marks a
            // missing digit: a 6-byte frame fills d0–d2 from bytes 2–4 and leaves d3–d6 at -1.
            bytes[1] == 'A'.code.toByte() -> {
                // 报警状态
                var d0 = -1
                if (bytes.size > 3) d0 = bytes[2] - '0'.code.toByte()
                var d1 = -1
                if (bytes.size > 4) d1 = bytes[3] - '0'.code.toByte()
                var d2 = -1
                if (bytes.size > 5) d2 = bytes[4] - '0'.code.toByte()
                var d3 = -1
                if (bytes.size > 6) d3 = bytes[5] - '0'.code.toByte()
                var d4 = -1
                if (bytes.size > 7) d4 = bytes[6] - '0'.code.toByte()
                var d5 = -1
                if (bytes.size > 8) d5 = bytes[7] - '0'.code.toByte()
                var d6 = -1
                if (bytes.size > 9) d6 = bytes[8] - '0'.code.toByte()
                val ab = AlarmBean(d0, d1, d2, d3, d4, d5, d6)
                LogUtils.i("数据解析", "报警信息 $ab")
                LiveDataBus.with("alarm").postValue(ab)
            }
            bytes[1] == 'J'.code.toByte() -> {
                // 同步输出通道
                LogUtils.i("数据解析", "同步输出通道：${byteToInt(bytes[2], bytes[3])} 状态：${bytes[4] - '0'.code.toByte()}")
            }
            bytes[1] == 'I'.code.toByte() -> {
                // 设备关机
                LogUtils.i("数据解析", "设备关机")
            }
            bytes[1] == 'H'.code.toByte() -> {
                LogUtils.i("数据解析", "界面信息：${bytes[2] - '0'.code.toByte()}")
            }
            // Sub-type '6' is the pressure report and '1' the inflation pressure; any other
            // sub-type is ignored.
            bytes[1] == 'P'.code.toByte() -> {
                if (bytes[2] == '6'.code.toByte()) {
                    // 压力评估报告
                    // 判断长度是否小于20，小于20的话就是数据错误的
                    if (bytes.size < 20) {
                        LogUtils.i("数据解析", "压力评估数据错误")
                        return
                    }
                    val rest = byteToInt(bytes[3], bytes[4], bytes[5])
                    val shrink = byteToInt(bytes[6], bytes[7], bytes[8])
                    // Two digits scaled by 1/10, so "25" gives 2.5.
                    val iTime = byteToInt(bytes[9], bytes[10]).div(10f)
                    val iShrink = byteToInt(bytes[11], bytes[12], bytes[13])
                    val iiShrinkCount = byteToInt(bytes[14])
                    val iiShrink = byteToInt(bytes[15], bytes[16], bytes[17])
                    val iLevel = byteToInt(bytes[18])
                    val iiLevel = byteToInt(bytes[19])
                    LogUtils.i(
                        "数据解析",
                        "压力评估报告 rest = $rest,shrink = $shrink,iTime = $iTime,iShrink = $iShrink,iiShrinkCount = $iiShrinkCount,iiShrink = $iiShrink,iLevel = $iLevel,iiLevel = $iiLevel"
                    )
                    PressureAssessReportBean(
                        rest.toString(),
                        shrink.toString(),
                        iTime.toString(),
                        iShrink.toString(),
                        iiShrinkCount.toString(),
                        iiShrink.toString(),
                        iLevel.toString(),
                        iLevel.toString(),
                        iiLevel.toString(),
                        iiLevel.toString()
                    ).let {
                        writeAwaitResultMap.remove(C.CommandType.CommandTypePressureAssessReport)?.resume(it)
                        LiveDataBus.with("pressureAssessReport").postValue(it)
                    }
                } else if (bytes[2] == '1'.code.toByte()) {
                    LogUtils.i("数据解析", "充气气压：${byteToInt(bytes[3], bytes[4], bytes[5])} mmHg")
                }

            }
            bytes[1] == 'F'.code.toByte() -> {
                // Channel is one digit and the waveform three digits; both are only logged.
                LogUtils.i("数据解析", "通道：${(bytes[2] - '0'.code.toByte())}，波形：${byteToInt(bytes[3], bytes[4], bytes[5])}")
            }
            bytes[1] == 'L'.code.toByte() -> {
                // 当前音量
                val volume = byteToInt(bytes[2])
                LogUtils.i("数据解析", "当前音量：${volume}")
                writeAwaitResultMap.remove(C.CommandType.CommandTypeVolumeRead)?.resume(volume)
                LiveDataBus.with("volume").postValue(volume)
            }
            bytes[1] == 'K'.code.toByte() -> {
                // 租赁次数
                val count = byteToInt(bytes[2], bytes[3], bytes[4])
                LogUtils.i("数据解析", "租赁次数：${count}")
                writeAwaitResultMap.remove(C.CommandType.CommandTypeRemainingRead)?.resume(count)
                LiveDataBus.with("leaseCount").postValue(count)
            }
        }
    }

    /**
     * Retries left for the command being written; set back to 2 after a success or after the final
     * failure.
     */
    private var mWriteRetryCount = 2
    /**
     * One pending reply per command type: writeCommandAwait adds the entry and dealData removes
     * and resumes it when the matching frame arrives.
     */
    private val writeAwaitResultMap = mutableMapOf<C.CommandType, CancellableContinuation<Any?>>()
    /**
     * Collects the 'O' stage frames; writing CommandUtils.EMG_REPORT replaces it with an empty
     * report.
     */
    private var mEmgReport = EmgAssessReportBean()
}
