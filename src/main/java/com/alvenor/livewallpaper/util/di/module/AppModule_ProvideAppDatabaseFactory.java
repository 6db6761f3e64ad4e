package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;

import eb.b_2;

import fb.a_2;

/**
 * Leaves construction of AppDatabase to the module.
 */
public final class AppModule_ProvideAppDatabaseFactory implements a_2<AppDatabase> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Nothing here caches the database, so each get() fetches the context and calls the module
    // again.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(AppModule instance, Context context) {
    return b_2.c(instance.provideAppDatabase(context));
  }
}
