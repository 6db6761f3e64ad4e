/*
 * Supplies a FileStorage by handing a Context, Preferences and NotificationManager to
 * AppModule.provideFileStorage. get() reads each provider once per call, in that order, and goes
 * through the static provideFileStorage, where the module's result is checked for null. This class
 * does not cache the result.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFileStorageFactory implements Provider<FileStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Only stores the module and providers; no provider is read until get() runs.
   */
  public AppModule_ProvideFileStorageFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public FileStorage get() {
    // A failure in any provider propagates out of get() and skips the module call.
    return provideFileStorage(module, contextProvider.get(), preferencesProvider.get(), notificationManagerProvider.get());
  }

  public static AppModule_ProvideFileStorageFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AppModule_ProvideFileStorageFactory(module, contextProvider, preferencesProvider, notificationManagerProvider);
  }

  public static FileStorage provideFileStorage(AppModule instance, Context context,
      Preferences preferences, NotificationManager notificationManager) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFileStorage(context, preferences, notificationManager));
  }
}
