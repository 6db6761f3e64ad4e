package com.alvenor.livewallpaper.service.renderer;

import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.service.WallpaperState;

import fb.a_2;

/**
 * Each get() builds a new VideoRenderer from whatever both providers return at that moment.
 */
public final class VideoRenderer_Factory implements a_2<VideoRenderer> {
  private final a_2<FileStorage> fileStorageProvider;

  private final a_2<WallpaperState> wallpaperStateProvider;

  public VideoRenderer_Factory(a_2<FileStorage> fileStorageProvider,
      a_2<WallpaperState> wallpaperStateProvider) {
    this.fileStorageProvider = fileStorageProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
  }

  @Override
  public VideoRenderer get() {
    // FileStorage goes to the constructor, but wallpaperState is set only afterwards, so the
    // constructor must not rely on wallpaperState.
    VideoRenderer instance = newInstance(fileStorageProvider.get());
    VideoRenderer_MembersInjector.injectWallpaperState(instance, wallpaperStateProvider.get());
    return instance;
  }

  public static VideoRenderer_Factory create(a_2<FileStorage> fileStorageProvider,
      a_2<WallpaperState> wallpaperStateProvider) {
    return new VideoRenderer_Factory(fileStorageProvider, wallpaperStateProvider);
  }

  public static VideoRenderer newInstance(FileStorage fileStorage) {
    return new VideoRenderer(fileStorage);
  }
}
