/*
 * Draws a button whose outline has its top-left and bottom-right corners cut off, filled with
 * translucent black and labelled with centred upper-case text. Pressing it sweeps a red slanted
 * band in from the left, and the text is redrawn in black wherever the band covers it.
 * Constructors call init, which reads the animation setting from injected preferences and the text
 * and font from XML attributes. onLayout builds the outline and text position, and onTouchEvent
 * starts the sweep, which advances through main-thread posts that step animationProgress.
 */
package com.alvenor.livewallpaper.screen.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.Preferences
import java.util.Locale
import javax.inject.Inject

class AnimatedButtonView : View {

    private val backgroundPaint = Paint().apply {
        color = Color.BLACK
        // Alpha 80 of 255 makes the black fill roughly a third opaque.
        alpha = 80
        style = Paint.Style.FILL
    }
    private val backgroundPressPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.valorantLightRed)
        style = Paint.Style.FILL
    }
    private val textPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        color = Color.WHITE
        // Property initializers run after the super constructor, so context is already set when
        // spToPx reads it.
        textSize = spToPx(20)
    }
    private val textBlackPaint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        color = Color.BLACK
        textSize = spToPx(20)
    }

    @Inject lateinit var preferences: Preferences

    var enableAnimations = true
    var textX: Float = 0f
    var textY: Float = 0f
    /**
     * Stays at 0 while idle and climbs by 0.1 per frame during a sweep, past 1 so the slanted edge
     * clears the right side.
     */
    var animationProgress = 0f
    private val backgroundPath = Path()
    private val pressPath = Path()
    private val textRect = Rect()
    var buttonText = ""

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    @SuppressLint("CustomViewStyleable", "ResourceType")
    fun init(attrs: AttributeSet? = null) {
        if (!isInEditMode) {
            LiveWallpaperApplication.appComponent.inject(this)
            enableAnimations = preferences.getBoolean("PREF_SETTING_MENU_ANIMATIONS", true)
        }

        attrs?.let {
            val attributesArray = context.obtainStyledAttributes(
                it,
                intArrayOf(android.R.attr.text, android.R.attr.fontFamily)
            )
            // Index 0 matches android.R.attr.text, the first entry of the array passed above.
            buttonText = attributesArray.getText(0)?.toString() ?: ""
            val fontId = attributesArray.getResourceId(1, -1)

            if (!isInEditMode) {
                // getResourceId returns the -1 default when no font is set, which selects the
                // built-in black sans-serif instead.
                if (fontId > 0) {
                    textBlackPaint.typeface = ResourcesCompat.getFont(context, fontId)
                    textPaint.typeface = ResourcesCompat.getFont(context, fontId)
                } else {
                    textBlackPaint.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                    textPaint.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                }
            }
            attributesArray.recycle()
        }
    }

    private fun calculateTextPosition() {
        // Measures the upper-cased text that onDraw draws.
        val drawnText = buttonText.uppercase(Locale.getDefault())
        textPaint.getTextBounds(drawnText, 0, drawnText.length, textRect)
        // Subtracting the bounds' left and bottom offsets centres the glyphs themselves; e.g.
        // width 200, bounds width 80, left 2 gives textX = 100 - 40 - 2 = 58.
        textX = width / 2f - textRect.width() / 2f - textRect.left
        textY = height / 2f + textRect.height() / 2f - textRect.bottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The outline is rebuilt from the canvas size here, the same shape onLayout builds.
        backgroundPath.reset()
        backgroundPath.moveTo(canvas.height / 2f, 0f)
        backgroundPath.lineTo(canvas.width.toFloat(), 0f)
        backgroundPath.lineTo(canvas.width.toFloat(), canvas.height / 2f)
        backgroundPath.lineTo(canvas.width - canvas.height / 2f, canvas.height.toFloat())
        backgroundPath.lineTo(0f, canvas.height.toFloat())
        backgroundPath.lineTo(0f, canvas.height / 2f)
        backgroundPath.close()
        canvas.drawPath(backgroundPath, backgroundPaint)

        canvas.drawText(buttonText.uppercase(Locale.getDefault()) , textX, textY , textPaint)

        // Equivalent to isPressed || animationProgress > 0.1f, so the band keeps drawing while a
        // sweep finishes after release.
        if (isPressed || !isPressed && animationProgress > 0.1f) {
            // The first clip keeps the band inside the outline, and the second intersects with it,
            // so black text appears only under the band.
            canvas.clipPath(backgroundPath)
            canvas.drawPath(pressPath, backgroundPressPaint)
            canvas.clipPath(pressPath)
            canvas.drawText(buttonText.uppercase(Locale.getDefault()), textX, textY, textBlackPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        backgroundPath.reset()
        backgroundPath.moveTo(height / 2f, 0f)
        backgroundPath.lineTo(width.toFloat(), 0f)
        backgroundPath.lineTo(width.toFloat(), height / 2f)
        backgroundPath.lineTo(width - height / 2f, height.toFloat())
        backgroundPath.lineTo(0f, height.toFloat())
        backgroundPath.lineTo(0f, height / 2f)
        backgroundPath.close()

        // Runs after layout so width and height are known; setText calls it earlier, when both may
        // still be 0.
        calculateTextPosition()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                playPressAnimation()
            }

            MotionEvent.ACTION_UP -> {
                isPressed = false
                val x = e.x
                val y = e.y
                // The release coordinates are captured now, and the click fires after 50 ms only
                // if the finger lifted inside the view's bounds.
                Handler(Looper.getMainLooper()).postDelayed({
                    playPressAnimation()
                    if (y >= 0f && y <= height && x >= 0f && x <= width) {
                        callOnClick()
                    }
                }, 50)


            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                playPressAnimation()
            }
        }
        // Consuming every event guarantees UP and CANCEL arrive, but it bypasses View's own click
        // handling, hence the explicit callOnClick.
        return true
    }

    private fun playPressAnimation() {
        // A sweep starts only from idle, so a new press during a running sweep does not restart
        // it.
        if (animationProgress == 0f && isPressed) {
            drawPressAnimationFrame()
        }

        if (!isPressed) {
            // Release only redraws; a running sweep continues its own posted chain.
            invalidate()
        }
    }

    private fun drawPressAnimationFrame() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (animationProgress <= 1.2f) {

                if (!enableAnimations) {
                    // With animations off, 1.3 exceeds the 1.2 limit, so this single frame draws
                    // the full band and the next post resets.
                    animationProgress = 1.3f
                }

                pressPath.reset()
                pressPath.moveTo(0f, 0f)
                pressPath.lineTo(width * animationProgress, 0f)
                // The bottom edge trails the top by one height, giving the slant; e.g. width 200,
                // height 40, progress 0.5 puts the top at 100 and the bottom at 60.
                pressPath.lineTo(width * animationProgress - height / 2f * 2, height.toFloat())
                pressPath.lineTo(0f, height.toFloat())
                pressPath.lineTo(0f, height / 2f)
                pressPath.close()
                invalidate()

                animationProgress += 0.1f
                // Each call posts a new delayed runnable rather than recursing on the stack.
                drawPressAnimationFrame()
            } else {
                // Resetting to 0 lets the next press start a sweep.
                animationProgress = 0f
                invalidate()
            }
        }, 10)
    }

    fun setText(text: String) {
        buttonText = text
        calculateTextPosition()
        invalidate()
    }

    fun setIcon(icon: Int) {
    }

    /**
     * Uses the display metrics, so the size follows the user's font-scale setting.
     */
    fun spToPx(sp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            context.resources.displayMetrics
        )
    }
}
