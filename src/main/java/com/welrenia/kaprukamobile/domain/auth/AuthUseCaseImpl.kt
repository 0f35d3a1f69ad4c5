package com.welrenia.kaprukamobile.domain.auth

import com.welrenia.kaprukamobile.data.repositories.PreferenceManager
import com.welrenia.kaprukamobile.util.AppCoroutineDispatchers
import com.welrenia.kaprukamobile.util.Constants
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthUseCaseImpl @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val dispatchers: AppCoroutineDispatchers
) : AuthUseCase {

    /**
     * Emits exactly one outcome. flowOn makes the checkLogin read run on the io dispatcher.
     */
    override suspend fun checkUserStatus(): Flow<AuthUseCase.Outcome> = flow {
        // Suspends for the splash time before the stored flags are read
        delay(Constants.SPLASH_TIME)
        // A new install sees the onboarding first; after that the login flag decides.
        when {
            !preferenceManager.getOnboardDisplayed() -> emit(AuthUseCase.Outcome.ShowOnBoarding)
            preferenceManager.getCheckLogin() -> emit(AuthUseCase.Outcome.ShowHome)
            else -> emit(AuthUseCase.Outcome.ShowLogin)
        }
    }.flowOn(dispatchers.io)

}
