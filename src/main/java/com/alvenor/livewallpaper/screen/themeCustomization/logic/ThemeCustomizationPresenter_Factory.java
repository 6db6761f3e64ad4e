/*
 * Creates theme-customization presenters from providers of the app database, file storage and a
 * view-model builder. The three providers are kept from construction. get asks each one for a
 * value and forwards the values to newInstance, which invokes the presenter constructor. The
 * builder comes from a provider rather than being built here, so the wired-in provider decides how
 * the builder is constructed.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.logic;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder;

import javax.inject.Provider;

public final class ThemeCustomizationPresenter_Factory implements Provider<ThemeCustomizationPresenter> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<ThemeCustomizationViewModelBuilder> builderProvider;

  public ThemeCustomizationPresenter_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<ThemeCustomizationViewModelBuilder> builderProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.builderProvider = builderProvider;
  }

  public static ThemeCustomizationPresenter_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<FileStorage> fileStorageProvider,
      Provider<ThemeCustomizationViewModelBuilder> builderProvider) {
    return new ThemeCustomizationPresenter_Factory(appDatabaseProvider, fileStorageProvider, builderProvider);
  }

  /**
   * The arguments follow the order database, storage, builder, matching the presenter constructor;
   * the three types are distinct, so a swapped argument is a type error.
   */
  public static ThemeCustomizationPresenter newInstance(AppDatabase appDatabase,
      FileStorage fileStorage, ThemeCustomizationViewModelBuilder builder) {
    return new ThemeCustomizationPresenter(appDatabase, fileStorage, builder);
  }

  @Override
  public ThemeCustomizationPresenter get() {
    // A new presenter is created on every call.
    return newInstance(appDatabaseProvider.get(), fileStorageProvider.get(), builderProvider.get());
  }
}
