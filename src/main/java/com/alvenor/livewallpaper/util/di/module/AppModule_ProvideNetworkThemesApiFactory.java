/*
 * Builds a ThemesApiService on demand: get takes a Retrofit from retrofitProvider and runs it
 * through the module method behind a null check.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.service.ThemesApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds one provider whose Retrofit value is handed to the module to obtain a ThemesApiService.
 */
public final class AppModule_ProvideNetworkThemesApiFactory implements Provider<ThemesApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideNetworkThemesApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AppModule_ProvideNetworkThemesApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideNetworkThemesApiFactory(module, retrofitProvider);
  }

  public static ThemesApiService provideNetworkThemesApi(AppModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkThemesApi(retrofit));
  }

  @Override
  public ThemesApiService get() {
    // Nothing is cached here, so each call asks retrofitProvider again and calls the module again.
    return provideNetworkThemesApi(module, retrofitProvider.get());
  }
}
