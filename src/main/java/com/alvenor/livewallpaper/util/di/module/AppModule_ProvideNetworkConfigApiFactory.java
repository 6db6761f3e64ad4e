package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.service.ConfigApiService;

import eb.b_2;

import fb.a_2;

import rd.v_2;

/**
 * Leaves construction of ConfigApiService to the module.
 */
public final class AppModule_ProvideNetworkConfigApiFactory implements a_2<ConfigApiService> {
  private final AppModule module;

  private final a_2<v_2> retrofitProvider;

  public AppModule_ProvideNetworkConfigApiFactory(AppModule module,
      a_2<v_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApiService get() {
    // The v_2 value comes from the provider on each call and is passed straight to the module.
    return provideNetworkConfigApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideNetworkConfigApiFactory create(AppModule module,
      a_2<v_2> retrofitProvider) {
    return new AppModule_ProvideNetworkConfigApiFactory(module, retrofitProvider);
  }

  public static ConfigApiService provideNetworkConfigApi(AppModule instance, v_2 retrofit) {
    return b_2.c(instance.provideNetworkConfigApi(retrofit));
  }
}
