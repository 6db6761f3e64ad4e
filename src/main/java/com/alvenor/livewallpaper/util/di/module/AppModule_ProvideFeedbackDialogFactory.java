package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.common.dialog.FeedbackDialog;

import eb.b_2;

import fb.a_2;

/**
 * Needs only preferences and the database; no Context is passed to the module here.
 */
public final class AppModule_ProvideFeedbackDialogFactory implements a_2<FeedbackDialog> {
  private final AppModule module;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideFeedbackDialogFactory(AppModule module,
      a_2<Preferences> preferencesProvider, a_2<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FeedbackDialog get() {
    // Each get() asks the module again instead of keeping one dialog.
    return provideFeedbackDialog(module, preferencesProvider.get(), appDatabaseProvider.get());
  }

  public static AppModule_ProvideFeedbackDialogFactory create(AppModule module,
      a_2<Preferences> preferencesProvider, a_2<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideFeedbackDialogFactory(module, preferencesProvider, appDatabaseProvider);
  }

  public static FeedbackDialog provideFeedbackDialog(AppModule instance,
      Preferences preferences, AppDatabase appDatabase) {
    return b_2.c(instance.provideFeedbackDialog(preferences, appDatabase));
  }
}
