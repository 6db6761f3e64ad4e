/*
 * Builds a new AdUtils from a Context, Preferences and AppDatabase through its constructor. get()
 * reads all three providers on every call and passes the values to newInstance(), which callers
 * that already hold the values can call directly.
 */
package com.alvenor.livewallpaper.util;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;

import javax.inject.Provider;

public final class AdUtils_Factory implements Provider<AdUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AdUtils_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AdUtils get() {
    // Arguments are evaluated left to right, so the Context provider runs first and the
    // AppDatabase provider last; an exception from one stops the later ones.
    return newInstance(contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get());
  }

  public static AdUtils_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new AdUtils_Factory(contextProvider, preferencesProvider, appDatabaseProvider);
  }

  public static AdUtils newInstance(Context context, Preferences preferences,
      AppDatabase appDatabase) {
    return new AdUtils(context, preferences, appDatabase);
  }
}
