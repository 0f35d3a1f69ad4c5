package com.welrenia.kaprukamobile.data.repositories

import com.welrenia.kaprukamobile.data.repositories.user.RepoUserDataSource
import com.welrenia.kaprukamobile.data.repositories.user.RepoUserDataSourceImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * We use Dagger to make the decision at compile time of which class we want to use every time
 * an interface is required. Added annotation @Binds to the functions that represent the interfaces
 * we want to bind.
 *
 * Here we are defining that if any component asks for a RepoUserDataSource, this component must
 * get a RepoUserDataSourceImpl instance.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceBinds {
    @Binds
    abstract fun userDataSource(impl: RepoUserDataSourceImpl): RepoUserDataSource

}
