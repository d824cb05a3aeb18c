/*
 * Builds byte commands for a device reached through BleConnectManager. Each frame built here
 * starts with 0x02 and ends with 0x03, with a command byte after the start byte; numeric fields
 * are written as ASCII digits by adding 0x30 to each decimal digit. Some methods send the frame at
 * once through the private sendCommand, while others only return it and leave sending to the
 * caller. mChannel is shared state: switchProject and switchModeProject store a channel, and time
 * writes the latest stored value into its frame, so the channel should be set before time is
 * called.
 */
package com.selviro.ysframework.utils

import com.selviro.ysframework.ble.BleConnectManager

import java.util.Arrays

object CommandUtils {

    /** 当前通道号 */
    private var mChannel: Int = 4

    /**
     * isHeartbeat compares incoming bytes against this array by content.
     */
    val HEARTBEAT = byteArrayOf()

    /** 成功连接 */
    val BLE_CONNECT = byteArrayOf()

    /** 链接断开 */
    val BLE_DISCONNECT = byteArrayOf()

    /** 获取序列号  */
    val DEVICE_SERIAL = byteArrayOf()

    /** 获取程序版本号  */
    val DEVICE_VERSION = byteArrayOf()

    /** 获取剩余次数 */
    val LEASE_REMAINING = byteArrayOf()

    /** 恢复出厂设置 */
    private val LEASE_RESTORE = byteArrayOf()


    /** 读取音量 */
    val VOLUME_READ = byteArrayOf()

    /** 增加音量 */
    val VOLUME_ADD = byteArrayOf()

    /** 降低音量 */
    val VOLUME_DEC = byteArrayOf()

    /** 压力评定 */
    val STRESS_REPORT = byteArrayOf()

    /** 肌电评定 */
    val EMG_REPORT = byteArrayOf()

    /** 肌电开机 */
    val EMG_POWER_ON = byteArrayOf()

    /** 肌电关机 */
    val EMG_POWER_OFF = byteArrayOf()

    /**
     * 获取序列号
     */
    @JvmStatic
    fun getSerial() {
        // getSerial, getVersion and getLeaseRemaining send the same constants that isReturnObject
        // and DataUtils.bytesToCommandType later match replies against.
        sendCommand(DEVICE_SERIAL)
    }

    /**
     * 获取程序版本号
     */
    @JvmStatic
    fun getVersion() {
        sendCommand(DEVICE_VERSION)
    }

    /**
     * 获取设备剩余次数
     */
    @JvmStatic
    fun getLeaseRemaining() {
        sendCommand(LEASE_REMAINING)
    }

    /** 切换模式指令 */
    @JvmStatic
    fun switchMode(typeId: Int) {
        val bytes = ByteArray(5)
        bytes[0] = 0x02
        bytes[1] = 0x41
        bytes[2] = 0x35
        // The fourth byte is an ASCII digit chosen by typeId, e.g. 2101 gives '2' (0x32), 2201 or
        // 2301 give '3' (0x33), and any unlisted id gives '0' (0x30).
        val default = when (typeId) {
            2101 -> '2'
            2201, 2301 -> '3'
            2001 -> '1'
            else -> '0'
        }
        bytes[3] = default.code.toByte()
        bytes[4] = '\u0003'.code.toByte()
        // The same five-byte frame is passed to BleConnectManager three times in a row, as three
        // separate sends.
        sendCommand(bytes)
        sendCommand(bytes)
        sendCommand(bytes)
    }

    /** 切换项目指令 */
    @JvmStatic
    fun switchProject(
        typeId: Int,
        channel: Int = 4,
        waveMode: Int = 0,
        preset: Int = 0,
    ) {
        // The channel is stored before the branch, so even typeIds whose frame ignores channel
        // still change what time sends later.
        mChannel = channel
        val bytes = ByteArray(4)
        bytes[0] = 0x02
        bytes[3] = 0x03
        bytes[1] = 0x51
        // Listed typeIds produce a fixed four-byte frame whose third byte is an ASCII digit, e.g.
        // 3106 falls in 3105..3109 and gives 0x30, and 204 gives 0x32; 11, 1101 and 1102 all give
        // 0x35.
        when (typeId) {
            11 -> bytes[2] = 0x35
            1001 -> bytes[2] = 0x31
            3101, in 3105..3109 -> bytes[2] = 0x30

            3401 -> bytes[2] = 0x33
            3301, 3302 -> bytes[2] = 0x34
            1101, 1102 -> {
                bytes[2] = 0x35
            }

            in 201..205, in 3201..3204 -> bytes[2] = 0x32
            in 301..306 -> bytes[2] = 0x33

            else -> {
                // Any other typeId sends a seven-byte frame carrying channel, waveMode and the
                // last two decimal digits of preset, e.g. channel 4, waveMode 0, preset 7 gives
                // 0x34 0x30 0x30 0x37; typeId itself is not encoded, and channel and waveMode must
                // be 0..9 to stay ASCII digits.
                val tempBytes = ByteArray(7)
                tempBytes[0] = 0x02
                tempBytes[6] = 0x03
                tempBytes[1] = 0x46
                tempBytes[2] = (channel + 0x30).toByte()
                tempBytes[3] = (waveMode + 0x30).toByte()
                tempBytes[4] = (preset / 10 % 10 + 0x30).toByte()
                tempBytes[5] = (preset % 10 + 0x30).toByte()
                sendCommand(tempBytes)
                // Returning here keeps the four-byte frame below from also being sent.
                return
            }
        }
        sendCommand(bytes)
    }

    /** 时间指令 */
    @JvmStatic
    fun time(second: Int) {
        val bytes = ByteArray(6)
        bytes[0] = 0x02
        bytes[1] = 0x44
        // Uses the channel last stored by switchProject or switchModeProject, or 4 if neither has
        // run.
        bytes[2] = (mChannel + 0x30).toByte()
        // Seconds are truncated to whole minutes and written as two digits, e.g. 150 s gives 2
        // minutes, so 0x30 0x32; 59 s gives 0 minutes, and 100 minutes or more puts a non-digit in
        // the tens byte.
        val tempSecond = second / 60
        bytes[3] = (tempSecond / 10 + 0x30).toByte() // 分钟 十位
        bytes[4] = (tempSecond % 10 + 0x30).toByte() // 分钟 个位
        bytes[5] = 0x03
        sendCommand(bytes)
    }

    /** 强度调节指令 */
    @JvmStatic
    fun strength(isAdd: Boolean) {
        sendCommand(byteArrayOf())
    }

    /** 压力和肌电评定 */
    @JvmStatic
    fun assessStart(typeId: Int) {
        val bytes = ByteArray(4)
        bytes[0] = 0x02
        bytes[1] = 0x4F
        // 1101, 1102 and 11 give ASCII '0', '1' and '2'; any other typeId puts a raw 0 byte in the
        // data position, not the character '0'.
        val data = when (typeId) {
            1101 -> '0'.code
            1102 -> '1'.code
            11 -> '2'.code
            else -> 0
        }
        bytes[2] = data.toByte()
        bytes[3] = '\u0003'.code.toByte()
        sendCommand(bytes)
    }

    /** 充盈 */
    @JvmStatic
    fun inflate(value: Int) {
        val bytes = ByteArray(6)
        bytes[0] = 0x02
        bytes[1] = 0x47
        // value is sent as its last three decimal digits, e.g. 85 gives 0x30 0x38 0x35 and 1234
        // gives 2, 3, 4, so values above 999 lose their higher digits.
        bytes[2] = (value / 100 % 10 + 0x30).toByte()
        bytes[3] = (value % 100 / 10 + 0x30).toByte()
        bytes[4] = (value % 10 + 0x30).toByte()
        bytes[5] = 0x03
        sendCommand(bytes)
    }

    /** 充盈报告 */
    @JvmStatic
    fun inflateReport(value: Int) {
        val bytes = ByteArray(7)
        bytes[0] = 0x02
        bytes[1] = 0x50
        // A fixed ASCII '1' precedes the same three-digit value encoding that inflate uses.
        bytes[2] = '1'.code.toByte()
        bytes[3] = (value / 100 % 10 + 0x30).toByte()
        bytes[4] = (value % 100 / 10 + 0x30).toByte()
        bytes[5] = (value % 10 + 0x30).toByte()
        bytes[6] = 0x03
        sendCommand(bytes)
    }

    /** 漏气检测 */
    @JvmStatic
    fun gasCheckSwitch(isOpen: Boolean) {
        val bytes = ByteArray(5)
        bytes[0] = 0x02
        bytes[1] = 0x41
        bytes[2] = (0x30).toByte()
        // Opening writes '0' and closing writes '1'; the frame uses the same command byte 0x41 as
        // switchMode, but with 0x30 in the third byte.
        bytes[3] = (if (isOpen) 0x30 else 0x31).toByte()
        bytes[4] = (0x03).toByte()
        sendCommand(bytes)
    }

    /** 牵引 */
    @JvmStatic
    fun drill(channel: Int, isStart: Boolean) {
        sendCommand(byteArrayOf())
    }

    /** 牵引中的所有 牵引都是该指令 */
    @JvmStatic
    fun drillStageStop() {
        sendCommand(byteArrayOf())
    }


    /** 自定义参数 */
    @JvmStatic
    fun customParam(onTime: Int, freq: Int, offTime: Int, pulseWidth: Int, upTime: Float): ByteArray {
        // Device types in the listed group get an 18-byte frame with a three-byte pulse-width
        // field and rise time in tenths; every other type gets a 16-byte frame. The frame is
        // returned, not sent.
        return when (MMKVTools.deviceType) {
            "",
            "",
            "",
            "`",
            "",
            "",
            "",
            "",
            "" ->
            {
                val bytes = ByteArray(18)
                bytes[0] = 0x02
                bytes[1] = 0x53
                bytes[2] = '0'.code.toByte()
                bytes[3] = '3'.code.toByte()
                // freq is written as three digits, e.g. 50 gives 0x30 0x35 0x30; 1000 or more puts
                // a non-digit in the hundreds byte.
                bytes[4] = (freq / 100 + 0x30).toByte()
                bytes[5] = (freq % 100 / 10 + 0x30).toByte()
                bytes[6] = (freq % 10 + 0x30).toByte()
                // Only the thousands, hundreds and tens of pulseWidth are sent and the units digit
                // is dropped, e.g. 250 gives 0, 2, 5 (0x30 0x32 0x35).
                bytes[7] = (pulseWidth / 1000 + 0x30).toByte()
                bytes[8] = (pulseWidth % 1000 / 100 + 0x30).toByte() // 脉冲宽度
                bytes[9] = (pulseWidth % 100 / 10 + 0x30).toByte() // 脉冲宽度
                // upTime is capped at 20 and scaled to tenths before being split into three
                // digits, e.g. 2.5 gives 25, so 0, 2, 5; 30 is capped to 20 and gives 2, 0, 0.
                val current = (if (upTime > 20) 20f else upTime) * 10
                bytes[10] = (current.toInt() / 100 + 0x30).toByte() //  上升时间 百位
                bytes[11] = (current.toInt() % 100 / 10 + 0x30).toByte() //  上升时间 十位
                bytes[12] = (current.toInt() % 10 + 0x30).toByte() //  上升时间 个位  单位 0.1
                // onTime and offTime must be 0..99 to fit their two digit bytes, e.g. onTime 5
                // gives 0x30 0x35.
                bytes[13] = (onTime / 10 + 0x30).toByte() // 开 十位
                bytes[14] = (onTime % 10 + 0x30).toByte() // 开 个位
                bytes[15] = (offTime / 10 + 0x30).toByte() // 关 十位
                bytes[16] = (offTime % 10 + 0x30).toByte() // 关 个位
                bytes[17] = 0x03
                bytes
            }

            else -> {
                val bytes = ByteArray(16)
                bytes[0] = 0x02
                bytes[1] = 0x53
                bytes[2] = '0'.code.toByte()
                bytes[3] = '3'.code.toByte()
                bytes[4] = (freq / 100 + 0x30).toByte()
                bytes[5] = (freq / 10 % 10 + 0x30).toByte()
                bytes[6] = (freq % 10 + 0x30).toByte()
                // Here only the hundreds and tens of pulseWidth are sent, e.g. 250 gives 0x32
                // 0x35; 1000 or more puts a non-digit in the first byte.
                bytes[7] = (pulseWidth / 100 + 0x30).toByte() // 脉冲宽度
                bytes[8] = (pulseWidth / 10 % 10 + 0x30).toByte() // 脉冲宽度
                // upTime is capped at 9.9 and split into its units digit and first decimal digit,
                // e.g. 2.5 gives '2' and '5'.
                val value = (if (upTime > 9.9f) 9.9f else upTime)
                bytes[9] = ((value % 10).toInt() + 0x30).toByte()
                bytes[10] = ((value * 10 % 10).toInt() + 0x30).toByte()
                bytes[11] = (onTime / 10 + 0x30).toByte() // 开 十位
                bytes[12] = (onTime % 10 + 0x30).toByte() // 开 个位
                bytes[13] = (offTime / 10 + 0x30).toByte() // 关 十位
                bytes[14] = (offTime % 10 + 0x30).toByte() // 关 个位
                bytes[15] = 0x03
                bytes
            }
        }
    }

    /** 接触腹部 选择  获取指令 */
    @JvmStatic
    fun abdominal(type: Int, value: Int): ByteArray {
        val bytes = ByteArray(8)
        bytes[0] = 0x02
        bytes[1] = 0x55
        // type 1 selects 0x31 and any other type gives 0x32; value is then written as its last
        // four decimal digits, e.g. 1234 gives 0x31 0x32 0x33 0x34.
        bytes[2] = if (type == 1) 0x31 else 0x32
        bytes[3] = (value / 1000 % 10 + 0x30).toByte() // 千位
        bytes[4] = (value / 100 % 10 + 0x30).toByte() // 百位
        bytes[5] = (value / 10 % 10 + 0x30).toByte() // 十位
        bytes[6] = (value % 10 + 0x30).toByte() // 个位
        bytes[7] = 0x03
        return bytes
    }

    @JvmStatic
    fun readVolume(): ByteArray {
        return byteArrayOf()
    }

    /** 音量指令 */
    @JvmStatic
    fun volume(isAdd: Boolean) {
        sendCommand(byteArrayOf())
    }

    /** 剩余次数 指令 */
    @JvmStatic
    fun leaseCount(count: Int): ByteArray {
        // count is sent as its last three digits, e.g. 42 gives 0x30 0x34 0x32; the frame is
        // returned for the caller to send.
        val bytes = ByteArray(6)
        bytes[0] = 0x02
        bytes[1] = 0x4B
        bytes[2] = (count / 100 % 10 + 0x30).toByte() // 百位
        bytes[3] = (count / 10 % 10 + 0x30).toByte() // 十位
        bytes[4] = (count % 10 + 0x30).toByte() // 个位
        bytes[5] = 0x03
        return bytes
    }

    /** 带压力传感器的腹部 - 采集数据指令 */
    @JvmStatic
    fun gatherAbdomen(second: Int): ByteArray {
        // second is written as two digits, e.g. 30 gives 0x33 0x30; this frame differs from
        // gatherPelvic only in its third byte, 0x61 here against 0x63.
        val bytes = ByteArray(6)
        bytes[0] = 0x02
        bytes[1] = 0x68
        bytes[2] = 0x61
        bytes[3] = (second / 10 % 10 + 0x30).toByte() // 十位
        bytes[4] = (second % 10 + 0x30).toByte() // 个位
        bytes[5] = 0x03
        return bytes
    }

    /** 带压力传感器的腹部 - 读取数据指令 */
    @JvmStatic
    fun readAbdomen(): ByteArray {
        return byteArrayOf()
    }

    /** 带压力传感器的盆底 - 采集数据指令 */
    @JvmStatic
    fun gatherPelvic(second: Int): ByteArray {
        val bytes = ByteArray(6)
        bytes[0] = 0x02
        bytes[1] = 0x68
        bytes[2] = 0x63
        bytes[3] = (second / 10 % 10 + 0x30).toByte() // 十位
        bytes[4] = (second % 10 + 0x30).toByte() // 个位
        bytes[5] = 0x03
        return bytes
    }

    /** 带压力传感器的盆底 - 读取数据指令 */
    @JvmStatic
    fun readPelvic(): ByteArray {
        return byteArrayOf()
    }

    /** 切换模式和项目模式 */
    @JvmStatic
    fun switchModeProject(func: Int, waveMode: Int, preset: Int, channel: Int): ByteArray {
        // The channel is stored for later time calls but is not written into this frame.
        mChannel = channel
        val bytes = ByteArray(10)
        bytes[0] = 0x02
        bytes[1] = 0x68
        bytes[2] = 0x65
        bytes[3] = (func / 10 % 10 + 0x30).toByte()
        bytes[4] = (func % 10 + 0x30).toByte()
        // The check is waveMode > 0, so negative values also produce 0xFF 0xFF; waveMode 3 gives
        // 0x30 0x33.
        bytes[5] = if (waveMode > 0) (waveMode / 10 % 10 + 0x30).toByte() else 0xFF.toByte()//当 波形模式 为0 的时候，该位无效
        bytes[6] = if (waveMode > 0) (waveMode % 10 + 0x30).toByte() else 0xFF.toByte()//当 波形模式 为0 的时候，该位无效
        bytes[7] = (preset / 10 % 10 + 0x30).toByte()
        bytes[8] = (preset % 10 + 0x30).toByte()
        bytes[9] = 0x03
        return bytes
    }

    /** 研发获取阻抗 */
    @JvmStatic
    fun standAloneRead() {
        sendCommand(byteArrayOf())
    }

    /** 研发 开关  高或者低 */
    @JvmStatic
    fun standAloneFunction(isOpen: Boolean) {
        sendCommand(byteArrayOf())
    }

    /** 是否是心跳包 */
    @JvmStatic
    fun isHeartbeat(bytes: ByteArray): Boolean {
        // Arrays.equals compares length and every byte, so a reply must match HEARTBEAT exactly to
        // count as a heartbeat.
        return Arrays.equals(bytes, HEARTBEAT)
    }

    /** 是否是返回值指令 */
    @JvmStatic
    fun isReturnObject(bytes: ByteArray): Boolean {
        // Content is compared against each reply constant first; only if none match is bytes[1]
        // read, so an array shorter than two bytes that matches no constant throws
        // ArrayIndexOutOfBoundsException.
        return Arrays.equals(bytes, DEVICE_SERIAL) // 设备序列号
                || Arrays.equals(bytes, DEVICE_VERSION) // 设备版本号
                || Arrays.equals(bytes, LEASE_REMAINING) // 设备剩余次数
                || Arrays.equals(bytes, STRESS_REPORT) // 压力评估
                || Arrays.equals(bytes, EMG_REPORT) // 肌电评估
                || Arrays.equals(bytes, EMG_POWER_ON) // 肌电开机
                || Arrays.equals(bytes, EMG_POWER_OFF) // 肌电关机
                || Arrays.equals(bytes, VOLUME_READ) // 音量
                || bytes[1] == 0x43.toByte()
    }

    /**
     * Every send in this object passes through here, and the frame is handed to BleConnectManager
     * as built.
     */
    private fun sendCommand(bytes: ByteArray) {
        BleConnectManager.sendCommand(bytes)
    }

    /** 上报肌电命令，未知的点位返回 null */
    @JvmStatic
    fun reportEmgCommand(point: Int): ByteArray? {
        val bytes = ByteArray(5)
        bytes[0] = 0x02
        bytes[1] = 0x68
        bytes[2] = 0x66
        var value = 0
        // Only the exact points 0, 300, 600, 1150 and 1500 map to ASCII '0' to '4'; any other
        // point leaves value at 0, e.g. 600 gives 0x32 and 450 gives null.
        when (point) {
            0 -> value = 0x30
            300 -> value = 0x31
            600 -> value = 0x32
            1150 -> value = 0x33
            1500 -> value = 0x34
        }
        bytes[3] = value.toByte()
        bytes[4] = 0x03

        // 0 serves as the not-found marker, and no listed point maps to 0, so a known point is
        // never returned as null.
        return if (value == 0) null else bytes
    }

    /** 上报压力命令，未知的点位返回 null */
    @JvmStatic
    fun reportPressureCommand(point: Int): ByteArray? {
        val bytes = ByteArray(4)
        bytes[0] = 0x02
        bytes[1] = 0x50
        var value = 0
        // 0, 75, 130 and 225 map to 0x30, 0x32, 0x33 and 0x34, with no point producing 0x31; any
        // other point returns null.
        when (point) {
            0 -> value = 0x30
            75 -> value = 0x32
            130 -> value = 0x33
            225 -> value = 0x34
        }
        bytes[2] = value.toByte()
        bytes[3] = 0x03
        return if (value == 0) null else bytes
    }


}
