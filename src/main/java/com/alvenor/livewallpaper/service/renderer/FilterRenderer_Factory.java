/*
 * Builds a FilterRenderer with its no-argument constructor, then fills its wallpaperState field
 * through FilterRenderer_MembersInjector, asking the held provider for a WallpaperState on each
 * get().
 */
package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.service.WallpaperState;

import javax.inject.Provider;

public final class FilterRenderer_Factory implements Provider<FilterRenderer> {
  private final Provider<WallpaperState> wallpaperStateProvider;

  public FilterRenderer_Factory(Provider<WallpaperState> wallpaperStateProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public FilterRenderer get() {
    FilterRenderer instance = newInstance();
    // Runs after construction, so the field is still unset while the constructor runs.
    FilterRenderer_MembersInjector.injectWallpaperState(instance, wallpaperStateProvider.get());
    return instance;
  }

  public static FilterRenderer_Factory create(Provider<WallpaperState> wallpaperStateProvider) {
    return new FilterRenderer_Factory(wallpaperStateProvider);
  }

  public static FilterRenderer newInstance() {
    return new FilterRenderer();
  }
}
