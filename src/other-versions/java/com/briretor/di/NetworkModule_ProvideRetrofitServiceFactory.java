/*
 * Builds a RetrofitService. get() takes a Retrofit from the injected provider and passes it to
 * NetworkModule's provider method, then checks the result for null before returning it.
 */
package com.briretor.di;

import com.briretor.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // A Retrofit is requested from the provider on every get(). This factory holds no service or
    // Retrofit between calls.
    return provideRetrofitService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRetrofitServiceFactory(retrofitProvider);
  }

  public static RetrofitService provideRetrofitService(Retrofit retrofit) {
    // Fails with an exception instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitService(retrofit));
  }
}
