/*
 * Dagger bindings kept in the application-wide component: the coroutine dispatchers and the app's
 * SharedPreferences.
 */
package com.welrenia.kaprukamobile.di

import android.content.Context
import android.content.SharedPreferences
import com.welrenia.kaprukamobile.util.AppCoroutineDispatchers
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Unscoped, so every injection gets a new wrapper around the same three standard dispatchers.
     */
    @Provides
    fun provideCoroutineDispatchers() =
        AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)

    /**
     * One private preferences file named after the package, created once for the whole app.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
}
