/*
 * Hands a ThemeGroupListFragment its presenter, feedback dialog, database and ad helper after the
 * fragment already exists, as a Dagger MembersInjector. The four providers are captured by the
 * constructor, or by create, which is a static shortcut for it. injectMembers then reads each
 * provider once and writes the result into the fragment through one static method per field, which
 * other code may also call to set a single field.
 */
package com.alvenor.livewallpaper.screen.themeGroupList.ui;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.screen.common.dialog.FeedbackDialog;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.ThemeGroupListPresenter;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ThemeGroupListFragment_MembersInjector implements MembersInjector<ThemeGroupListFragment> {
  /**
   * There is one provider per fragment field, and the stored providers are not read until
   * injectMembers runs.
   */
  private final Provider<ThemeGroupListPresenter> presenterProvider;

  private final Provider<FeedbackDialog> feedbackDialogProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public ThemeGroupListFragment_MembersInjector(
      Provider<ThemeGroupListPresenter> presenterProvider,
      Provider<FeedbackDialog> feedbackDialogProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<AdUtils> adUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.feedbackDialogProvider = feedbackDialogProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  @Override
  public void injectMembers(ThemeGroupListFragment instance) {
    // Fields are set in the order presenter, feedback dialog, database, ad helper. A throw from
    // any provider stops the sequence, so earlier fields stay assigned and later ones keep their
    // old values.
    injectPresenter(instance, presenterProvider.get());
    injectFeedbackDialog(instance, feedbackDialogProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectAdUtils(instance, adUtilsProvider.get());
  }

  public static MembersInjector<ThemeGroupListFragment> create(
      Provider<ThemeGroupListPresenter> presenterProvider,
      Provider<FeedbackDialog> feedbackDialogProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<AdUtils> adUtilsProvider) {
    return new ThemeGroupListFragment_MembersInjector(presenterProvider, feedbackDialogProvider, appDatabaseProvider, adUtilsProvider);
  }

  public static void injectPresenter(ThemeGroupListFragment instance,
      ThemeGroupListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFeedbackDialog(ThemeGroupListFragment instance,
      FeedbackDialog feedbackDialog) {
    // The assignment is direct, so the fragment's fields cannot be private.
    instance.feedbackDialog = feedbackDialog;
  }

  public static void injectAppDatabase(ThemeGroupListFragment instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectAdUtils(ThemeGroupListFragment instance, AdUtils adUtils) {
    instance.adUtils = adUtils;
  }
}
