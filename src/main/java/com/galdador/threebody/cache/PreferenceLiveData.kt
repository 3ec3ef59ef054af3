package com.galdador.threebody.cache

import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KProperty

/**
 * MutableLiveData backed by a stored preference property
 */
class PreferenceLiveData<T>(
    private val delegate: PreferenceProperty<T>,
    private val owner: MmkvHolder,
    private val property: KProperty<*>
) : MutableLiveData<T>() {
    /**
     * Always reads the store, so writes made through the plain property are seen too.
     */
    override fun getValue(): T? = delegate.getValue(owner, property)

    /**
     * Re-pushes the stored value to observers each time one becomes active.
     */
    override fun onActive() {
        super.setValue(value)
    }
    override fun setValue(value: T?) {
        // Skips the store write and the observer notification when both the store and the value
        // held in memory already equal it.
        if (getValue() == value && super.getValue() == value) return
        delegate.setValue(owner, property, value as T)
        super.setValue(value)
    }
}
