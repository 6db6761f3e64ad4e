/*
 * Populates four fields of the splash fragment, namely presenter, notification manager,
 * preferences and ad helper, each taken from its own javax.inject provider. The injector is built
 * once with all four providers, through create or the constructor. injectMembers then writes every
 * field of a given fragment in a fixed order. Each static inject method sets one field and can be
 * called separately.
 */
package com.alvenor.livewallpaper.screen.splash.ui;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.splash.logic.SplashPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashPresenter> presenterProvider;

  /**
   * This type comes from the app's own notification package, not Android's NotificationManager, so
   * the fragment field must have that type.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public SplashFragment_MembersInjector(Provider<SplashPresenter> presenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> presenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<AdUtils> adUtilsProvider) {
    return new SplashFragment_MembersInjector(presenterProvider, notificationManagerProvider, preferencesProvider, adUtilsProvider);
  }

  /**
   * Each inject method is a plain assignment with no null check, so passing null clears the field.
   */
  public static void injectAdUtils(SplashFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }

  public static void injectNotificationManager(SplashFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectPreferences(SplashFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(SplashFragment instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // The order is presenter, notification manager, preferences, then ad helper; an exception from
    // any provider stops the sequence and leaves the remaining fields at their previous values.
    injectPresenter(instance, presenterProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }
}
