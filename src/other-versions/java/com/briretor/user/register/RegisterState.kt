/*
 * Converts a UserUseCase outcome into the RegisterError value that the register view model stores
 * as uiError in its view state.
 */
package com.briretor.user.register

import com.briretor.domain.user.UserUseCase

/**
 * Each listed outcome maps to the RegisterError object of the same name in this package. Any other
 * outcome, such as Loading, ValidationSuccess or a Response, falls to else and yields null,
 * meaning no error.
 */
fun UserUseCase.Outcome.asError(): RegisterError? =
    when (this) {
        UserUseCase.Outcome.InvalidName -> com.briretor.user.register.InvalidName
        UserUseCase.Outcome.InvalidEmail -> com.briretor.user.register.InvalidEmail
        UserUseCase.Outcome.InvalidEmailFormat -> com.briretor.user.register.InvalidEmailFormat
        UserUseCase.Outcome.InvalidUser -> com.briretor.user.register.InvalidUser
        UserUseCase.Outcome.InvalidPassword -> com.briretor.user.register.InvalidPassword
        UserUseCase.Outcome.InvalidConfirmPassword -> com.briretor.user.register.InvalidConfirmPassword
        UserUseCase.Outcome.PasswordMismatch -> com.briretor.user.register.PasswordMismatch
        UserUseCase.Outcome.WeakPassword -> com.briretor.user.register.WeakPassword
        UserUseCase.Outcome.NetworkError -> com.briretor.user.register.NetworkError
        UserUseCase.Outcome.UnknownError -> com.briretor.user.register.UnknownError
        UserUseCase.Outcome.AlreadyExist -> com.briretor.user.register.AlreadyExist
        UserUseCase.Outcome.RegisterSuccess -> com.briretor.user.register.RegisterSuccess
        else -> null
    }
