/*
 * Contract for visualizers that draw one frame of FFT bytes onto a Canvas.
 */
package com.alvenor.livewallpaper.service.renderer.audioVisualizer

import android.graphics.Canvas

interface BaseVisualizer {
    fun render(canvas: Canvas, fftBytes: ByteArray?)
}
