package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.service.ThemesApiService;

import eb.b_2;

import fb.a_2;

import rd.v_2;

/**
 * Holds one provider whose v_2 value is handed to the module to obtain a ThemesApiService.
 */
public final class AppModule_ProvideNetworkThemesApiFactory implements a_2 {
  private final AppModule module;

  private final a_2<v_2> retrofitProvider;

  public AppModule_ProvideNetworkThemesApiFactory(AppModule module,
      a_2<v_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AppModule_ProvideNetworkThemesApiFactory create(AppModule module,
      a_2<v_2> retrofitProvider) {
    return new AppModule_ProvideNetworkThemesApiFactory(module, retrofitProvider);
  }

  public static ThemesApiService provideNetworkThemesApi(AppModule instance,
      v_2 retrofit) {
    return b_2.c(instance.provideNetworkThemesApi(retrofit));
  }

  @Override
  public ThemesApiService get() {
    // retrofitProvider is asked again on every call; nothing here reuses an earlier result.
    return provideNetworkThemesApi(module, retrofitProvider.get());
  }
}
