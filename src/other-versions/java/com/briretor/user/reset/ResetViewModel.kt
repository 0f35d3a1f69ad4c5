/*
 * Turns password-reset requests into a stream of view states. reset() pushes a Reset action into a
 * shared flow, and the collector started in init picks those actions out, runs userUseCase.forgot
 * for each one, and folds every outcome into a copy of the previous ResetViewState. Because the
 * shared flow has no replay, any action emitted before that collector subscribes is dropped.
 */
package com.briretor.user.reset

import androidx.lifecycle.viewModelScope
import com.briretor.ReduxViewModel
import com.briretor.data.entities.forgot.ForgotData
import com.briretor.domain.user.UserUseCase
import com.briretor.domain.user.UserUseCase.Outcome.Loading
import com.briretor.domain.user.UserUseCase.Outcome.Response
import com.briretor.domain.user.UserUseCase.Outcome.ValidationSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ResetViewModel @Inject constructor(
  private val userUseCase: UserUseCase
) : ReduxViewModel<ResetViewState>(ResetViewState()) {

    /**
     * With no replay and no buffer, emit suspends until the subscribed collector has received the
     * action.
     */
    private val uiActions = MutableSharedFlow<ResetAction>()

    init {
        handleResetEvent()
    }

    private fun handleResetEvent() {
        viewModelScope.launch {
            // The lambda takes the previous state and one outcome and returns the next state.
            // transformLatest cancels an unfinished forgot flow when a newer Reset arrives, so
            // only the latest request's outcomes are reduced.
            collectAndSetState(
                uiActions.filterIsInstance<Reset>()
                    .transformLatest { action ->
                        emitAll(userUseCase.forgot(action.forgotData))
                    }) { previousState, useCaseEvent ->
                when {
                    // Loading clears any earlier error and both flags, so a retry starts from a
                    // neutral state.
                    useCaseEvent == Loading -> previousState.copy(
                        isLoading = true,
                        isSuccess = false,
                        isValidate = false,
                        uiError = null
                    )
                    // A Response sets both flags and carries its payload through asResponse.
                    useCaseEvent is Response -> previousState.copy(
                        isLoading = false,
                        isSuccess = true,
                        isValidate = true,
                        uiError = null,
                        response = useCaseEvent.asResponse()
                    )
                    // ValidationSuccess sets isValidate alone, and isSuccess stays false.
                    useCaseEvent == ValidationSuccess -> previousState.copy(
                        isLoading = false,
                        isSuccess = false,
                        isValidate = true,
                        uiError = null
                    )
                    else -> previousState.copy(
                        isLoading = false,
                        isSuccess = false,
                        isValidate = false,
                        uiError = useCaseEvent.asError()
                    )
                }
            }
        }
    }

    /**
     * The suspending emit runs in viewModelScope so the caller is not blocked, and the new state
     * arrives later through the collector.
     */
    fun reset(forgotData: ForgotData) {
        viewModelScope.launch {
            uiActions.emit(Reset(forgotData = forgotData))
        }
    }
}
