/*
 * Sets the wallpaperState field of an already built FilterRenderer, either from a held provider in
 * injectMembers or from a given value in the static injectWallpaperState that
 * FilterRenderer_Factory calls.
 */
package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.service.WallpaperState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FilterRenderer_MembersInjector implements MembersInjector<FilterRenderer> {
  private final Provider<WallpaperState> wallpaperStateProvider;

  public FilterRenderer_MembersInjector(Provider<WallpaperState> wallpaperStateProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public void injectMembers(FilterRenderer instance) {
    // Each call asks the provider again, so repeated injection may store a different
    // WallpaperState if the provider returns new ones.
    injectWallpaperState(instance, wallpaperStateProvider.get());
  }

  public static MembersInjector<FilterRenderer> create(
      Provider<WallpaperState> wallpaperStateProvider) {
    return new FilterRenderer_MembersInjector(wallpaperStateProvider);
  }

  public static void injectWallpaperState(FilterRenderer instance,
      WallpaperState wallpaperState) {
    instance.wallpaperState = wallpaperState;
  }
}
