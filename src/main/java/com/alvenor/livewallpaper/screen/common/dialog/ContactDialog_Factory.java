/*
 * Builds ContactDialog objects. get asks the preferences provider for a value on each call and
 * passes it to newInstance, which constructs the dialog. create and newInstance let callers obtain
 * the factory or a dialog without constructing one by hand.
 */
package com.alvenor.livewallpaper.screen.common.dialog;

import com.alvenor.livewallpaper.persistence.Preferences;

import javax.inject.Provider;

public final class ContactDialog_Factory implements Provider<ContactDialog> {
  private final Provider<Preferences> preferencesProvider;

  public ContactDialog_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContactDialog get() {
    return newInstance(preferencesProvider.get());
  }

  public static ContactDialog_Factory create(Provider<Preferences> preferencesProvider) {
    return new ContactDialog_Factory(preferencesProvider);
  }

  public static ContactDialog newInstance(Preferences preferences) {
    return new ContactDialog(preferences);
  }
}
