/*
 * Decodes frames received from a BLE device and turns them into stored device state and app
 * events. Each frame carries a command letter in its second byte, and most fields after it are
 * ASCII decimal digits that byteToInt folds into integers. analysis picks a branch by that letter,
 * testing the serial-number prefixes before the plain S branch. Results are written to MMKVTools,
 * BleUtils' device info or LiveDataBus, or posted through EventUtils under numeric codes that
 * listeners match on. The object keeps no state of its own, so each frame is handled on its own,
 * and a frame too short for its branch is dropped only after the command-recording step.
 */
package com.selviro.ysframework.ble

import com.blankj.utilcode.util.ConvertUtils
import com.i56s.ktlib.utils.LogUtils
import com.selviro.ysframework.bean.CommandUploadBean
import com.selviro.ysframework.bean.DeviceStateInfo
import com.selviro.ysframework.bean.JdpgbgBleBean
import com.selviro.ysframework.bean.PeriodParamBean
import com.selviro.ysframework.data.AlarmData
import com.selviro.ysframework.extra.toAscii
import com.selviro.ysframework.http.api.LoadReportApi
import com.selviro.ysframework.other.BleUtils
import com.selviro.ysframework.other.UserSPUtils
import com.selviro.ysframework.other.event.EventUtils
import com.selviro.ysframework.utils.LiveDataBus
import com.selviro.ysframework.utils.MMKVTools
import kotlin.math.pow

object BleDataManager {

    private const val TAG = "数据处理"

    /**
     * Parses one frame. Byte 0 is not inspected when choosing a branch; byte 1 is the command
     * letter and the later bytes are its fields.
     */
    fun analysis(bytes: ByteArray) {
        if (bytes.size < 2) return
        // A three-byte T frame is discarded before anything else. T frames of other lengths pass
        // through but match no branch below, so they also have no effect.
        if (bytes.size == 3 && bytes[1] == 0x54.toByte()) return

        when (bytes[1]) {
            0x54.toByte(),//T
            0x47.toByte(),//G
            0x59.toByte(),//Y
            0x30.toByte(),//0
            0x31.toByte() -> {
            }
            else -> {
                //记录除 T、G、Y、0、1 以外的指令
                val m = bytes.joinToString("") { "%02X".format(it) }
                // Each byte becomes two uppercase hex digits with no separator, so {0x7B, 0x41,
                // 0x30} gives "7B4130"; a negative byte prints as its unsigned value, so 0xFE
                // stays "FE". Only the second field of CommandUploadBean is filled.
                MMKVTools.commandList.add(CommandUploadBean(null, m, null, null, null))
            }
        }

        // SN must be tested before the generic S branch below because both start with 0x53.
        // Without this order a serial frame would be read as period parameters, or dropped if
        // shorter than 19 bytes.
        if (bytes[1] == 0x53.toByte() && bytes.getOrNull(2) == 0x4E.toByte()) {
            //序列号
            LogUtils.d("$TAG", "序列号：${byteToString(bytes)}")
            // Checked after the log so a truncated frame still appears in it; byte 3 holds the
            // device type character, converted by toAscii.
            if (bytes.size < 4) return
            val prefix = bytes[3].toAscii()
            MMKVTools.deviceType = prefix


            val size = bytes.size
            val sbSerial = StringBuilder()
            // The serial is byte 4 up to but excluding the last byte, so a 10-byte frame yields
            // bytes 4..8. The guard keeps subList from getting an end before its start on a 4-byte
            // frame; a 5-byte frame gives an empty serial that is still posted.
            if (size > 5) {
                sbSerial.append(
                    ConvertUtils.bytes2String(
                        bytes.toList().subList(4, size - 1).toByteArray()
                    )
                )
            }

            // The model is updated only when connectedDevice currently holds a device, while
            // deviceType is stored either way.
            MMKVTools.connectedDevice.value?.model = MMKVTools.deviceType
            LogUtils.i(TAG, "设备类型：$prefix  序列号：${sbSerial}")
            LiveDataBus.with("serial").postValue(sbSerial.toString())

        } else if (bytes[1] == 0x73.toByte() && bytes.getOrNull(2) == 0x6E.toByte()) {
            //序列号2
            LogUtils.d("$TAG", "序列号2：${byteToString(bytes)}")
            // Same serial layout as SN, but byte 3 is ignored and the result is stored on the
            // connected device and in MMKVTools instead of being posted.
            val size = bytes.size
            val sbSerial = StringBuilder()
            if (size > 5) {
                sbSerial.append(
                    ConvertUtils.bytes2String(
                        bytes.toList().subList(4, size - 1).toByteArray()
                    )
                )
            }

            MMKVTools.connectedDevice.value?.serial = sbSerial.toString()
            MMKVTools.deviceSerial = sbSerial.toString()

            LogUtils.d("$TAG", "序列号解析2：${sbSerial}")
        } else if (bytes[1] == 0x30.toByte() || bytes[1] == 0x31.toByte()) {
            if (bytes.size < 4) return
            // The command byte itself is the hundreds digit: a frame x,'1','2','3' posts 123, and
            // a '0' command always gives a value below 100. Y frames of kind 0 use the same event
            // code.
            EventUtils.post(2004, byteToInt(bytes[1], bytes[2], bytes[3]))
        } else if (bytes[1] == 0x53.toByte()) {
            //周期参数
            if (bytes.size < 19) return
            // Bytes 2 to 5 are skipped, and the other fields are fixed-width decimal strings, so
            // frequency '0','0','5','0' at bytes 8..11 becomes 50. The 19-byte minimum covers the
            // last field at bytes 17..18.
            val param = PeriodParamBean()
            param.funType = byteToInt(bytes[6])
            param.squareType = byteToInt(bytes[7])
            param.frequency = byteToInt(bytes[8], bytes[9], bytes[10], bytes[11])
            param.pulseWidth = byteToInt(bytes[12], bytes[13])
            param.waveTime = byteToInt(bytes[14])
            param.runTime = byteToInt(bytes[15], bytes[16])
            param.restTime = byteToInt(bytes[17], bytes[18])
            EventUtils.post(2013, param)
        } else {
            when (bytes[1]) {
                // Pelvic strength is only logged, from two digits at bytes 2..3.
                0x42.toByte() -> if (bytes.size > 3) LogUtils.i(TAG, "盆腔肌力：${byteToInt(bytes[2], bytes[3])} 级")
                0x43.toByte() -> {
                    if (bytes.size < 6) return
                    // Subtype 7 carries one digit at byte 5 under code 2012. Any other subtype
                    // reads three digits from bytes 3..5 and posts them only when they fall in
                    // 0..100, so '1','2','0' (120) is dropped.
                    if (byteToInt(bytes[2]) == 7) {
                        EventUtils.post(2012, byteToInt(bytes[5]))
                    } else {
                        val workValue = byteToInt(bytes[3], bytes[4], bytes[5])
                        if (workValue < 0 || workValue >= 101) return
                        EventUtils.post(2001, workValue)
                    }
                }
                0x44.toByte() -> {
                    if (bytes.size < 5) return
                    byteToInt(bytes[2])
                    byteToInt(bytes[3], bytes[4])
                    // Event 2014 carries no payload; the frame only needs at least 5 bytes to
                    // trigger it.
                    EventUtils.post(2014)
                }
                // The pairs "60", "61", "62", "70" and "71" give states 1 to 5, and '9' at byte 2
                // gives 0 whatever follows. Other combinations post nothing, and getOrNull lets
                // short frames fall through instead of throwing.
                0x45.toByte() -> {
                    //第3、4字节映射为状态值
                    when (bytes.getOrNull(2)) {
                        0x36.toByte() -> {
                            when (bytes.getOrNull(3)) {
                                0x30.toByte() -> EventUtils.post(2015, 1)
                                0x31.toByte() -> EventUtils.post(2015, 2)
                                0x32.toByte() -> EventUtils.post(2015, 3)
                            }
                        }
                        0x37.toByte() -> {
                            when (bytes.getOrNull(3)) {
                                0x30.toByte() -> EventUtils.post(2015, 4)
                                0x31.toByte() -> EventUtils.post(2015, 5)
                            }
                        }
                        0x39.toByte() -> EventUtils.post(2015, 0)
                    }
                }
                // '6','1' at bytes 2..3 marks the custom scheme "zdy". Otherwise byte 5 picks
                // P1..P6 under '6', or P7 under '7'. Event 2011 is posted even when nothing
                // matched, carrying an empty name.
                0x46.toByte() -> {
                    //方案名称
                    var scheme = ""
                    if (bytes.getOrNull(2) == 0x36.toByte()) {
                        if (bytes.getOrNull(3) == 0x31.toByte()) {
                            scheme = "zdy"
                        } else {
                            when (bytes.getOrNull(5)) {
                                0x31.toByte() -> scheme = "P1"
                                0x32.toByte() -> scheme = "P2"
                                0x33.toByte() -> scheme = "P3"
                                0x34.toByte() -> scheme = "P4"
                                0x35.toByte() -> scheme = "P5"
                                0x36.toByte() -> scheme = "P6"
                            }
                        }
                    } else if (bytes.getOrNull(2) == 0x37.toByte() && bytes.getOrNull(5) == 0x31.toByte()) {
                        scheme = "P7"
                    }
                    EventUtils.post(2011, scheme)
                }
                0x48.toByte() -> {
                    //界面信息
                    if (bytes.size < 3) return
                    LogUtils.i(TAG, "界面信息：${bytes[2] - 0x30}")
                    // 1018 is sent only for the '9','1' screen. Its Boolean is true when byte 4 is
                    // '1' and false when byte 4 is anything else or missing.
                    if (bytes[2] == 0x39.toByte() && bytes.getOrNull(3) == 0x31.toByte())
                        EventUtils.post(1018, bytes.getOrNull(4) == 0x31.toByte())
                }
                0x49.toByte() -> {
                    //关机
                    LogUtils.i(TAG, "设备关机")
                    // Shutdown has no payload, so no length check is made.
                    EventUtils.post(1013)
                }
                0x4A.toByte() -> {
                    //同步通道信息
                    if (bytes.size < 5) return
                    // Sync channel frames are only logged: channel from bytes 2..3, state from
                    // byte 4.
                    LogUtils.i(
                        "数据解析",
                        "同步输出通道：${byteToInt(bytes[2], bytes[3])} 状态：${bytes[4] - 0x30}"
                    )
                }
                0x4B.toByte() -> {

                    //租赁次数
                    if (bytes.size < 5) return
                    val leaseCount = byteToInt(bytes[2], bytes[3], bytes[4])

                    LogUtils.i(TAG, "租赁次数：$leaseCount")
                    // The lease count is written to BleUtils only when an instance and its
                    // deviceInfo exist, but event 1010 is posted in every case.
                    BleUtils.getInstance()?.deviceInfo?.leaseCount = leaseCount
                    EventUtils.post(1010, leaseCount)
                }
                0x4C.toByte() -> {
                    //当前音量
                    if (bytes.size < 3) return
                    val kind = byteToInt(bytes[2])
                    LogUtils.i("数据解析", "当前音量：$kind")
                    // A single byte gives its digit; byteToInt does not check the range, so a
                    // non-digit byte yields a value outside 0..9.
                    EventUtils.post(1009, kind)
                }
                // U and X frames are only logged, each guarded so the highest index it reads
                // exists.
                0x55.toByte() -> if (bytes.size > 6) LogUtils.i(
                    TAG,
                    "触发训练肌电值设置通道：${byteToInt(bytes[2])}，肌电值：${byteToInt(bytes[3], bytes[4], bytes[5], bytes[6])}"
                )
                0x58.toByte() -> if (bytes.size > 2) LogUtils.i(TAG, "触发训练放电状态：${byteToInt(bytes[2])}")
                0x56.toByte() -> {
                    //硬件、软件版本
                    if (bytes.size < 6) return
                    val ver1: String
                    val ver2: String
                    // An 11-byte frame carries four digits per version, with dots after the first
                    // two only, so '1','2','0','3' becomes "1.2.03". Any other length of 6 or more
                    // reads two digits each, such as "1.2".
                    if (bytes.size == 11) {
                        ver1 =
                            "${byteToInt(bytes[2])}.${byteToInt(bytes[3])}.${byteToInt(bytes[4])}${
                                byteToInt(
                                    bytes[5]
                                )
                            }"
                        ver2 =
                            "${byteToInt(bytes[6])}.${byteToInt(bytes[7])}.${byteToInt(bytes[8])}${
                                byteToInt(
                                    bytes[9]
                                )
                            }"
                    } else {
                        ver1 = "${byteToInt(bytes[2])}.${byteToInt(bytes[3])}"
                        ver2 = "${byteToInt(bytes[4])}.${byteToInt(bytes[5])}"
                    }
                    // The versions go to four places: the connected device if present, the version
                    // LiveData as a two-element array, user preferences, and event 1011 as one
                    // comma-joined string.
                    MMKVTools.connectedDevice.value?.apply {
                        hardwareVersion = ver1
                        softwareVersion = ver2
                    }
                    LogUtils.i(TAG, "设备硬件版本：${ver1}，软件版本：${ver2}")
                    LiveDataBus.with("version").value = arrayOf(ver1, ver2)
                    UserSPUtils.saveDeviceVersion("${ver1},${ver2}")
                    EventUtils.post(1011,
                        "${ver1},${ver2}")
                }
                0x57.toByte() -> {
                    //状态反馈
                    if (bytes.size < 14) return
                    val d = DeviceStateInfo()
                    d.type = byteToInt(bytes[2])
                    d.project = byteToInt(bytes[3], bytes[4], bytes[5])
                    // Minutes and seconds are two digits each, so '1','2','3','4' at bytes 6..9
                    // gives 12*60+34 = 754 seconds.
                    var minute = byteToInt(bytes[6]) * 10 + byteToInt(bytes[7])
                    var second = byteToInt(bytes[8]) * 10 + byteToInt(bytes[9])
                    d.timeSecond = minute * 60 + second
                    d.strengthType = byteToInt(bytes[10])
                    d.strength = byteToInt(bytes[11], bytes[12], bytes[13])
                    EventUtils.post(1016, d)
                }
                0x59.toByte() -> {
                    //按第3字节分发数值
                    if (bytes.size < 7) return
                    val kind = byteToInt(bytes[2])
                    val value = byteToInt(bytes[3], bytes[4], bytes[5], bytes[6])
                    // Kinds other than 0, 1 and 2 are ignored. Kind 0 shares code 2004 with the
                    // '0'/'1' frames.
                    when (kind) {
                        0 -> EventUtils.post(2004, value)
                        1 -> EventUtils.post(2008, value)
                        2 -> EventUtils.post(2009, value)
                    }
                }
                0x50.toByte() -> {
                    //压力、气压评估
                    if (bytes.size < 3) return
                    // Subcode '1' with at least 6 bytes is only logged; subcodes other than '1'
                    // and '6' do nothing.
                    if (bytes[2] == 0x31.toByte() && bytes.size > 5) {
                        val v = byteToInt(bytes[3], bytes[4], bytes[5])
                        LogUtils.i(TAG, "充气气压：${v} mmHg")
                    } else if (bytes[2] == 0x36.toByte()) {
                        //压力评估
                        if (bytes.size < 20) {
                            LogUtils.i(TAG, "压力评估数据错误")
                            return
                        }

                        // Kotlin evaluates arguments left to right, so index walks bytes 3..19 in
                        // order: rest 3..5, shrink 6..8, iTime 9..10, iShrink 11..13, count 14,
                        // iiShrink 15..17, iLevel 18 and iiLevel 19. That last index is why 20
                        // bytes are required.
                        var index = 3
                        val rest = byteToInt(bytes[index++], bytes[index++], bytes[index++])
                        val shrink = byteToInt(bytes[index++], bytes[index++], bytes[index++])
                        // Tenths of a second, so '2','5' gives 2.5.
                        val iTime = byteToInt(bytes[index++], bytes[index++]) / 10.0f
                        val iShrink = byteToInt(bytes[index++], bytes[index++], bytes[index++])
                        val iiShrinkCount = byteToInt(bytes[index++])
                        val iiShrink = byteToInt(bytes[index++], bytes[index++], bytes[index++])
                        val iLevel = byteToInt(bytes[index++])
                        val iiLevel = byteToInt(bytes[index++])

                        LogUtils.i(
                            TAG,
                            "压力评估报告 rest = $rest" +
                                    ",shrink = $shrink" +
                                    ",iTime = $iTime" +
                                    ",iShrink = $iShrink" +
                                    ",iiShrinkCount = $iiShrinkCount" +
                                    ",iiShrink = $iiShrink" +
                                    ",iLevel = $iLevel" +
                                    ",iiLevel = $iiLevel"
                        )

                        val pressBean = LoadReportApi.Bean.ReportParam()
                        pressBean.i_level = iLevel
                        pressBean.ii_level = iiLevel

                        pressBean.jxy = rest
                        pressBean.pdssy = shrink

                        pressBean.i_xw_cxssy = iShrink
                        // Formatted to one decimal place with the default locale, then stored as
                        // text.
                        pressBean.i_xw_cxsj = "%.1f".format(iTime)
                        pressBean.ii_xw_ksssy = iiShrink
                        pressBean.ii_xw_ssgs = iiShrinkCount

                        // The same two levels are stored twice, under the plain and the _xw field
                        // names.
                        pressBean.i_xw_level = iLevel
                        pressBean.ii_xw_level = iiLevel
                        EventUtils.post(2006, pressBean)

                    }

                }
                0x51.toByte() -> {
                    // Q frames are only logged as a hex dump.
                    LogUtils.d("$TAG", "收到Q指令：${byteToString(bytes)}")
                }
                0x41.toByte() -> {
                    //报警信息
                    val code1 = if (bytes.size > 3) bytes[2] - 0x30 else -1
                    val code2 = if (bytes.size > 4) bytes[3] - 0x30 else -1
                    val code3 = if (bytes.size > 5) bytes[4] - 0x30 else -1
                    val code4 = if (bytes.size > 6) bytes[5] - 0x30 else -1
                    val code5 = if (bytes.size > 7) bytes[6] - 0x30 else -1
                    val code6 = if (bytes.size > 8) bytes[7] - 0x30 else -1
                    val code7 = if (bytes.size > 9) bytes[8] - 0x30 else -1
                    val alarmData =
                        AlarmData(code1, code2, code3, code4, code5, code6, code7)
                    LogUtils.i(TAG, "报警信息 $alarmData")
                    EventUtils.post(2002, alarmData)
                }
                0x47.toByte() -> {
                    if (bytes.size < 3) return
                    // G frames skip command recording but still post their single digit under
                    // 1012.
                    val receiveValue = byteToInt(bytes[2])
                    EventUtils.post(
                        1012,
                        receiveValue
                    )
                }
                0x4F.toByte() -> {
                    if (bytes.size < 3) return
                    // One bean is built per frame, and its type mirrors the phase character, so
                    // '0' gives 30 and '4' gives 34.
                    val eb = JdpgbgBleBean()
                    when (bytes[2]) {
                        0x30.toByte() -> {
                            //前静息阶段
                            if (bytes.size < 11) return
                            // Five digits with two implied decimals, so '0','1','2','3','4' gives
                            // 12.34. The three-digit coefficient works the same way, so
                            // '1','5','0' is 1.50.
                            val avg = byteToInt(
                                bytes[3],
                                bytes[4],
                                bytes[5],
                                bytes[6],
                                bytes[7]
                            ) / 100.0f
                            val byxs = byteToInt(bytes[8], bytes[9], bytes[10]) / 100.0f
                            LogUtils.i(TAG, "前静息阶段平均值：$avg 变异系数：$byxs")

                            eb.type = 30
                            eb.avg = avg
                            eb.byxs = byxs
                        }
                        0x31.toByte() -> {
                            //快速收缩阶段
                            if (bytes.size < 11) return
                            val kssMax = byteToInt(
                                bytes[3],
                                bytes[4],
                                bytes[5],
                                bytes[6],
                                bytes[7]
                            ) / 100.0f
                            val kssRestTime = byteToInt(bytes[8], bytes[9], bytes[10]) / 100.0f
                            LogUtils.i(TAG, "快速收缩阶段最大值：$kssMax 放松时间：$kssRestTime")

                            eb.type = 31
                            eb.kssMax = kssMax
                            eb.kssRestTime = kssRestTime
                        }
                        0x32.toByte() -> {
                            //慢收缩阶段
                            if (bytes.size < 14) return
                            val mssAvg = byteToInt(
                                bytes[3],
                                bytes[4],
                                bytes[5],
                                bytes[6],
                                bytes[7]
                            ) / 100.0f
                            val mssByxs = byteToInt(
                                bytes[8],
                                bytes[9],
                                bytes[10]
                            ) / 100.0f
                            val mssRestTime = byteToInt(
                                bytes[11],
                                bytes[12],
                                bytes[13]
                            ) / 100.0f
                            LogUtils.i(
                                TAG,
                                "慢收缩阶段平均值：$mssAvg 变异系数：$mssByxs 放松时间：$mssRestTime"
                            )

                            eb.type = 32
                            eb.mssAvg = mssAvg
                            eb.mssByxs = mssByxs
                            eb.mssRestTime = mssRestTime
                        }
                        0x33.toByte() -> {
                            //后静息阶段
                            if (bytes.size < 11) return
                            val hjxAvg = byteToInt(
                                bytes[3],
                                bytes[4],
                                bytes[5],
                                bytes[6],
                                bytes[7]
                            ) / 100.0f
                            val hjxByxs = byteToInt(bytes[8], bytes[9], bytes[10]) / 100.0f
                            LogUtils.i(TAG, "后静息阶段平均值：$hjxAvg 变异系数：$hjxByxs")

                            eb.type = 33
                            eb.hjxAvg = hjxAvg
                            eb.hjxByxs = hjxByxs
                        }
                        0x34.toByte() -> {
                            // Phase 4 values stay whole numbers, unlike the scaled values of the
                            // other phases.
                            if (bytes.size < 12) return
                            val pdjFatigue = byteToInt(
                                bytes[3],
                                bytes[4],
                                bytes[5]
                            )
                            val pdjFatigue2 = byteToInt(
                                bytes[6],
                                bytes[7],
                                bytes[8]
                            )
                            val fjInvolvement = byteToInt(
                                bytes[9],
                                bytes[10],
                                bytes[11]
                            )
                            LogUtils.i(
                                TAG,
                                "参与度I类肌疲劳度：$pdjFatigue 变异系数：$pdjFatigue2 腹肌参与度：$fjInvolvement"
                            )

                            eb.type = 34
                            eb.pdjFatigue = pdjFatigue
                            eb.pdjFatigue2 = pdjFatigue2
                            eb.fjInvolvement = fjInvolvement
                        }
                    }
                    // An unknown phase byte still posts the bean with only its default values. A
                    // short frame in a known phase returns earlier, so nothing is posted.
                    EventUtils.post(2010, eb)
                }
            }
        }
    }


    /**
     * Treats each byte as an ASCII decimal digit and weights the digits by powers of ten from the
     * rightmost, so '1','2','3' gives 1*100+2*10+3 = 123. A single byte returns its digit
     * directly. No byte is checked, so a non-digit such as 'A' adds 17 times its place value.
     */
    private fun byteToInt(vararg bytes: Byte): Int {
        // No bytes gives 0.
        if (bytes.isEmpty()) return 0
        if (bytes.size == 1) return (bytes[0] - 0x30)

        var sum = 0
        // The Double power is converted to Int, which stays exact for the five digits at most that
        // callers pass.
        bytes.reversed().forEachIndexed { index, byte ->
            sum += (byte - 0x30) * 10.0.pow(index).toInt()
        }
        return sum
    }

    /**
     * Builds a hex dump for logs: each byte is 0x plus two uppercase digits, joined with
     * joinToString's default ", " separator, as in "0x7B, 0x41".
     */
    private fun byteToString(bytes: ByteArray) =
        bytes.joinToString { "0x%02X".format(it) }
}
