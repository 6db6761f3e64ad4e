package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.service.WallpaperState;

import db.a_2;

/**
 * Sets wallpaperState on an already constructed VideoRenderer.
 */
public final class VideoRenderer_MembersInjector implements a_2<VideoRenderer> {
  private final fb.a_2<WallpaperState> wallpaperStateProvider;

  public VideoRenderer_MembersInjector(fb.a_2<WallpaperState> wallpaperStateProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public void injectMembers(VideoRenderer instance) {
    // Asks the provider on every call rather than keeping one value.
    injectWallpaperState(instance, wallpaperStateProvider.get());
  }

  public static a_2<VideoRenderer> create(
      fb.a_2<WallpaperState> wallpaperStateProvider) {
    return new VideoRenderer_MembersInjector(wallpaperStateProvider);
  }

  /**
   * Writes the field directly, so it must stay non-private and keep its name;
   * VideoRenderer_Factory calls this too.
   */
  public static void injectWallpaperState(VideoRenderer instance,
      WallpaperState wallpaperState) {
    instance.wallpaperState = wallpaperState;
  }
}
