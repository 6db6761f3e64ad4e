/*
 * Rajawali post-processing pass applying the engraved fragment shader, passing it the width and
 * height as a two-float resolution uniform.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class EngravedPass(width: Int, height: Int) : EffectPass(){

    private lateinit var mResolution : FloatArray

    init{
        setSize(width, height)
        createMaterial(R.raw.minimal_vertex_shader, R.raw.engraved_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()

        mFragmentShader.setUniform2fv("uResolution", mResolution)
    }

    /**
     * Rebuilding the array here keeps uResolution in step with the pass size after a resize.
     */
    override fun setSize(width: Int, height: Int){
        super.setSize(width, height)
        mResolution = floatArrayOf(width.toFloat(), height.toFloat())
    }
}
