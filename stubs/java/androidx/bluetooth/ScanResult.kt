// Stand-in for androidx.bluetooth's ScanResult, ScanFilter, BluetoothDevice and BluetoothAddress: what a scan finds.
package androidx.bluetooth

class BluetoothAddress(val address: String)

class BluetoothDevice internal constructor(val name: String?, internal val address: String)

class ScanResult(val device: BluetoothDevice, val deviceAddress: BluetoothAddress)

/**
 * Matches address and name only, whereas the library's ScanFilter also matches on service and
 * manufacturer data.
 */
class ScanFilter(val deviceAddress: BluetoothAddress? = null, val deviceName: String? = null) {
    internal fun matches(result: ScanResult) =
        (deviceAddress == null || deviceAddress.address.equals(result.deviceAddress.address, true)) &&
            (deviceName == null || deviceName == result.device.name)
}
