package com.welrenia.kaprukamobile.user.reset

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse

/**
 * Default state shows no loading, no error and no response.
 */
data class ResetViewState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isValidate: Boolean = false,
    val uiError: ResetError? = null,
    val response: DataModel<LoginResponse>? = null
)
