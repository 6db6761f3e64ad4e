/*
 * Supplies a ShuffleManager built by AppModule from four inputs: an Android Context, Preferences,
 * the AppDatabase and a WallpaperState. The constructor and create only store the module and the
 * four providers. get pulls one value from each provider in parameter order and hands them to the
 * static provideShuffleManager, which calls the module and rejects null. No result is kept, so
 * each get repeats the provider calls and the module call.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.WallpaperState;
import com.alvenor.livewallpaper.service.manager.ShuffleManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShuffleManagerFactory implements Provider<ShuffleManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  /**
   * Only stores the providers; none is called until get runs, so a failing provider surfaces at
   * get time, not at construction.
   */
  public AppModule_ProvideShuffleManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  public static AppModule_ProvideShuffleManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    return new AppModule_ProvideShuffleManagerFactory(module, contextProvider, preferencesProvider, appDatabaseProvider, wallpaperStateProvider);
  }

  /**
   * Lets a caller that already holds all four values skip the providers; the module call and the
   * checkNotNullFromProvides step still run.
   */
  public static ShuffleManager provideShuffleManager(AppModule instance,
      Context context,
      Preferences preferences,
      AppDatabase appDatabase,
      WallpaperState wallpaperState) {
    return Preconditions.checkNotNullFromProvides(instance.provideShuffleManager(context, preferences, appDatabase, wallpaperState));
  }

  @Override
  public ShuffleManager get() {
    // Providers are called left to right: context, preferences, database, then wallpaper state; if
    // one throws, the later ones are not called and no ShuffleManager is built.
    return provideShuffleManager(module, contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get(), wallpaperStateProvider.get());
  }
}
