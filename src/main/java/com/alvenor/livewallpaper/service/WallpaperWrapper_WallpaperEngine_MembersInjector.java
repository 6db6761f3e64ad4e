/*
 * Gives the nested WallpaperEngine of WallpaperWrapper its Preferences by reading one provider and
 * assigning the engine's preferences field directly. For that assignment to compile, the field
 * must be visible within the package.
 */
package com.alvenor.livewallpaper.service;

import com.alvenor.livewallpaper.persistence.Preferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WallpaperWrapper_WallpaperEngine_MembersInjector
    implements MembersInjector<WallpaperWrapper.WallpaperEngine> {
  private final Provider<Preferences> preferencesProvider;

  public WallpaperWrapper_WallpaperEngine_MembersInjector(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WallpaperWrapper.WallpaperEngine> create(
      Provider<Preferences> preferencesProvider) {
    return new WallpaperWrapper_WallpaperEngine_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(WallpaperWrapper.WallpaperEngine instance) {
    // The provider is asked on every call, so injecting two engines asks it twice.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(WallpaperWrapper.WallpaperEngine instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
