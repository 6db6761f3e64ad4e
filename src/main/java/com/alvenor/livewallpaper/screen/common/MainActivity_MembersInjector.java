/*
 * Supplies a MainActivity with its Preferences. injectMembers asks the provider for a value on
 * each call and passes it to injectPrefs, a static setter that can also be used directly when the
 * caller already holds an instance.
 */
package com.alvenor.livewallpaper.screen.common;

import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Preferences> prefsProvider;

  public MainActivity_MembersInjector(Provider<Preferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Preferences> prefsProvider) {
    return new MainActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MainActivity instance, Preferences prefs) {
    instance.prefs = prefs;
  }
}
