/*
 * Turns reset requests into screen state: reset emits a Reset action onto a shared flow, a
 * collector started at construction passes each action's ForgotData to userUseCase.forgot, and
 * every outcome of that call becomes a new ResetViewState. Both run in viewModelScope.
 */
package com.welrenia.kaprukamobile.user.reset

import androidx.lifecycle.viewModelScope
import com.welrenia.kaprukamobile.ReduxViewModel
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.domain.user.UserUseCase
import com.welrenia.kaprukamobile.domain.user.UserUseCase.Outcome.Loading
import com.welrenia.kaprukamobile.domain.user.UserUseCase.Outcome.Response
import com.welrenia.kaprukamobile.domain.user.UserUseCase.Outcome.ValidationSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ResetViewModel @Inject constructor(
    private val userUseCase: UserUseCase
) : ReduxViewModel<ResetViewState>(
    ResetViewState()
) {
    /**
     * The flow has no replay, so a Reset emitted while nothing collects is lost; the collector
     * launched from init is what makes reset take effect.
     */
    private val uiActions = MutableSharedFlow<ResetAction>()

    init {
        handleResetEvent()
    }

    private fun handleResetEvent() {
        viewModelScope.launch {
            // flatMapLatest cancels the forgot flow still running for an earlier Reset, so after
            // two quick calls only the second request's outcomes reach the state.
            uiActions.filterIsInstance<Reset>()
                .flatMapLatest { userUseCase.forgot(forgotData = it.forgotData) }
                .collectAndSetState {
                    // Each branch sets all three flags. Response is set only on Response and
                    // otherwise keeps its last value. Any other outcome goes through asError,
                    // which can return null, leaving every flag false and no error.
                    when (it) {
                        Loading ->
                            copy(
                                isLoading = true,
                                isSuccess = false,
                                isValidate = false,
                                uiError = null
                            )
                        ValidationSuccess ->
                            copy(
                                isLoading = false,
                                isSuccess = false,
                                isValidate = true,
                                uiError = null
                            )
                        is Response ->
                            copy(
                                isLoading = false,
                                isSuccess = true,
                                isValidate = true,
                                uiError = null,
                                response = it.asResponse()
                            )
                        else ->
                            copy(
                                isLoading = false,
                                isSuccess = false,
                                isValidate = false,
                                uiError = it.asError()
                            )
                    }
                }
        }
    }

    fun reset(forgotData: ForgotData) {
        viewModelScope.launch {
            // With no buffer, emit suspends until the collector takes the action.
            uiActions.emit(Reset(forgotData = forgotData))
        }
    }
}
