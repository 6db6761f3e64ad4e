/*
 * Fills the presenter, notificationManager and adUtils fields of a ThemeListFragment that already
 * exists, taking each value from its own provider. injectMembers runs the three static setters in
 * a fixed order, and each setter can also be called alone. The setters assign the fields directly
 * from this class in the same package, so those fields can't be private.
 */
package com.alvenor.livewallpaper.screen.themeList.ui;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThemeListFragment_MembersInjector implements MembersInjector<ThemeListFragment> {
  private final Provider<ThemeListPresenter> presenterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public ThemeListFragment_MembersInjector(Provider<ThemeListPresenter> presenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static MembersInjector<ThemeListFragment> create(
      Provider<ThemeListPresenter> presenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AdUtils> adUtilsProvider) {
    return new ThemeListFragment_MembersInjector(presenterProvider, notificationManagerProvider, adUtilsProvider);
  }

  @Override
  public void injectMembers(ThemeListFragment instance) {
    // Each provider is asked once per call, in this order. If one get throws, the fields set
    // before it keep their new values and the later fields keep whatever they held before.
    injectPresenter(instance, presenterProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  /**
   * No null check is made, so a null presenter is stored as given.
   */
  public static void injectPresenter(ThemeListFragment instance, ThemeListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNotificationManager(ThemeListFragment instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAdUtils(ThemeListFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
