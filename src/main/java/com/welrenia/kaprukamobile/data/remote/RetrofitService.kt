/*
 * Declares the user-account endpoints as suspending Retrofit POST calls, each sending its argument
 * as the request body. Each returns the raw Response, so BaseDataSource can inspect both the HTTP
 * status and the response code in the body.
 */
package com.welrenia.kaprukamobile.data.remote

import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.briretor.data.entities.login.VerifyCustomer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RetrofitService {

    /**
     * Every call here yields a LoginResponse payload, even the password reset.
     */
    @POST("customerService/forgetPassword")
    suspend fun forgotPassword(@Body forgotData: ForgotData): Response<DataModel<LoginResponse>>

    @POST("customerService/customerLogin")
    suspend fun login(@Body loginRequest: LoginRequest): Response<DataModel<LoginResponse>>

    @POST("customerService/verifycustomer")
    suspend fun loginVerify(@Body loginRequest: VerifyCustomer): Response<DataModel<LoginResponse>>

    /**
     * Uses a different service path from the other calls; all paths are relative to the Retrofit
     * base URL.
     */
    @POST("customerFirebaseService/verifyWithIDToken")
    suspend fun socialLogin(@Body loginSocialRequest: LoginSocialRequest): Response<DataModel<LoginResponse>>

    @POST("customerService/createAccount")
    suspend fun register(@Body registerData: RegisterData): Response<DataModel<LoginResponse>>
}
