/*
 * Builds FeedbackDialog objects from two dependencies. get asks the Preferences provider and then
 * the AppDatabase provider for values on each call and passes both to newInstance, which calls the
 * dialog's constructor. create wraps the two providers in a new factory.
 */
package com.alvenor.livewallpaper.screen.common.dialog;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;

import javax.inject.Provider;

public final class FeedbackDialog_Factory implements Provider<FeedbackDialog> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public FeedbackDialog_Factory(Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FeedbackDialog get() {
    // Arguments are passed in the constructor's own order, preferences first and database second.
    return newInstance(preferencesProvider.get(), appDatabaseProvider.get());
  }

  public static FeedbackDialog_Factory create(Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new FeedbackDialog_Factory(preferencesProvider, appDatabaseProvider);
  }

  public static FeedbackDialog newInstance(Preferences preferences, AppDatabase appDatabase) {
    return new FeedbackDialog(preferences, appDatabase);
  }
}
