/*
 * Wraps AppModule.provideHttpClient behind a Provider, passing the module's OkHttpClient through a
 * null check on each request.
 */
package com.alvenor.livewallpaper.util.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Takes no inputs, and each get() calls the module again for a OkHttpClient.
 */
public final class AppModule_ProvideHttpClientFactory implements Provider<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static AppModule_ProvideHttpClientFactory create(AppModule module) {
    return new AppModule_ProvideHttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(AppModule instance) {
    // A null client from the module fails here, inside get(), rather than at the first network
    // call.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient());
  }
}
