/*
 * Builds a DebugRenderer in two steps: the Preferences value goes to the constructor, then the
 * WallpaperState value is written into the new object's field through
 * DebugRenderer_MembersInjector. Both providers are asked again on every get(), so whether
 * renderers share those values depends on the providers.
 */
package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.WallpaperState;

import javax.inject.Provider;

public final class DebugRenderer_Factory implements Provider<DebugRenderer> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  public DebugRenderer_Factory(Provider<Preferences> preferencesProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    this.preferencesProvider = preferencesProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public DebugRenderer get() {
    // Constructor injection has to come first, because the field can only be set once the instance
    // exists.
    DebugRenderer instance = newInstance(preferencesProvider.get());
    DebugRenderer_MembersInjector.injectWallpaperState(instance, wallpaperStateProvider.get());
    return instance;
  }

  public static DebugRenderer_Factory create(Provider<Preferences> preferencesProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    return new DebugRenderer_Factory(preferencesProvider, wallpaperStateProvider);
  }

  public static DebugRenderer newInstance(Preferences preferences) {
    return new DebugRenderer(preferences);
  }
}
