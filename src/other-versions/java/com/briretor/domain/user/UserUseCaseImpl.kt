/*
 * Checks user input for password reset, email login and registration, then calls the user
 * repository and turns each Result status into an Outcome. Social login skips the input check and
 * goes straight to the repository. Each public method returns a cold flow that emits Loading
 * first, then at most one more value: either the failed check or the outcome mapped from the
 * repository status. The check helpers are when-chains in which the first failing test wins.
 * Repository calls run on the io dispatcher through flowOn, and the class holds no mutable state
 * besides its two injected dependencies.
 */
package com.briretor.domain.user

import android.util.Patterns
import com.briretor.data.entities.Result
import com.briretor.data.entities.createUser.RegisterData
import com.briretor.data.entities.forgot.ForgotData
import com.briretor.data.entities.login.LoginRequest
import com.briretor.data.entities.login.LoginSocialRequest
import com.briretor.data.repositories.user.RepoUserDataSource
import com.briretor.domain.base.BaseUseCase
import com.briretor.util.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserUseCaseImpl @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers, private val userDataSource: RepoUserDataSource
) : UserUseCase {

    /**
     * The flow is cold, so the repository call runs only when the flow is collected, and it runs
     * again for each new collector.
     */
    override suspend fun forgot(forgotData: ForgotData) = flow {

        emit(UserUseCase.Outcome.Loading)

        val outcome = handleForgot(forgotData)

        // A failed check is emitted and the repository is never called, so a blank email yields
        // Loading followed by InvalidEmail.
        if (outcome != UserUseCase.Outcome.ValidationSuccess) {
            emit(outcome)
            return@flow
        }

        val result = userDataSource.forgot(forgotData)

        when (result.status) {

            Result.Status.NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)

            Result.Status.NETWORK_SUCCESS -> {
                // If the success result carries no data, the flow completes after Loading without
                // emitting anything else.
                result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it, BaseUseCase.ResponseType.FORGOT_PASSWORD
                        )
                    )
                } ?: return@flow
            }
            // INVALID_DATA and NOT_FOUND both become InvalidUser, so collectors see the same
            // outcome for either status.
            Result.Status.INVALID_DATA -> emit(UserUseCase.Outcome.InvalidUser)

            Result.Status.NOT_FOUND -> emit(UserUseCase.Outcome.InvalidUser)

            else -> emit(UserUseCase.Outcome.UnknownError)
        }
    }.flowOn(dispatchers.io)

    private fun handleForgot(forgotData: ForgotData): UserUseCase.Outcome {
        return when {
            forgotData.email.trim().isEmpty() -> UserUseCase.Outcome.InvalidEmail
            !Patterns.EMAIL_ADDRESS.matcher(forgotData.email).matches() -> UserUseCase.Outcome.InvalidEmailFormat
            else -> UserUseCase.Outcome.ValidationSuccess
        }
    }

    override suspend fun login(loginRequest: LoginRequest) = flow {

        emit(UserUseCase.Outcome.Loading)

        val outcome = handleLogin(loginRequest)

        if (outcome != UserUseCase.Outcome.ValidationSuccess) {
            emit(outcome)
            return@flow
        }

        val result = userDataSource.login(loginRequest)

        when (result.status) {

            Result.Status.NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)

            Result.Status.NETWORK_SUCCESS -> {
                result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it, BaseUseCase.ResponseType.EMAIL_LOGIN
                        )
                    )
                } ?: return@flow
            }
            Result.Status.INVALID_DATA -> emit(UserUseCase.Outcome.InvalidUser)

            Result.Status.NOT_FOUND -> emit(UserUseCase.Outcome.InvalidUser)

            else -> emit(UserUseCase.Outcome.UnknownError)
        }
    }.flowOn(dispatchers.io)

    /**
     * There is no local check here. The first value after Loading always comes from the
     * repository's status.
     */
    override suspend fun socialLogin(loginSocialRequest: LoginSocialRequest) = flow {

        emit(UserUseCase.Outcome.Loading)

        val result = userDataSource.socialLogin(loginSocialRequest)

        when (result.status) {

            Result.Status.NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)

            Result.Status.NETWORK_SUCCESS -> {
                result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it, BaseUseCase.ResponseType.SOCIAL_LOGIN
                        )
                    )
                } ?: return@flow
            }
            // Unlike email login, INVALID_DATA maps to UnknownError here, while NOT_FOUND still
            // maps to InvalidUser.
            Result.Status.INVALID_DATA -> emit(UserUseCase.Outcome.UnknownError)

            Result.Status.NOT_FOUND -> emit(UserUseCase.Outcome.InvalidUser)

            else -> emit(UserUseCase.Outcome.UnknownError)
        }
    }.flowOn(dispatchers.io)

    /**
     * The checks run in this order: email blank, email format, then password blank. Login only
     * requires a non-blank password and applies no minimum length.
     */
    private fun handleLogin(loginRequest: LoginRequest): UserUseCase.Outcome {
        return when {
            loginRequest.email.trim().isEmpty() -> UserUseCase.Outcome.InvalidEmail
            !Patterns.EMAIL_ADDRESS.matcher(loginRequest.email).matches() -> UserUseCase.Outcome.InvalidEmailFormat
            loginRequest.password.trim().isEmpty() -> UserUseCase.Outcome.InvalidPassword
            else -> UserUseCase.Outcome.ValidationSuccess
        }
    }

    override suspend fun register(registerData: RegisterData) = flow {

        emit(UserUseCase.Outcome.Loading)

        val outcome = handleRegister(registerData)

        if (outcome != UserUseCase.Outcome.ValidationSuccess) {
            emit(outcome)
            return@flow
        }

        val result = userDataSource.register(registerData)

        when (result.status) {

            Result.Status.NETWORK_FAILURE -> emit(UserUseCase.Outcome.NetworkError)

            Result.Status.NETWORK_SUCCESS -> {
                result.data?.let {
                    emit(
                        UserUseCase.Outcome.Response(
                            it, BaseUseCase.ResponseType.REGISTER
                        )
                    )
                } ?: return@flow
            }
            Result.Status.INVALID_DATA -> emit(UserUseCase.Outcome.InvalidUser)

            // For registration, NOT_FOUND maps to AlreadyExist rather than InvalidUser.
            Result.Status.NOT_FOUND -> emit(UserUseCase.Outcome.AlreadyExist)

            else -> emit(UserUseCase.Outcome.UnknownError)
        }
    }.flowOn(dispatchers.io)

    /**
     * The first failing test in order decides the outcome. For example, with valid names and
     * email, a password of "abc12" (five characters after trimming) yields WeakPassword. A
     * password of "abcdef" with a confirmation of "abcdeg" passes the length test and yields
     * PasswordMismatch.
     */
    private fun handleRegister(register: RegisterData): UserUseCase.Outcome {

        return when {
            // If either name is blank, InvalidName is returned before the email is looked at.
            register.firstName.trim().isEmpty() || register.lastName.trim().isEmpty() -> UserUseCase.Outcome.InvalidName
            register.email.trim().isEmpty() -> UserUseCase.Outcome.InvalidEmail
            !Patterns.EMAIL_ADDRESS.matcher(register.email).matches() -> UserUseCase.Outcome.InvalidEmailFormat
            register.password.trim().isEmpty() -> UserUseCase.Outcome.InvalidPassword
            register.password.trim().isEmpty() -> UserUseCase.Outcome.InvalidPassword
            // Length is measured after trimming, but the mismatch test compares the raw strings.
            // So " abcdef" with a confirmation of "abcdef" passes this test and then yields
            // PasswordMismatch.
            register.password.trim().length < 6 -> UserUseCase.Outcome.WeakPassword
            register.confirmPassword.trim().isEmpty() -> UserUseCase.Outcome.InvalidConfirmPassword
            register.password != register.confirmPassword -> UserUseCase.Outcome.PasswordMismatch
            else -> UserUseCase.Outcome.ValidationSuccess
        }
    }
}
