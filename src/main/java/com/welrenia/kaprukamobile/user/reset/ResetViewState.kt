/*
 * Holds the reset screen's state and the mappers that turn a use-case Outcome into its error or
 * response fields.
 */
package com.welrenia.kaprukamobile.user.reset

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.domain.user.UserUseCase

data class ResetViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate: Boolean = false,
    val uiError: ResetError? = null,
    val response: DataModel<LoginResponse>? = null
)

fun UserUseCase.Outcome.asError(): ResetError? = when (this) {
    UserUseCase.Outcome.NetworkError -> NetworkError
    UserUseCase.Outcome.InvalidUser -> InvalidUser
    UserUseCase.Outcome.InvalidEmail -> InvalidEmail
    UserUseCase.Outcome.InvalidEmailFormat -> InvalidEmailFormat
    UserUseCase.Outcome.UnknownError -> UnknownError
    /**
     * ForgotSuccess is mapped too, so it reaches the state as a uiError value, not through
     * isSuccess.
     */
    UserUseCase.Outcome.ForgotSuccess -> ForgotSuccess
    else -> null
}

fun UserUseCase.Outcome.asResponse(): DataModel<LoginResponse>? =
    if (this is UserUseCase.Outcome.Response) {
        // Because of type erasure, only DataModel is checked at runtime; the LoginResponse type
        // argument is not verified.
        @Suppress("UNCHECKED_CAST")
        this.response as DataModel<LoginResponse>
    } else {
        null
    }
