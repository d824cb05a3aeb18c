// Stand-in for androidx.bluetooth's GattClientScope, GattService and GattCharacteristic: a connected GATT client.
package androidx.bluetooth

import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface GattClientScope {
    val services: List<GattService>

    suspend fun writeCharacteristic(characteristic: GattCharacteristic, value: ByteArray): Result<Unit>

    /** Completes when the link drops. */
    fun subscribeToCharacteristic(characteristic: GattCharacteristic): Flow<ByteArray>
}

class GattService(val uuid: UUID, val characteristics: List<GattCharacteristic>)

class GattCharacteristic(val uuid: UUID, val properties: Int) {
    companion object {
        const val PROPERTY_READ = 2
        const val PROPERTY_WRITE_NO_RESPONSE = 4
        const val PROPERTY_WRITE = 8
        const val PROPERTY_NOTIFY = 16
    }
}
