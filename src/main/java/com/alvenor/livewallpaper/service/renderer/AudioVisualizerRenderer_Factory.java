/*
 * Supplies AudioVisualizerRenderer objects that need no inputs; create() returns one shared
 * factory, and each get() builds a new renderer.
 */
package com.alvenor.livewallpaper.service.renderer;

import javax.inject.Provider;

public final class AudioVisualizerRenderer_Factory implements Provider<AudioVisualizerRenderer> {
  @Override
  public AudioVisualizerRenderer get() {
    return newInstance();
  }

  public static AudioVisualizerRenderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioVisualizerRenderer newInstance() {
    return new AudioVisualizerRenderer();
  }

  /**
   * The holder class is initialised only when create() first reads INSTANCE, so the shared factory
   * is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final AudioVisualizerRenderer_Factory INSTANCE = new AudioVisualizerRenderer_Factory();
  }
}
