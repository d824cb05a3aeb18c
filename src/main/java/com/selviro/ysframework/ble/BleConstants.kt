/*
 * Holds the timeouts, retry count, GATT service and characteristic UUIDs, and Handler message
 * codes used across the BLE classes. The message codes are distinct Int values, so one Handler can
 * tell each event apart by what.
 */
package com.selviro.ysframework.ble

object BleConstants {
    // 超时时间（毫秒）
    const val CONNECT_TIMEOUT_MS = 15000L
    const val WRITE_TIMEOUT_MS = 15000L
    const val BACK_TIMEOUT_MS = 3000L
    const val BACK_R_TIMEOUT_MS = 300L

    // 写入重试次数
    const val WRITE_RETRY_COUNT = 2

    // BLE服务/特征UUID
    const val UUID_BLE_SERVICE = "CDEACB80-5235-4C07-8846-93A37EE6B86D"
    const val UUID_BLE_NOTIFY = "CDEACB81-5235-4C07-8846-93A37EE6B86D"
    const val UUID_BLE_WRITE = "CDEACB82-5235-4C07-8846-93A37EE6B86D"

    /**消息handle*/
    const val CONNECT_SUCCESS = 16
    const val CONNECT_FAIL = 17
    const val CONNECT_DISCONNECTED = 18
    const val CONNECT_TIMEOUT = 19
    const val DESCRIPTOR_WRITE_SUCCESS = 20
    const val DESCRIPTOR_WRITE_FAIL = 21
    const val DESCRIPTOR_WRITE_TIMEOUT = 22
    const val COMMAND_WRITE_SUCCESS = 23
    const val COMMAND_WRITE_FAIL = 24
    const val COMMAND_WRITE_TIMEOUT = 25
    const val COMMAND_BACK_TIMEOUT = 26
    const val COMMAND_R_BACK_TIMEOUT = 27
    /**
     * BleGattCallback sends this with the received bytes in a Bundle under notify_value.
     */
    const val NOTIFY = 28
    /**
     * BleDataDeal sends these three, each with its parsed bean in a Bundle under key bean.
     */
    const val TYPE_ALARM = 29
    const val TYPE_SERIAL = 30
    const val TYPE_VERSION = 31
}
