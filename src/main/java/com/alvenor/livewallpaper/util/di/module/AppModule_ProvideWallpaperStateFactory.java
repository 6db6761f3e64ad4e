package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.service.WallpaperState;

import eb.b_2;

import fb.a_2;

/**
 * The only factory here with no providers: WallpaperState comes from the module itself. Whether
 * repeated calls share one WallpaperState rests on AppModule.provideWallpaperState.
 */
public final class AppModule_ProvideWallpaperStateFactory implements a_2 {
  private final AppModule module;

  public AppModule_ProvideWallpaperStateFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideWallpaperStateFactory create(AppModule module) {
    return new AppModule_ProvideWallpaperStateFactory(module);
  }

  public static WallpaperState provideWallpaperState(AppModule instance) {
    return b_2.c(instance.provideWallpaperState());
  }

  @Override
  public WallpaperState get() {
    return provideWallpaperState(module);
  }
}
