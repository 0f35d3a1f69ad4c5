/*
 * Converts an auth outcome to a view error; only NetworkError maps, every other outcome gives
 * null.
 */
package com.briretor.main

import com.briretor.domain.auth.AuthUseCase

fun AuthUseCase.Outcome.asError(): MainViewError? {
    return when (this) {
        AuthUseCase.Outcome.NetworkError -> NetworkError
        else -> null
    }
}
