package com.galdador.threebody.extension.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlin.reflect.KProperty1

/**
 * One-off events of a view model. The buffer lets the view model emit without waiting while the
 * screen is still being created and its collector has not started yet.
 */
fun <T> createEventFlow(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 64)

/**
 * Emits the events in the order given.
 */
suspend fun <T> MutableSharedFlow<T>.emitEvents(vararg events: T) {
    events.forEach { emit(it) }
}

/**
 * Replaces the state with the one the reducer builds from it: `state.setState { copy(x = 1) }`.
 */
fun <T> MutableStateFlow<T>.setState(reducer: T.() -> T) {
    update(reducer)
}

/**
 * Hands each event to action while the owner is at least started.
 */
fun <T> Flow<T>.observeEvents(lifecycleOwner: LifecycleOwner, action: (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launchWhenStarted {
        collect { action(it) }
    }
}

/**
 * Hands one property of the state to action while the owner is at least started: the current
 * value first, then each value that differs from the one before.
 */
fun <T, A> StateFlow<T>.observeState(lifecycleOwner: LifecycleOwner, prop1: KProperty1<T, A>, action: (A) -> Unit) {
    lifecycleOwner.lifecycleScope.launchWhenStarted {
        map { prop1.get(it) }.distinctUntilChanged().collect { action(it) }
    }
}
