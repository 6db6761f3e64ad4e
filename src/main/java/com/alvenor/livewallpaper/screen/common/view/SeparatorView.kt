/*
 * Draws three solid bars in the valorantLightRed color resource along the longer side of the view,
 * with random offsets and lengths. onDraw first picks which bar is the long one, then places the
 * bars in order, each one starting after the previous bar's end plus a small gap and a further
 * random offset. The thickness of each bar is the shorter side, so each bar is at least as long as
 * it is thick. The three Rect fields are filled again on every draw and then painted with the same
 * paint.
 */
package com.alvenor.livewallpaper.screen.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.alvenor.livewallpaper.R
import kotlin.random.Random

class SeparatorView : View {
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
        // Alpha applies to the whole view, so every bar is drawn at half opacity on top of the
        // paint color.
        alpha = 0.5f
    }

    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.valorantLightRed)
        style = Paint.Style.FILL
    }

    /**
     * Kept as fields so each onDraw refills them instead of allocating new Rects.
     */
    private val rect1 = Rect()
    private val rect2 = Rect()
    private val rect3 = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Seeded per instance, so the same view always draws the same three bars
        val seed = this.hashCode()
        val random = Random(seed)
        // start picks the one bar that gets a short offset (up to 10%) and a long length (up to
        // 40%). The other two bars get the reverse. For width 1000, height 20 and start 0, bar 1
        // starts in 0..100 with length 20..400. A length is never below the thickness, even where
        // 10% or 40% is smaller.
        val startRandomRange = (0..2)
        // One of 0, 1 or 2, both ends included.
        val start = startRandomRange.random(random)
        // Wider than tall: bars run left to right at full height. Otherwise the same steps run
        // along the height, with the width as the thickness.
        if (canvas.width > canvas.height) {
            val firstLeft = (0..(canvas.width * if (start == 0) 0.1 else 0.4).toInt()).random(random)
            val firstLength = (canvas.height..(canvas.width * if (start == 0) 0.4 else 0.1).toInt().coerceAtLeast(canvas.height)).random(random)

            val firstRight = firstLeft + firstLength
            rect1.set(firstLeft, 0, firstRight, canvas.height)

            // For width 1000 and start 0, bar 2 begins after firstRight plus a gap of 0..50 and an
            // offset of 0..400, so firstRight 300 gives secondLeft 300..750; its length is
            // 20..100.
            val secondLeft = firstRight + (0..(canvas.width * 0.05).toInt()).random(random) + (0..(canvas.width * if (start == 1) 0.1 else 0.4).toInt()).random(
                random
            )
            val secondLength = (canvas.height..(canvas.width * if (start == 1) 0.4 else 0.1).toInt().coerceAtLeast(canvas.height)).random(random)
            val secondRight = secondLeft + secondLength
            rect2.set(secondLeft, 0, secondRight, canvas.height)

            val thirdLeft = secondRight + (0..(canvas.width * 0.05).toInt()).random(random) + (0..(canvas.width * if (start == 2) 0.1 else 0.4).toInt()).random(
                random
            )
            // Only this length is capped at the width, and no left edge is bounded: for width 1000
            // and start 0, firstRight can reach 500, secondRight 1050 and thirdLeft 1500.
            val thirdLength = (canvas.height..(canvas.width * if (start == 2) 0.4 else 0.1).toInt().coerceAtLeast(canvas.height)).random(random).coerceAtMost(canvas.width)
            val thirdRight = thirdLeft + thirdLength
            rect3.set(thirdLeft, 0, thirdRight, canvas.height)
        } else {
            // Same layout as above, with the height giving every offset and length range and the
            // width giving the lower bound for lengths.
            val firstLeft = (0..(canvas.height * if (start == 0) 0.1 else 0.4).toInt()).random(random)
            val firstLength = (canvas.width..(canvas.height * if (start == 0) 0.4 else 0.1).toInt().coerceAtLeast(canvas.width)).random(random)

            val firstRight = firstLeft + firstLength
            rect1.set(0, firstLeft, canvas.height, firstRight)

            val secondLeft = firstRight + (0..(canvas.height * 0.05).toInt()).random(random) + (0..(canvas.height * if (start == 1) 0.1 else 0.4).toInt()).random(
                random
            )
            val secondLength = (canvas.width..(canvas.height * if (start == 1) 0.4 else 0.1).toInt().coerceAtLeast(canvas.width)).random(random)
            val secondRight = secondLeft + secondLength
            rect2.set(0, secondLeft, canvas.height, secondRight)

            val thirdLeft = secondRight + (0..(canvas.height * 0.05).toInt()).random(random) + (0..(canvas.height * if (start == 2) 0.1 else 0.4).toInt()).random(
                random
            )
            val thirdLength = (canvas.width..(canvas.height * if (start == 2) 0.4 else 0.1).toInt().coerceAtLeast(canvas.width)).random(random).coerceAtMost(canvas.height)
            val thirdRight = thirdLeft + thirdLength
            rect3.set(0, thirdLeft, canvas.height, thirdRight)
        }
        // Drawn in order with one paint, so where bars overlap the result is the same.
        canvas.drawRect(rect1, linePaint)
        canvas.drawRect(rect2, linePaint)
        canvas.drawRect(rect3, linePaint)
    }
}
