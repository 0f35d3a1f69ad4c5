/*
 * Turns login and phone-verification requests into view-state updates. The public methods only
 * emit actions onto a shared flow. Two coroutines started in init each keep one action type, run
 * the matching use-case flow and fold each outcome into a copy of the state. Because
 * transformLatest is used, a newer request of the same kind cancels collection of the previous
 * one.
 */
package com.welrenia.kaprukamobile.user.step_2

import androidx.lifecycle.viewModelScope
import com.welrenia.kaprukamobile.ReduxViewModel
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.domain.base.BaseUseCase
import com.welrenia.kaprukamobile.domain.user.UserUseCase
import com.briretor.data.entities.login.VerifyCustomer
import com.briretor.user.step_2.Login
import com.briretor.user.step_2.LoginStepTwoAction
import com.briretor.user.step_2.LoginStepTwoViewState
import com.briretor.user.step_2.LoginVerify
import com.briretor.user.step_2.asError
import com.briretor.user.step_2.asResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LoginStepTwoViewModel @Inject constructor(private val userUseCase: UserUseCase) :
    ReduxViewModel<LoginStepTwoViewState>(LoginStepTwoViewState()) {

    /**
     * With no replay or buffer, emit suspends until the subscribed collectors take the action, and
     * an action emitted while nothing is subscribed is lost.
     */
    private val uiActions = MutableSharedFlow<LoginStepTwoAction>()

    /**
     * Each handler collects in its own coroutine, so the call order here does not matter.
     */
    init {
        handleLoginEvent()
        handleVerifyPhoneEvent()
    }

    private fun handleLoginEvent() {
        viewModelScope.launch {
            val login = uiActions
                .filterIsInstance<Login>()
                .transformLatest { emitAll(userUseCase.login(it.loginRequest)) }
            collectAndSetState(login) { outcome ->
                when (outcome) {
                    // Loading and ValidationSuccess clear the error. Response also passes the
                    // mapped response tagged EMAIL_LOGIN. Any other outcome keeps only the error
                    // taken from it.
                    UserUseCase.Outcome.Loading -> copy(true, false, false, null)
                    UserUseCase.Outcome.ValidationSuccess -> copy(false, false, true, null)
                    is UserUseCase.Outcome.Response -> copy(
                        false, true, true, null,
                        outcome.asResponse(), BaseUseCase.ResponseType.EMAIL_LOGIN
                    )
                    else -> copy(false, false, false, outcome.asError())
                }
            }
        }
    }

    private fun handleVerifyPhoneEvent() {
        viewModelScope.launch {
            val login = uiActions
                .filterIsInstance<LoginVerify>()
                .transformLatest { emitAll(userUseCase.loginVerify(it.loginRequest)) }
            collectAndSetState(login) { outcome ->
                when (outcome) {
                    // Same outcome-to-state mapping as the login handler, except that responses
                    // are tagged PHONE_LOGIN.
                    UserUseCase.Outcome.Loading -> copy(true, false, false, null)
                    UserUseCase.Outcome.ValidationSuccess -> copy(false, false, true, null)
                    is UserUseCase.Outcome.Response -> copy(
                        false, true, true, null,
                        outcome.asResponse(), BaseUseCase.ResponseType.PHONE_LOGIN
                    )
                    else -> copy(false, false, false, outcome.asError())
                }

            }
        }
    }

    /**
     * The emit runs in a launched coroutine, so callers never block while the collectors receive
     * the action.
     */
    fun login(loginRequest: LoginRequest) {
        viewModelScope.launch {
            uiActions.emit(Login(loginRequest))
        }
    }

    fun loginVerify(loginRequest: VerifyCustomer) {
        viewModelScope.launch {
            uiActions.emit(LoginVerify(loginRequest))
        }
    }
}
