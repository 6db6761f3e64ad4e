/*
 * Builds a VideoRenderer by passing a FileStorage to its constructor, then sets its wallpaperState
 * field through VideoRenderer_MembersInjector. Both providers are read on each get(), in that
 * order, so each VideoRenderer returned has the field set.
 */
package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.service.WallpaperState;

import javax.inject.Provider;

public final class VideoRenderer_Factory implements Provider<VideoRenderer> {
  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  public VideoRenderer_Factory(Provider<FileStorage> fileStorageProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    this.fileStorageProvider = fileStorageProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public VideoRenderer get() {
    VideoRenderer instance = newInstance(fileStorageProvider.get());
    // Field injection needs the instance, so it follows the constructor call; as a result the
    // FileStorage provider is read before the WallpaperState one.
    VideoRenderer_MembersInjector.injectWallpaperState(instance, wallpaperStateProvider.get());
    return instance;
  }

  public static VideoRenderer_Factory create(Provider<FileStorage> fileStorageProvider,
      Provider<WallpaperState> wallpaperStateProvider) {
    return new VideoRenderer_Factory(fileStorageProvider, wallpaperStateProvider);
  }

  public static VideoRenderer newInstance(FileStorage fileStorage) {
    return new VideoRenderer(fileStorage);
  }
}
