package com.briretor.user.step_2

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.domain.base.BaseUseCase

/**
 * All flags default to false and uiError and response to null, so the default instance is the idle
 * state.
 */
data class LoginStepTwoViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate : Boolean = false,
    val uiError: LoginStepTwoError? = null,
    val response: DataModel<LoginResponse>? = null,
    val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON
)
