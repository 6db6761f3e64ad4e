/*
 * Supplies Retrofit through AppModule.provideRetrofit, with a null check on the result. Each get
 * call fetches the client and calls the module anew.
 */
package com.alvenor.livewallpaper.util.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Turns the OkHttpClient value from clientProvider into the Retrofit that provideRetrofit returns.
 */
public final class AppModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient client) {
    // A null returned by the module makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }

  @Override
  public Retrofit get() {
    // This class does not cache the Retrofit, so clientProvider and the module are both called on
    // every get.
    return provideRetrofit(module, clientProvider.get());
  }
}
