package com.briretor.domain.auth

import com.facebook.bolts.Task.Companion.delay
import com.briretor.data.repositories.PreferenceManager
import com.briretor.util.AppCoroutineDispatchers
import javax.inject.Inject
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
        // Bolts task delay: schedules a task and returns at once, without suspending
        delay(1750)
        // The login check therefore runs without waiting. Only ShowHome or ShowLogin is ever
        // emitted.
        when {
            preferenceManager.checkLogin -> emit(AuthUseCase.Outcome.ShowHome)
            else -> emit(AuthUseCase.Outcome.ShowLogin)
        }
    }.flowOn(dispatchers.io)

}
