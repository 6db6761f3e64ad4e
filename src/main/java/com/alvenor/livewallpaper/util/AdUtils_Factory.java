package com.alvenor.livewallpaper.util;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;

import fb.a_2;

/**
 * Builds AdUtils through its constructor alone, and sets no fields after construction.
 */
public final class AdUtils_Factory implements a_2<AdUtils> {
  private final a_2<Context> contextProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<AppDatabase> appDatabaseProvider;

  public AdUtils_Factory(a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider, a_2<AppDatabase> appDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AdUtils get() {
    // The three providers are queried left to right on every call, so each new AdUtils gets their
    // current values.
    return newInstance(contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get());
  }

  public static AdUtils_Factory create(a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider, a_2<AppDatabase> appDatabaseProvider) {
    return new AdUtils_Factory(contextProvider, preferencesProvider, appDatabaseProvider);
  }

  public static AdUtils newInstance(Context context, Preferences preferences,
      AppDatabase appDatabase) {
    return new AdUtils(context, preferences, appDatabase);
  }
}
