/*
 * Immutable snapshot of the register screen, replaced on each use-case outcome. The defaults
 * describe the idle state before any attempt.
 */
package com.briretor.user.register

import com.briretor.data.entities.base.DataModel
import com.briretor.data.entities.login.LoginResponse
import com.briretor.domain.base.BaseUseCase

data class RegisterViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate: Boolean = false,
    val uiError: RegisterError? = null,
    val response: DataModel<LoginResponse>? = null,
    val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON
)
