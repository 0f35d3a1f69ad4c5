/*
 * Turns a request to pick the start screen into a navigation target kept in view state.
 * screenHandler pushes an action into a shared flow, and a collector started at construction maps
 * each result of the user-status check to one destination object or to an error state.
 */
package com.welrenia.kaprukamobile.main

import androidx.lifecycle.viewModelScope
import com.welrenia.kaprukamobile.ReduxViewModel
import com.welrenia.kaprukamobile.domain.auth.AuthUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(private val authUseCase: AuthUseCase) :
    ReduxViewModel<MainViewState>(MainViewState()) {
    /**
     * Has no replay, so an action emitted while nobody collects is dropped, which is why the
     * collector is launched from init.
     */
    private val uiActions = MutableSharedFlow<MainViewAction>()

    init {
        handleScreenEvent()
    }

    private fun handleScreenEvent() {
        viewModelScope.launch {
            collectAndSetState(
                uiActions.filterIsInstance<Screen>().transformLatest {
                    emitAll(authUseCase.checkUserStatus())
                }) { result ->
                when (result) {
                    AuthUseCase.Outcome.ShowOnBoarding -> {
                        copy(mainNavigation = Onboard)
                    }

                    AuthUseCase.Outcome.ShowLocation -> {
                        copy(mainNavigation = Location)
                    }

                    AuthUseCase.Outcome.ShowLogin -> {
                        copy(mainNavigation = Login)
                    }

                    AuthUseCase.Outcome.ForgotPassword -> {
                        copy(mainNavigation = ForgotPassword)
                    }

                    AuthUseCase.Outcome.ShowHome -> {
                        copy(mainNavigation = Home)
                    }

                    else -> {
                        // Leaves mainNavigation untouched, so if the first check fails it stays
                        // null and a later screenHandler call can try again.
                        copy(isLoading = false, isRefreshing = false, error = result.asError())
                    }
                }
            }
        }
    }

    fun screenHandler() {
        if (currentState().mainNavigation == null) {
            viewModelScope.launch {
                uiActions.emit(Screen(""))
            }
        }
    }
}
