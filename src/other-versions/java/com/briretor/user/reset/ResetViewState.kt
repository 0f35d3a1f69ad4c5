package com.briretor.user.reset

import com.briretor.data.entities.base.DataModel
import com.briretor.data.entities.login.LoginResponse

/**
 * All flags start false and error and response null until the first outcome arrives.
 */
data class ResetViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate: Boolean = false,
    val uiError: ResetError? = null,
    val response: DataModel<LoginResponse>? = null
)
