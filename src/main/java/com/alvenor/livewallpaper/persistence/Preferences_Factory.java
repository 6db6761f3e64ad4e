/*
 * Builds a new Preferences from the Context its provider returns, once per get() call and with no
 * caching; create and newInstance are static shortcuts to the factory and to construction.
 */
package com.alvenor.livewallpaper.persistence;

import android.content.Context;

import javax.inject.Provider;

public final class Preferences_Factory implements Provider<Preferences> {
  private final Provider<Context> contextProvider;

  public Preferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(contextProvider.get());
  }

  public static Preferences_Factory create(Provider<Context> contextProvider) {
    return new Preferences_Factory(contextProvider);
  }

  public static Preferences newInstance(Context context) {
    return new Preferences(context);
  }
}
