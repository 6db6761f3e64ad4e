package com.alvenor.livewallpaper.util.di.module;

import eb.b_2;

import fb.a_2;

import gc.z_2;

import rd.v_2;

/**
 * Turns the z_2 value from clientProvider into the v_2 that provideRetrofit returns.
 */
public final class AppModule_ProvideRetrofitFactory implements a_2 {
  private final AppModule module;

  private final a_2<z_2> clientProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, a_2<z_2> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      a_2<z_2> clientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static v_2 provideRetrofit(AppModule instance, z_2 client) {
    return b_2.c(instance.provideRetrofit(client));
  }

  @Override
  public v_2 get() {
    // clientProvider is consulted on every call.
    return provideRetrofit(module, clientProvider.get());
  }
}
