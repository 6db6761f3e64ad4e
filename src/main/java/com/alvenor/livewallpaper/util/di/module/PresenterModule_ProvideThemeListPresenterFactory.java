package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenter;
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder;
import com.alvenor.livewallpaper.util.AdUtils;
import com.alvenor.livewallpaper.util.Util;

import eb.b_2;

import fb.a_2;

/**
 * Largest dependency set here: eight providers plus the module. The constructor, create,
 * provideThemeListPresenter and get() all use one order, Context through
 * ThemeListViewModelBuilder. A new dependency has to go in at the same position in all four.
 */
public final class PresenterModule_ProvideThemeListPresenterFactory implements a_2 {
  private final PresenterModule module;

  private final a_2<Context> contextProvider;

  private final a_2<NetworkManager> networkManagerProvider;

  private final a_2<AppDatabase> appDatabaseProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<FileStorage> fileStorageProvider;

  private final a_2<Util> utilProvider;

  private final a_2<AdUtils> adUtilsProvider;

  private final a_2<ThemeListViewModelBuilder> builderProvider;

  /**
   * Each argument is stored as given; no provider is called until get().
   */
  public PresenterModule_ProvideThemeListPresenterFactory(PresenterModule module,
      a_2<Context> contextProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<Preferences> preferencesProvider,
      a_2<FileStorage> fileStorageProvider,
      a_2<Util> utilProvider,
      a_2<AdUtils> adUtilsProvider,
      a_2<ThemeListViewModelBuilder> builderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.utilProvider = utilProvider;
    this.adUtilsProvider = adUtilsProvider;
    this.builderProvider = builderProvider;
  }

  public static PresenterModule_ProvideThemeListPresenterFactory create(PresenterModule module,
      a_2<Context> contextProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<AppDatabase> appDatabaseProvider,
      a_2<Preferences> preferencesProvider,
      a_2<FileStorage> fileStorageProvider,
      a_2<Util> utilProvider,
      a_2<AdUtils> adUtilsProvider,
      a_2<ThemeListViewModelBuilder> builderProvider) {
    return new PresenterModule_ProvideThemeListPresenterFactory(module, contextProvider, networkManagerProvider, appDatabaseProvider, preferencesProvider, fileStorageProvider, utilProvider, adUtilsProvider, builderProvider);
  }

  public static ThemeListPresenter provideThemeListPresenter(PresenterModule instance,
      Context context,
      NetworkManager networkManager,
      AppDatabase appDatabase,
      Preferences preferences,
      FileStorage fileStorage,
      Util util,
      AdUtils adUtils,
      ThemeListViewModelBuilder builder) {
    return b_2.c(instance.provideThemeListPresenter(context, networkManager, appDatabase, preferences, fileStorage, util, adUtils, builder));
  }

  @Override
  public ThemeListPresenter get() {
    // All eight providers are called on every get(), in declared order, before the module is
    // asked. If one throws, the later providers are not called and the module method never runs.
    return provideThemeListPresenter(module, contextProvider.get(), networkManagerProvider.get(), appDatabaseProvider.get(), preferencesProvider.get(), fileStorageProvider.get(), utilProvider.get(), adUtilsProvider.get(), builderProvider.get());
  }
}
