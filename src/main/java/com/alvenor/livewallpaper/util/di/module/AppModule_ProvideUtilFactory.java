package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.util.Util;

import eb.b_2;

import fb.a_2;

/**
 * Util is built from a Context alone. Every get() fetches the Context again and calls the module
 * again.
 */
public final class AppModule_ProvideUtilFactory implements a_2 {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public AppModule_ProvideUtilFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideUtilFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new AppModule_ProvideUtilFactory(module, contextProvider);
  }

  public static Util provideUtil(AppModule instance, Context context) {
    return b_2.c(instance.provideUtil(context));
  }

  @Override
  public Util get() {
    return provideUtil(module, contextProvider.get());
  }
}
