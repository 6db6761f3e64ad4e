/*
 * Sets ten dependency fields on an existing LiveWallpaperRenderer. The values run from persistence
 * objects (Preferences, AppDatabase, FileStorage) through WallpaperState, the notification,
 * background music and shuffle managers, to the video, debug and filter renderers. Each field has
 * its own provider, kept from construction, and injectMembers resolves all ten and writes them
 * through the matching static inject methods. The fields are written directly from this class in
 * the same package, so none of them can be private. Nothing is built here: the renderer must
 * already exist, and its fields keep their earlier values until injectMembers runs.
 */
package com.alvenor.livewallpaper.service;

import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.service.manager.BGMManager;
import com.alvenor.livewallpaper.service.manager.ShuffleManager;
import com.alvenor.livewallpaper.service.renderer.DebugRenderer;
import com.alvenor.livewallpaper.service.renderer.FilterRenderer;
import com.alvenor.livewallpaper.service.renderer.VideoRenderer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveWallpaperRenderer_MembersInjector
    implements MembersInjector<LiveWallpaperRenderer> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<WallpaperState> wallpaperStateProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<BGMManager> bgmManagerProvider;

  private final Provider<ShuffleManager> shuffleManagerProvider;

  private final Provider<VideoRenderer> videoRendererProvider;

  private final Provider<DebugRenderer> debugRendererProvider;

  private final Provider<FilterRenderer> filterRendererProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency
   * until injectMembers runs.
   */
  public LiveWallpaperRenderer_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<WallpaperState> wallpaperStateProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BGMManager> bgmManagerProvider,
      Provider<ShuffleManager> shuffleManagerProvider,
      Provider<VideoRenderer> videoRendererProvider,
      Provider<DebugRenderer> debugRendererProvider,
      Provider<FilterRenderer> filterRendererProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.wallpaperStateProvider = wallpaperStateProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.bgmManagerProvider = bgmManagerProvider;
    this.shuffleManagerProvider = shuffleManagerProvider;
    this.videoRendererProvider = videoRendererProvider;
    this.debugRendererProvider = debugRendererProvider;
    this.filterRendererProvider = filterRendererProvider;
  }

  /**
   * Works the same as calling the constructor. Its ten parameters follow the constructor's order,
   * and each has a different type parameter, so passing them in a swapped order fails to compile.
   */
  public static MembersInjector<LiveWallpaperRenderer> create(
      Provider<Preferences> preferencesProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider,
      Provider<WallpaperState> wallpaperStateProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BGMManager> bgmManagerProvider,
      Provider<ShuffleManager> shuffleManagerProvider,
      Provider<VideoRenderer> videoRendererProvider,
      Provider<DebugRenderer> debugRendererProvider,
      Provider<FilterRenderer> filterRendererProvider) {
    return new LiveWallpaperRenderer_MembersInjector(preferencesProvider, appDatabaseProvider, fileStorageProvider, wallpaperStateProvider, notificationManagerProvider, bgmManagerProvider, shuffleManagerProvider, videoRendererProvider, debugRendererProvider, filterRendererProvider);
  }

  @Override
  public void injectMembers(LiveWallpaperRenderer instance) {
    // Fields are filled in this fixed order, with one provider call each. If a provider throws
    // partway, the earlier fields already hold new values while the later ones, such as the three
    // renderers at the end, do not.
    injectPreferences(instance, preferencesProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectFileStorage(instance, fileStorageProvider.get());
    // BGMManager_Factory and ShuffleManager_Factory also take a WallpaperState provider. Whether
    // the renderer and those managers end up with the same object depends on how that provider is
    // bound.
    injectWallpaperState(instance, wallpaperStateProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectBgmManager(instance, bgmManagerProvider.get());
    injectShuffleManager(instance, shuffleManagerProvider.get());
    injectVideoRenderer(instance, videoRendererProvider.get());
    injectDebugRenderer(instance, debugRendererProvider.get());
    injectFilterRenderer(instance, filterRendererProvider.get());
  }

  /**
   * Each setter writes one field, with no null check and no other effect. This lets other code set
   * a single dependency without building the whole injector.
   */
  public static void injectPreferences(LiveWallpaperRenderer instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAppDatabase(LiveWallpaperRenderer instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectFileStorage(LiveWallpaperRenderer instance, FileStorage fileStorage) {
    instance.fileStorage = fileStorage;
  }

  public static void injectWallpaperState(LiveWallpaperRenderer instance,
      WallpaperState wallpaperState) {
    instance.wallpaperState = wallpaperState;
  }

  public static void injectNotificationManager(LiveWallpaperRenderer instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectBgmManager(LiveWallpaperRenderer instance, BGMManager bgmManager) {
    instance.bgmManager = bgmManager;
  }

  public static void injectShuffleManager(LiveWallpaperRenderer instance,
      ShuffleManager shuffleManager) {
    instance.shuffleManager = shuffleManager;
  }

  public static void injectVideoRenderer(LiveWallpaperRenderer instance,
      VideoRenderer videoRenderer) {
    instance.videoRenderer = videoRenderer;
  }

  public static void injectDebugRenderer(LiveWallpaperRenderer instance,
      DebugRenderer debugRenderer) {
    instance.debugRenderer = debugRenderer;
  }

  public static void injectFilterRenderer(LiveWallpaperRenderer instance,
      FilterRenderer filterRenderer) {
    instance.filterRenderer = filterRenderer;
  }
}
