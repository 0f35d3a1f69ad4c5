/*
 * Implements RepoUserDataSource by passing each request unchanged to an injected
 * UserRemoteDataSource and returning that source's Result as is. It adds no caching, mapping or
 * error handling of its own. Dagger builds it through the @Inject constructor, and the binding in
 * DataSourceBinds hands it out for RepoUserDataSource.
 */
package com.briretor.data.repositories.user

import com.briretor.data.entities.Result
import com.briretor.data.entities.base.DataModel
import com.briretor.data.entities.createUser.RegisterData
import com.briretor.data.entities.forgot.ForgotData
import com.briretor.data.entities.login.LoginRequest
import com.briretor.data.entities.login.LoginResponse
import com.briretor.data.entities.login.LoginSocialRequest
import com.briretor.data.remote.users.UserRemoteDataSource

import javax.inject.Inject

class RepoUserDataSourceImpl @Inject constructor(private val dataSource: UserRemoteDataSource) :
    RepoUserDataSource {
    /**
     * Any exception thrown by the remote source is not caught here, so it reaches the caller of
     * this method.
     */
    override suspend fun forgot(forgotData: ForgotData): Result<DataModel<LoginResponse>> {
        return dataSource.forgot(forgotData)
    }

    override suspend fun login(loginRequest: LoginRequest): Result<DataModel<LoginResponse>> {
        return dataSource.login(loginRequest)
    }

    override suspend fun socialLogin(loginSocialRequest: LoginSocialRequest): Result<DataModel<LoginResponse>> {
        return dataSource.socialLogin(loginSocialRequest)
    }

    override suspend fun register(registerData: RegisterData): Result<DataModel<LoginResponse>> {
        return dataSource.register(registerData)
    }
}
