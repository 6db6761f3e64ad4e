package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.WallpaperState;
import com.alvenor.livewallpaper.service.manager.ShuffleManager;

import eb.b_2;

import fb.a_2;

/**
 * ShuffleManager takes four dependencies. One of them is WallpaperState, whose type
 * AppModule_ProvideWallpaperStateFactory supplies from the module with no inputs.
 */
public final class AppModule_ProvideShuffleManagerFactory implements a_2 {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<AppDatabase> appDatabaseProvider;

  private final a_2<WallpaperState> wallpaperStateProvider;

  public AppModule_ProvideShuffleManagerFactory(AppModule module,
      a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<WallpaperState> wallpaperStateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  public static AppModule_ProvideShuffleManagerFactory create(AppModule module,
      a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<WallpaperState> wallpaperStateProvider) {
    return new AppModule_ProvideShuffleManagerFactory(module, contextProvider, preferencesProvider, appDatabaseProvider, wallpaperStateProvider);
  }

  /**
   * Lets a caller that already holds all four values skip the providers; the module call and the
   * b_2.c step still run.
   */
  public static ShuffleManager provideShuffleManager(AppModule instance,
      Context context,
      Preferences preferences,
      AppDatabase appDatabase,
      WallpaperState wallpaperState) {
    return b_2.c(instance.provideShuffleManager(context, preferences, appDatabase, wallpaperState));
  }

  @Override
  public ShuffleManager get() {
    // Providers are called in the order Context, Preferences, AppDatabase, WallpaperState, once
    // each per get().
    return provideShuffleManager(module, contextProvider.get(), preferencesProvider.get(), appDatabaseProvider.get(), wallpaperStateProvider.get());
  }
}
