/*
 * Fills the four dependency fields of a PreviewRenderer object that was built elsewhere, as a
 * Dagger MembersInjector. The injector keeps one provider per dependency. injectMembers pulls a
 * value from each provider in a fixed order and passes it to a matching static inject method,
 * which writes straight to the renderer's field. The static methods can also be called on their
 * own to set a single field.
 */
package com.alvenor.livewallpaper.screen.themeCustomization.ui;

import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.service.WallpaperState;
import com.alvenor.livewallpaper.service.renderer.FilterRenderer;
import com.alvenor.livewallpaper.service.renderer.VideoRenderer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PreviewRenderer_MembersInjector implements MembersInjector<PreviewRenderer> {
  /**
   * The providers are stored unread, and nothing is fetched until injectMembers runs.
   */
  private final Provider<WallpaperState> wallpaperStateProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<VideoRenderer> videoRendererProvider;

  private final Provider<FilterRenderer> filterRendererProvider;

  public PreviewRenderer_MembersInjector(
      Provider<WallpaperState> wallpaperStateProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<VideoRenderer> videoRendererProvider,
      Provider<FilterRenderer> filterRendererProvider) {
    this.wallpaperStateProvider = wallpaperStateProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.videoRendererProvider = videoRendererProvider;
    this.filterRendererProvider = filterRendererProvider;
  }

  @Override
  public void injectMembers(PreviewRenderer instance) {
    // The order is wallpaper state, file storage, video renderer, then filter renderer, and each
    // get() runs once per call. If one provider throws, the fields before it are already set and
    // the ones after it are left unchanged.
    injectWallpaperState(instance, wallpaperStateProvider.get());
    injectFileStorage(instance, fileStorageProvider.get());
    injectVideoRenderer(instance, videoRendererProvider.get());
    injectFilterRenderer(instance, filterRendererProvider.get());
  }

  public static MembersInjector<PreviewRenderer> create(
      Provider<WallpaperState> wallpaperStateProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<VideoRenderer> videoRendererProvider,
      Provider<FilterRenderer> filterRendererProvider) {
    return new PreviewRenderer_MembersInjector(wallpaperStateProvider, fileStorageProvider, videoRendererProvider, filterRendererProvider);
  }

  public static void injectWallpaperState(PreviewRenderer instance,
      WallpaperState wallpaperState) {
    // These direct field writes need the PreviewRenderer fields to be visible to this package, so
    // making them private breaks injection.
    instance.wallpaperState = wallpaperState;
  }

  public static void injectFileStorage(PreviewRenderer instance, FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }

  public static void injectVideoRenderer(PreviewRenderer instance, VideoRenderer videoRenderer) {
    instance.videoRenderer = videoRenderer;
  }

  public static void injectFilterRenderer(PreviewRenderer instance, FilterRenderer filterRenderer) {
    instance.filterRenderer = filterRenderer;
  }
}
