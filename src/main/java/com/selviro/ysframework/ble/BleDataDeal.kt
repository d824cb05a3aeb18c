/*
 * Parses frames received from the device and posts each recognized one as a Parcelable bean to the
 * given Handler. dealData switches on the second byte: one branch yields a device type and serial
 * and stores the type in MMKVTools, one a hardware and software version, one a set of alarm
 * states. Frames shorter than three bytes, or with an unmatched second byte, produce no message.
 * Field bytes become numbers by subtracting 48, so a byte of 51 gives 3.
 */
package com.selviro.ysframework.ble

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import com.blankj.utilcode.util.ConvertUtils
import com.i56s.ktlib.utils.LogUtils
import com.selviro.ysframework.ble.bean.AlarmBean
import com.selviro.ysframework.ble.bean.DeviceVersionBean
import com.selviro.ysframework.ble.bean.SerialNoBean
import com.selviro.ysframework.extra.toAscii
import com.selviro.ysframework.utils.MMKVTools
import kotlin.math.pow

class BleDataDeal constructor(private val handler: Handler) {

    fun dealData(bytes: ByteArray) {

        // Guards the reads of bytes[1] and bytes[2] below.
        if (bytes.size < 3) {
            return
        }

        when (bytes[1]) {
            83.toByte() -> {
                // Needs a fourth byte for the type; if it is missing or bytes[2] differs, nothing
                // is stored or sent.
                if (bytes[2] == 78.toByte() && bytes.size > 3) {
                    val type = bytes[3].toAscii()
                    MMKVTools.deviceType = type
                    // The serial is bytes 4 up to the last byte, excluding the last. For example,
                    // a 10-byte frame gives bytes 4..8. Frames of 6 bytes or fewer give an empty
                    // serial.
                    val serial = if (bytes.size  > 6) {
                        ConvertUtils.bytes2String(bytes.toList().subList(4, bytes.size - 1).toByteArray())
                    } else {
                        ""
                    }

                    LogUtils.i("设备类型：$type" + "  序列号：$serial")

                    val bean = SerialNoBean(type, serial)

                    sendParcelableMessage(BleConstants.TYPE_SERIAL, bean)
                }
            }

            86.toByte() -> {
                // The four fields below read bytes 2 to 5.
                if (bytes.size < 6) {
                    return
                }
                var one = 0
                var two = 0
                var three = 0
                var four = 0

                one = byteToInt(bytes[2])
                two = byteToInt(bytes[3])
                three = byteToInt(bytes[4])
                four = byteToInt(bytes[5])

                var hardwareStr = ""
                var softwareStr = ""
                if (bytes.size == 11) {                 //  11  带版本号
                    // Example: bytes 2..5 of 49,50,51,52 give hardware 1.2.34, since the fourth
                    // field is appended to the third without a dot; bytes 6..9 give software the
                    // same way.
                    hardwareStr = "$one.$two.$three$four"
                    val one2 = byteToInt(bytes[6])
                    val two2 = byteToInt(bytes[7])
                    val three2 = byteToInt(bytes[8])
                    val four2 = byteToInt(bytes[9])
                    softwareStr = "$one2.$two2.$three2$four2"
                } else {
                    // Any other length of 6 or more splits the four fields into two versions, so
                    // 49,50,51,52 gives hardware 1.2 and software 3.4.
                    hardwareStr = "$one.$two"
                    softwareStr = "$three.$four"
                }
                LogUtils.i("数据解析", "设备硬件版本：" + hardwareStr + "，软件版本：" + softwareStr)

                val bean = DeviceVersionBean(hardwareStr, softwareStr)
                val msg = Bundle().apply {
                    putParcelable("bean", bean)
                }
                handler.sendMessage(handler.obtainMessage().apply {
                    what = BleConstants.TYPE_VERSION
                    obj = msg
                })
            }

            65.toByte() -> {

                //报警状态，缺少的位为 -1
                var before = -1
                var left = -1
                var right = -1
                var leftB = -1
                var rightB = -1
                var after = -1
                var backpack = -1

                // Field k is read only when the frame reaches one byte past it, so the last byte
                // is never a field. A 10-byte frame fills all seven from bytes 2..8; a 6-byte
                // frame fills before, left and right and leaves the rest at -1.
                if (bytes.size > 3) {
                    before = bytes[2] - 48
                }
                if (bytes.size > 4) {
                    left = bytes[3] - 48
                }

                if (bytes.size > 5) {
                    right = bytes[4] - 48
                }

                if (bytes.size > 6) {
                    leftB = bytes[5] - 48
                }
                if (bytes.size > 7) {
                    rightB = bytes[6] - 48
                }

                if (bytes.size > 8) {
                    after = bytes[7] - 48
                }
                if (bytes.size > 9) {
                    backpack = bytes[8] - 48
                }

                val bean = AlarmBean(
                    before,
                    left,
                    right,
                    leftB,
                    rightB,
                    after,
                    backpack
                )

                LogUtils.i("报警信息：$bean")

                sendParcelableMessage(BleConstants.TYPE_ALARM, bean)
            }

        }
    }

    /**
     * byte数组转字符串（显示16进制值）
     */
    private fun byteToString(byteArray: ByteArray?): String {
        if (byteArray == null) return ""
        return byteArray.joinToString { arg -> String.format("0x%02X", arg) }
    }


    /**
     * Reads the bytes as decimal digits, most significant first: each byte minus 48 is weighted by
     * a power of ten counted from the right, so 49,50,51 gives 100 + 20 + 3 = 123. No bytes gives
     * 0; one byte skips the loop.
     */
    private fun byteToInt(vararg byteArray: Byte): Int {
        var sum = 0
        if (byteArray.isEmpty()) return 0
        if (byteArray.size == 1) return byteArray[0] - 48
        var i = 0
        byteArray.reversed().forEach {
            sum += (it - 48) * 10.0.pow(i).toInt()
            i++
        }
        return sum
    }

    /**
     * The Bundle, not the bean, is the message obj, so receivers must read key bean from it.
     */
    private fun sendParcelableMessage(what: Int, parcelable: Parcelable) {
        val msg = Bundle().apply {
            putParcelable("bean", parcelable)
        }
        handler.sendMessage(handler.obtainMessage().apply {
            this.what = what
            obj = msg
        })
    }

}
