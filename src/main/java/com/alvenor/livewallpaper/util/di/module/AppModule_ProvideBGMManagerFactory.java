/*
 * Supplies a BGMManager by collecting six inputs (Context, Preferences, AppDatabase, FileStorage,
 * NotificationManager and WallpaperState) from their providers and handing them to
 * AppModule.provideBGMManager. get() goes through the static provideBGMManager, which callers
 * already holding the six values can use without providers. A null from the module is rejected
 * before it reaches callers. Nothing is cached here, so each get() calls all six providers and the
 * module once.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.WallpaperState;
import com.alvenor.livewallpaper.service.manager.BGMManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBGMManagerFactory implements Provider<BGMManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  /**
   * Only stores the providers, so building this factory resolves no dependency; each one is
   * fetched only in get().
   */
  public AppModule_ProvideBGMManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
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
    // Providers run in argument order, Context first and WallpaperState last; if one throws, the
    // later ones are not called and the module is not reached.
    return provideBGMManager(module, contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get(), fileStorageProvider.get(), notificationManagerProvider.get(), wallpaperStateProvider.get());
  }

  public static AppModule_ProvideBGMManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<FileStorage> fileStorageProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    // A plain constructor call that adds no sharing: two calls give two separate factories.
    return new AppModule_ProvideBGMManagerFactory(module, contextProvider, preferencesProvider, appDatabaseProvider, fileStorageProvider, notificationManagerProvider, wallpaperStateProvider);
  }

  public static BGMManager provideBGMManager(AppModule instance, Context context,
      Preferences preferences, AppDatabase appDatabase, FileStorage fileStorage,
      NotificationManager notificationManager, WallpaperState wallpaperState) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBGMManager(context, preferences, appDatabase, fileStorage, notificationManager, wallpaperState));
  }
}
