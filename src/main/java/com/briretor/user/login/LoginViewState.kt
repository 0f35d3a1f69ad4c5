package com.briretor.user.login

import com.briretor.data.entities.base.DataModel
import com.briretor.data.entities.login.LoginResponse
import com.briretor.domain.base.BaseUseCase

/**
 * Every field has a default, so the initial state means not loading, no error and no response.
 */
data class LoginViewState(
  val isLoading: Boolean = false,
  val isSuccess: Boolean = false,
  val isValidate: Boolean = false,
  val uiError: LoginError? = null,
  val response: DataModel<LoginResponse>? = null,
  val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON
)
