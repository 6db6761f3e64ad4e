/*
 * Supplies AdUtils by delegating to AppModule.provideAdUtils with a Context, Preferences and
 * AppDatabase taken from three providers. AdUtils_Factory calls the AdUtils constructor, but on
 * this route the module decides how the object is made. Each get() reads every provider once and
 * calls the module again, and this class keeps no result between calls.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdUtilsFactory implements Provider<AdUtils> {
  /**
   * Holds a reference to the module, whose provideAdUtils runs on every get().
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideAdUtilsFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AdUtils get() {
    return provideAdUtils(module, contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get());
  }

  public static AppModule_ProvideAdUtilsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideAdUtilsFactory(module, contextProvider, preferencesProvider, appDatabaseProvider);
  }

  public static AdUtils provideAdUtils(AppModule instance, Context context,
      Preferences preferences, AppDatabase appDatabase) {
    // Static, so the same path serves get() and callers that already hold the arguments. The
    // module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAdUtils(context, preferences, appDatabase));
  }
}
