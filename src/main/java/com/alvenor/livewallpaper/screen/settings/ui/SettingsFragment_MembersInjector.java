/*
 * Fills the dependency fields of an already-constructed SettingsFragment: a presenter,
 * Preferences, a ContactDialog and AdUtils. The four providers are stored at construction and only
 * queried in injectMembers(), which calls each provider once and hands the result to a static
 * setter for that field. Because the setters are static and public, a field can also be set
 * without going through a provider.
 */
package com.alvenor.livewallpaper.screen.settings.ui;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.common.dialog.ContactDialog;
import com.alvenor.livewallpaper.screen.settings.logic.SettingsPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ContactDialog> contactDialogProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider, Provider<ContactDialog> contactDialogProvider,
      Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesProvider = preferencesProvider;
    this.contactDialogProvider = contactDialogProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider, Provider<Preferences> preferencesProvider,
      Provider<ContactDialog> contactDialogProvider, Provider<AdUtils> adUtilsProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider, preferencesProvider, contactDialogProvider, adUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContactDialog(instance, contactDialogProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    // Writes the field directly rather than through a setter, so this field on SettingsFragment
    // must not be private; the same holds for the three setters below.
    instance.presenter = presenter;
  }

  public static void injectPreferences(SettingsFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectContactDialog(SettingsFragment instance, ContactDialog contactDialog) {
    instance.contactDialog = contactDialog;
  }

  public static void injectAdUtils(SettingsFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
