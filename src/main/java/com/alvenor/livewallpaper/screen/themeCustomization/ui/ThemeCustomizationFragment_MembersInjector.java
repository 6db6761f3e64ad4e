/*
 * Sets the presenter and ad helper fields of a ThemeCustomizationFragment that was built outside
 * the dependency graph. It is a Dagger MembersInjector that reads one value from each of its two
 * providers and writes it through a static setter for that field.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui;

import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThemeCustomizationFragment_MembersInjector implements MembersInjector<ThemeCustomizationFragment> {
  private final Provider<ThemeCustomizationPresenter> presenterProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public ThemeCustomizationFragment_MembersInjector(
      Provider<ThemeCustomizationPresenter> presenterProvider, Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  @Override
  public void injectMembers(ThemeCustomizationFragment instance) {
    // The presenter is fetched and assigned before the ad helper, so if the presenter provider
    // throws, the adUtils field is never touched.
    injectPresenter(instance, presenterProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static MembersInjector<ThemeCustomizationFragment> create(
      Provider<ThemeCustomizationPresenter> presenterProvider,
      Provider<AdUtils> adUtilsProvider) {
    return new ThemeCustomizationFragment_MembersInjector(presenterProvider, adUtilsProvider);
  }

  public static void injectPresenter(ThemeCustomizationFragment instance,
      ThemeCustomizationPresenter presenter) {
    // This overwrites any value already in the field, so calling injectMembers twice replaces both
    // dependencies.
    instance.presenter = presenter;
  }

  public static void injectAdUtils(ThemeCustomizationFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
