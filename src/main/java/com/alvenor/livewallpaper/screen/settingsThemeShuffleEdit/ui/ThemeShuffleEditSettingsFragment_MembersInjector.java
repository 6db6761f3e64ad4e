/*
 * Assigns a presenter and an ad helper into a theme-shuffle edit fragment, in the same way as the
 * shuffle-settings injector but typed to the edit screen's presenter. A caller keeps one injector
 * built from two providers and calls injectMembers for each fragment. Every call pulls fresh
 * values from both providers.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui;

import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.ThemeShuffleEditSettingsPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThemeShuffleEditSettingsFragment_MembersInjector implements MembersInjector<ThemeShuffleEditSettingsFragment> {
  private final Provider<ThemeShuffleEditSettingsPresenter> presenterProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public ThemeShuffleEditSettingsFragment_MembersInjector(
      Provider<ThemeShuffleEditSettingsPresenter> presenterProvider,
      Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<ThemeShuffleEditSettingsFragment> create(
      Provider<ThemeShuffleEditSettingsPresenter> presenterProvider,
      Provider<AdUtils> adUtilsProvider) {
    return new ThemeShuffleEditSettingsFragment_MembersInjector(presenterProvider, adUtilsProvider);
  }

  public static void injectAdUtils(ThemeShuffleEditSettingsFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  /**
   * The field is assigned directly, so the fragment's presenter field must not be private.
   */
  public static void injectPresenter(ThemeShuffleEditSettingsFragment instance,
      ThemeShuffleEditSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ThemeShuffleEditSettingsFragment instance) {
    // The presenter is set first, then the ad helper; if a provider throws from get, the fields
    // after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }
}
