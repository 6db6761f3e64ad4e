/*
 * Supplies BGMSettingsPresenter objects from four providers: AppDatabase, Preferences, FileStorage
 * and the view-model builder. The providers are stored by create() or the constructor and only
 * read in get(), which fetches one value from each and passes them to newInstance(), so each get()
 * builds a new presenter.
 */
package com.alvenor.livewallpaper.screen.settingsBgm.logic;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settingsBgm.logic.viewmodel.BGMSettingsViewModelBuilder;

import javax.inject.Provider;

public final class BGMSettingsPresenter_Factory implements Provider<BGMSettingsPresenter> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<BGMSettingsViewModelBuilder> builderProvider;

  public BGMSettingsPresenter_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider, Provider<FileStorage> fileStorageProvider,
      Provider<BGMSettingsViewModelBuilder> builderProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public BGMSettingsPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in the same order
    // as the constructor's parameters: database, preferences, file storage, builder.
    return newInstance(appDatabaseProvider.get(), preferencesProvider.get(), fileStorageProvider.get(), builderProvider.get());
  }

  public static BGMSettingsPresenter_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider, Provider<FileStorage> fileStorageProvider,
      Provider<BGMSettingsViewModelBuilder> builderProvider) {
    return new BGMSettingsPresenter_Factory(appDatabaseProvider, preferencesProvider, fileStorageProvider, builderProvider);
  }

  /**
   * Takes objects already in hand; the argument order must follow the presenter's constructor,
   * which here puts the builder last, unlike SettingsPresenter where it comes first.
   */
  public static BGMSettingsPresenter newInstance(AppDatabase appDatabase, Preferences preferences,
      FileStorage fileStorage, BGMSettingsViewModelBuilder builder) {
    return new BGMSettingsPresenter(appDatabase, preferences, fileStorage, builder);
  }
}
