package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenter;
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder;

import eb.b_2;

import fb.a_2;

/**
 * The FileStorage provider is kept in a field named localStorageProvider. It feeds the fileStorage
 * argument and is not a separate storage type.
 */
public final class PresenterModule_ProvideThemeCustomizationPresenterFactory implements a_2 {
  private final PresenterModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  private final a_2<FileStorage> localStorageProvider;

  private final a_2<ThemeCustomizationViewModelBuilder> builderProvider;

  public PresenterModule_ProvideThemeCustomizationPresenterFactory(PresenterModule module,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<FileStorage> localStorageProvider,
      a_2<ThemeCustomizationViewModelBuilder> builderProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.localStorageProvider = localStorageProvider;
    this.builderProvider = builderProvider;
  }

  public static PresenterModule_ProvideThemeCustomizationPresenterFactory create(PresenterModule module,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<FileStorage> localStorageProvider,
      a_2<ThemeCustomizationViewModelBuilder> builderProvider) {
    return new PresenterModule_ProvideThemeCustomizationPresenterFactory(module, appDatabaseProvider, localStorageProvider, builderProvider);
  }

  /**
   * Static path for callers that hold all three values. Its argument order (AppDatabase,
   * FileStorage, builder) matches the module method, not the field names.
   */
  public static ThemeCustomizationPresenter provideThemeCustomizationPresenter(PresenterModule instance,
      AppDatabase appDatabase,
      FileStorage fileStorage,
      ThemeCustomizationViewModelBuilder builder) {
    return b_2.c(instance.provideThemeCustomizationPresenter(appDatabase, fileStorage, builder));
  }

  @Override
  public ThemeCustomizationPresenter get() {
    // Providers run in the order AppDatabase, localStorageProvider, builderProvider on each call.
    // The builder is obtained last.
    return provideThemeCustomizationPresenter(module, appDatabaseProvider.get(), localStorageProvider.get(), builderProvider.get());
  }
}
