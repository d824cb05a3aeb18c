/*
 * Maps an incoming byte array to a C.CommandType by comparing its content against reply constants
 * defined in CommandUtils, falling back to CommandTypeNone when nothing matches.
 */
package com.selviro.ysframework.utils

import com.selviro.ysframework.C

import java.util.Arrays

object DataUtils {

    fun bytesToCommandType(bytes: ByteArray): C.CommandType {
        // Branches are tested in order and the first content match wins; EMG power-on and
        // power-off replies and 0x43 replies, which isReturnObject accepts, fall through to
        // CommandTypeNone here.
        return when {
            Arrays.equals(CommandUtils.DEVICE_SERIAL, bytes) -> C.CommandType.CommandTypeSerial
            Arrays.equals(CommandUtils.DEVICE_VERSION, bytes) -> C.CommandType.CommandTypeVersion
            Arrays.equals(CommandUtils.LEASE_REMAINING, bytes) -> C.CommandType.CommandTypeRemainingRead
            Arrays.equals(CommandUtils.VOLUME_READ, bytes) -> C.CommandType.CommandTypeVolumeRead
            Arrays.equals(CommandUtils.STRESS_REPORT, bytes) -> C.CommandType.CommandTypePressureAssessReport
            Arrays.equals(CommandUtils.EMG_REPORT, bytes) -> C.CommandType.CommandTypeEmgAssessReport
            else -> C.CommandType.CommandTypeNone
        }
    }
}
