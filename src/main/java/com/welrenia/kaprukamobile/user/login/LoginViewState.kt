/*
 * Holds the immutable login screen state and converts UserUseCase outcomes into its fields.
 * Because every field has a default, an empty constructor gives an idle state with no error and
 * the COMMON response type.
 */
package com.welrenia.kaprukamobile.user.login

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.domain.base.BaseUseCase
import com.welrenia.kaprukamobile.domain.user.UserUseCase

data class LoginViewState(
  val isLoading: Boolean = false,
  val isSuccess: Boolean = false,
  val isValidate: Boolean = false,
  val uiError: LoginError? = null,
  val response: DataModel<LoginResponse>? = null,
  val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON
)

/**
 * Each listed outcome maps to the LoginError of the same name. Any other outcome, including
 * Response, gives null.
 */
internal fun UserUseCase.Outcome.asError(): LoginError? =
  when (this) {
    UserUseCase.Outcome.InvalidPassword -> InvalidPassword
    UserUseCase.Outcome.InvalidEmail -> InvalidEmail
    UserUseCase.Outcome.InvalidEmailFormat -> InvalidEmailFormat
    UserUseCase.Outcome.InvalidUser -> InvalidUser
    UserUseCase.Outcome.NetworkError -> NetworkError
    UserUseCase.Outcome.LoginSuccess -> LoginSuccess
    UserUseCase.Outcome.UnknownError -> UnknownError
    UserUseCase.Outcome.AuthenticationFailed -> AuthenticationFailed
    UserUseCase.Outcome.LoginCancel -> LoginCancel
    else -> null
  }

/**
 * Generic types are erased at runtime, so the cast cannot be checked, which is why the warning is
 * suppressed. Outcomes other than Response give null.
 */
@Suppress("UNCHECKED_CAST")
internal fun UserUseCase.Outcome.asResponse(): DataModel<LoginResponse>? =
  if (this is UserUseCase.Outcome.Response) response as DataModel<LoginResponse>
  else null
