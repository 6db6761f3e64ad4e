/*
 * Makes a new Util on each get() by taking a Context from the held provider and passing it to the
 * Util constructor through newInstance().
 */
package com.alvenor.livewallpaper.util;

import android.content.Context;

import javax.inject.Provider;

public final class Util_Factory implements Provider<Util> {
  private final Provider<Context> contextProvider;

  public Util_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Util get() {
    return newInstance(contextProvider.get());
  }

  public static Util_Factory create(Provider<Context> contextProvider) {
    return new Util_Factory(contextProvider);
  }

  public static Util newInstance(Context context) {
    return new Util(context);
  }
}
