/*
 * Drives the registration screen: register() pushes a Register action onto a shared flow, and a
 * collector started at construction runs the use case for it and folds each emitted Outcome into
 * RegisterViewState. Loading, validation success, a response and every other outcome each produce
 * a distinct combination of flags, with the remaining outcomes turned into uiError through
 * asError.
 */
package com.welrenia.kaprukamobile.user.register

import androidx.lifecycle.viewModelScope
import com.welrenia.kaprukamobile.ReduxViewModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.domain.base.BaseUseCase.ResponseType
import com.welrenia.kaprukamobile.domain.user.UserUseCase
import com.welrenia.kaprukamobile.domain.user.UserUseCase.Outcome
import com.welrenia.kaprukamobile.user.login.asResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val userUseCase: UserUseCase
) : ReduxViewModel<RegisterViewState>(RegisterViewState()) {

    /**
     * Has no replay, so actions emitted while nothing is collecting are lost; the collector
     * started in init is what receives them.
     */
    private val uiActions = MutableSharedFlow<RegisterAction>()

    init {
        handleRegisterEvent()
    }

    private fun handleRegisterEvent() {
        viewModelScope.launch {
            // A newer Register action cancels the use-case flow still running for the previous
            // one, so only the latest submission updates state.
            val registerEvents = uiActions
                .filterIsInstance<Register>()
                .flatMapLatest { action ->
                    userUseCase.register(action.registerData)
                }

            // Each lambda runs with the current state as receiver, so copy() keeps any field not
            // named here, such as a response set by an earlier success.
            collectAndSetState(registerEvents, { value ->
                when (value) {
                    Outcome.Loading -> copy(
                        isLoading = true,
                        isSuccess = false,
                        isValidate = false,
                        uiError = null
                    )

                    Outcome.ValidationSuccess -> copy(
                        isLoading = false,
                        isSuccess = false,
                        isValidate = true,
                        uiError = null
                    )

                    is Outcome.Response -> copy(
                        isLoading = false,
                        isSuccess = true,
                        isValidate = true,
                        uiError = null,
                        response = value.asResponse(),
                        responseType = ResponseType.REGISTER
                    )

                    else -> copy(
                        isLoading = false,
                        isSuccess = false,
                        isValidate = false,
                        uiError = value.asError()
                    )
                }

            })
        }
    }

    /**
     * Emits from a coroutine because emit suspends until the action is handed to the collector.
     */
    fun register(registerData: RegisterData) {
        viewModelScope.launch {
            uiActions.emit(Register(registerData))
        }
    }

}
