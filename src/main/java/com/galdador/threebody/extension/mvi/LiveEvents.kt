/*
 * A LiveData of event lists in which each observer receives every list set since its last
 * delivery, not only the latest. Every observer is wrapped in a LiveEventObserver held in a set.
 * setValue first buffers the value in each wrapper and then lets LiveData dispatch. A notified
 * wrapper flattens its buffer into one list for the real observer, so an inactive observer gets
 * its backlog once active.
 */
package com.galdador.threebody.extension.mvi

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class LiveEvents<T> : MutableLiveData<List<T>>() {

    private val observers: HashSet<LiveEventObserver<T>> = HashSet()

    @MainThread
    override fun setValue(value: List<T>?) {
        observers.forEach { it.addValue(value) }
        super.setValue(value)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in List<T>>) {
        // A repeated registration is ignored, so the same observer never gets two wrappers or
        // duplicate deliveries.
        if (observers.find { it.observer === observer } != null) return
        val wrapper = LiveEventObserver(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in List<T>>) {
        if (observers.find { it.observer === observer } != null) return
        val wrapper = LiveEventObserver(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in List<T>>) {
        when {
            // A wrapper passed in directly is removed as is; otherwise the wrapper around the
            // given observer is looked up.
            observer is LiveEventObserver<*> && observers.remove(observer) -> {
                super.removeObserver(observer)
            }

            else -> {
                val iterator = observers.iterator()
                while (iterator.hasNext()) {
                    val wrapper = iterator.next()
                    if (wrapper.observer == observer) {
                        iterator.remove()
                        super.removeObserver(wrapper)
                        break
                    }
                }
            }
        }
    }

    private class LiveEventObserver<T>(val observer: Observer<in List<T>>) :
        Observer<List<T>> {

        private val pending = AtomicBoolean(false)

        private val values = mutableListOf<List<T>>()

        fun addValue(value: List<T>?) {
            // Pending is set even for a null value, which adds nothing, so the next dispatch may
            // deliver an empty list.
            pending.set(true)
            value?.let {
                values.add(it)
            }

        }

        fun dispatch(event: List<T>) {
            // The flag lets each buffer be delivered only once: lists [a] then [b, c] set while
            // stopped arrive as [a, b, c] on start.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(values.flatten())
                values.clear()
            }
        }

        override fun onChanged(value: List<T>) = dispatch(value)
    }
}
