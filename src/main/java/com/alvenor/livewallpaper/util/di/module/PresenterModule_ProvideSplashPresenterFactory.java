/*
 * Supplies a SplashPresenter by passing a NetworkManager, the AppDatabase and a FileStorage to
 * PresenterModule. The constructor and create only store the module and the three providers. Each
 * get call pulls one value from each provider in parameter order, then the static
 * provideSplashPresenter calls the module and rejects null. Nothing is cached, so every get builds
 * again through the module.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.screen.splash.logic.SplashPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSplashPresenterFactory implements Provider<SplashPresenter> {
  private final PresenterModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FileStorage> fileStorageProvider;

  public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.fileStorageProvider = fileStorageProvider;
  }

  public static PresenterModule_ProvideSplashPresenterFactory create(PresenterModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<FileStorage> fileStorageProvider) {
    return new PresenterModule_ProvideSplashPresenterFactory(module, networkManagerProvider, appDatabaseProvider, fileStorageProvider);
  }

  public static SplashPresenter provideSplashPresenter(PresenterModule instance,
      NetworkManager networkManager,
      AppDatabase appDatabase,
      FileStorage fileStorage) {
    // Throws a NullPointerException when the module returns null, so callers never get a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter(networkManager, appDatabase, fileStorage));
  }

  @Override
  public SplashPresenter get() {
    // Arguments are evaluated left to right, so the network manager is fetched first and the file
    // storage last; an exception from one provider skips the ones after it.
    return provideSplashPresenter(module, networkManagerProvider.get(), appDatabaseProvider.get(), fileStorageProvider.get());
  }
}
