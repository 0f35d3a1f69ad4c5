/*
 * Holds the reset screen's immutable state and the two mappers the view model uses to pull an
 * error or a response payload out of an Outcome.
 */
package com.briretor.user.reset

import com.briretor.data.entities.base.DataModel
import com.briretor.data.entities.login.LoginResponse
import com.briretor.domain.user.UserUseCase.Outcome

data class ResetViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate: Boolean = false,
    val uiError: ResetError? = null,
    val response: DataModel<LoginResponse>? = null
)

/**
 * Outcomes with no matching ResetError, such as Loading, map to null. ForgotSuccess also maps, so
 * it reaches the state through uiError.
 */
fun Outcome.asError(): ResetError? = when (this) {
    Outcome.NetworkError -> NetworkError
    Outcome.InvalidUser -> InvalidUser
    Outcome.InvalidEmail -> InvalidEmail
    Outcome.InvalidEmailFormat -> InvalidEmailFormat
    Outcome.UnknownError -> UnknownError
    Outcome.ForgotSuccess -> ForgotSuccess
    else -> null
}

/**
 * The generic argument is erased at runtime, so the cast checks only DataModel and not
 * LoginResponse.
 */
@Suppress("UNCHECKED_CAST")
fun Outcome.asResponse(): DataModel<LoginResponse>? =
    if (this is Outcome.Response) response as DataModel<LoginResponse> else null
