/*
 * Translates a use-case Outcome into the matching register screen error object, so the view state
 * can carry it in uiError. Any outcome without a counterpart, such as Loading, yields null.
 */
package com.welrenia.kaprukamobile.user.register

import com.welrenia.kaprukamobile.domain.user.UserUseCase.Outcome

fun Outcome.asError(): RegisterError? = when (this) {
    Outcome.InvalidName -> InvalidName
    Outcome.InvalidEmail -> InvalidEmail
    Outcome.InvalidEmailFormat -> InvalidEmailFormat
    Outcome.InvalidUser -> InvalidUser
    Outcome.InvalidPassword -> InvalidPassword
    Outcome.InvalidConfirmPassword -> InvalidConfirmPassword
    Outcome.PasswordMismatch -> PasswordMismatch
    Outcome.WeakPassword -> WeakPassword
    Outcome.NetworkError -> NetworkError
    Outcome.UnknownError -> UnknownError
    Outcome.AlreadyExist -> AlreadyExist
    Outcome.RegisterSuccess -> RegisterSuccess
    else -> null
}
