package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.service.WallpaperState;

import db.a_2;

/**
 * Sets wallpaperState on an already constructed DebugRenderer.
 */
public final class DebugRenderer_MembersInjector implements a_2<DebugRenderer> {
  private final fb.a_2<WallpaperState> wallpaperStateProvider;

  public DebugRenderer_MembersInjector(fb.a_2<WallpaperState> wallpaperStateProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public void injectMembers(DebugRenderer instance) {
    // Asks the provider on every call rather than keeping one value.
    injectWallpaperState(instance, wallpaperStateProvider.get());
  }

  public static a_2<DebugRenderer> create(
      fb.a_2<WallpaperState> wallpaperStateProvider) {
    return new DebugRenderer_MembersInjector(wallpaperStateProvider);
  }

  /**
   * Writes the field directly, so it must stay non-private and keep its name;
   * DebugRenderer_Factory calls this too.
   */
  public static void injectWallpaperState(DebugRenderer instance,
      WallpaperState wallpaperState) {
    instance.wallpaperState = wallpaperState;
  }
}
