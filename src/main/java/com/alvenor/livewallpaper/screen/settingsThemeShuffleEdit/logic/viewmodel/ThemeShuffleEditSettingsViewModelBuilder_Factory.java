/*
 * Creates view-model builders for the theme-shuffle edit screen from an Android Context, the app
 * database and file storage, each taken from a javax.inject provider. The providers are captured
 * once at construction and read again on every get call. get passes the values through newInstance
 * to the builder constructor, and each call yields a new builder.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;

import javax.inject.Provider;

public final class ThemeShuffleEditSettingsViewModelBuilder_Factory implements Provider<ThemeShuffleEditSettingsViewModelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<FileStorage> localStorageProvider;

  public ThemeShuffleEditSettingsViewModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<FileStorage> localStorageProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.localStorageProvider = localStorageProvider;
  }

  public static ThemeShuffleEditSettingsViewModelBuilder_Factory create(
      Provider<Context> contextProvider, Provider<AppDatabase> databaseProvider,
      Provider<FileStorage> localStorageProvider) {
    return new ThemeShuffleEditSettingsViewModelBuilder_Factory(contextProvider, databaseProvider, localStorageProvider);
  }

  public static ThemeShuffleEditSettingsViewModelBuilder newInstance(Context context,
      AppDatabase database, FileStorage localStorage) {
    return new ThemeShuffleEditSettingsViewModelBuilder(context, database, localStorage);
  }

  @Override
  public ThemeShuffleEditSettingsViewModelBuilder get() {
    // Context, database and storage are fetched in that order on each call, matching the parameter
    // order of newInstance.
    return newInstance(contextProvider.get(), databaseProvider.get(), localStorageProvider.get());
  }
}
