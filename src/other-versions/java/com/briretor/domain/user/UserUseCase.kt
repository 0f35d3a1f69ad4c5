/*
 * Declares user account operations (password reset, email login, registration, social login), each
 * returning a Flow of Outcome values for loading, validation, success or failure. Callers collect
 * the flow and branch on the sealed Outcome.
 */
package com.briretor.domain.user

import com.briretor.data.entities.createUser.RegisterData
import com.briretor.data.entities.forgot.ForgotData
import com.briretor.data.entities.login.LoginRequest
import com.briretor.data.entities.login.LoginSocialRequest
import com.briretor.domain.base.BaseUseCase
import kotlinx.coroutines.flow.Flow

interface UserUseCase : BaseUseCase {

    /**
     * Sealed, so a when over Outcome without else must name every subtype; adding one forces such
     * callers to handle it.
     */
    sealed class Outcome {

        /**
         * With both defaults, Response() is a null payload tagged COMMON; check the tag before
         * casting the Any? payload.
         */
        data class Response(
            val response: Any? = null,
            val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON
        ) : Outcome()

        object Loading : Outcome()

        object NetworkError : Outcome()

        object ForgotSuccess : Outcome()

        object LoginSuccess : Outcome()

        object InvalidUser : Outcome()

        object AlreadyExist : Outcome()

        object RegisterSuccess : Outcome()

        object UnknownError : Outcome()

        object LoginCancel : Outcome()

        object AuthenticationFailed : Outcome()

        object ValidationSuccess : Outcome()

        object InvalidEmail : Outcome()

        object InvalidName : Outcome()

        object InvalidEmailFormat : Outcome()

        object InvalidPassword : Outcome()

        object InvalidConfirmPassword : Outcome()

        object PasswordMismatch : Outcome()

        object WeakPassword : Outcome()

    }

    suspend fun forgot(forgotData: ForgotData): Flow<Outcome>

    suspend fun login(loginRequest: LoginRequest): Flow<Outcome>

    suspend fun register(registerData: RegisterData): Flow<Outcome>

    suspend fun socialLogin(loginSocialRequest: LoginSocialRequest): Flow<Outcome>

}
