package com.alvenor.livewallpaper.util.di.module;

import android.content.Context;

import com.alvenor.livewallpaper.persistence.Preferences;
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder;
import com.alvenor.livewallpaper.util.AdUtils;

import eb.b_2;

import fb.a_2;

/**
 * Produces the SettingsViewModelBuilder type that PresenterModule_ProvideSettingsPresenterFactory
 * takes, built from Context, Preferences and AdUtils.
 */
public final class ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory implements a_2 {
  private final ViewModelBuilderModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Preferences> preferencesProvider;

  private final a_2<AdUtils> adUtilsProvider;

  public ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory(
      ViewModelBuilderModule module, a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider, a_2<AdUtils> adUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.adUtilsProvider = adUtilsProvider;
  }

  public static ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory create(
      ViewModelBuilderModule module, a_2<Context> contextProvider,
      a_2<Preferences> preferencesProvider, a_2<AdUtils> adUtilsProvider) {
    return new ViewModelBuilderModule_ProvideSettingsViewModelBuilderFactory(module, contextProvider, preferencesProvider, adUtilsProvider);
  }

  public static SettingsViewModelBuilder provideSettingsViewModelBuilder(
      ViewModelBuilderModule instance, Context context, Preferences preferences, AdUtils adUtils) {
    return b_2.c(instance.provideSettingsViewModelBuilder(context, preferences, adUtils));
  }

  @Override
  public SettingsViewModelBuilder get() {
    // Providers are asked in the order Context, Preferences, AdUtils. An exception from one leaves
    // the later ones uncalled and the module untouched.
    return provideSettingsViewModelBuilder(module, contextProvider.get(), preferencesProvider.get(), adUtilsProvider.get());
  }
}
