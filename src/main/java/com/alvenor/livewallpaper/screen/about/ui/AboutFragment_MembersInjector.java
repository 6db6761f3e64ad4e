/*
 * Supplies an AboutFragment with its Preferences. injectMembers asks the provider for a value on
 * each call and hands it to the static injectPreferences, which can also be called directly with
 * an instance already at hand.
 */
package com.alvenor.livewallpaper.screen.about.ui;

import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<Preferences> preferencesProvider;

  public AboutFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<Preferences> preferencesProvider) {
    return new AboutFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private and reachable from this package.
   */
  public static void injectPreferences(AboutFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
