/*
 * Dagger module that supplies RepoUserDataSourceImpl wherever a RepoUserDataSource is injected.
 */
package com.briretor.data.repositories

import com.briretor.data.repositories.user.RepoUserDataSource
import com.briretor.data.repositories.user.RepoUserDataSourceImpl

import dagger.Binds
import dagger.Module

@Module
public abstract class DataSourceBinds {

    @Binds
    abstract fun userDataSource(dataSource: RepoUserDataSourceImpl): RepoUserDataSource
}
