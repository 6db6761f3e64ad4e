/*
 * Supplies NetworkManager objects by handing a FileStorage, a ConfigApiService and a
 * ThemesApiService to AppModule.provideNetworkManager. The constructor and create only store the
 * module and the three providers. Each get call pulls one value from every provider and passes
 * them to the static provideNetworkManager, which calls the module and rejects a null result. This
 * class keeps no result, so every get repeats the whole path.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.network.service.ConfigApiService;
import com.alvenor.livewallpaper.network.service.ThemesApiService;
import com.alvenor.livewallpaper.persistence.FileStorage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkManagerFactory implements Provider<NetworkManager> {
  private final AppModule module;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<ConfigApiService> configApiServiceProvider;

  private final Provider<ThemesApiService> themesApiServiceProvider;

  public AppModule_ProvideNetworkManagerFactory(AppModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<ThemesApiService> themesApiServiceProvider) {
    this.module = module;
    this.fileStorageProvider = fileStorageProvider;
    this.configApiServiceProvider = configApiServiceProvider;
    this.themesApiServiceProvider = themesApiServiceProvider;
  }

  public static AppModule_ProvideNetworkManagerFactory create(AppModule module,
      Provider<FileStorage> fileStorageProvider,
      Provider<ConfigApiService> configApiServiceProvider,
      Provider<ThemesApiService> themesApiServiceProvider) {
    return new AppModule_ProvideNetworkManagerFactory(module, fileStorageProvider,
        configApiServiceProvider, themesApiServiceProvider);
  }

  public static NetworkManager provideNetworkManager(AppModule instance,
      FileStorage fileStorage,
      ConfigApiService configApiService,
      ThemesApiService themesApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(fileStorage, configApiService, themesApiService));
  }

  @Override
  public NetworkManager get() {
    // Java evaluates arguments left to right, so fileStorageProvider is asked first and
    // themesApiServiceProvider last; if one provider throws, the ones after it are not called.
    return provideNetworkManager(module, fileStorageProvider.get(), configApiServiceProvider.get(), themesApiServiceProvider.get());
  }
}
