/*
 * Supplies a ThemeGroupListPresenter by passing the AppDatabase, Preferences and a
 * ThemeGroupListViewModelBuilder to PresenterModule. The constructor and create only keep the
 * module and the three providers. get pulls one value from each provider and passes them to the
 * static provideThemeGroupListPresenter, which calls the module behind a null check. Nothing is
 * cached, so each get calls every provider and the module again.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.ThemeGroupListPresenter;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModelBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideThemeGroupListPresenterFactory implements Provider<ThemeGroupListPresenter> {
  private final PresenterModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ThemeGroupListViewModelBuilder> builderProvider;

  /**
   * Stores the providers without calling them; a provider that fails does so only when get runs.
   */
  public PresenterModule_ProvideThemeGroupListPresenterFactory(PresenterModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ThemeGroupListViewModelBuilder> builderProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.builderProvider = builderProvider;
  }

  public static PresenterModule_ProvideThemeGroupListPresenterFactory create(PresenterModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ThemeGroupListViewModelBuilder> builderProvider) {
    return new PresenterModule_ProvideThemeGroupListPresenterFactory(module, appDatabaseProvider, preferencesProvider, builderProvider);
  }

  /**
   * Static path for callers that already hold the three values. Providers are skipped, but the
   * module call and the checkNotNullFromProvides step still run.
   */
  public static ThemeGroupListPresenter provideThemeGroupListPresenter(PresenterModule instance,
      AppDatabase appDatabase,
      Preferences preferences,
      ThemeGroupListViewModelBuilder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeGroupListPresenter(appDatabase, preferences, builder));
  }

  @Override
  public ThemeGroupListPresenter get() {
    // Providers are called left to right: database, preferences, builder; if one throws, the rest
    // are skipped and no presenter is made.
    return provideThemeGroupListPresenter(module, appDatabaseProvider.get(), preferencesProvider.get(), builderProvider.get());
  }
}
