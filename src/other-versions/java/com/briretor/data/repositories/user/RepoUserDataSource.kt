/*
 * Declares suspending user account operations for forgot, login, social login and registration,
 * each returning a Result wrapping a DataModel of LoginResponse. It also nests enums holding fixed
 * string values for device and login type.
 */
package com.briretor.data.repositories.user

import com.briretor.data.entities.Result
import com.briretor.data.entities.base.DataModel
import com.briretor.data.entities.createUser.RegisterData
import com.briretor.data.entities.forgot.ForgotData
import com.briretor.data.entities.login.LoginRequest
import com.briretor.data.entities.login.LoginResponse
import com.briretor.data.entities.login.LoginSocialRequest

interface RepoUserDataSource {
    suspend fun forgot(forgotData: ForgotData): Result<DataModel<LoginResponse>>
    suspend fun login(loginRequest: LoginRequest): Result<DataModel<LoginResponse>>
    suspend fun socialLogin(loginSocialRequest: LoginSocialRequest): Result<DataModel<LoginResponse>>
    suspend fun register(registerData: RegisterData): Result<DataModel<LoginResponse>>
    /**
     * The string in type is the value each constant carries; for example ANDROID.type is
     * "Android".
     */
    enum class LoginDeviceType(val type: String) {
        ANDROID("Android")
    }

    /**
     * Each constant's type is its lowercase string, so FACEBOOK.type is "facebook" and GOOGLE.type
     * is "google".
     */
    enum class LoginType(val type: String) {
        FACEBOOK("facebook"),
        GOOGLE("google"),
    }
}
