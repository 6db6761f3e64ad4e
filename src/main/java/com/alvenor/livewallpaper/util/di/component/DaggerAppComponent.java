/*
 * Builds and holds the application's object graph. A builder collects three modules, and the
 * component turns their factory methods into providers that create the app's shared services,
 * presenters and renderers, then assigns them into fields of objects created elsewhere. Most
 * providers are wrapped in DoubleCheck, so each creates its object on the first get() and returns
 * that same instance for the life of the component. The view-model builders, the background-music
 * and theme-shuffle settings presenters, and the video, filter and debug renderers are instead
 * built anew on every request. Callers obtain a component with builder().appModule(...).build()
 * and then call the inject overload that matches each activity, fragment, service, view or
 * renderer.
 */
package com.alvenor.livewallpaper.util.di.component;

import android.content.Context;

import com.alvenor.livewallpaper.network.NetworkManager;
import com.alvenor.livewallpaper.network.service.ConfigApiService;
import com.alvenor.livewallpaper.network.service.ThemesApiService;
import com.alvenor.livewallpaper.notification.MessagingService;
import com.alvenor.livewallpaper.notification.MessagingService_MembersInjector;
import com.alvenor.livewallpaper.notification.NotificationManager;
import com.alvenor.livewallpaper.persistence.AppDatabase;
import com.alvenor.livewallpaper.persistence.FileStorage;
import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.about.ui.AboutFragment;
import com.alvenor.livewallpaper.screen.about.ui.AboutFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.common.MainActivity;
import com.alvenor.livewallpaper.screen.common.MainActivity_MembersInjector;
import com.alvenor.livewallpaper.screen.common.dialog.ContactDialog;
import com.alvenor.livewallpaper.screen.common.dialog.ContactDialog_Factory;
import com.alvenor.livewallpaper.screen.common.dialog.FeedbackDialog;
import com.alvenor.livewallpaper.screen.common.view.AnimatedButtonView;
import com.alvenor.livewallpaper.screen.common.view.AnimatedButtonView_MembersInjector;
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView;
import com.alvenor.livewallpaper.screen.common.view.BackgroundGridMatrixView_MembersInjector;
import com.alvenor.livewallpaper.screen.common.view.CachedExoPlayerView;
import com.alvenor.livewallpaper.screen.common.view.CachedExoPlayerView_MembersInjector;
import com.alvenor.livewallpaper.screen.common.view.CachedVideoView;
import com.alvenor.livewallpaper.screen.common.view.CachedVideoView_MembersInjector;
import com.alvenor.livewallpaper.screen.settings.logic.SettingsPresenter;
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder;
import com.alvenor.livewallpaper.screen.settings.ui.SettingsFragment;
import com.alvenor.livewallpaper.screen.settings.ui.SettingsFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.settingsBgm.logic.BGMSettingsPresenter;
import com.alvenor.livewallpaper.screen.settingsBgm.logic.viewmodel.BGMSettingsViewModelBuilder;
import com.alvenor.livewallpaper.screen.settingsBgm.ui.BGMSettingsFragment;
import com.alvenor.livewallpaper.screen.settingsBgm.ui.BGMSettingsFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.ThemeShuffleSettingsPresenter;
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.logic.viewmodel.ThemeShuffleSettingsViewModelBuilder;
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui.ThemeShuffleSettingsFragment;
import com.alvenor.livewallpaper.screen.settingsThemeShuffle.ui.ThemeShuffleSettingsFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.ThemeShuffleEditSettingsPresenter;
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.logic.viewmodel.ThemeShuffleEditSettingsViewModelBuilder;
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui.ThemeShuffleEditSettingsFragment;
import com.alvenor.livewallpaper.screen.settingsThemeShuffleEdit.ui.ThemeShuffleEditSettingsFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.splash.logic.SplashPresenter;
import com.alvenor.livewallpaper.screen.splash.ui.SplashFragment;
import com.alvenor.livewallpaper.screen.splash.ui.SplashFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.themeCustomization.logic.ThemeCustomizationPresenter;
import com.alvenor.livewallpaper.screen.themeCustomization.logic.viewmodel.ThemeCustomizationViewModelBuilder;
import com.alvenor.livewallpaper.screen.themeCustomization.ui.PreviewRenderer;
import com.alvenor.livewallpaper.screen.themeCustomization.ui.PreviewRenderer_MembersInjector;
import com.alvenor.livewallpaper.screen.themeCustomization.ui.ThemeCustomizationFragment;
import com.alvenor.livewallpaper.screen.themeCustomization.ui.ThemeCustomizationFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.ThemeGroupListPresenter;
import com.alvenor.livewallpaper.screen.themeGroupList.logic.viewmodel.ThemeGroupListViewModelBuilder;
import com.alvenor.livewallpaper.screen.themeGroupList.ui.ThemeGroupListFragment;
import com.alvenor.livewallpaper.screen.themeGroupList.ui.ThemeGroupListFragment_MembersInjector;
import com.alvenor.livewallpaper.screen.themeList.logic.ThemeListPresenter;
import com.alvenor.livewallpaper.screen.themeList.logic.viewmodel.ThemeListViewModelBuilder;
import com.alvenor.livewallpaper.screen.themeList.ui.ThemeListFragment;
import com.alvenor.livewallpaper.screen.themeList.ui.ThemeListFragment_MembersInjector;
import com.alvenor.livewallpaper.service.LiveWallpaperRenderer;
import com.alvenor.livewallpaper.service.LiveWallpaperRenderer_MembersInjector;
import com.alvenor.livewallpaper.service.WallpaperState;
import com.alvenor.livewallpaper.service.WallpaperWrapper;
import com.alvenor.livewallpaper.service.WallpaperWrapper_WallpaperEngine_MembersInjector;
import com.alvenor.livewallpaper.service.manager.BGMManager;
import com.alvenor.livewallpaper.service.manager.ShuffleManager;
import com.alvenor.livewallpaper.service.renderer.DebugRenderer;
import com.alvenor.livewallpaper.service.renderer.DebugRenderer_Factory;
import com.alvenor.livewallpaper.service.renderer.DebugRenderer_MembersInjector;
import com.alvenor.livewallpaper.service.renderer.FilterRenderer;
import com.alvenor.livewallpaper.service.renderer.FilterRenderer_Factory;
import com.alvenor.livewallpaper.service.renderer.FilterRenderer_MembersInjector;
import com.alvenor.livewallpaper.service.renderer.VideoRenderer;
import com.alvenor.livewallpaper.service.renderer.VideoRenderer_Factory;
import com.alvenor.livewallpaper.service.renderer.VideoRenderer_MembersInjector;
import com.alvenor.livewallpaper.util.AdUtils;
import com.alvenor.livewallpaper.util.Util;
import com.alvenor.livewallpaper.util.di.module.AppModule;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideAdUtilsFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideAppDatabaseFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideBGMManagerFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideContextFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideFeedbackDialogFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideFileStorageFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideHttpClientFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideNetworkConfigApiFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideNetworkManagerFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideNetworkThemesApiFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideNotificationManagerFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvidePreferencesFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideRetrofitFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideShuffleManagerFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideUtilFactory;
import com.alvenor.livewallpaper.util.di.module.AppModule_ProvideWallpaperStateFactory;
import com.alvenor.livewallpaper.util.di.module.PresenterModule;
import com.alvenor.livewallpaper.util.di.module.PresenterModule_ProvideSettingsPresenterFactory;
import com.alvenor.livewallpaper.util.di.module.PresenterModule_ProvideSplashPresenterFactory;
import com.alvenor.livewallpaper.util.di.module.PresenterModule_ProvideThemeCustomizationPresenterFactory;
import com.alvenor.livewallpaper.util.di.module.PresenterModule_ProvideThemeGroupListPresenterFactory;
import com.alvenor.livewallpaper.util.di.module.PresenterModule_ProvideThemeListPresenterFactory;
import com.alvenor.livewallpaper.util.di.module.ViewModelBuilderModule;
import com.alvenor.livewallpaper.util.di.module.ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory;
import com.alvenor.livewallpaper.util.di.module.ViewModelBuilderModule_ProvideThemeCustomizationViewModelBuilderFactory;
import com.alvenor.livewallpaper.util.di.module.ViewModelBuilderModule_ProvideThemeGroupListViewModelBuilderFactory;
import com.alvenor.livewallpaper.util.di.module.ViewModelBuilderModule_ProvideThemeListViewModelBuilderFactory;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Suppresses every compiler warning for this class, including those from the raw provider wiring
 * below.
 */
@SuppressWarnings("all")
public final class DaggerAppComponent {
  /**
   * Private and never called here, so no instance of this holder exists; it is used only through
   * its static builder() method.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so modules set on one builder never affect another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order before build(), and calling one twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Required. build() rejects a builder that never set it, because the context, storage, network
     * and manager providers all come from this module.
     */
    private AppModule appModule;

    /**
     * Optional. It stays null until build() substitutes a default PresenterModule.
     */
    private PresenterModule presenterModule;

    /**
     * Optional. It stays null until build() substitutes a default ViewModelBuilderModule.
     */
    private ViewModelBuilderModule viewModelBuilderModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so a missing module fails
     * at this call and not later inside a provider.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null in the same way; a module passed here replaces the default that build() would
     * otherwise create.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder viewModelBuilderModule(ViewModelBuilderModule viewModelBuilderModule) {
      this.viewModelBuilderModule = Preconditions.checkNotNull(viewModelBuilderModule);
      return this;
    }

    /**
     * Each call wires a new, independent graph with its own singletons. For example, calling
     * build() twice yields two components whose Preferences providers create two separate
     * Preferences instances.
     */
    public AppComponent build() {
      // Throws IllegalStateException if appModule(...) was never called, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // A default instance is made only when the caller supplied none, so a caller-supplied module
      // always wins.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (viewModelBuilderModule == null) {
        this.viewModelBuilderModule = new ViewModelBuilderModule();
      }
      // The builder's fields are read but not cleared, so building again from the same builder
      // reuses the same module objects.
      return new AppComponentImpl(appModule, presenterModule, viewModelBuilderModule);
    }
  }

  /**
   * Holds one provider field per shared binding, plus private helpers that build the unshared
   * objects on demand. Every cached instance hangs off this object's provider fields, not off
   * static state.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Root of most chains. It is assigned first in initialize because nearly every other factory
     * receives it.
     */
    private Provider<Context> provideContextProvider;

    private Provider<Util> provideUtilProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Shared by Retrofit and by the two cached video views, so all of them get one HTTP client
     * instance.
     */
    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<BGMManager> provideBGMManagerProvider;

    private Provider<ShuffleManager> provideShuffleManagerProvider;

    private Provider<FileStorage> provideFileStorageProvider;

    private Provider<ConfigApiService> provideNetworkConfigApiProvider;

    private Provider<ThemesApiService> provideNetworkThemesApiProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    /**
     * One WallpaperState per component. It is handed to both managers, every renderer and the
     * preview, so they all hold the same instance.
     */
    private Provider<WallpaperState> provideWallpaperStateProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() runs the factory again and returns a new builder.
     */
    private Provider<ThemeGroupListViewModelBuilder> provideThemeGroupListViewModelBuilderProvider;

    private Provider<SplashPresenter> provideSplashPresenterProvider;

    private Provider<AdUtils> provideAdUtilsProvider;

    private Provider<FeedbackDialog> provideFeedbackDialogProvider;

    private Provider<ThemeListViewModelBuilder> provideThemeListViewModelBuilderProvider;

    private Provider<ThemeGroupListPresenter> provideThemeGroupListPresenterProvider;

    private Provider<ThemeCustomizationViewModelBuilder> provideThemeCustomizationViewModelBuilderProvider;

    private Provider<ThemeListPresenter> provideThemeListPresenterProvider;

    private Provider<SettingsViewModelBuilder> provideSettingsViewModelBuilderProvider;

    private Provider<ThemeCustomizationPresenter> provideThemeCustomizationPresenterProvider;

    private Provider<SettingsPresenter> provideSettingsPresenterProvider;

    /**
     * Comes from ContactDialog's own factory rather than from a module method, yet it is still
     * cached once per component.
     */
    private Provider<ContactDialog> contactDialogProvider;

    /**
     * All wiring happens here, so the component is fully set up before build() returns. Only
     * provider objects exist at that point, and no service has been created yet.
     */
    private AppComponentImpl(AppModule appModuleParam, PresenterModule presenterModuleParam,
        ViewModelBuilderModule viewModelBuilderModuleParam) {

      initialize(appModuleParam, presenterModuleParam, viewModelBuilderModuleParam);

    }

    /**
     * Order matters. Each factory's create() stores the provider objects it is passed, so a
     * provider field must be assigned before any line that passes it. Passing a field that is
     * still null would leave that factory without its dependency.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final PresenterModule presenterModuleParam,
        final ViewModelBuilderModule viewModelBuilderModuleParam) {
      // DoubleCheck.provider runs the wrapped factory at most once: the first get() creates and
      // stores the Context, and later calls return the stored instance.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(
          appModuleParam));

      // Preferences and AppDatabase need only Context, so they can follow it directly.
      this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(
          appModuleParam, provideContextProvider));

      this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(
          appModuleParam, provideContextProvider));

      // NotificationManager must come before FileStorage, which takes it as a dependency.
      this.provideNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationManagerFactory.create(
          appModuleParam, provideContextProvider, providePreferencesProvider));

      // Nothing is resolved yet. The first get() here resolves Context, Preferences and
      // NotificationManager through their own cached providers, so each of those is created once
      // no matter which consumer asks first.
      this.provideFileStorageProvider = DoubleCheck.provider(AppModule_ProvideFileStorageFactory.create(
          appModuleParam, provideContextProvider, providePreferencesProvider, provideNotificationManagerProvider));

      // Takes only the module, so it has no ordering constraint of its own; it sits before the two
      // managers that consume it.
      this.provideWallpaperStateProvider = DoubleCheck.provider(AppModule_ProvideWallpaperStateFactory.create(
          appModuleParam));

      // Six dependencies, all cached providers assigned above, so BGMManager holds the same
      // database, file storage and WallpaperState instances that the live renderer receives.
      this.provideBGMManagerProvider = DoubleCheck.provider(AppModule_ProvideBGMManagerFactory.create(
          appModuleParam, provideContextProvider, providePreferencesProvider, provideAppDatabaseProvider, provideFileStorageProvider, provideNotificationManagerProvider, provideWallpaperStateProvider));

      this.provideShuffleManagerProvider = DoubleCheck.provider(AppModule_ProvideShuffleManagerFactory.create(
          appModuleParam, provideContextProvider, providePreferencesProvider, provideAppDatabaseProvider, provideWallpaperStateProvider));

      // The network chain starts here: the HTTP client, then Retrofit built on it, then both API
      // services built from that one Retrofit, then NetworkManager combining them with
      // FileStorage.
      this.provideHttpClientProvider = DoubleCheck.provider(AppModule_ProvideHttpClientFactory.create(
          appModuleParam));

      // Retrofit receives the client provider, not the client, so neither is created until
      // something first asks for Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(
          appModuleParam, provideHttpClientProvider));

      this.provideNetworkConfigApiProvider = DoubleCheck.provider(AppModule_ProvideNetworkConfigApiFactory.create(
          appModuleParam, provideRetrofitProvider));

      this.provideNetworkThemesApiProvider = DoubleCheck.provider(AppModule_ProvideNetworkThemesApiFactory.create(
          appModuleParam, provideRetrofitProvider));

      // Needs both API providers above. It is read by the splash and theme-list presenter
      // factories and by the MessagingService injector.
      this.provideNetworkManagerProvider = DoubleCheck.provider(AppModule_ProvideNetworkManagerFactory.create(
          appModuleParam, provideFileStorageProvider, provideNetworkConfigApiProvider, provideNetworkThemesApiProvider));

      // A cached presenter: every SplashFragment injected from this component receives the same
      // SplashPresenter instance.
      this.provideSplashPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSplashPresenterFactory.create(
          presenterModuleParam, provideNetworkManagerProvider, provideAppDatabaseProvider, provideFileStorageProvider));

      // Cached, and read by all eight fragment injectors that set an AdUtils field, so every
      // screen shares one instance.
      this.provideAdUtilsProvider = DoubleCheck.provider(AppModule_ProvideAdUtilsFactory.create(
          appModuleParam, provideContextProvider, providePreferencesProvider, provideAppDatabaseProvider));

      // Assigned here because the two view-model builder factories below take it; moving this line
      // after them would hand them a null provider.
      this.provideUtilProvider = DoubleCheck.provider(AppModule_ProvideUtilFactory.create(appModuleParam,
          provideContextProvider));

      // Left unwrapped. Its only reader in this class is the cached presenter provider below,
      // which asks for a builder when that presenter is first created.
      this.provideThemeGroupListViewModelBuilderProvider = ViewModelBuilderModule_ProvideThemeGroupListViewModelBuilderFactory.create(viewModelBuilderModuleParam, provideContextProvider, providePreferencesProvider, provideUtilProvider);

      // Takes the unscoped builder provider, but the presenter itself is cached once per
      // component.
      this.provideThemeGroupListPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideThemeGroupListPresenterFactory.create(
          presenterModuleParam, provideAppDatabaseProvider, providePreferencesProvider, provideThemeGroupListViewModelBuilderProvider));

      this.provideFeedbackDialogProvider = DoubleCheck.provider(AppModule_ProvideFeedbackDialogFactory.create(
          appModuleParam, providePreferencesProvider, provideAppDatabaseProvider));

      // Like the group-list builder, this is unscoped and read only by the cached
      // ThemeListPresenter provider below.
      this.provideThemeListViewModelBuilderProvider = ViewModelBuilderModule_ProvideThemeListViewModelBuilderFactory.create(viewModelBuilderModuleParam, provideContextProvider, provideFileStorageProvider, providePreferencesProvider, provideUtilProvider);

      // Nine inputs, so NetworkManager, AdUtils, Util and the list view-model builder must all be
      // assigned above this line.
      this.provideThemeListPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideThemeListPresenterFactory.create(
          presenterModuleParam, provideContextProvider, provideNetworkManagerProvider, provideAppDatabaseProvider, providePreferencesProvider, provideFileStorageProvider, provideUtilProvider, provideAdUtilsProvider, provideThemeListViewModelBuilderProvider));

      // The customization view-model builder depends on Context alone.
      this.provideThemeCustomizationViewModelBuilderProvider = ViewModelBuilderModule_ProvideThemeCustomizationViewModelBuilderFactory.create(viewModelBuilderModuleParam, provideContextProvider);

      this.provideThemeCustomizationPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideThemeCustomizationPresenterFactory.create(
          presenterModuleParam, provideAppDatabaseProvider, provideFileStorageProvider, provideThemeCustomizationViewModelBuilderProvider));

      // Takes AdUtils, so this line must follow the AdUtils assignment above.
      this.provideSettingsViewModelBuilderProvider = ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory.create(viewModelBuilderModuleParam, provideContextProvider, providePreferencesProvider, provideAdUtilsProvider);

      this.provideSettingsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSettingsPresenterFactory.create(
          presenterModuleParam, provideSettingsViewModelBuilderProvider, providePreferencesProvider));

      // Needs only Preferences.
      this.contactDialogProvider = DoubleCheck.provider(ContactDialog_Factory.create(providePreferencesProvider));
    }

    /**
     * Unscoped helper: each call creates a new builder fed from the cached Context.
     */
    private BGMSettingsViewModelBuilder bGMSettingsViewModelBuilder() {
      return new BGMSettingsViewModelBuilder(provideContextProvider.get());
    }

    /**
     * Builds a fresh BGMSettingsPresenter on every call, unlike the cached presenters in
     * initialize. Each injected BGMSettingsFragment therefore gets its own presenter and
     * view-model builder, while sharing the database, preferences and file storage singletons.
     */
    private BGMSettingsPresenter bGMSettingsPresenter() {
      return new BGMSettingsPresenter(provideAppDatabaseProvider.get(), providePreferencesProvider.get(), provideFileStorageProvider.get(), bGMSettingsViewModelBuilder());
    }

    private ThemeShuffleSettingsViewModelBuilder themeShuffleSettingsViewModelBuilder() {
      return new ThemeShuffleSettingsViewModelBuilder(provideContextProvider.get(), providePreferencesProvider.get());
    }

    /**
     * Follows the same per-call pattern as the BGM presenter. No provider field exists for it, so
     * nothing is cached.
     */
    private ThemeShuffleSettingsPresenter themeShuffleSettingsPresenter() {
      return new ThemeShuffleSettingsPresenter(provideAppDatabaseProvider.get(), providePreferencesProvider.get(), themeShuffleSettingsViewModelBuilder());
    }

    private ThemeShuffleEditSettingsViewModelBuilder themeShuffleEditSettingsViewModelBuilder() {
      return new ThemeShuffleEditSettingsViewModelBuilder(provideContextProvider.get(), provideAppDatabaseProvider.get(), provideFileStorageProvider.get());
    }

    /**
     * Both this presenter and its view-model builder read FileStorage, and both receive the one
     * cached FileStorage instance.
     */
    private ThemeShuffleEditSettingsPresenter themeShuffleEditSettingsPresenter() {
      return new ThemeShuffleEditSettingsPresenter(provideAppDatabaseProvider.get(), providePreferencesProvider.get(), provideFileStorageProvider.get(), themeShuffleEditSettingsViewModelBuilder());
    }

    /**
     * Creates a new VideoRenderer by constructor with FileStorage, then passes it through
     * injectVideoRenderer, which is how its WallpaperState field gets filled.
     */
    private VideoRenderer videoRenderer() {
      return injectVideoRenderer(VideoRenderer_Factory.newInstance(provideFileStorageProvider.get()));
    }

    /**
     * Takes no constructor arguments; WallpaperState arrives only through the field injection
     * step.
     */
    private FilterRenderer filterRenderer() {
      return injectFilterRenderer(FilterRenderer_Factory.newInstance());
    }

    /**
     * The constructor takes Preferences, and field injection then adds WallpaperState.
     */
    private DebugRenderer debugRenderer() {
      return injectDebugRenderer(DebugRenderer_Factory.newInstance(providePreferencesProvider.get()));
    }

    /**
     * The inject overloads fill fields of objects created elsewhere, such as by the platform or by
     * a constructor call. A caller must invoke the overload for its own type before using those
     * fields.
     */
    @Override
    public void inject(LiveWallpaperRenderer liveWallpaperRenderer) {
      injectLiveWallpaperRenderer(liveWallpaperRenderer);
    }

    @Override
    public void inject(PreviewRenderer previewRenderer) {
      injectPreviewRenderer(previewRenderer);
    }

    /**
     * Lets a VideoRenderer built outside the component receive WallpaperState; it does not touch
     * the FileStorage given to that renderer's constructor.
     */
    @Override
    public void inject(VideoRenderer videoRenderer) {
      injectVideoRenderer(videoRenderer);
    }

    @Override
    public void inject(DebugRenderer debugRenderer) {
      injectDebugRenderer(debugRenderer);
    }

    @Override
    public void inject(FilterRenderer filterRenderer) {
      injectFilterRenderer(filterRenderer);
    }

    @Override
    public void inject(WallpaperWrapper.WallpaperEngine wallpaperEngine) {
      injectWallpaperEngine(wallpaperEngine);
    }

    @Override
    public void inject(MessagingService messagingService) {
      injectMessagingService(messagingService);
    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    @Override
    public void inject(ThemeGroupListFragment themeGroupListFragment) {
      injectThemeGroupListFragment(themeGroupListFragment);
    }

    @Override
    public void inject(ThemeListFragment themeListFragment) {
      injectThemeListFragment(themeListFragment);
    }

    @Override
    public void inject(ThemeCustomizationFragment themeCustomizationFragment) {
      injectThemeCustomizationFragment(themeCustomizationFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(ThemeShuffleSettingsFragment themeShuffleSettingsFragment) {
      injectThemeShuffleSettingsFragment(themeShuffleSettingsFragment);
    }

    @Override
    public void inject(ThemeShuffleEditSettingsFragment themeShuffleEditSettingsFragment) {
      injectThemeShuffleEditSettingsFragment(themeShuffleEditSettingsFragment);
    }

    @Override
    public void inject(BGMSettingsFragment bGMSettingsFragment) {
      injectBGMSettingsFragment(bGMSettingsFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
      injectAboutFragment(aboutFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(BackgroundGridMatrixView backgroundGridMatrixView) {
      injectBackgroundGridMatrixView(backgroundGridMatrixView);
    }

    @Override
    public void inject(AnimatedButtonView animatedButtonView) {
      injectAnimatedButtonView(animatedButtonView);
    }

    @Override
    public void inject(CachedVideoView cachedVideoView) {
      injectCachedVideoView(cachedVideoView);
    }

    @Override
    public void inject(CachedExoPlayerView cachedExoPlayerView) {
      injectCachedExoPlayerView(cachedExoPlayerView);
    }

    /**
     * Fills ten fields: seven shared singletons, then three renderers made fresh for this call.
     * Injecting two LiveWallpaperRenderer objects gives both the same preferences, database,
     * storage, state, notification and manager instances, but two separate sets of video, debug
     * and filter renderers.
     */
    private LiveWallpaperRenderer injectLiveWallpaperRenderer(
        LiveWallpaperRenderer instance) {
      LiveWallpaperRenderer_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LiveWallpaperRenderer_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
      LiveWallpaperRenderer_MembersInjector.injectFileStorage(instance, provideFileStorageProvider.get());
      LiveWallpaperRenderer_MembersInjector.injectWallpaperState(instance, provideWallpaperStateProvider.get());
      LiveWallpaperRenderer_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
      LiveWallpaperRenderer_MembersInjector.injectBgmManager(instance, provideBGMManagerProvider.get());
      LiveWallpaperRenderer_MembersInjector.injectShuffleManager(instance, provideShuffleManagerProvider.get());
      // Each of these three calls creates a new renderer already carrying the WallpaperState this
      // renderer received above.
      LiveWallpaperRenderer_MembersInjector.injectVideoRenderer(instance, videoRenderer());
      LiveWallpaperRenderer_MembersInjector.injectDebugRenderer(instance, debugRenderer());
      LiveWallpaperRenderer_MembersInjector.injectFilterRenderer(instance, filterRenderer());
      return instance;
    }

    /**
     * Shares WallpaperState and FileStorage with the live renderer but gets its own video and
     * filter renderers; no debug renderer or managers are injected here.
     */
    private PreviewRenderer injectPreviewRenderer(PreviewRenderer instance) {
      PreviewRenderer_MembersInjector.injectWallpaperState(instance, provideWallpaperStateProvider.get());
      PreviewRenderer_MembersInjector.injectFileStorage(instance, provideFileStorageProvider.get());
      PreviewRenderer_MembersInjector.injectVideoRenderer(instance, videoRenderer());
      PreviewRenderer_MembersInjector.injectFilterRenderer(instance, filterRenderer());
      return instance;
    }

    /**
     * Also used by videoRenderer(), so renderers created inside the component and renderers
     * injected from outside end up with the same WallpaperState.
     */
    private VideoRenderer injectVideoRenderer(VideoRenderer instance) {
      VideoRenderer_MembersInjector.injectWallpaperState(instance, provideWallpaperStateProvider.get());
      return instance;
    }

    private DebugRenderer injectDebugRenderer(DebugRenderer instance) {
      DebugRenderer_MembersInjector.injectWallpaperState(instance, provideWallpaperStateProvider.get());
      return instance;
    }

    private FilterRenderer injectFilterRenderer(FilterRenderer instance) {
      FilterRenderer_MembersInjector.injectWallpaperState(instance, provideWallpaperStateProvider.get());
      return instance;
    }

    /**
     * The wallpaper engine receives only the cached Preferences.
     */
    private WallpaperWrapper.WallpaperEngine injectWallpaperEngine(
        WallpaperWrapper.WallpaperEngine instance) {
      WallpaperWrapper_WallpaperEngine_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Among the inject targets, only MessagingService receives NetworkManager directly; the
     * presenters get it through their providers.
     */
    private MessagingService injectMessagingService(MessagingService instance) {
      MessagingService_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      MessagingService_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      MessagingService_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
      return instance;
    }

    /**
     * Reads the cached provider, so a recreated SplashFragment gets the same presenter instance
     * its predecessor had.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      SplashFragment_MembersInjector.injectPresenter(instance, provideSplashPresenterProvider.get());
      SplashFragment_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
      SplashFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      SplashFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    /**
     * FeedbackDialog is cached, so every ThemeGroupListFragment injected from this component
     * shares one dialog object.
     */
    private ThemeGroupListFragment injectThemeGroupListFragment(
        ThemeGroupListFragment instance) {
      ThemeGroupListFragment_MembersInjector.injectPresenter(instance, provideThemeGroupListPresenterProvider.get());
      ThemeGroupListFragment_MembersInjector.injectFeedbackDialog(instance, provideFeedbackDialogProvider.get());
      ThemeGroupListFragment_MembersInjector.injectAppDatabase(instance, provideAppDatabaseProvider.get());
      ThemeGroupListFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    /**
     * Receives NotificationManager and AdUtils alongside its cached presenter; unlike the group
     * list, it is given no database.
     */
    private ThemeListFragment injectThemeListFragment(ThemeListFragment instance) {
      ThemeListFragment_MembersInjector.injectPresenter(instance, provideThemeListPresenterProvider.get());
      ThemeListFragment_MembersInjector.injectNotificationManager(instance, provideNotificationManagerProvider.get());
      ThemeListFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    private ThemeCustomizationFragment injectThemeCustomizationFragment(
        ThemeCustomizationFragment instance) {
      ThemeCustomizationFragment_MembersInjector.injectPresenter(instance, provideThemeCustomizationPresenterProvider.get());
      ThemeCustomizationFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    /**
     * ContactDialog comes from its own cached provider, so every SettingsFragment injected here
     * shares one instance.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(instance, provideSettingsPresenterProvider.get());
      SettingsFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      SettingsFragment_MembersInjector.injectContactDialog(instance, contactDialogProvider.get());
      SettingsFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    /**
     * Calls the presenter helper, so each injection creates a new ThemeShuffleSettingsPresenter
     * that the component does not retain.
     */
    private ThemeShuffleSettingsFragment injectThemeShuffleSettingsFragment(
        ThemeShuffleSettingsFragment instance) {
      ThemeShuffleSettingsFragment_MembersInjector.injectPresenter(instance, themeShuffleSettingsPresenter());
      ThemeShuffleSettingsFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    /**
     * Each injection gets a new edit presenter and view-model builder, both backed by the shared
     * database and file storage.
     */
    private ThemeShuffleEditSettingsFragment injectThemeShuffleEditSettingsFragment(
        ThemeShuffleEditSettingsFragment instance) {
      ThemeShuffleEditSettingsFragment_MembersInjector.injectPresenter(instance, themeShuffleEditSettingsPresenter());
      ThemeShuffleEditSettingsFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    /**
     * Each injection gets its own BGM presenter from the per-call helper.
     */
    private BGMSettingsFragment injectBGMSettingsFragment(BGMSettingsFragment instance) {
      BGMSettingsFragment_MembersInjector.injectPresenter(instance, bGMSettingsPresenter());
      BGMSettingsFragment_MembersInjector.injectAdUtils(instance, provideAdUtilsProvider.get());
      return instance;
    }

    /**
     * The about screen, the main activity and the two common views need only Preferences, and each
     * receives the single cached instance.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      AboutFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPrefs(instance, providePreferencesProvider.get());
      return instance;
    }

    private BackgroundGridMatrixView injectBackgroundGridMatrixView(
        BackgroundGridMatrixView instance) {
      BackgroundGridMatrixView_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private AnimatedButtonView injectAnimatedButtonView(AnimatedButtonView instance) {
      AnimatedButtonView_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    /**
     * Both cached video views get the same OkHttpClient instance that backs Retrofit.
     */
    private CachedVideoView injectCachedVideoView(CachedVideoView instance) {
      CachedVideoView_MembersInjector.injectOkHttpClient(instance, provideHttpClientProvider.get());
      return instance;
    }

    private CachedExoPlayerView injectCachedExoPlayerView(CachedExoPlayerView instance) {
      CachedExoPlayerView_MembersInjector.injectOkHttpClient(instance, provideHttpClientProvider.get());
      return instance;
    }
  }
}
