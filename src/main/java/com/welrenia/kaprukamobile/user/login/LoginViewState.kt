package com.welrenia.kaprukamobile.user.login

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.domain.base.BaseUseCase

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
