package com.selviro.ysframework.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Thin wrapper over the default MMKV instance. Every accessor below except mmkvWithID reads and
 * writes that single store.
 */
object MMKVUtils {
    /**
     * The [MMKV] instance.
     */
    @JvmStatic
    private val mk: MMKV

    /**
     * 单个进程中使用
     */
    const val SINGLE_PROCESS_MODE = MMKV.SINGLE_PROCESS_MODE

    /**
     * 多个进程中使用
     */
    const val MULTI_PROCESS_MODE = MMKV.MULTI_PROCESS_MODE

    init {
        // MMKV.defaultMMKV() needs MMKV to be initialized first, so this object must not be
        // touched before then.
        mk = MMKV.defaultMMKV()
    }

    /**
     * @param key   The key of the value to save.
     * @param value The value to save.
     * @return true for success, false for failure.
     */
    @JvmStatic
    fun putString(key: String, value: String?): Boolean {
        // A null value is passed straight through to MMKV.
        return mk.encode(key, value)
    }

    /**
     * @param key `The key of the value to be returned.`
     * @return the data previously stored by [.putString], or the specified default value.
     */
    @JvmStatic
    fun getString(key: String): String? {
        // Never returns null for a missing key, because a non-null default is supplied.
        return getString(key, "")
    }

    /**
     * @param key      `The key of the value to be returned.`
     * @param defValue `The default value to return if there is no entry.`
     * @return the data previously stored by [.putString], or the specified default value.
     */
    @JvmStatic
    fun getString(key: String, defValue: String): String? {
        return mk.decodeString(key, defValue)
    }

    /**
     * @param key   The key of the value to save.
     * @param value The value to save.
     * @return true for success, false for failure.
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean): Boolean {
        return mk.encode(key, value)
    }

    /**
     * @param key `The key of the value to be returned.`
     * @return the data previously stored by [.putBoolean], or the specified default value.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean {
        // An absent key reads as false, the same as a stored false.
        return getBoolean(key, false)
    }

    /**
     * @param key      `The key of the value to be returned.`
     * @param defValue `The default value to return if there is no entry.`
     * @return the data previously stored by [.putBoolean], or the specified default value.
     */
    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mk.decodeBool(key, defValue)
    }

    /**
     * @param key   The key of the value to save.
     * @param value The value to save.
     * @return true for success, false for failure.
     */
    @JvmStatic
    fun putLong(key: String, value: Long): Boolean {
        return mk.encode(key, value)
    }

    /**
     * @param key `The key of the value to be returned.`
     * @return the data previously stored by [.putLong], or the specified default value.
     */
    @JvmStatic
    fun getLong(key: String): Long {
        // An absent key reads as 0, so a stored 0 cannot be told apart from a missing entry.
        return getLong(key, 0L)
    }

    /**
     * @param key      `The key of the value to be returned.`
     * @param defValue `The default value to return if there is no entry.`
     * @return the data previously stored by [.putLong], or the specified default value.
     */
    @JvmStatic
    fun getLong(key: String, defValue: Long): Long {
        return mk.decodeLong(key, defValue)
    }

    /**
     * @param key   The key of the value to save.
     * @param value The value to save.
     * @return true for success, false for failure.
     */
    @JvmStatic
    fun putInt(key: String, value: Int): Boolean {
        return mk.encode(key, value)
    }

    /**
     * @param key `The key of the value to be returned.`
     * @return the data previously stored by [.putInt], or the specified default value.
     */
    @JvmStatic
    fun getInt(key: String): Int {
        // As with getLong, a missing key and a stored 0 both read as 0.
        return getInt(key, 0)
    }

    /**
     * @param key      `The key of the value to be returned.`
     * @param defValue `The default value to return if there is no entry.`
     * @return the data previously stored by [.putInt], or the specified default value.
     */
    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
        return mk.decodeInt(key, defValue)
    }

    /**
     * @param key   The key of the value to save.
     * @param value The value to save.
     * @return true for success, false for failure.
     */
    @JvmStatic
    fun <T : Parcelable> putAny(key: String, value: T): Boolean {
        return mk.encode(key, value)
    }

    /**
     * Returns a parcelable
     *
     * @param key   `The key of the value to be returned.`
     * @param clazz the parcelable class
     * @param <T>   a [Parcelable] object
     * @return a Parcelable object
     */
    @JvmStatic
    fun <T : Parcelable> getAny(key: String, clazz: Class<T>): T? {
        // Returns null when the key is absent. clazz must be the type that was stored.
        return mk.decodeParcelable(key, clazz)
    }

    /**
     * @param key The key of the value to remove.
     */
    @JvmStatic
    fun removeValueForKey(key: String) {
        mk.removeValueForKey(key)
    }

    /**
     * @param array The array of key to remove.
     */
    @JvmStatic
    fun removeValueForKeys(array: Array<String>) {
        // Removes all the given keys in one call on the default instance.
        mk.removeValuesForKeys(array)
    }

    /**
     * @param mmapID Unique ID for each [MMKV] instance.
     *
     * @return the [MMKV] instance for the ID.
     */
    @JvmStatic
    fun mmkvWithID(mmapID: String): MMKV {
        // Returns a separate store. Values written to it are not visible through the get and put
        // methods of this object, and the reverse also holds.
        return MMKV.mmkvWithID(mmapID)
    }

    /**
     * @param mmapID Unique ID for each [MMKV] instance.
     * @param mode   The process mode of the [MMKV] instance. Could be
     * [.SINGLE_PROCESS_MODE] or [.MULTI_PROCESS_MODE].
     * @return the [MMKV] instance for the ID.
     */
    @JvmStatic
    fun mmkvWithID(mmapID: String, mode: Int): MMKV {
        // mode is passed through unchanged. Use SINGLE_PROCESS_MODE or MULTI_PROCESS_MODE.
        return MMKV.mmkvWithID(mmapID, mode)
    }
}
