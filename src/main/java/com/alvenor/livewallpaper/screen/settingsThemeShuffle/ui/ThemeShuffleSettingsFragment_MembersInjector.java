/*
 * Fills the presenter and ad-helper fields of a theme-shuffle settings fragment with values taken
 * from two javax.inject providers. A caller builds the injector once, through create or the
 * constructor, with both providers. It then calls injectMembers on each fragment instance, and
 * every call asks both providers for a value again.
 */
package com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui;

import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.ThemeShuffleSettingsPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThemeShuffleSettingsFragment_MembersInjector implements MembersInjector<ThemeShuffleSettingsFragment> {
  private final Provider<ThemeShuffleSettingsPresenter> presenterProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public ThemeShuffleSettingsFragment_MembersInjector(
      Provider<ThemeShuffleSettingsPresenter> presenterProvider,
      Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<ThemeShuffleSettingsFragment> create(
      Provider<ThemeShuffleSettingsPresenter> presenterProvider,
      Provider<AdUtils> adUtilsProvider) {
    return new ThemeShuffleSettingsFragment_MembersInjector(presenterProvider, adUtilsProvider);
  }

  /**
   * Assigns the field directly, so the fragment's adUtils field must be visible from this package;
   * it can be used alone when the value is already at hand.
   */
  public static void injectAdUtils(ThemeShuffleSettingsFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectPresenter(ThemeShuffleSettingsFragment instance,
      ThemeShuffleSettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ThemeShuffleSettingsFragment instance) {
    // The presenter is set before the ad helper, and both providers are queried on every
    // injection, so this class caches nothing.
    injectPresenter(instance, presenterProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }
}
