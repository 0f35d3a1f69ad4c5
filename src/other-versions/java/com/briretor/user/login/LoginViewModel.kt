/*
 * Turns email and social login requests into state updates for the login screen. The public login
 * and socialLogin methods push actions onto one shared flow. Two collectors started in init each
 * filter out their own action type, run the matching UserUseCase call and fold every outcome into
 * a new LoginViewState through collectAndSetState. Both paths write to that single state, so
 * whichever outcome arrives last wins.
 */
package com.briretor.user.login

import androidx.lifecycle.viewModelScope
import com.briretor.ReduxViewModel
import com.briretor.data.entities.login.LoginRequest
import com.briretor.data.entities.login.LoginSocialRequest
import com.briretor.domain.base.BaseUseCase
import com.briretor.domain.user.UserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
) : ReduxViewModel<LoginViewState>(LoginViewState()) {
    /**
     * Has no replay, so an action emitted while no collector is subscribed is lost; the collectors
     * launched in init are what receive these actions.
     */
    private val uiActions = MutableSharedFlow<LoginAction>()

    init {
        handleLoginEvent()
        handleSocialLogin()
    }

    private fun handleSocialLogin() {
        viewModelScope.launch {
            // transformLatest cancels the use-case flow of an earlier request when a new
            // SocialLogin arrives, so only the newest request's outcomes reach the state.
            uiActions.filterIsInstance<SocialLogin>()
                .transformLatest { login ->
                    emitAll(userUseCase.socialLogin(login.loginSocialRequest))
                }.collectAndSetState {
                    if (it == UserUseCase.Outcome.Loading)
                        // The fourth argument is the same slot that receives asError in the error
                        // branch, so a new load clears any earlier error.
                        this.copy(true, false, false, null)
                    else
                        when (it) {
                            is UserUseCase.Outcome.Response ->
                                this.copy(
                                    false,
                                    true,
                                    true,
                                    null,
                                    it.asResponse(),
                                    BaseUseCase.ResponseType.SOCIAL_LOGIN
                                )
                            // Every other outcome is reported as an error
                            else ->
                                this.copy(false, false, false, it.asError())
                        }
                }
        }
    }

    private fun handleLoginEvent() {
        viewModelScope.launch {
            uiActions.filterIsInstance<Login>()
                .transformLatest { login ->
                    emitAll(userUseCase.login(login.loginRequest))
                }.collectAndSetState {
                    if (it == UserUseCase.Outcome.Loading)
                        this.copy(true, false, false, null)
                    else
                        when (it) {
                            // Only the email path handles ValidationSuccess; on the social path
                            // that outcome falls into the error branch.
                            UserUseCase.Outcome.ValidationSuccess ->
                                this.copy(false, false, true, null)
                            is UserUseCase.Outcome.Response ->
                                this.copy(
                                    false,
                                    true,
                                    true,
                                    null,
                                    it.asResponse(),
                                    BaseUseCase.ResponseType.EMAIL_LOGIN
                                )
                            // Every other outcome is reported as an error
                            else ->
                                this.copy(false, false, false, it.asError())
                        }
                }
        }
    }

    fun login(loginRequest: LoginRequest) {
        // Emits inside a launched coroutine so the caller never suspends, even while the shared
        // flow waits for its collectors.
        viewModelScope.launch { uiActions.emit(Login(loginRequest)) }
    }

    fun socialLogin(loginSocialRequest: LoginSocialRequest) {
        viewModelScope.launch { uiActions.emit(SocialLogin(loginSocialRequest)) }
    }
}
