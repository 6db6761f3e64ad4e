/*
 * Supplies an AnimatedButtonView with its Preferences. injectMembers asks the provider for a value
 * on each call and hands it to injectPreferences, a static setter that callers can also use
 * directly with an instance they already hold.
 */
package com.alvenor.livewallpaper.screen.common.view;

import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimatedButtonView_MembersInjector implements MembersInjector<AnimatedButtonView> {
  private final Provider<Preferences> preferencesProvider;

  public AnimatedButtonView_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AnimatedButtonView> create(
      Provider<Preferences> preferencesProvider) {
    return new AnimatedButtonView_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AnimatedButtonView instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AnimatedButtonView instance, Preferences preferences) {
    // Assigns the field directly, so it must remain non-private and visible within this package.
    instance.preferences = preferences;
  }
}
