/*
 * Rajawali post-processing pass running the gray-scale fragment shader, with the constructor's
 * scaleType forwarded unchanged as a float uniform on every parameter update.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class GrayScalePass(private val scaleType: Float) : EffectPass(){

    init{
        createMaterial(R.raw.minimal_vertex_shader, R.raw.gray_scale_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()
        mFragmentShader.setUniform1f("scaleType", scaleType)
    }
}
