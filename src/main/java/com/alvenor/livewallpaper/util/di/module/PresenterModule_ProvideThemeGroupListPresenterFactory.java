package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.ThemeGroupListPresenter;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModelBuilder;

import eb.b_2;

import fb.a_2;

/**
 * Same shape as the theme customization factory, but it takes Preferences where that one takes
 * FileStorage.
 */
public final class PresenterModule_ProvideThemeGroupListPresenterFactory implements a_2 {
  private final PresenterModule module;

  private final a_2<AppDatabase> appDatabaseProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<ThemeGroupListViewModelBuilder> builderProvider;

  public PresenterModule_ProvideThemeGroupListPresenterFactory(PresenterModule module,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<Preferences> preferencesProvider,
      a_2<ThemeGroupListViewModelBuilder> builderProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.builderProvider = builderProvider;
  }

  public static PresenterModule_ProvideThemeGroupListPresenterFactory create(PresenterModule module,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<Preferences> preferencesProvider,
      a_2<ThemeGroupListViewModelBuilder> builderProvider) {
    return new PresenterModule_ProvideThemeGroupListPresenterFactory(module, appDatabaseProvider, preferencesProvider, builderProvider);
  }

  /**
   * Static path for callers that already hold the three values. Providers are skipped, but the
   * module call and the b_2.c step still run.
   */
  public static ThemeGroupListPresenter provideThemeGroupListPresenter(PresenterModule instance,
      AppDatabase appDatabase,
      Preferences preferences,
      ThemeGroupListViewModelBuilder builder) {
    return b_2.c(instance.provideThemeGroupListPresenter(appDatabase, preferences, builder));
  }

  @Override
  public ThemeGroupListPresenter get() {
    // Providers run in the order AppDatabase, Preferences, builder on every call, with no caching
    // between calls.
    return provideThemeGroupListPresenter(module, appDatabaseProvider.get(), preferencesProvider.get(), builderProvider.get());
  }
}
