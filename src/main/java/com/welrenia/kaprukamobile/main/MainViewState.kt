/*
 * Holds the main screen's navigation, loading, refreshing and error state; only a network-error
 * auth outcome maps to an error, all others to null.
 */
package com.welrenia.kaprukamobile.main

import com.welrenia.kaprukamobile.domain.auth.AuthUseCase

fun AuthUseCase.Outcome.asError(): MainViewError? {
    return when (this) {
        AuthUseCase.Outcome.NetworkError -> NetworkError
        else -> null
    }
}

data class MainViewState(
    val mainNavigation: MainNavigation? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: MainViewError? = null
)
