/*
 * Implements the user repository by forwarding every call unchanged to an injected
 * UserRemoteDataSource and returning its Result as is, with no mapping, caching or error handling.
 * Hilt builds it through the @Inject constructor whenever RepoUserDataSource is requested.
 */
package com.welrenia.kaprukamobile.data.repositories.user

import com.welrenia.kaprukamobile.data.entities.Result
import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.welrenia.kaprukamobile.data.remote.users.UserRemoteDataSource
import com.briretor.data.entities.login.VerifyCustomer

import javax.inject.Inject

class RepoUserDataSourceImpl @Inject constructor(
    private val dataSource: UserRemoteDataSource
): RepoUserDataSource {


    /**
     * Failures reach the caller only through the returned Result or a propagated exception, since
     * nothing here catches or retries.
     */
    override suspend fun forgot(forgotData: ForgotData): Result<DataModel<LoginResponse>> =
        dataSource.forgot(forgotData)


    override suspend fun login(loginRequest: LoginRequest): Result<DataModel<LoginResponse>> =
        dataSource.login(loginRequest)

    override suspend fun socialLogin(loginSocialRequest: LoginSocialRequest): Result<DataModel<LoginResponse>> = dataSource.socialLogin(loginSocialRequest)

    override suspend fun register(registerData: RegisterData): Result<DataModel<LoginResponse>> = dataSource.register(registerData)

    /**
     * The VerifyCustomer argument passes straight through despite being named loginRequest.
     */
    override suspend fun loginVerify(loginRequest: VerifyCustomer): Result<DataModel<LoginResponse>> = dataSource.loginVerify(loginRequest)
}
