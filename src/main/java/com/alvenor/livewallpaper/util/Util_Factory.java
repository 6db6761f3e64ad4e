package com.alvenor.livewallpaper.util;

import android.content.Context;

import fb.a_2;

/**
 * Each get() builds a new Util from the Context the provider returns at that moment.
 */
public final class Util_Factory implements a_2<Util> {
  private final a_2<Context> contextProvider;

  public Util_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Util get() {
    return newInstance(contextProvider.get());
  }

  public static Util_Factory create(a_2<Context> contextProvider) {
    return new Util_Factory(contextProvider);
  }

  public static Util newInstance(Context context) {
    return new Util(context);
  }
}
