/*
 * Fills the presenter and AdUtils fields of an already-constructed BGMSettingsFragment.
 * injectMembers() queries each stored provider once, presenter first, and passes the value to the
 * matching static setter; until it runs, both fields are unset.
 */
package com.alvenor.livewallpaper.screen.settingsBgm.ui;

import com.alvenor.livewallpaper.screen.settingsBgm.logic.BGMSettingsPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BGMSettingsFragment_MembersInjector implements MembersInjector<BGMSettingsFragment> {
  private final Provider<BGMSettingsPresenter> presenterProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public BGMSettingsFragment_MembersInjector(Provider<BGMSettingsPresenter> presenterProvider,
      Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers() is called.
   */
  public static MembersInjector<BGMSettingsFragment> create(
      Provider<BGMSettingsPresenter> presenterProvider, Provider<AdUtils> adUtilsProvider) {
    return new BGMSettingsFragment_MembersInjector(presenterProvider, adUtilsProvider);
  }

  @Override
  public void injectMembers(BGMSettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static void injectPresenter(BGMSettingsFragment instance, BGMSettingsPresenter presenter) {
    // Assigns the field directly, so BGMSettingsFragment must keep presenter and adUtils visible
    // to this package.
    instance.presenter = presenter;
  }

  public static void injectAdUtils(BGMSettingsFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
