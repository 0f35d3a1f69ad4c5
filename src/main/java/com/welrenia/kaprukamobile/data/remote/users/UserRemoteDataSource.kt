/*
 * Puts the user-account calls behind suspending methods that return a Result instead of a raw HTTP
 * Response. Callers can then handle success, not-found, invalid, error and network failure without
 * touching Retrofit, and Hilt supplies UserRemoteDataSourceImpl for it.
 */
package com.welrenia.kaprukamobile.data.remote.users

import com.welrenia.kaprukamobile.data.entities.Result
import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.briretor.data.entities.login.VerifyCustomer

interface UserRemoteDataSource {

    suspend fun forgot(forgotData: ForgotData): Result<DataModel<LoginResponse>>
    suspend fun login(loginRequest: LoginRequest): Result<DataModel<LoginResponse>>
    /**
     * Takes a VerifyCustomer, from another package, despite the parameter name.
     */
    suspend fun loginVerify(loginRequest: VerifyCustomer): Result<DataModel<LoginResponse>>
    suspend fun socialLogin(loginSocialRequest: LoginSocialRequest): Result<DataModel<LoginResponse>>
    suspend fun register(registerData: RegisterData): Result<DataModel<LoginResponse>>
}
