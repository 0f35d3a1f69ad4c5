/*
 * Declares the suspend user operations login, register, loginVerify, forgot and socialLogin, each
 * returning a Result that wraps a DataModel of LoginResponse. DataSourceBinds maps this interface
 * to RepoUserDataSourceImpl for injection.
 */
package com.welrenia.kaprukamobile.data.repositories.user

import com.welrenia.kaprukamobile.data.entities.Result
import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.briretor.data.entities.login.VerifyCustomer

interface RepoUserDataSource {
    suspend fun login(loginRequest: LoginRequest): Result<DataModel<LoginResponse>>
    suspend fun register(registerData: RegisterData): Result<DataModel<LoginResponse>>
    suspend fun loginVerify(loginRequest: VerifyCustomer): Result<DataModel<LoginResponse>>
    suspend fun forgot(forgotData: ForgotData): Result<DataModel<LoginResponse>>
    suspend fun socialLogin(loginSocialRequest: LoginSocialRequest):Result<DataModel<LoginResponse>>

    /**
     * This is separate from the top-level LoginType, and each constant carries a lowercase string
     * in type.
     */
    enum class LoginType(val type:String){ FACEBOOK("facebook"),GOOGLE("google")}
    /**
     * Holds a single device type whose type string is "Android".
     */
    enum class LoginDeviceType(val type:String){ ANDROID("Android")}
}
