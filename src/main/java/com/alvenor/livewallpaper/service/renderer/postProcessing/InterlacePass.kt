/*
 * Rajawali post-processing pass for the interlace fragment shader, sending it the resolution, a
 * displacement ratio and a counter of parameter updates.
 */
package com.alvenor.livewallpaper.service.renderer.postProcessing

import com.alvenor.livewallpaper.R

import org.rajawali3d.postprocessing.passes.EffectPass

class InterlacePass(displaceRatio: Float, width: Int, height: Int) : EffectPass(){
    private var displaceRatio : Float = 0.2F
    private lateinit var mResolution: FloatArray
    private var time : Long = 0

    init{
        setSize(width, height)
        this.displaceRatio = displaceRatio
        createMaterial(R.raw.minimal_vertex_shader, R.raw.interlace_fragment_shader)
    }

    override fun setShaderParams() {
        super.setShaderParams()

        mFragmentShader.setUniform2fv("uResolution", mResolution)
        mFragmentShader.setUniform1f("time", time.toFloat())
        mFragmentShader.setUniform1f("dRatio", displaceRatio)

        // Each parameter update advances time by one, so the shader sees 0, 1, 2 and so on. Once
        // time passes 10000 it returns to 0, which keeps the float uniform within a bounded range.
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
