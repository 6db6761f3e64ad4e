/*
 * Supplies ThemeShuffleSettingsPresenter objects from providers for AppDatabase, Preferences and
 * the view-model builder. The providers are kept from construction and read only in get(), once
 * each, so every get() builds a new presenter from the values they return at that moment.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel.ThemeShuffleSettingsViewModelBuilder;

import javax.inject.Provider;

public final class ThemeShuffleSettingsPresenter_Factory implements Provider<ThemeShuffleSettingsPresenter> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ThemeShuffleSettingsViewModelBuilder> builderProvider;

  public ThemeShuffleSettingsPresenter_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ThemeShuffleSettingsViewModelBuilder> builderProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ThemeShuffleSettingsPresenter get() {
    // Arguments are evaluated left to right, so the database provider is queried first and the
    // builder provider last, matching the constructor's parameter order.
    return newInstance(appDatabaseProvider.get(), preferencesProvider.get(), builderProvider.get());
  }

  public static ThemeShuffleSettingsPresenter_Factory create(
      Provider<AppDatabase> appDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<ThemeShuffleSettingsViewModelBuilder> builderProvider) {
    return new ThemeShuffleSettingsPresenter_Factory(appDatabaseProvider, preferencesProvider, builderProvider);
  }

  /**
   * Builds from objects already in hand; the order is database, preferences, builder, the same as
   * in get().
   */
  public static ThemeShuffleSettingsPresenter newInstance(AppDatabase appDatabase,
      Preferences preferences, ThemeShuffleSettingsViewModelBuilder builder) {
    return new ThemeShuffleSettingsPresenter(appDatabase, preferences, builder);
  }
}
