package com.welrenia.kaprukamobile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one screen state; every change goes through a reducer that copies the current state.
 */
abstract class ReduxViewModel<S>(initialState: S) : ViewModel() {

    /**
     * Private, so subclasses can change state only through collectAndSetState.
     */
    private val state = MutableStateFlow(initialState)

    /**
     * Read-only view for observers; StateFlow skips a new value equal to the current one.
     */
    val stateFlow: StateFlow<S> = state.asStateFlow()

    fun currentState(): S = state.value

    /**
     * Collects the flow and replaces the state with the reducer's result for each value.
     */
    protected suspend fun <T> collectAndSetState(flow: Flow<T>, reducer: S.(T) -> S) {
        // Reads state.value again for each item, so each reducer starts from the previous result.
        flow.collect { state.value = state.value.reducer(it) }
    }

    /**
     * The JvmName keeps this extension from clashing with the two-argument overload on the JVM.
     */
    @JvmName("collectFlowAndSetState")
    protected suspend fun <T> Flow<T>.collectAndSetState(reducer: S.(T) -> S) =
        collectAndSetState(this, reducer)
}
