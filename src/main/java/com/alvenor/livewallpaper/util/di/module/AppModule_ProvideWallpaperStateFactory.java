/*
 * Produces a WallpaperState from AppModule's method that takes no arguments, so this factory holds
 * only the module and no providers.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.service.WallpaperState;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWallpaperStateFactory implements Provider<WallpaperState> {
  private final AppModule module;

  public AppModule_ProvideWallpaperStateFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideWallpaperStateFactory create(AppModule module) {
    return new AppModule_ProvideWallpaperStateFactory(module);
  }

  public static WallpaperState provideWallpaperState(AppModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWallpaperState());
  }

  @Override
  public WallpaperState get() {
    // This class keeps no instance, so whether repeated calls yield the same WallpaperState
    // depends only on the module method.
    return provideWallpaperState(module);
  }
}
