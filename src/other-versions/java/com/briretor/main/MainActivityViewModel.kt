/*
 * Turns the user's authentication status into a main-screen destination held in view state.
 * Calling screenHandler emits a Screen action, which starts a status check. The collector started
 * in init maps each outcome to a MainNavigation object. Any outcome not listed keeps the current
 * destination and records an error.
 */
package com.briretor.main

import androidx.lifecycle.viewModelScope
import com.briretor.ReduxViewModel
import com.briretor.domain.auth.AuthUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject internal constructor(private val authUseCase: AuthUseCase) :
    ReduxViewModel<MainViewState>(initialState = MainViewState()) {

    /**
     * This flow has no replay, so an emit is delivered only to active collectors; that is why the
     * collector is launched from init.
     */
    private val uiActions = MutableSharedFlow<MainViewAction>()

    init {
        handleScreenEvent()
    }

    private fun handleScreenEvent() {
        viewModelScope.launch {
            // flatMapLatest cancels a status check that is still running whenever a newer Screen
            // action arrives.
            val intentFlow = uiActions.filterIsInstance<Screen>().flatMapLatest {
                authUseCase.checkUserStatus()
            }
            collectAndSetState(intentFlow) { state, status ->
                when (status) {
                    AuthUseCase.Outcome.ShowOnBoarding -> state.copy(mainNavigation = Onboard)
                    AuthUseCase.Outcome.ShowLocation -> state.copy(mainNavigation = Location)
                    AuthUseCase.Outcome.ShowLogin -> state.copy(mainNavigation = Login)
                    AuthUseCase.Outcome.ForgotPassword -> state.copy(mainNavigation = ForgotPassword)
                    AuthUseCase.Outcome.ShowHome -> state.copy(mainNavigation = Home)
                    else -> state.copy(state.mainNavigation, false, false, status.asError())
                }
            }
        }
    }


    fun screenHandler() {
        // Only asks when no destination has been chosen yet, so repeat calls after one is set do
        // nothing.
        if (currentState().mainNavigation == null) {
            viewModelScope.launch {
                uiActions.emit(Screen(""))
            }
        }
    }

}
