// Stand-in for androidx.bluetooth's BluetoothLe: scans for and connects to the in-process device (devicesim.TherapyDevice).
package androidx.bluetooth

import android.content.Context
import android.os.Handler
import android.os.Looper
import devicesim.TherapyDevice
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The context goes unused in this stub, whereas the library's BluetoothLe gets the system
 * Bluetooth adapter from it.
 */
class BluetoothLe(context: Context) {

    /** Emits the device each time it advertises (every second while on and not linked) until cancelled. */
    fun scan(filters: List<ScanFilter> = emptyList()): Flow<ScanResult> = callbackFlow {
        val handler = Handler(Looper.getMainLooper())
        val advertisement = object : Runnable {
            override fun run() {
                val result = ScanResult(
                    BluetoothDevice(TherapyDevice.name(), TherapyDevice.mac()),
                    BluetoothAddress(TherapyDevice.mac())
                )
                if (TherapyDevice.present() && !TherapyDevice.isLinked() && (filters.isEmpty() || filters.any { it.matches(result) })) {
                    trySend(result)
                }
                handler.postDelayed(this, 1000)
            }
        }
        handler.postDelayed(advertisement, 300)
        awaitClose { handler.removeCallbacks(advertisement) }
    }

    /**
     * Connects, runs [block] with the client and disconnects when it returns or is cancelled. A device
     * that does not answer fails with a TimeoutCancellationException after 10 s.
     */
    suspend fun <R> connectGatt(device: BluetoothDevice, block: suspend GattClientScope.() -> R): R {
        val subscribers = CopyOnWriteArrayList<SendChannel<ByteArray>>()
        val link = TherapyDevice.connect(device.address, object : TherapyDevice.Listener {
            override fun onNotify(value: ByteArray) {
                subscribers.forEach { it.trySend(value) }
            }

            override fun onDropped() {
                subscribers.forEach { it.close() }
            }
        }) ?: withTimeout(10_000) { awaitCancellation() }
        link.setMtu(517)
        val client = object : GattClientScope {
            // The service list here is fixed rather than discovered from the device, as the
            // library does after connecting.
            override val services = listOf(
                GattService(
                    TherapyDevice.SERVICE, listOf(
                        GattCharacteristic(TherapyDevice.NOTIFY, GattCharacteristic.PROPERTY_NOTIFY),
                        GattCharacteristic(
                            TherapyDevice.WRITE,
                            GattCharacteristic.PROPERTY_WRITE or GattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
                        )
                    )
                )
            )

            override suspend fun writeCharacteristic(characteristic: GattCharacteristic, value: ByteArray): Result<Unit> {
                if (characteristic.uuid != TherapyDevice.WRITE || !link.isOpen) {
                    return Result.failure(IllegalStateException("cannot write ${characteristic.uuid}"))
                }
                link.write(value)
                return Result.success(Unit)
            }

            override fun subscribeToCharacteristic(characteristic: GattCharacteristic): Flow<ByteArray> = callbackFlow {
                if (characteristic.uuid != TherapyDevice.NOTIFY || !link.isOpen) {
                    close(IllegalStateException("cannot subscribe to ${characteristic.uuid}"))
                    return@callbackFlow
                }
                subscribers += channel
                link.enableNotify()
                awaitClose { subscribers -= channel }
            }
        }
        return try {
            client.block()
        } finally {
            link.close()
        }
    }
}
