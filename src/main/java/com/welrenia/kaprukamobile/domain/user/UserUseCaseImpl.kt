/*
 * Turns the user's forgot-password, login, OTP verification, social login and registration
 * requests into flows of UserUseCase.Outcome values for the caller to collect. Each flow first
 * emits Loading, then runs a local validation helper where one exists, and emits that helper's
 * outcome and stops unless it is ValidationSuccess. Only then does it call RepoUserDataSource and
 * map the returned status to an outcome. All of this upstream work runs on the injected io
 * dispatcher, so the suspending repository calls and the validation stay off the collector's
 * context.
 */
package com.welrenia.kaprukamobile.domain.user

import android.util.Patterns
import com.welrenia.kaprukamobile.data.entities.Result.Status.*
import com.welrenia.kaprukamobile.data.entities.base.DataModel
import com.welrenia.kaprukamobile.data.entities.createUser.RegisterData
import com.welrenia.kaprukamobile.data.entities.forgot.ForgotData
import com.welrenia.kaprukamobile.data.entities.login.LoginRequest
import com.welrenia.kaprukamobile.data.entities.login.LoginResponse
import com.welrenia.kaprukamobile.data.entities.login.LoginSocialRequest
import com.welrenia.kaprukamobile.data.repositories.user.RepoUserDataSource
import com.welrenia.kaprukamobile.domain.base.BaseUseCase
import com.welrenia.kaprukamobile.util.AppCoroutineDispatchers
import com.welrenia.kaprukamobile.util.Log
import com.briretor.data.entities.login.VerifyCustomer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatchers dependency supplies the io dispatcher passed to every flowOn below, and
 * userDataSource performs the actual request for each operation.
 */
class UserUseCaseImpl @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val userDataSource: RepoUserDataSource
):UserUseCase {
    /**
     * Collectors see Loading first, then exactly one of a validation error, a network or user
     * outcome, or a FORGOT_PASSWORD Response.
     */
    override suspend fun forgot(forgotData: ForgotData): Flow<UserUseCase.Outcome> {
        return flow {
            emit(UserUseCase.Outcome.Loading)
            val outcome = handleForgot(forgotData)
            // Validation runs inside the flow, after Loading, so even a rejected email reaches the
            // collector as Loading followed by the error.
            if (outcome != UserUseCase.Outcome.ValidationSuccess) {
                emit(outcome)
                return@flow
            }

            val result = userDataSource.forgot(forgotData)
            when (result.status) {
                NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)
                // If the status is NETWORK_SUCCESS but data is null, let is skipped and the flow
                // completes after Loading with nothing more.
                NETWORK_SUCCESS -> result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it,
                            BaseUseCase.ResponseType.FORGOT_PASSWORD
                        )
                    )
                }
                // Both rejected data and a missing account are shown to the caller as the same
                // InvalidUser outcome.
                INVALID_DATA -> emit(UserUseCase.Outcome.InvalidUser)
                NOT_FOUND -> emit(UserUseCase.Outcome.InvalidUser)
                else -> emit(UserUseCase.Outcome.UnknownError)
            }
        }.flowOn(dispatchers.io) // provide dispatcher to flowOn method
    }

    /**
     * Same Loading, validate, call and map sequence as forgot, but the Response is tagged
     * EMAIL_LOGIN.
     */
    override suspend fun login(loginRequest: LoginRequest): Flow<UserUseCase.Outcome> {
        return flow {
            emit(UserUseCase.Outcome.Loading)
            val outcome = handleLogin(loginRequest)
            if (outcome != UserUseCase.Outcome.ValidationSuccess) {
                emit(outcome)
                return@flow
            }

            val result = userDataSource.login(loginRequest)
            when (result.status) {
                NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)
                NETWORK_SUCCESS -> result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it,
                            BaseUseCase.ResponseType.EMAIL_LOGIN
                        )
                    )
                }
                INVALID_DATA -> emit(UserUseCase.Outcome.InvalidUser)
                NOT_FOUND -> emit(UserUseCase.Outcome.InvalidUser)
                else -> emit(UserUseCase.Outcome.UnknownError)
            }
        }.flowOn(dispatchers.io) // provide dispatcher to flowOn method
    }

    /**
     * Verifies a customer by email or phone, depending on the request's type, and tags successes
     * as VERIFY_LOGIN.
     */
    override suspend fun loginVerify(loginRequest: VerifyCustomer): Flow<UserUseCase.Outcome> {
        return flow {
            emit(UserUseCase.Outcome.Loading)

            Log.d("loginsend","loginVerify: ${loginRequest.email} ${loginRequest.phone_no} ${loginRequest.type}")

            val outcome = handleOtpRequest(loginRequest)
            if (outcome != UserUseCase.Outcome.ValidationSuccess) {
                emit(outcome)
                return@flow
            }

            val result = userDataSource.loginVerify(loginRequest)
            Log.d("loginVerify", "loginVerify: ${result.message} ${result.status}")
            when (result.status) {
                NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)
                NETWORK_SUCCESS -> {
                    Log.d("--model --", result.data.toString())
                    result.data?.let {
                        emit(UserUseCase.Outcome.Response(it, BaseUseCase.ResponseType.VERIFY_LOGIN))
                    }

                    // A verified customer may come back without data; still report success
                    if (result.message.toString() == "Customer verified" && result.data == null) {
                        // This branch runs only when data is null and the message is exactly
                        // "Customer verified", so at most one Response is emitted per success. The
                        // payload is a freshly constructed DataModel<LoginResponse>, so collectors
                        // must not assume it carries data.
                        val dummyModel = DataModel<LoginResponse>()
                        emit(UserUseCase.Outcome.Response(dummyModel, BaseUseCase.ResponseType.VERIFY_LOGIN))
                    }
                }
                INVALID_DATA -> emit(UserUseCase.Outcome.InvalidUser)
                NOT_FOUND -> emit(UserUseCase.Outcome.InvalidUser)
                else -> emit(UserUseCase.Outcome.UnknownError)
            }

        }.flowOn(dispatchers.io) // provide dispatcher to flowOn method
    }

    /**
     * No local validation happens here; the request goes straight to the repository after Loading.
     */
    override suspend fun socialLogin(loginSocialRequest: LoginSocialRequest): Flow<UserUseCase.Outcome> {
        return flow {
            emit(UserUseCase.Outcome.Loading)

            val result = userDataSource.socialLogin(loginSocialRequest)
            when (result.status) {
                NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)
                NETWORK_SUCCESS -> result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it,
                            BaseUseCase.ResponseType.SOCIAL_LOGIN
                        )
                    )
                }
                // In this flow, INVALID_DATA becomes UnknownError rather than InvalidUser, unlike
                // the other flows.
                INVALID_DATA -> emit(UserUseCase.Outcome.UnknownError)
                NOT_FOUND -> emit(UserUseCase.Outcome.InvalidUser)
                else -> emit(UserUseCase.Outcome.UnknownError)
            }
        }.flowOn(dispatchers.io) // provide dispatcher to flowOn method
    }

    /**
     * On registration, a NOT_FOUND status is reported as AlreadyExist rather than InvalidUser.
     */
    override suspend fun register(registerData: RegisterData): Flow<UserUseCase.Outcome> {
        return flow {
            emit(UserUseCase.Outcome.Loading)
            val outcome = handleRegister(registerData)
            if (outcome != UserUseCase.Outcome.ValidationSuccess) {
                emit(outcome)
                return@flow
            }
            val result = userDataSource.register(registerData)
            when (result.status) {
                NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)
                NETWORK_SUCCESS -> result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it, BaseUseCase.ResponseType.REGISTER
                        )
                    )
                }

                INVALID_DATA -> emit(UserUseCase.Outcome.InvalidUser)
                NOT_FOUND -> emit(UserUseCase.Outcome.AlreadyExist)
                else -> emit(UserUseCase.Outcome.UnknownError)
            }
        }.flowOn(dispatchers.io) // provide dispatcher to flowOn method
    }

    /**
     * A blank email gives InvalidEmail before the format check, so "   " gives InvalidEmail while
     * "abc" gives InvalidEmailFormat.
     */
    private fun handleForgot(forgotData: ForgotData): UserUseCase.Outcome {
        if (forgotData.email.trim().isEmpty()) return UserUseCase.Outcome.InvalidEmail
        if (!Patterns.EMAIL_ADDRESS.matcher(forgotData.email).matches()) return UserUseCase.Outcome.InvalidEmailFormat
        return UserUseCase.Outcome.ValidationSuccess
    }

    private fun handleLogin(loginRequest: LoginRequest): UserUseCase.Outcome {
        if (loginRequest.email.trim().isEmpty()) return UserUseCase.Outcome.InvalidEmail
        if (!Patterns.EMAIL_ADDRESS.matcher(loginRequest.email).matches()) return UserUseCase.Outcome.InvalidEmailFormat
        if (loginRequest.password.trim().isEmpty() || loginRequest.password.length < 6) return UserUseCase.Outcome.InvalidPassword
        if (loginRequest.password.length > 20) return UserUseCase.Outcome.InvalidPassword
        if (loginRequest.deviceId.isEmpty()) return UserUseCase.Outcome.UnknownError
        return UserUseCase.Outcome.ValidationSuccess
    }

    /**
     * The required contact field follows type: type "phone" with a blank phone_no, or type "email"
     * with a blank email, both give InvalidEmail. A blank type gives InvalidEmailFormat. Any other
     * non-blank type, such as "sms", passes these checks and is then tested only for a blank
     * deviceId.
     */
    internal fun handleOtpRequest(loginRequest: VerifyCustomer): UserUseCase.Outcome {
        if (loginRequest.type == "phone" && loginRequest.phone_no.trim().isEmpty()) return UserUseCase.Outcome.InvalidEmail
        if (loginRequest.type == "email" && loginRequest.email.trim().isEmpty()) return UserUseCase.Outcome.InvalidEmail
        if (loginRequest.type.trim().isEmpty()) return UserUseCase.Outcome.InvalidEmailFormat
        if (loginRequest.deviceId.trim().isEmpty()) return UserUseCase.Outcome.UnknownError
        return UserUseCase.Outcome.ValidationSuccess
    }

    /**
     * Names are checked first, so a blank lastName gives InvalidName even if the email is also
     * malformed.
     */
    private fun handleRegister(registerData: RegisterData): UserUseCase.Outcome {
        if (registerData.firstName.trim().isEmpty() || registerData.lastName.trim().isEmpty()) return UserUseCase.Outcome.InvalidName
        if (registerData.email.trim().isEmpty()) return UserUseCase.Outcome.InvalidEmail
        if (!Patterns.EMAIL_ADDRESS.matcher(registerData.email).matches()) return UserUseCase.Outcome.InvalidEmailFormat
        if (registerData.password.trim().isEmpty() || registerData.password.trim().isEmpty()) return UserUseCase.Outcome.InvalidPassword
        // Length is measured after trimming, so " abcde " counts as 5 characters and gives
        // WeakPassword.
        if (registerData.password.trim().length < 6) return UserUseCase.Outcome.WeakPassword
        if (registerData.confirmPassword.trim().isEmpty() ) return UserUseCase.Outcome.InvalidConfirmPassword
        // This comparison uses the untrimmed strings, so "secret1" and "secret1 " give
        // PasswordMismatch.
        if (registerData.password != registerData.confirmPassword) return UserUseCase.Outcome.PasswordMismatch


        // A phone_no that does not match Android's phone pattern returns InvalidEmailFormat. This
        // check runs only after every name, email and password check has passed.
        if(Patterns.PHONE.matcher(registerData.phone_no)?.matches() == false)
              return UserUseCase.Outcome.InvalidEmailFormat

        return UserUseCase.Outcome.ValidationSuccess
    }
}
