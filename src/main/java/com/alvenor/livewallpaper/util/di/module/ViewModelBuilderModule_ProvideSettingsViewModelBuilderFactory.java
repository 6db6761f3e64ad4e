/*
 * Supplies a SettingsViewModelBuilder by passing an Android Context, Preferences and AdUtils to
 * ViewModelBuilderModule. The constructor and create store the module and three providers. get
 * fetches one value from each provider, and the static method calls the module and throws if it
 * returns null. Nothing is cached, so each get builds again through the module.
 */
package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder;
import com.alvenor.livewallpaper.util.AdUtils;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory implements Provider<SettingsViewModelBuilder> {
  private final ViewModelBuilderModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AdUtils> adUtilsProvider;

  public ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory(
      ViewModelBuilderModule module, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AdUtils> adUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory create(
      ViewModelBuilderModule module, Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AdUtils> adUtilsProvider) {
    return new ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory(module, contextProvider, preferencesProvider, adUtilsProvider);
  }

  public static SettingsViewModelBuilder provideSettingsViewModelBuilder(
      ViewModelBuilderModule instance, Context context, Preferences preferences, AdUtils adUtils) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModelBuilder(context, preferences, adUtils));
  }

  @Override
  public SettingsViewModelBuilder get() {
    // Arguments are evaluated left to right: context, preferences, then adUtils; an exception from
    // one provider skips the rest.
    return provideSettingsViewModelBuilder(module, contextProvider.get(), preferencesProvider.get(), adUtilsProvider.get());
  }
}
