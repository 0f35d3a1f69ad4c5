/*
 * Tells Hilt which implementation to supply when AuthUseCase or UserUseCase is injected in the
 * singleton component; @Binds adds no scope, so each implementation class decides its own instance
 * lifetime.
 */
package com.welrenia.kaprukamobile.domain

import com.welrenia.kaprukamobile.domain.auth.AuthUseCase
import com.welrenia.kaprukamobile.domain.auth.AuthUseCaseImpl
import com.welrenia.kaprukamobile.domain.user.UserUseCase
import com.welrenia.kaprukamobile.domain.user.UserUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UseCaseBinds {

    @Binds
    abstract fun authUseCase(impl: AuthUseCaseImpl): AuthUseCase

    @Binds
    abstract fun userUseCase(impl: UserUseCaseImpl): UserUseCase

}
