/*
 * Holds step-two state as an immutable value whose defaults describe an idle start, and converts
 * use-case outcomes for it. asError turns a UserUseCase.Outcome into a LoginStepTwoError for
 * uiError, and asResponse unwraps a Response outcome's payload for the response field.
 */
package com.briretor.user.step_2

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.domain.base.BaseUseCase
import com.welrenia.kaprukamobile.domain.user.UserUseCase

data class LoginStepTwoViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate : Boolean = false,
    val uiError: LoginStepTwoError? = null,
    val response: DataModel<LoginResponse>? = null,
    val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON
)

/**
 * Compares by equality in the listed order and returns the first match. Success and resend
 * outcomes also map to LoginStepTwoError objects. Any other outcome yields null, so null means
 * that no step-two object applies.
 */
internal fun UserUseCase.Outcome.asError(): LoginStepTwoError? =
    if (this == UserUseCase.Outcome.InvalidPassword) InvalidPassword
    else if (this == UserUseCase.Outcome.InvalidEmail) InvalidEmail
    else if (this == UserUseCase.Outcome.InvalidEmailFormat) InvalidEmailFormat
    else if (this == UserUseCase.Outcome.InvalidUser) InvalidUser
    else if (this == UserUseCase.Outcome.NetworkError) NetworkError
    else if (this == UserUseCase.Outcome.LoginSuccess) LoginSuccess
    else if (this == UserUseCase.Outcome.UnknownError) UnknownError
    else if (this == UserUseCase.Outcome.AuthenticationFailed) AuthenticationFailed
    else if (this == UserUseCase.Outcome.LoginCancel) LoginCancel
    else if (this == UserUseCase.Outcome.ReSendOTP) ReSendOTP
    else null



@Suppress("UNCHECKED_CAST")
internal fun UserUseCase.Outcome.Response.asResponse() : DataModel<LoginResponse>
{
    // At runtime only the DataModel class is checked, because LoginResponse is erased. A payload
    // with a different element type therefore passes here, and the mismatch surfaces only where
    // its data is read.
    return response as DataModel<LoginResponse>
}
