/*
 * Draws an animated backdrop of three red bars along the left and bottom edges, plus a 5 by 10
 * grid of fading squares with two text labels. init sets random start values once. startAnimation
 * then nudges the bar fractions and every cell's alpha about every 50 ms and calls invalidate, so
 * onDraw only reads the shared fields and paints them. The loop reposts itself only while the view
 * has window focus and the animations preference is on. onAttachedToWindow starts it, and
 * checkAnimationSetting lets a caller re-read the preference and restart it after a change.
 */
package com.alvenor.livewallpaper.screen.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.Preferences
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal const val SQUARE_SIZE_BIG = 15
internal const val SQUARE_SIZE_SMALL = 5
/**
 * These counts must equal the number of grid positions onDraw walks on each axis, because each
 * position indexes gridAlpha and gridAlphaState directly.
 */
internal const val GRID_SIZE_X = 5
internal const val GRID_SIZE_Y = 10

class BackgroundGridMatrixView : View {

    /**
     * Set by injection only outside edit mode, so every read is guarded by isInEditMode; reading
     * it uninitialised would throw.
     */
    lateinit var preferences: Preferences

    /**
     * Each bar value is a fraction of the canvas size that bounces between fixed limits, and the
     * paired flag holds its current direction.
     */
    private var rectBigLeft: Float = 0F
    private var rectBigLeftIncreasing = true
    private var rectBigBottom: Float = 0F
    private var rectBigBottomIncreasing = true
    private var rectSmallLeft: Float = 0F
    private var rectSmallLeftIncreasing = true
    /**
     * Per-cell alpha from 0 to 255 and whether that cell is currently brightening, both indexed
     * [column][row].
     */
    private lateinit var gridAlpha: Array<IntArray>
    private lateinit var gridAlphaState: Array<BooleanArray>

    private val rectPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.valorantRed)
    }

    private val dotPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.valorantRed)
    }

    private val textPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        color = ContextCompat.getColor(context, R.color.valorantRed)
        textSize = 10f
        if (!this@BackgroundGridMatrixView.isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.valorant_title)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        if (!isInEditMode) {
            LiveWallpaperApplication.appComponent.inject(this)
        }
        // coerceIn clamps rather than rescales, so a draw of 0.3 starts this bar at exactly 0.5;
        // only draws inside 0.5 to 0.9 keep their value.
        rectBigLeft = Random().nextFloat().coerceIn(0.5f, 0.9f)
        rectBigBottom = Random().nextFloat().coerceIn(0.2f, 0.8f)
        rectSmallLeft = Random().nextFloat().coerceIn(0.2f, 0.45f)
        // nextInt(255) yields 0 to 254, so no cell starts fully opaque.
        gridAlpha = Array(GRID_SIZE_X) { IntArray(GRID_SIZE_Y) { Random().nextInt(255) } }
        gridAlphaState =
            Array(GRID_SIZE_X) { BooleanArray(GRID_SIZE_Y) { Random().nextBoolean() } }
    }

    /**
     * Defaults to true, so the edit-mode preview still animates without reading preferences.
     */
    private var enableAnimations = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            enableAnimations = preferences.getBoolean("PREF_SETTING_MENU_ANIMATIONS", true)
        }
        if (enableAnimations) {
            startAnimation()
        }
    }

    /**
     * Always stores the current preference, so turning it off stops the loop at its next frame. It
     * restarts the loop only when init is true and the value changed. With init false, turning the
     * setting back on leaves the animation stopped until onAttachedToWindow runs again.
     */
    fun checkAnimationSetting(init: Boolean = false) {
        if (isInEditMode) return
        preferences.getBoolean("PREF_SETTING_MENU_ANIMATIONS", true).also {
            // With init true, a change from on to off also posts one more frame, which then does
            // not repost.
            if (it != enableAnimations && init) {
                enableAnimations = it
                startAnimation()
            }
            enableAnimations = it
        }
    }

    private fun startAnimation() {
        // Each frame is posted 50 ms later on the main looper. The state update runs on the main
        // thread too, so onDraw never reads it half done. That gives roughly 20 updates per second.
        Handler(Looper.getMainLooper()).postDelayed({
            GlobalScope.launch(Dispatchers.Main) {
                // Direction flips before the step, so a value at 0.90 moves to 0.899 on this same
                // frame. A value just under a limit can pass it by less than one step before
                // turning.
                if (rectBigLeft >= 0.90f) rectBigLeftIncreasing = false
                if (rectBigLeft <= 0.50f) rectBigLeftIncreasing = true
                if (rectBigBottom >= 0.80f) rectBigBottomIncreasing = false
                if (rectBigBottom <= 0.20f) rectBigBottomIncreasing = true
                if (rectSmallLeft >= 0.45f) rectSmallLeftIncreasing = false
                if (rectSmallLeft <= 0.20f) rectSmallLeftIncreasing = true

                // Each bar has its own step size. At about 20 frames per second, the big left bar
                // crosses its 0.4 range in 400 frames, roughly 20 s.
                rectBigLeft = if (rectBigLeftIncreasing) rectBigLeft + 0.001f else rectBigLeft - 0.001f
                rectBigBottom = if (rectBigBottomIncreasing) rectBigBottom + 0.002f else rectBigBottom - 0.002f
                rectSmallLeft = if (rectSmallLeftIncreasing) rectSmallLeft + 0.0025f else rectSmallLeft - 0.0025f

                gridAlpha.forEachIndexed { indexX: Int, arrayY: IntArray ->
                    arrayY.forEachIndexed { indexY: Int, currentAlpha: Int ->
                        val alpha: Int
                        if (gridAlphaState[indexX][indexY]) {
                            // Alpha moves 5 per frame and reverses once it is clamped at 255 or 0,
                            // so a full fade from 0 to 255 takes 51 frames, about 2.5 s.
                            alpha = (currentAlpha + 5).coerceIn(0, 255)
                            if (alpha >= 255) gridAlphaState[indexX][indexY] =
                                false
                        } else {
                            alpha = (currentAlpha - 5).coerceIn(0, 255)
                            if (alpha <= 0) gridAlphaState[indexX][indexY] =
                                true
                        }
                        gridAlpha[indexX][indexY] = alpha
                    }
                }
                // invalidate only schedules onDraw, and the repost check comes after it. When
                // focus is lost or animations are off, the last frame is still drawn and the loop
                // ends.
                withContext(Dispatchers.Main) {
                    invalidate() //Trigger Draw Event
                    if (hasWindowFocus() && enableAnimations) startAnimation()
                }

            }
        }, 50)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For a 1000 by 2000 canvas the margin is 50 px, and SQUARE_SIZE_BIG * 1.5 gives a bar
        // thickness of 22.5 px.
        val offset = canvas.width / 20f
        // Vertical bar on the left edge, ending just below the bottom margin. Its top is at offset
        // + height * (1 - rectBigLeft), so rectBigLeft 0.7 on a 2000 px canvas puts the top at
        // 650.
        canvas.drawRect(
            offset - SQUARE_SIZE_BIG * 1.5F,
            offset + canvas.height * (1f - rectBigLeft),
            offset,
            canvas.height - offset + SQUARE_SIZE_BIG * 1.5F,
            rectPaint
        )
        // Horizontal bar along the bottom that starts at the left bar's x and uses the same 22.5
        // px band. Its right end is offset + width * (1 - rectBigBottom), so larger values give a
        // shorter bar.
        canvas.drawRect(
            offset - SQUARE_SIZE_BIG * 1.5F,
            canvas.height - offset + SQUARE_SIZE_BIG * 1.5F,
            offset + canvas.width * (1f - rectBigBottom),
            canvas.height - offset,
            rectPaint
        )
        // Thin bar 13.5 px wide beside the big one, one eighth of the canvas height tall, that
        // slides as rectSmallLeft changes.
        canvas.drawRect(
            offset,
            offset + canvas.height * (1f - rectSmallLeft),
            offset + SQUARE_SIZE_SMALL * 2.7f,
            offset + canvas.height * (1f - rectSmallLeft) + canvas.height / 8,
            rectPaint
        )

        // Integer division sets the positions. A 1000 px width gives x at 100, 300, 500, 700 and
        // 900, and a 2000 px height gives y at 100, 300 and so on up to 1900, matching the 5 by 10
        // arrays.
        for (offsetX in (canvas.width / 10..canvas.width step canvas.width / 5).withIndex()) {
            for (offsetY in (canvas.height / 20..canvas.height step canvas.height / 10).withIndex()) {
                dotPaint.alpha = gridAlpha[offsetX.index][offsetY.index]
                // The top row draws large squares. SQUARE_SIZE_BIG / 2 is integer division (7), so
                // each square spans 7 px before the point and 15 px after it.
                if (offsetY.index == 0) {
                    canvas.drawRect(
                        offsetX.value.toFloat() - SQUARE_SIZE_BIG / 2,
                        offsetY.value.toFloat() - SQUARE_SIZE_BIG / 2,
                        offsetX.value.toFloat() + SQUARE_SIZE_BIG,
                        offsetY.value.toFloat() + SQUARE_SIZE_BIG,
                        dotPaint
                    )
                } else {
                    canvas.drawRect(
                        offsetX.value.toFloat() - SQUARE_SIZE_SMALL / 2,
                        offsetY.value.toFloat() - SQUARE_SIZE_SMALL / 2,
                        offsetX.value.toFloat() + SQUARE_SIZE_SMALL,
                        offsetY.value.toFloat() + SQUARE_SIZE_SMALL,
                        dotPaint
                    )
                }
                // The first label sits just below the sixth cell of the left column.
                if (offsetX.index == 0 && offsetY.index == 5) {
                    canvas.drawText(
                        "Animated Wallpapers",
                        offsetX.value.toFloat() - SQUARE_SIZE_SMALL / 2,
                        offsetY.value.toFloat() + (SQUARE_SIZE_BIG + SQUARE_SIZE_SMALL),
                        textPaint
                    )
                }
                // The second label is drawn at the last column, next-to-last row, rotated 90
                // degrees about its own start point.
                if (offsetX.index == GRID_SIZE_X - 1 && offsetY.index == GRID_SIZE_Y - 2) {
                    canvas.rotate(
                        90f,
                        offsetX.value.toFloat() - SQUARE_SIZE_SMALL / 2,
                        offsetY.value.toFloat() + (SQUARE_SIZE_BIG + SQUARE_SIZE_SMALL)
                    )
                    canvas.drawText(
                        "Northwind Apps",
                        offsetX.value.toFloat() - SQUARE_SIZE_SMALL / 2,
                        offsetY.value.toFloat() + (SQUARE_SIZE_BIG + SQUARE_SIZE_SMALL),
                        textPaint
                    )
                    // Undoes the rotation about the same pivot so later cells in the loop are
                    // drawn unrotated.
                    canvas.rotate(
                        -90f,
                        offsetX.value.toFloat() - SQUARE_SIZE_SMALL / 2,
                        offsetY.value.toFloat() + (SQUARE_SIZE_BIG + SQUARE_SIZE_SMALL)
                    )
                }
            }
        }
    }

}
