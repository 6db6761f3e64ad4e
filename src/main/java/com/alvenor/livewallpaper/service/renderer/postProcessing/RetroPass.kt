/*
 * Rajawali post-processing pass for the retro fragment shader, sending the output resolution and a
 * counter of parameter updates as time.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class RetroPass(width: Int, height: Int) : EffectPass(){

    private lateinit var mResolution: FloatArray
    private var time : Long = 0

    init{
        setSize(width, height)
        createMaterial(R.raw.minimal_vertex_shader, R.raw.retro_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()

        mFragmentShader.setUniform2fv("uResolution", mResolution)
        mFragmentShader.setUniform1f("time", time.toFloat())

        // time is sent before being incremented, so the values sent run from 0 to 10000. Reaching
        // 10001 triggers the reset to 0, and the sequence repeats.
        time++

        if(time>10000){
            time = 0
        }
    }
    override fun setSize(width: Int, height: Int){
        super.setSize(width, height)
        mResolution = floatArrayOf(width.toFloat(), height.toFloat())
    }
}
