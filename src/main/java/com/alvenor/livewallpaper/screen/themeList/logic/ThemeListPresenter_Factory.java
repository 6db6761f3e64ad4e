/*
 * Creates ThemeListPresenter objects for a javax.inject graph. The factory keeps eight providers,
 * covering the context, network manager, database, preferences, file storage, Util, ad helper and
 * the ThemeListViewModelBuilder. Each get() draws one value from every provider and forwards them
 * to newInstance, which calls the presenter's constructor. The create method is a static way to
 * build the factory, and newInstance lets callers that already hold the eight values build a
 * presenter without any providers.
 */
package com.alvenor.livewallpaper.screen.themeList.logic;

import android.content.Context;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder;
import com.alvenor.livewallpaper.util.AdUtils;
import com.alvenor.livewallpaper.util.Util;

import javax.inject.Provider;

public final class ThemeListPresenter_Factory implements Provider<ThemeListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FileStorage> fileStorageProvider;

  private final Provider<Util> utilProvider;

  private final Provider<AdUtils> adUtilsProvider;

  /**
   * Supplies the view model builder, which the presenter receives rather than constructs.
   */
  private final Provider<ThemeListViewModelBuilder> builderProvider;

  public ThemeListPresenter_Factory(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider, Provider<FileStorage> fileStorageProvider,
      Provider<Util> utilProvider, Provider<AdUtils> adUtilsProvider,
      Provider<ThemeListViewModelBuilder> builderProvider) {
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.utilProvider = utilProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ThemeListPresenter get() {
    // The providers are read left to right in constructor parameter order, once per call, so each
    // presenter gets its own fetch of every dependency. Whether each value is a fresh or shared
    // object depends on its provider.
    return newInstance(contextProvider.get(), networkManagerProvider.get(), appDatabaseProvider.get(), preferencesProvider.get(), fileStorageProvider.get(), utilProvider.get(), adUtilsProvider.get(), builderProvider.get());
  }

  public static ThemeListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Preferences> preferencesProvider, Provider<FileStorage> fileStorageProvider,
      Provider<Util> utilProvider, Provider<AdUtils> adUtilsProvider,
      Provider<ThemeListViewModelBuilder> builderProvider) {
    return new ThemeListPresenter_Factory(contextProvider, networkManagerProvider, appDatabaseProvider, preferencesProvider, fileStorageProvider, utilProvider, adUtilsProvider, builderProvider);
  }

  public static ThemeListPresenter newInstance(Context context, NetworkManager networkManager,
      AppDatabase appDatabase, Preferences preferences, FileStorage fileStorage, Util util,
      AdUtils adUtils, ThemeListViewModelBuilder builder) {
    // The arguments pass straight through in the order the constructor takes them, with no checks
    // here, so a null value reaches the presenter unchanged.
    return new ThemeListPresenter(context, networkManager, appDatabase, preferences, fileStorage, util, adUtils, builder);
  }
}
