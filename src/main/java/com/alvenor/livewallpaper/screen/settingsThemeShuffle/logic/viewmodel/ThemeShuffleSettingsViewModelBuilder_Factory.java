/*
 * Supplies ThemeShuffleSettingsViewModelBuilder objects from a Context provider and a Preferences
 * provider. Both are stored by the constructor or create() and queried once each inside get(),
 * which hands the values to newInstance(), so every get() returns a new builder.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;

import javax.inject.Provider;

public final class ThemeShuffleSettingsViewModelBuilder_Factory implements Provider<ThemeShuffleSettingsViewModelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public ThemeShuffleSettingsViewModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ThemeShuffleSettingsViewModelBuilder get() {
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static ThemeShuffleSettingsViewModelBuilder_Factory create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new ThemeShuffleSettingsViewModelBuilder_Factory(contextProvider, preferencesProvider);
  }

  /**
   * Builds from a Context and Preferences already in hand, bypassing the providers; get() also
   * goes through here, so both paths construct the builder the same way.
   */
  public static ThemeShuffleSettingsViewModelBuilder newInstance(Context context,
      Preferences preferences) {
    return new ThemeShuffleSettingsViewModelBuilder(context, preferences);
  }
}
