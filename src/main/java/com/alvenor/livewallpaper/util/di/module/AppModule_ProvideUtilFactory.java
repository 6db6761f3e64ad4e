/*
 * Produces the app's Util object from an Android Context: get fetches the context, and the static
 * provideUtil passes it to AppModule and throws if the module returns null.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.util.Util;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUtilFactory implements Provider<Util> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideUtilFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideUtilFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideUtilFactory(module, contextProvider);
  }

  public static Util provideUtil(AppModule instance, Context context) {
    // The null check turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUtil(context));
  }

  @Override
  public Util get() {
    // Each call asks contextProvider again; nothing is stored between calls.
    return provideUtil(module, contextProvider.get());
  }
}
