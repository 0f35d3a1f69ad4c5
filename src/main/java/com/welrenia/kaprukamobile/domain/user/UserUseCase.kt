/*
 * Defines the account contract: register, social login, login, login verification and forgot
 * password, each a suspend call returning a Flow of Outcome values. Outcome mixes a generic
 * Response, which carries a raw payload tagged with a BaseUseCase.ResponseType, with singleton
 * states for loading, success, validation failures and errors. A collector can therefore see
 * several states from one call, such as Loading followed by a result.
 */
package com.welrenia.kaprukamobile.domain.user

import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.welrenia.kaprukamobile.domain.base.BaseUseCase
import com.briretor.data.entities.login.VerifyCustomer
import kotlinx.coroutines.flow.Flow

interface UserUseCase : BaseUseCase {
    /**
     * Each call suspends and then returns a cold Flow, so the caller still has to collect it to
     * receive any Outcome.
     */
    suspend fun register(registerData: RegisterData): Flow<Outcome>
    suspend fun socialLogin(loginSocialRequest: LoginSocialRequest) : Flow<Outcome>
    suspend fun login(loginRequest: LoginRequest) : Flow<Outcome>
    suspend fun loginVerify(loginRequest: VerifyCustomer) : Flow<Outcome>
    suspend fun forgot(forgotData: ForgotData) : Flow<Outcome>

    sealed class Outcome {
        // The payload is typed Any?, so collectors must cast it by checking responseType; if no
        // tag is given it defaults to COMMON.
        data class Response(val response: Any? = null, val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON) : Outcome()
        object ValidationSuccess : Outcome()
        object RegisterSuccess : Outcome()
        object ForgotSuccess : Outcome()
        object OtpSentSuccess : Outcome()
        object OtpSentError : Outcome()
        object ReSendOTP : Outcome()
        object AlreadyExist : Outcome()
        object LoginSuccess : Outcome()
        object LoginCancel: Outcome()
        object InvalidOtp: Outcome()
        object UnknownError : Outcome()
        object NetworkError : Outcome()
        object AuthenticationFailed : Outcome()
        object InvalidEmail : Outcome()
        object InvalidName : Outcome()
        object InvalidPassword : Outcome()
        object InvalidConfirmPassword : Outcome()
        object InvalidUser : Outcome()
        object PasswordMismatch : Outcome()
        object InvalidEmailFormat : Outcome()
        object WeakPassword : Outcome()
        object Loading : Outcome()
    }
}
