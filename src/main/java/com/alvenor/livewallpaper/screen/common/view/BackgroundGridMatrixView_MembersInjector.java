/*
 * Supplies a BackgroundGridMatrixView with its Preferences. injectMembers asks the provider for a
 * value on each call and passes it to the static injectPreferences, which writes it into the
 * view's field and can also be called directly with an existing instance.
 */
package com.alvenor.livewallpaper.screen.common.view;

import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundGridMatrixView_MembersInjector implements MembersInjector<BackgroundGridMatrixView> {
  private final Provider<Preferences> preferencesProvider;

  public BackgroundGridMatrixView_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BackgroundGridMatrixView> create(
      Provider<Preferences> preferencesProvider) {
    return new BackgroundGridMatrixView_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BackgroundGridMatrixView instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(BackgroundGridMatrixView instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
