/*
 * Supplies a FeedbackDialog by passing Preferences and AppDatabase from their providers to
 * AppModule.provideFeedbackDialog, then rejecting a null result. Each get() reads both providers
 * and asks the module again, so whether callers share one dialog depends on the module, not on
 * this class.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.common.dialog.FeedbackDialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFeedbackDialogFactory implements Provider<FeedbackDialog> {
  private final AppModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideFeedbackDialogFactory(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FeedbackDialog get() {
    // The Preferences provider is read before the AppDatabase one, following argument order.
    return provideFeedbackDialog(module, preferencesProvider.get(), appDatabaseProvider.get());
  }

  public static AppModule_ProvideFeedbackDialogFactory create(AppModule module,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideFeedbackDialogFactory(module, preferencesProvider, appDatabaseProvider);
  }

  public static FeedbackDialog provideFeedbackDialog(AppModule instance,
      Preferences preferences, AppDatabase appDatabase) {
    // The static form lets callers that already hold both values skip the providers while keeping
    // the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackDialog(preferences, appDatabase));
  }
}
