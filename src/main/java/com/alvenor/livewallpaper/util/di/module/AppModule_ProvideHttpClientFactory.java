package com.alvenor.livewallpaper.util.di.module;

import eb.b_2;

import fb.a_2;

import gc.z_2;

/**
 * Takes no inputs, and each get() calls the module again for a z_2.
 */
public final class AppModule_ProvideHttpClientFactory implements a_2<z_2> {
  private final AppModule module;

  public AppModule_ProvideHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public z_2 get() {
    return provideHttpClient(module);
  }

  public static AppModule_ProvideHttpClientFactory create(AppModule module) {
    return new AppModule_ProvideHttpClientFactory(module);
  }

  public static z_2 provideHttpClient(AppModule instance) {
    return b_2.c(instance.provideHttpClient());
  }
}
