package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.util.AdUtils;

import eb.b_2;

import fb.a_2;

/**
 * Leaves construction to AppModule.provideAdUtils rather than calling the AdUtils constructor
 * itself.
 */
public final class AppModule_ProvideAdUtilsFactory implements a_2<AdUtils> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideAdUtilsFactory(AppModule module, a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider, a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AdUtils get() {
    // Providers are queried in parameter order on every call, and nothing is cached here.
    return provideAdUtils(module, contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get());
  }

  public static AppModule_ProvideAdUtilsFactory create(AppModule module,
      a_2<Context> contextProvider, a_2<Preferences> preferencesProvider,
      a_2<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideAdUtilsFactory(module, contextProvider, preferencesProvider, appDatabaseProvider);
  }

  public static AdUtils provideAdUtils(AppModule instance, Context context,
      Preferences preferences, AppDatabase appDatabase) {
    // Static, so the same path serves get() and callers that already hold the arguments. The
    // module's result passes through b_2.c before it is returned.
    return b_2.c(instance.provideAdUtils(context, preferences, appDatabase));
  }
}
