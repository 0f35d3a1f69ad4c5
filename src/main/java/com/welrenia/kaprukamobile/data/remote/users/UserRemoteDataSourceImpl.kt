/*
 * Implements UserRemoteDataSource by handing each call's Retrofit request to
 * BaseDataSource.getResponse as a lambda. The request then runs inside getResponse's try blocks,
 * and its outcome is mapped to a Result. The Retrofit instance is only passed up to the base class
 * for parsing error bodies.
 */
package com.welrenia.kaprukamobile.data.remote.users

import com.welrenia.kaprukamobile.data.entities.Result
import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.welrenia.kaprukamobile.data.remote.BaseDataSource
import com.welrenia.kaprukamobile.data.remote.RetrofitService
import com.briretor.data.entities.login.VerifyCustomer
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Both dependencies come from Hilt; retrofitService is the interface holding the endpoint
 * definitions, and retrofit is not kept as a property here.
 */
class UserRemoteDataSourceImpl @Inject constructor(
    // remote dependencies
    private val retrofitService: RetrofitService, retrofit: Retrofit
) : BaseDataSource(retrofit), UserRemoteDataSource {

    override suspend fun forgot(forgotData: ForgotData): Result<DataModel<LoginResponse>> {
        // The call is wrapped rather than made here, so any exception it throws becomes
        // networkFailure, and the default offline message applies to errors.
        return getResponse({ retrofitService.forgotPassword(forgotData) })
    }

    override suspend fun login(loginRequest: LoginRequest): Result<DataModel<LoginResponse>> {
        return getResponse({ retrofitService.login(loginRequest) })
    }

    override suspend fun loginVerify(loginRequest: VerifyCustomer): Result<DataModel<LoginResponse>> {
        return getResponse({ retrofitService.loginVerify(loginRequest) })
    }

    override suspend fun socialLogin(loginSocialRequest: LoginSocialRequest): Result<DataModel<LoginResponse>> {
        return getResponse({ retrofitService.socialLogin(loginSocialRequest) })
    }

    override suspend fun register(registerData: RegisterData): Result<DataModel<LoginResponse>> {
        return getResponse({ retrofitService.register(registerData) })
    }
}
