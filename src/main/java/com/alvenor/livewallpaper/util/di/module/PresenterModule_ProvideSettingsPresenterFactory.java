package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settings.logic.SettingsPresenter;
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder;

import eb.b_2;

import fb.a_2;

/**
 * Uses PresenterModule, not AppModule, and takes the SettingsViewModelBuilder type made by
 * ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory, plus Preferences.
 */
public final class PresenterModule_ProvideSettingsPresenterFactory implements a_2 {
  private final PresenterModule module;

  private final a_2<SettingsViewModelBuilder> builderProvider;

  private final a_2<Preferences> preferencesProvider;

  public PresenterModule_ProvideSettingsPresenterFactory(PresenterModule module,
      a_2<SettingsViewModelBuilder> builderProvider,
      a_2<Preferences> preferencesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PresenterModule_ProvideSettingsPresenterFactory create(PresenterModule module,
      a_2<SettingsViewModelBuilder> builderProvider,
      a_2<Preferences> preferencesProvider) {
    return new PresenterModule_ProvideSettingsPresenterFactory(module, builderProvider, preferencesProvider);
  }

  public static SettingsPresenter provideSettingsPresenter(PresenterModule instance,
      SettingsViewModelBuilder builder,
      Preferences preferences) {
    return b_2.c(instance.provideSettingsPresenter(builder, preferences));
  }

  @Override
  public SettingsPresenter get() {
    // builderProvider is asked first, so any work it does happens before Preferences is fetched.
    // An exception there leaves Preferences unfetched.
    return provideSettingsPresenter(module, builderProvider.get(), preferencesProvider.get());
  }
}
