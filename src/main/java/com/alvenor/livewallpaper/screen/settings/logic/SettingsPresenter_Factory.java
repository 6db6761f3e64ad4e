/*
 * Supplies SettingsPresenter objects by pulling a view-model builder and Preferences from stored
 * providers. The providers are only queried inside get(), so each get() call yields a new
 * presenter.
 */
package com.alvenor.livewallpaper.screen.settings.logic;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Provider<SettingsPresenter> {
  private final Provider<SettingsViewModelBuilder> builderProvider;

  private final Provider<Preferences> preferencesProvider;

  public SettingsPresenter_Factory(Provider<SettingsViewModelBuilder> builderProvider,
      Provider<Preferences> preferencesProvider) {
    this.builderProvider = builderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Arguments are evaluated left to right, so the builder provider is queried before the
    // preferences provider.
    return newInstance(builderProvider.get(), preferencesProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<SettingsViewModelBuilder> builderProvider, Provider<Preferences> preferencesProvider) {
    return new SettingsPresenter_Factory(builderProvider, preferencesProvider);
  }

  public static SettingsPresenter newInstance(SettingsViewModelBuilder builder,
      Preferences preferences) {
    return new SettingsPresenter(builder, preferences);
  }
}
