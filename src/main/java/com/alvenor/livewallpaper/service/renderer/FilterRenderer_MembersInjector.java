package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.service.WallpaperState;

import db.a_2;

/**
 * Sets wallpaperState on an already constructed FilterRenderer.
 */
public final class FilterRenderer_MembersInjector implements a_2<FilterRenderer> {
  private final fb.a_2<WallpaperState> wallpaperStateProvider;

  public FilterRenderer_MembersInjector(fb.a_2<WallpaperState> wallpaperStateProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public void injectMembers(FilterRenderer instance) {
    // Asks the provider on every call rather than keeping one value.
    injectWallpaperState(instance, wallpaperStateProvider.get());
  }

  public static a_2<FilterRenderer> create(
      fb.a_2<WallpaperState> wallpaperStateProvider) {
    return new FilterRenderer_MembersInjector(wallpaperStateProvider);
  }

  /**
   * Writes the field directly, so it must stay non-private and keep its name;
   * FilterRenderer_Factory calls this too.
   */
  public static void injectWallpaperState(FilterRenderer instance,
      WallpaperState wallpaperState) {
    instance.wallpaperState = wallpaperState;
  }
}
