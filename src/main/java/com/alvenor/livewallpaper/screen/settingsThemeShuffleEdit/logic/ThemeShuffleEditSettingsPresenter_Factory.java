/*
 * Builds presenters for the theme-shuffle edit screen from four javax.inject providers: database,
 * preferences, file storage and a view-model builder. create or the constructor stores the
 * providers. get pulls one value from each, in that order, and hands them to newInstance, which
 * calls the presenter constructor. Each get call produces a new presenter object, while the
 * providers passed in decide whether the four dependencies are shared.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModelBuilder;

import javax.inject.Provider;

public final class ThemeShuffleEditSettingsPresenter_Factory implements Provider<ThemeShuffleEditSettingsPresenter> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the FileStorage that becomes the presenter's localStorage argument.
   */
  private final Provider<FileStorage> localStorageProvider;

  private final Provider<ThemeShuffleEditSettingsViewModelBuilder> builderProvider;

  public ThemeShuffleEditSettingsPresenter_Factory(
      Provider<AppDatabase> appDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<FileStorage> localStorageProvider,
      Provider<ThemeShuffleEditSettingsViewModelBuilder> builderProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.localStorageProvider = localStorageProvider;
    this.builderProvider = builderProvider;
  }

  public static ThemeShuffleEditSettingsPresenter_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<FileStorage> localStorageProvider,
      Provider<ThemeShuffleEditSettingsViewModelBuilder> builderProvider) {
    return new ThemeShuffleEditSettingsPresenter_Factory(appDatabaseProvider, preferencesProvider, localStorageProvider, builderProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies construct a presenter without any
   * providers; the argument order must match the presenter constructor.
   */
  public static ThemeShuffleEditSettingsPresenter newInstance(AppDatabase appDatabase,
      Preferences preferences, FileStorage localStorage,
      ThemeShuffleEditSettingsViewModelBuilder builder) {
    return new ThemeShuffleEditSettingsPresenter(appDatabase, preferences, localStorage, builder);
  }

  @Override
  public ThemeShuffleEditSettingsPresenter get() {
    // Providers are read in declaration order on each call, so a provider that builds its object
    // lazily does that work here rather than when the factory is created.
    return newInstance(appDatabaseProvider.get(), preferencesProvider.get(), localStorageProvider.get(), builderProvider.get());
  }
}
