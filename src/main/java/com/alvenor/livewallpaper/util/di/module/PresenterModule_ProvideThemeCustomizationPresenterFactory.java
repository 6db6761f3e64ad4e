/*
 * Supplies a ThemeCustomizationPresenter by passing the AppDatabase, a FileStorage and a
 * ThemeCustomizationViewModelBuilder to PresenterModule. The constructor and create store the
 * module and three providers. get fetches one value from each provider and sends them through the
 * static method, which calls the module and rejects null. No result is kept between calls.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenter;
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideThemeCustomizationPresenterFactory implements Provider<ThemeCustomizationPresenter> {
  private final PresenterModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Named localStorageProvider, but it holds the Provider of FileStorage whose value reaches the
   * module as fileStorage.
   */
  private final Provider<FileStorage> localStorageProvider;

  private final Provider<ThemeCustomizationViewModelBuilder> builderProvider;

  /**
   * Each provider has a different type argument, so passing two of them in the wrong order fails
   * to compile rather than mixing up values.
   */
  public PresenterModule_ProvideThemeCustomizationPresenterFactory(PresenterModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> localStorageProvider,
      Provider<ThemeCustomizationViewModelBuilder> builderProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.localStorageProvider = localStorageProvider;
    this.builderProvider = builderProvider;
  }

  public static PresenterModule_ProvideThemeCustomizationPresenterFactory create(PresenterModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> localStorageProvider,
      Provider<ThemeCustomizationViewModelBuilder> builderProvider) {
    return new PresenterModule_ProvideThemeCustomizationPresenterFactory(module, appDatabaseProvider, localStorageProvider, builderProvider);
  }

  public static ThemeCustomizationPresenter provideThemeCustomizationPresenter(PresenterModule instance,
      AppDatabase appDatabase,
      FileStorage fileStorage,
      ThemeCustomizationViewModelBuilder builder) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeCustomizationPresenter(appDatabase, fileStorage, builder));
  }

  @Override
  public ThemeCustomizationPresenter get() {
    // Values are fetched in parameter order: the database, then local storage, then the builder.
    return provideThemeCustomizationPresenter(module, appDatabaseProvider.get(), localStorageProvider.get(), builderProvider.get());
  }
}
