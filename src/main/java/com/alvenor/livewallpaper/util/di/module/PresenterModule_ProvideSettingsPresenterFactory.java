/*
 * Supplies a SettingsPresenter by passing a SettingsViewModelBuilder and Preferences to
 * PresenterModule.provideSettingsPresenter. The constructor and create store the module and both
 * providers without calling them. Each get call pulls one value from each provider, calls the
 * module through the static method, and rejects a null result; no presenter is kept between calls.
 */
package com.alvenor.livewallpaper.util.di.module;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settings.logic.SettingsPresenter;
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSettingsPresenterFactory implements Provider<SettingsPresenter> {
  private final PresenterModule module;

  /**
   * Supplies the builder that is passed first to the module method.
   */
  private final Provider<SettingsViewModelBuilder> builderProvider;

  private final Provider<Preferences> preferencesProvider;

  public PresenterModule_ProvideSettingsPresenterFactory(PresenterModule module,
      Provider<SettingsViewModelBuilder> builderProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PresenterModule_ProvideSettingsPresenterFactory create(PresenterModule module,
      Provider<SettingsViewModelBuilder> builderProvider,
      Provider<Preferences> preferencesProvider) {
    return new PresenterModule_ProvideSettingsPresenterFactory(module, builderProvider, preferencesProvider);
  }

  public static SettingsPresenter provideSettingsPresenter(PresenterModule instance,
      SettingsViewModelBuilder builder,
      Preferences preferences) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(builder, preferences));
  }

  @Override
  public SettingsPresenter get() {
    // The builder provider is called before the preferences provider; if the first one throws, the
    // second one is not called.
    return provideSettingsPresenter(module, builderProvider.get(), preferencesProvider.get());
  }
}
