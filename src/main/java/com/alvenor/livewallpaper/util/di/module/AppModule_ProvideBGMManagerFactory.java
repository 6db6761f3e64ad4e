package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.WallpaperState;
import com.alvenor.livewallpaper.service.manager.BGMManager;

import eb.b_2;

import fb.a_2;

/**
 * Gathers six dependencies and leaves construction of BGMManager to the module.
 */
public final class AppModule_ProvideBGMManagerFactory implements a_2<BGMManager> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<AppDatabase> appDatabaseProvider;

  private final a_2<FileStorage> fileStorageProvider;

  private final a_2<NotificationManager> notificationManagerProvider;

  private final a_2<WallpaperState> wallpaperStateProvider;

  /**
   * All six dependency types are distinct, so a swapped argument here, in create() or in
   * provideBGMManager fails to compile rather than miswiring.
   */
  public AppModule_ProvideBGMManagerFactory(AppModule module, a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider, a_2<AppDatabase> appDatabaseProvider,
      a_2<FileStorage> fileStorageProvider,
      a_2<NotificationManager> notificationManagerProvider,
      a_2<WallpaperState> wallpaperStateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public BGMManager get() {
    // All six providers are resolved in the listed order before the module is called, and each
    // get() repeats this.
    return provideBGMManager(module, contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get(), fileStorageProvider.get(), notificationManagerProvider.get(), wallpaperStateProvider.get());
  }

  public static AppModule_ProvideBGMManagerFactory create(AppModule module,
      a_2<Context> contextProvider, a_2<Preferences> preferencesProvider,
      a_2<AppDatabase> appDatabaseProvider, a_2<FileStorage> fileStorageProvider,
      a_2<NotificationManager> notificationManagerProvider,
      a_2<WallpaperState> wallpaperStateProvider) {
    return new AppModule_ProvideBGMManagerFactory(module, contextProvider, preferencesProvider, appDatabaseProvider, fileStorageProvider, notificationManagerProvider, wallpaperStateProvider);
  }

  public static BGMManager provideBGMManager(AppModule instance, Context context,
      Preferences preferences, AppDatabase appDatabase, FileStorage fileStorage,
      NotificationManager notificationManager, WallpaperState wallpaperState) {
    // The module's result passes through b_2.c before it is returned.
    return b_2.c(instance.provideBGMManager(context, preferences, appDatabase, fileStorage, notificationManager, wallpaperState));
  }
}
