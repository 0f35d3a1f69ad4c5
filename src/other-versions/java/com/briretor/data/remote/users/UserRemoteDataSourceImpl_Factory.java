/*
 * Builds UserRemoteDataSourceImpl objects from a RetrofitService and a Retrofit, each taken from
 * its own provider. get pulls one value from each provider and passes both to newInstance, which
 * calls the constructor. create wraps two providers in a new factory. newInstance alone builds an
 * instance from values already in hand.
 */
package com.briretor.data.remote.users;

import com.briretor.data.remote.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public UserRemoteDataSourceImpl_Factory(Provider<RetrofitService> retrofitServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // Pulls fresh provider values on every call, and nothing is cached in this factory.
    return newInstance(retrofitServiceProvider.get(), retrofitProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(
      Provider<RetrofitService> retrofitServiceProvider, Provider<Retrofit> retrofitProvider) {
    return new UserRemoteDataSourceImpl_Factory(retrofitServiceProvider, retrofitProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(RetrofitService retrofitService,
      Retrofit retrofit) {
    return new UserRemoteDataSourceImpl(retrofitService, retrofit);
  }
}
