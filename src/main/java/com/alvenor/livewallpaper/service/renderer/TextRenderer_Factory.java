/*
 * Hands out TextRenderer objects that need no inputs; create() returns one lazily built shared
 * factory from InstanceHolder, and every get() makes a fresh renderer.
 */
package com.alvenor.livewallpaper.service.renderer;

import javax.inject.Provider;

public final class TextRenderer_Factory implements Provider<TextRenderer> {
  @Override
  public TextRenderer get() {
    return newInstance();
  }

  public static TextRenderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextRenderer newInstance() {
    return new TextRenderer();
  }

  private static final class InstanceHolder {
    private static final TextRenderer_Factory INSTANCE = new TextRenderer_Factory();
  }
}
