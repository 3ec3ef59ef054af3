/*
 * Gives each subclass its own MMKV instance named by mmapID, plus delegate factories that read and
 * write typed values in it. Every property access decodes or encodes directly in the store.
 */
package com.galdador.threebody.cache

import com.tencent.mmkv.MMKV

abstract class MMKVCreater(open val mmapID: String) : MmkvHolder {
    /**
     * Opened lazily, on first property access or clearAll; MMKV must already be initialised by
     * then.
     */
    override val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(mmapID)
    }

    public fun clearAll(){
        mmkv.clearAll()
    }
}
/**
 * A null key makes the delegate use the property's name. The default is returned when the key is
 * absent.
 */
fun MmkvHolder.boolProperty(key: String?, default: Boolean) =
        PreferenceProperty(
                { mmkv.decodeBool(it, default) },
                { mmkv.encode(it.first, it.second) },
                key)

fun MmkvHolder.intProperty(key: String?, default: Int) =
        PreferenceProperty(
                { mmkv.decodeInt(it, default) },
                { mmkv.encode(it.first, it.second) },
                key)

fun MmkvHolder.stringProperty(key: String?, default: String) =
        PreferenceProperty(
                { mmkv.decodeString(it, default) },
                { mmkv.encode(it.first, it.second) },
                key)
