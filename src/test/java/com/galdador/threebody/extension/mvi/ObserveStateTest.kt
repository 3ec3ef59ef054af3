package com.galdador.threebody.extension.mvi

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObserveStateTest {

    private data class State(val count: Int = 0, val name: String = "")

    @Test
    fun deliversTheCurrentValueOnceStartedThenEachDistinctChange() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
            override fun getLifecycle() = registry
        }
        val state = MutableStateFlow(State(count = 1))
        val seen = mutableListOf<Int>()
        state.observeState(owner, State::count) { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), seen)

        owner.registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        state.setState { copy(name = "other") }
        shadowOf(Looper.getMainLooper()).idle()
        state.setState { copy(count = 2) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1, 2), seen)
    }
}
