package com.welrenia.kaprukamobile.di;

import com.welrenia.kaprukamobile.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the RetrofitService from a Retrofit supplied by the provider.
 */
public final class NetworkModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitService get() {
    // Asks the provider each time, so whether Retrofit is shared depends on how that provider is
    // scoped.
    return provideRetrofitService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRetrofitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRetrofitServiceFactory(retrofitProvider);
  }

  public static RetrofitService provideRetrofitService(Retrofit retrofit) {
    // Throws if the module returns null, because a provided binding may not be null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitService(retrofit));
  }
}
