/*
 * Builds BGMManager objects from six dependencies: a Context, Preferences, AppDatabase,
 * FileStorage, NotificationManager and WallpaperState. Providers for all six are kept from
 * construction and resolved only when get is called. get then passes the values through
 * newInstance to the BGMManager constructor, and newInstance can also be called on its own with
 * values already in hand.
 */
package com.alvenor.livewallpaper.service.manager;

import android.content.Context;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.WallpaperState;

import javax.inject.Provider;

public final class BGMManager_Factory implements Provider<BGMManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  public BGMManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  public static BGMManager_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    return new BGMManager_Factory(contextProvider, preferencesProvider, appDatabaseProvider, fileStorageProvider, notificationManagerProvider, wallpaperStateProvider);
  }

  /**
   * Argument order follows the constructor's, with Context first and WallpaperState last. All six
   * types differ, so a mistaken order fails to compile rather than wiring in the wrong object.
   */
  public static BGMManager newInstance(Context context, Preferences preferences,
      AppDatabase appDatabase, FileStorage fileStorage,
      NotificationManager notificationManager, WallpaperState wallpaperState) {
    return new BGMManager(context, preferences, appDatabase, fileStorage, notificationManager, wallpaperState);
  }

  @Override
  public BGMManager get() {
    // Each get resolves all six providers in the order written and constructs a new BGMManager.
    // Callers that need one shared manager must keep the result or rely on how this provider is
    // bound.
    return newInstance(contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get(), fileStorageProvider.get(), notificationManagerProvider.get(), wallpaperStateProvider.get());
  }
}
