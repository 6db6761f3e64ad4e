/*
 * Rajawali post-processing pass running the cel-shade fragment shader, which it feeds with the
 * output resolution, a color count and a shade-type flag.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class CelShadePass(private val type1: Boolean, private val colorCount: Float, width: Int, height: Int) : EffectPass() {

    private lateinit var mResolution: FloatArray

    init {

        // setSize runs before createMaterial so that mResolution is assigned before
        // setShaderParams reads it; reading an unassigned lateinit property throws.
        setSize(width, height)
        createMaterial(R.raw.minimal_vertex_shader, R.raw.cel_shade_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()
        mFragmentShader.setUniform2fv("uResolution", mResolution)
        mFragmentShader.setUniform1f("nColors", colorCount)
        // The Boolean is sent as 1 or 0 because the uniform is a float.
        mFragmentShader.setUniform1f("shadeType", if (type1) 1F else 0F)
    }

    override fun setSize(width: Int, height: Int) {
        super.setSize(width, height)
        mResolution = floatArrayOf(width.toFloat(), height.toFloat())
    }
}
