package com.welrenia.kaprukamobile.data.remote

import com.welrenia.kaprukamobile.data.remote.users.UserRemoteDataSource
import com.welrenia.kaprukamobile.data.remote.users.UserRemoteDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets Dagger supply UserRemoteDataSourceImpl wherever UserRemoteDataSource is injected.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceBinds {
    @Binds
    abstract fun userRemoteDataSource(binds: UserRemoteDataSourceImpl): UserRemoteDataSource
}
