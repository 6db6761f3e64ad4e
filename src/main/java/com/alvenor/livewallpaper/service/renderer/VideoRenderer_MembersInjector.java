/*
 * Writes a WallpaperState into the wallpaperState field of an existing VideoRenderer. It takes the
 * value from the held provider in injectMembers, or as an argument in the static
 * injectWallpaperState, which is the path VideoRenderer_Factory uses.
 */
package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.service.WallpaperState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoRenderer_MembersInjector implements MembersInjector<VideoRenderer> {
  private final Provider<WallpaperState> wallpaperStateProvider;

  public VideoRenderer_MembersInjector(Provider<WallpaperState> wallpaperStateProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public void injectMembers(VideoRenderer instance) {
    injectWallpaperState(instance, wallpaperStateProvider.get());
  }

  public static MembersInjector<VideoRenderer> create(
      Provider<WallpaperState> wallpaperStateProvider) {
    return new VideoRenderer_MembersInjector(wallpaperStateProvider);
  }

  public static void injectWallpaperState(VideoRenderer instance,
      WallpaperState wallpaperState) {
    // Direct field write from another class in the same package, so the field cannot be private; a
    // later call replaces the earlier value.
    instance.wallpaperState = wallpaperState;
  }
}
