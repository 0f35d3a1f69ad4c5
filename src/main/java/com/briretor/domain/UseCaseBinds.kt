package com.briretor.domain

import com.briretor.domain.auth.AuthUseCase
import com.briretor.domain.auth.AuthUseCaseImpl
import com.briretor.domain.user.UserUseCase
import com.briretor.domain.user.UserUseCaseImpl
import dagger.Binds
import dagger.Module

/**
 * Dagger module that binds each use-case interface to its injectable implementation class.
 */
@Module
abstract class UseCaseBinds {

    @Binds
    abstract fun authUseCase(impl: AuthUseCaseImpl): AuthUseCase

    @Binds
    abstract fun userUseCase(impl: UserUseCaseImpl): UserUseCase

}
