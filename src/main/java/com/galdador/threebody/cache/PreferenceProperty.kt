/*
 * Turns a decode function and an encode function into a property delegate, so each read or write
 * goes straight to the store with no in-memory copy.
 */
package com.galdador.threebody.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * sp参数封装
 */
class PreferenceProperty<T>(
        private val decode: (key: String) -> T,
        private val encode: (kv: Pair<String, T>) -> Boolean,
        private var key: String?
) : ReadWriteProperty<MmkvHolder, T> {
    // 读取值
    override fun getValue(thisRef: MmkvHolder, property: KProperty<*>): T = decode.invoke(key ?: property.name)

    // 存储值
    override fun setValue(thisRef: MmkvHolder, property: KProperty<*>, value: T) {
        // Uses the same key as getValue; encode's Boolean result is discarded.
        encode.invoke((key ?: property.name) to value)
    }
}
