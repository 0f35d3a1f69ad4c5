/*
 * Turns the UI's login requests into view-state updates. The public methods emit actions into one
 * shared flow, and two collectors started in init each pick out their own action type, call the
 * matching UserUseCase method and fold each outcome into a new LoginViewState. The collectors must
 * be running before any action is emitted, because a default MutableSharedFlow replays nothing to
 * later subscribers.
 */
package com.welrenia.kaprukamobile.user.login

import androidx.lifecycle.viewModelScope
import com.welrenia.kaprukamobile.ReduxViewModel
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.welrenia.kaprukamobile.domain.base.BaseUseCase
import com.welrenia.kaprukamobile.domain.user.UserUseCase
import com.welrenia.kaprukamobile.util.Log
import com.briretor.data.entities.login.VerifyCustomer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userUseCase: UserUseCase
) : ReduxViewModel<LoginViewState>(LoginViewState()) {

    /**
     * Carries both action types, and each collector keeps only its own with filterIsInstance.
     */
    private val uiActions = MutableSharedFlow<LoginAction>()

    init {
        handleLoginEvent()
        handleSocialLogin()
    }

    private fun handleSocialLogin() {
        viewModelScope.launch {
            // flatMapLatest cancels a social login still in progress when a newer SocialLogin
            // arrives, so only the latest request updates the state.
            val flow = uiActions.filterIsInstance<SocialLogin>().flatMapLatest {
                userUseCase.socialLogin(it.loginSocialRequest)
            }
            collectAndSetState(flow) { result ->
                when {
                    // Outcomes map to positional copy arguments. Loading sets only the first flag
                    // and clears the error.
                    result is UserUseCase.Outcome.Loading -> copy(true, false, false, null)
                    // The ResponseType tag lets observers tell this response apart from a
                    // verify-login one, since both share the same state fields.
                    result is UserUseCase.Outcome.Response -> copy(
                        false,
                        true,
                        true,
                        null,
                        result.asResponse(),
                        BaseUseCase.ResponseType.SOCIAL_LOGIN
                    )
                    else -> copy(false, false, false, result.asError())
                }
            }
        }
    }

    private fun handleLoginEvent() {
        viewModelScope.launch {
            val flow = uiActions.filterIsInstance<LoginVerify>().flatMapLatest {
                userUseCase.loginVerify(it.loginRequest)
            }
            collectAndSetState(flow) { result ->
                when {
                    result is UserUseCase.Outcome.Loading -> copy(true, false, false, null)
                    // Only the verify flow has this case. It sets the third flag alone and carries
                    // no response.
                    result is UserUseCase.Outcome.ValidationSuccess -> copy(false, false, true, null)
                    result is UserUseCase.Outcome.Response -> copy(
                        false,
                        true,
                        true,
                        null,
                        result.asResponse(),
                        BaseUseCase.ResponseType.VERIFY_LOGIN
                    )
                    else -> copy(false, false, false, result.asError())
                }
            }
        }
    }

    fun loginVerify(loginRequest: VerifyCustomer) {
        viewModelScope.launch {
            // The log call runs only after emit returns, so it comes after the action has been
            // handed to the flow.
            uiActions.emit(LoginVerify(loginRequest))
            Log.d("LoginViewModel", "loginVerify: ${loginRequest.email} | ${loginRequest.phone_no}")
        }
    }

    fun socialLogin(loginSocialRequest: LoginSocialRequest) {
        viewModelScope.launch {
            uiActions.emit(SocialLogin(loginSocialRequest))
        }
    }
}
