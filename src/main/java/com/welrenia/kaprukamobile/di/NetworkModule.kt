/*
 * Builds one Retrofit client on Config.BASE_URL with Gson conversion and creates the
 * RetrofitService API from it.
 */
package com.welrenia.kaprukamobile.di

import com.welrenia.kaprukamobile.data.remote.RetrofitService
import com.welrenia.kaprukamobile.util.Config
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(Config.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Not scoped, so each injection calls create again on the shared Retrofit.
     */
    @Provides
    fun provideRetrofitService(retrofit: Retrofit): RetrofitService =
        retrofit.create(RetrofitService::class.java)
}
