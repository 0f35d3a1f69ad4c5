/*
 * Immutable snapshot of the register screen, replaced through copy by RegisterViewModel; the
 * defaults describe an idle form with no error or response.
 */
package com.welrenia.kaprukamobile.user.register

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.domain.base.BaseUseCase.ResponseType

data class RegisterViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate: Boolean = false,
    val uiError: RegisterError? = null,
    val response: DataModel<LoginResponse>? = null,
    val responseType: ResponseType = ResponseType.COMMON

)
