/*
 * Sets the wallpaperState field of an existing DebugRenderer, either from a held provider in
 * injectMembers or from a given value in the static injectWallpaperState, which
 * DebugRenderer_Factory also uses.
 */
package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.service.WallpaperState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugRenderer_MembersInjector implements MembersInjector<DebugRenderer> {
  private final Provider<WallpaperState> wallpaperStateProvider;

  public DebugRenderer_MembersInjector(Provider<WallpaperState> wallpaperStateProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public void injectMembers(DebugRenderer instance) {
    injectWallpaperState(instance, wallpaperStateProvider.get());
  }

  public static MembersInjector<DebugRenderer> create(
      Provider<WallpaperState> wallpaperStateProvider) {
    return new DebugRenderer_MembersInjector(wallpaperStateProvider);
  }

  public static void injectWallpaperState(DebugRenderer instance,
      WallpaperState wallpaperState) {
    // Plain field write: a later call replaces any earlier value, and a null argument is stored as
    // is.
    instance.wallpaperState = wallpaperState;
  }
}
