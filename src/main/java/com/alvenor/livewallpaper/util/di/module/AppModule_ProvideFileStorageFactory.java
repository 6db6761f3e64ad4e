package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;

import eb.b_2;

import fb.a_2;

/**
 * Leaves construction of FileStorage to the module, which receives context, preferences and the
 * notification manager.
 */
public final class AppModule_ProvideFileStorageFactory implements a_2<FileStorage> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<NotificationManager> notificationManagerProvider;

  public AppModule_ProvideFileStorageFactory(AppModule module, a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider,
      a_2<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public FileStorage get() {
    // Providers are queried in parameter order on every call, and nothing is cached here.
    return provideFileStorage(module, contextProvider.get(), preferencesProvider.get(), notificationManagerProvider.get());
  }

  public static AppModule_ProvideFileStorageFactory create(AppModule module,
      a_2<Context> contextProvider, a_2<Preferences> preferencesProvider,
      a_2<NotificationManager> notificationManagerProvider) {
    return new AppModule_ProvideFileStorageFactory(module, contextProvider, preferencesProvider, notificationManagerProvider);
  }

  public static FileStorage provideFileStorage(AppModule instance, Context context,
      Preferences preferences, NotificationManager notificationManager) {
    // The module's result passes through b_2.c before it is returned.
    return b_2.c(instance.provideFileStorage(context, preferences, notificationManager));
  }
}
