/*
 * Declares the startup check that picks the first screen as a Flow of Outcome values;
 * AuthUseCaseImpl waits the splash delay, then emits one of ShowOnBoarding, ShowHome or ShowLogin.
 */
package com.welrenia.kaprukamobile.domain.auth

import com.welrenia.kaprukamobile.domain.base.BaseUseCase
import kotlinx.coroutines.flow.Flow

interface AuthUseCase : BaseUseCase {

    sealed class Outcome {

        data class Response(
            val response: Any? = null,
            val responseType: BaseUseCase.ResponseType = BaseUseCase.ResponseType.COMMON
        ) : Outcome()

        object ShowHome : Outcome()
        object ShowLogin : Outcome()
        object ShowLocation : Outcome()
        object NetworkError : Outcome()
        object ShowOnBoarding : Outcome()
        object ForgotPassword : Outcome()

    }

    suspend fun checkUserStatus(): Flow<Outcome>

}
