/*
 * Supplies SettingsViewModelBuilder objects from three providers, for a Context, Preferences and
 * AdUtils. create() and the constructor only store the providers. Each get() asks all three for a
 * value and passes them to newInstance(), which calls the builder's constructor, so every get()
 * returns a new builder.
 */
package com.alvenor.livewallpaper.screen.settings.logic.viewmodel;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.util.AdUtils;

import javax.inject.Provider;

public final class SettingsViewModelBuilder_Factory implements Provider<SettingsViewModelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public SettingsViewModelBuilder_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AdUtils> adUtilsProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  @Override
  public SettingsViewModelBuilder get() {
    return newInstance(contextProvider.get(), preferencesProvider.get(), adUtilsProvider.get());
  }

  public static SettingsViewModelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AdUtils> adUtilsProvider) {
    return new SettingsViewModelBuilder_Factory(contextProvider, preferencesProvider, adUtilsProvider);
  }

  /**
   * Can be called with objects already in hand, skipping the providers; the argument order must
   * match the constructor: context, preferences, then adUtils.
   */
  public static SettingsViewModelBuilder newInstance(Context context, Preferences preferences,
      AdUtils adUtils) {
    return new SettingsViewModelBuilder(context, preferences, adUtils);
  }
}
