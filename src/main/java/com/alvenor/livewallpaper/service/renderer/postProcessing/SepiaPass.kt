/*
 * Post-processing pass that applies only the sepia fragment shader, without extra uniforms.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class SepiaPass : EffectPass(){
    init{
        createMaterial(R.raw.minimal_vertex_shader, R.raw.sepia_fragment_shader)
    }
}
