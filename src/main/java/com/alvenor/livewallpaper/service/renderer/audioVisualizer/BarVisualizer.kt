/*
 * Draws 30 vertical bars on a Canvas from FFT byte data, easing each bar toward a target height
 * over 15 render calls. When the batch counter is 0, new targets are computed from the bytes, the
 * old targets become the start points, and the following calls interpolate linearly between them.
 * The first call sizes the bars and sets every start and target position from the canvas clip
 * bounds.
 */
package com.alvenor.livewallpaper.service.renderer.audioVisualizer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import java.util.Random

import kotlin.math.abs
import kotlin.math.ceil

class BarVisualizer : BaseVisualizer {

    private val mPositionGravity: PositionGravity
    private val mPaint: Paint

    private val BAR_MAX_POINTS = 120
    private val BAR_MIN_POINTS = 3

    private var nPoints: Int
    private val mMaxBatchCount = 15
    private var nBatchCount: Int
    private var mRandom: Random
    private var mClipBounds: Rect
    private lateinit var mSrcY: FloatArray
    private lateinit var mDestY: FloatArray
    private var mBarWidth = -1F

    init {
        // 120 * 0.25 gives 30 bars, which is above the minimum of 3, so the clamp leaves it
        // unchanged.
        nPoints = (BAR_MAX_POINTS * 0.25F).toInt()

        if (nPoints < BAR_MIN_POINTS) {
            nPoints = BAR_MIN_POINTS
        }

        nBatchCount = 0
        mRandom = Random()
        mClipBounds = Rect()
        mSrcY = FloatArray(nPoints)
        mDestY = FloatArray(nPoints)

        val paint = Paint()
        paint.color = Color.RED
        paint.strokeWidth = 10F
        mPaint = paint

        mPositionGravity = PositionGravity.BOTTOM
    }

    private val width: Int
        get() = 300

    private val height: Int
        get() = 100

    /**
     * Render the visualizer on to the supplied surface
     */
    override fun render(canvas: Canvas, fftBytes: ByteArray?) {
        // -1 marks the first call. For example, a 1080 px wide canvas gives 36 px per bar, and all
        // bars start flat at the bottom clip edge.
        if (mBarWidth == -1F) {
            mBarWidth = canvas.width.toFloat() / nPoints.toFloat()
            canvas.getClipBounds(mClipBounds)

            val nLen = mSrcY.size
            for (i in 0 until nLen) {
                val nInitY = if (mPositionGravity == PositionGravity.TOP) mClipBounds.top else mClipBounds.bottom
                mSrcY[i] = nInitY.toFloat()
                mDestY[i] = nInitY.toFloat()
            }
        }

        // Null or empty data draws nothing and does not advance the animation.
        if (fftBytes == null) {
            return
        }

        if (fftBytes.size == 0) {
            return
        }

        if (nBatchCount == 0) {
            // This is read before the targets are overwritten, and it later replaces the last
            // bar's new target.
            val desY = mDestY[mRandom.nextInt(nPoints)]

            val nLen = mSrcY.size
            for (i in 0 until nLen) {
                // size / nPoints is integer division done before ceil, so 1024 bytes give a step
                // of 34 and bars read indexes 34, 68 … 1020.
                val selectBand = ceil((i + 1).toDouble() * (fftBytes.size / nPoints)).toInt()

                var byteValue = 0
                if (selectBand < 1024) {
                    // With height 400, byte -10 gives abs 10, plus 128 is 138, which wraps to -118
                    // as a Byte; -118 * 400 / 128 truncates to -368, so byteValue is 32. Byte 0
                    // gives 0.
                    byteValue = canvas.height + (((abs(fftBytes[selectBand].toInt()) + 128).toByte()).toInt() * canvas.height) / 128
                }

                val dbValue: Float

                dbValue = if (mPositionGravity == PositionGravity.TOP) {
                    mClipBounds.bottom.toFloat() - byteValue.toFloat()
                } else {
                    mClipBounds.top.toFloat() + byteValue.toFloat()
                }

                mSrcY[i] = mDestY[i]
                mDestY[i] = dbValue
            }

            mDestY[mSrcY.size - 1] = desY
        }

        nBatchCount++

        val nLen = mSrcY.size
        for (i in 0 until nLen) {
            val startYValue = mSrcY[i]
            // nBatchCount runs from 1 to 15, so the 15th call lands exactly on mDestY.
            val item = startYValue + ((mDestY[i] - startYValue) * (nBatchCount.toFloat()/mMaxBatchCount.toFloat()))
            val startX = (i*mBarWidth) + (mBarWidth/2)
            // Each bar is a line from the canvas bottom to the interpolated Y, centred in its
            // slot.
            canvas.drawLine(startX, canvas.height.toFloat(), startX, item, mPaint)
        }

        // Resetting makes the next call with data compute new targets.
        if (nBatchCount == mMaxBatchCount) {
            nBatchCount = 0
        }
    }

    enum class PositionGravity {
        BOTTOM,
        TOP
    }
}
