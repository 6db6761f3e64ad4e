/*
 * Produces splash-screen presenters from providers of a network manager, the app database and file
 * storage. The factory stores the three providers. Each get reads one value from each provider and
 * passes them to newInstance, which calls the SplashPresenter constructor directly. newInstance
 * can also be called on its own when the dependencies are already available.
 */
package com.alvenor.livewallpaper.screen.splash.logic;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Provider<SplashPresenter> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FileStorage> fileStorageProvider;

  public SplashPresenter_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<FileStorage> fileStorageProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  public static SplashPresenter_Factory create(Provider<NetworkManager> networkManagerProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<FileStorage> fileStorageProvider) {
    return new SplashPresenter_Factory(networkManagerProvider, appDatabaseProvider, fileStorageProvider);
  }

  public static SplashPresenter newInstance(NetworkManager networkManager, AppDatabase appDatabase,
      FileStorage fileStorage) {
    return new SplashPresenter(networkManager, appDatabase, fileStorage);
  }

  @Override
  public SplashPresenter get() {
    // A new SplashPresenter is built on every call; only the providers decide whether its
    // dependencies are shared between presenters.
    return newInstance(networkManagerProvider.get(), appDatabaseProvider.get(), fileStorageProvider.get());
  }
}
