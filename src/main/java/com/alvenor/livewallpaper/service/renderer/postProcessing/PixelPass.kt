/*
 * Rajawali post-processing pass for the pixel fragment shader, sending the output resolution and
 * the fixed pixelSize from the constructor as pxSize.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class PixelPass(private val pixelSize: Float, width: Int, height: Int) : EffectPass(){

    private lateinit var mResolution: FloatArray

    init{
        // This is called before createMaterial so that the lateinit mResolution exists before
        // setShaderParams reads it.
        setSize(width, height)
        createMaterial(R.raw.minimal_vertex_shader, R.raw.pixel_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()

        mFragmentShader.setUniform2fv("uResolution", mResolution)
        mFragmentShader.setUniform1f("pxSize", pixelSize)
    }
    override fun setSize(width: Int, height: Int){
        super.setSize(width, height)
        mResolution = floatArrayOf(width.toFloat(), height.toFloat())
    }
}
