/*
 * Rajawali post-processing pass pairing the flipped vertex shader with the test fragment shader
 * and passing the output resolution.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class TestPass(width: Int, height: Int) : EffectPass(){

    private lateinit var mResolution: FloatArray

    init{
        setSize(width, height)
        // Unlike the other passes here, it uses the flipped vertex shader rather than the minimal
        // one.
        createMaterial(R.raw.flipped_vertex_shader, R.raw.test_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()

        mFragmentShader.setUniform2fv("uResolution", mResolution)
    }
    override fun setSize(width: Int, height: Int){
        super.setSize(width, height)
        mResolution = floatArrayOf(width.toFloat(), height.toFloat())
    }

}
