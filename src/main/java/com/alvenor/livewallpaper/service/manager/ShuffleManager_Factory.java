/*
 * Builds ShuffleManager objects from a Context, Preferences, AppDatabase and WallpaperState, each
 * held as a provider. get resolves the four providers and hands the values to newInstance, which
 * calls the ShuffleManager constructor. The WallpaperState type is also taken by
 * BGMManager_Factory.
 */
package com.alvenor.livewallpaper.service.manager;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.WallpaperState;

import javax.inject.Provider;

public final class ShuffleManager_Factory implements Provider<ShuffleManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  /**
   * Stores the providers only; none of them is called until get.
   */
  public ShuffleManager_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  public static ShuffleManager_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    return new ShuffleManager_Factory(contextProvider, preferencesProvider, appDatabaseProvider, wallpaperStateProvider);
  }

  public static ShuffleManager newInstance(Context context, Preferences preferences,
      AppDatabase appDatabase, WallpaperState wallpaperState) {
    return new ShuffleManager(context, preferences, appDatabase, wallpaperState);
  }

  @Override
  public ShuffleManager get() {
    // A provider that throws stops construction here, before the ShuffleManager constructor runs.
    // On success, every call returns a newly constructed manager, since nothing is cached in this
    // class.
    return newInstance(contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get(), wallpaperStateProvider.get());
  }
}
