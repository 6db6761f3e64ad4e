/*
 * Post-processing pass that only applies the inverted-color fragment shader and sets no uniforms
 * of its own.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class InvertedColorPass : EffectPass(){
    init{
        createMaterial(R.raw.minimal_vertex_shader, R.raw.inverted_fragment_shader)
    }
}
