/*
 * Supplies the ConfigApiService that AppModule.provideNetworkConfigApi builds from a Retrofit
 * instance given by the held provider, and rejects a null result. Each get() makes a fresh module
 * call, so this class shares nothing between calls.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.service.ConfigApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideNetworkConfigApiFactory implements Provider<ConfigApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideNetworkConfigApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApiService get() {
    // The Retrofit value comes from the provider on each call and is passed straight to the module.
    return provideNetworkConfigApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideNetworkConfigApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideNetworkConfigApiFactory(module, retrofitProvider);
  }

  public static ConfigApiService provideNetworkConfigApi(AppModule instance, Retrofit retrofit) {
    // The static path gives the same null check to callers that already hold a Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfigApi(retrofit));
  }
}
