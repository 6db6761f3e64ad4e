/*
 * Supplies BGMSettingsViewModelBuilder objects whose only dependency is a Context; each get()
 * reads the stored Context provider once and builds a new builder through newInstance().
 */
package com.alvenor.livewallpaper.screen.settingsBgm.logic.viewmodel;

import android.content.Context;

import javax.inject.Provider;

public final class BGMSettingsViewModelBuilder_Factory implements Provider<BGMSettingsViewModelBuilder> {
  private final Provider<Context> contextProvider;

  public BGMSettingsViewModelBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BGMSettingsViewModelBuilder get() {
    return newInstance(contextProvider.get());
  }

  public static BGMSettingsViewModelBuilder_Factory create(Provider<Context> contextProvider) {
    return new BGMSettingsViewModelBuilder_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context in hand, without any provider.
   */
  public static BGMSettingsViewModelBuilder newInstance(Context context) {
    return new BGMSettingsViewModelBuilder(context);
  }
}
