/*
 * Runs registration for the screen. register() pushes a Register action into a shared flow, and a
 * collector started at construction passes each action to userUseCase.register. Every outcome that
 * call emits becomes a new RegisterViewState. Failures are turned into a RegisterError through
 * asError.
 */
package com.briretor.user.register

import androidx.lifecycle.viewModelScope
import com.briretor.ReduxViewModel
import com.briretor.data.entities.createUser.RegisterData
import com.briretor.domain.base.BaseUseCase
import com.briretor.domain.user.UserUseCase
import com.briretor.user.login.asResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(private val userUseCase: UserUseCase) :
    ReduxViewModel<RegisterViewState>(RegisterViewState()) {
    /**
     * This flow has no replay, so any action emitted while no collector is subscribed is dropped.
     * init starts the only collector.
     */
    private val uiActions = MutableSharedFlow<RegisterAction>()
    private fun handleRegisterEvent() {
        viewModelScope.launch {
            // transformLatest cancels a running register flow when a newer Register action
            // arrives, so only the latest submission updates the state.
            uiActions.filterIsInstance<Register>().transformLatest { action ->
                emitAll(userUseCase.register(action.registerData))
            }.collectAndSetState { result ->
                when (result) {
                    // Example: Loading then Response ends with isLoading false, isSuccess and
                    // isValidate true, uiError null and responseType REGISTER.
                    UserUseCase.Outcome.Loading -> copy(
                        isLoading = true,
                        isSuccess = false,
                        isValidate = false,
                        uiError = null
                    )
                    UserUseCase.Outcome.ValidationSuccess -> copy(
                        isLoading = false,
                        isSuccess = false,
                        isValidate = true,
                        uiError = null
                    )
                    is UserUseCase.Outcome.Response -> copy(
                        isLoading = false,
                        isSuccess = true,
                        isValidate = true,
                        uiError = null,
                        response = result.asResponse(),
                        responseType = BaseUseCase.ResponseType.REGISTER
                    )
                    else -> copy(
                        isLoading = false,
                        isSuccess = false,
                        isValidate = false,
                        uiError = result.asError()
                    )
                }
            }
        }
    }

    init {
        handleRegisterEvent()
    }

    fun register(registerData: RegisterData) {
        // Emitting inside a coroutine means the caller never suspends.
        viewModelScope.launch { uiActions.emit(Register(registerData)) }
    }
}
