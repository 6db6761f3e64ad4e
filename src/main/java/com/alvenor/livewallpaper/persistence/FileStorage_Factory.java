/*
 * Supplies FileStorage objects by taking a Context, Preferences and NotificationManager from their
 * providers and passing them to the FileStorage constructor; nothing is cached, so each get() call
 * builds a new FileStorage.
 */
package com.alvenor.livewallpaper.persistence;

import android.content.Context;

import com.alvenor.livewallpaper.notification.NotificationManager;

import javax.inject.Provider;

public final class FileStorage_Factory implements Provider<FileStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public FileStorage_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public FileStorage get() {
    // Each provider is asked at call time, so the dependencies used are whatever those providers
    // return at that moment.
    return newInstance(contextProvider.get(), preferencesProvider.get(), notificationManagerProvider.get());
  }

  public static FileStorage_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new FileStorage_Factory(contextProvider, preferencesProvider, notificationManagerProvider);
  }

  /**
   * newInstance bypasses the providers and takes ready instances, for callers that already hold
   * them.
   */
  public static FileStorage newInstance(Context context, Preferences preferences,
      NotificationManager notificationManager) {
    return new FileStorage(context, preferences, notificationManager);
  }
}
