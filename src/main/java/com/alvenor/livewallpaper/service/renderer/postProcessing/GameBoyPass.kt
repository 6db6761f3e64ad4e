/*
 * Rajawali post-processing pass applying the Game Boy style fragment shader, passing it the output
 * resolution and the gbResolution value given to the constructor.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class GameBoyPass(gbResolution: Float, width: Int, height: Int) : EffectPass(){

    private var gbResolution : Float = 0.2F
    private lateinit var mResolution: FloatArray

    init{
        setSize(width, height)
        // Property initializers run before this block in declaration order, so the 0.2F default is
        // always replaced by the constructor argument.
        this.gbResolution = gbResolution
        createMaterial(R.raw.minimal_vertex_shader, R.raw.gameboy_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()

        mFragmentShader.setUniform2fv("uResolution", mResolution)
        mFragmentShader.setUniform1f("gbResolution", gbResolution)
    }
    override fun setSize(width: Int, height: Int){
        super.setSize(width, height)
        mResolution = floatArrayOf(width.toFloat(), height.toFloat())
    }
}
