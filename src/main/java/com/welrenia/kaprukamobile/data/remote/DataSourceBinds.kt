package com.welrenia.kaprukamobile.data.remote

import com.welrenia.kaprukamobile.data.remote.users.UserRemoteDataSource
import com.welrenia.kaprukamobile.data.remote.users.UserRemoteDataSourceImpl
import dagger.Binds
import dagger.Module

/**
 * Lets Dagger supply UserRemoteDataSourceImpl wherever UserRemoteDataSource is injected.
 */
@Module
abstract class DataSourceBinds {
    @Binds
    abstract fun userRemoteDataSource(binds: UserRemoteDataSourceImpl): UserRemoteDataSource
}
