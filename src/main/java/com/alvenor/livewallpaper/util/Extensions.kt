/*
 * Extension functions for the app's Android views, analytics and navigation, with no shared state
 * between them. The bind overloads copy a view-model's text, enabled flag and visibility onto a
 * widget, and a hidden model maps to GONE. The collapse, expand, fade and glow helpers animate a
 * view's height or alpha and set its visibility. The FirebaseAnalytics helpers put their arguments
 * into a Bundle and log a named event. The navigateSafely overloads drop navigation requests the
 * controller rejects.
 */
package com.alvenor.livewallpaper.util

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.google.firebase.analytics.FirebaseAnalytics
import com.alvenor.livewallpaper.screen.common.view.AnimatedButtonView
import com.alvenor.livewallpaper.service.WallpaperState
import com.alvenor.livewallpaper.util.viewmodel.ButtonViewModel
import com.alvenor.livewallpaper.util.viewmodel.CheckboxViewModel
import com.alvenor.livewallpaper.util.viewmodel.ProgressViewModel
import com.alvenor.livewallpaper.util.viewmodel.TextViewModel

import kotlin.math.round

fun android.widget.TextView.bind(model: TextViewModel) {
    text = model.text
    visibility = if (model.visible) View.VISIBLE else View.GONE
}

fun View.collapse(duration: Long = 200L) {
    // The view must have a View parent; the cast throws otherwise.
    val parent = parent as View
    // Measuring at the parent's exact width with unbounded height yields the content's natural
    // height, which is used as the animation's start value.
    measure(
        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Only animate when the height is wrap/match parent or already equals the measured height
    if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT || measuredHeight == layoutParams.height) {
        // Each frame writes a fixed pixel height into layoutParams, so the view keeps height 0
        // after collapsing.
        val animator = ValueAnimator.ofInt(measuredHeight, 0)
        animator.duration = duration
        animator.addUpdateListener {
            val height = it.animatedValue as Int
            layoutParams.height = height
            requestLayout()

            // Going GONE at 0 keeps the view hidden once the animation ends. expand measures with
            // its own specs, so the stored 0 does not feed into it.
            if (height <= 0) {
                visibility = View.GONE
            }
        }
        animator.start()
    }
}

fun View.expand(duration: Long = 200L) {
    val parent = parent as View
    measure(
        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // If the content measures to 0, nothing animates and visibility is left unchanged.
    if (measuredHeight > 0) {
        // The view ends with a fixed pixel height rather than WRAP_CONTENT. collapse accepts this
        // because its measured height still equals layoutParams.height.
        val animator = ValueAnimator.ofInt(0, measuredHeight)
        animator.duration = duration
        animator.addUpdateListener {
            val height = it.animatedValue as Int
            layoutParams.height = height
            requestLayout()

            if (height > 0) {
                visibility = View.VISIBLE
            }
        }
        animator.start()
    }
}

fun View.fadeIn(duration: Long = 200L) {
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = duration
    fadeIn.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        // Visibility is set at the start so a GONE view shows as soon as the fade begins.
        override fun onAnimationStart(animation: Animation?) {
            visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animation?) {}
    })
    startAnimation(fadeIn)
}

fun View.fadeOut(duration: Long = 200L, setInvisible : Boolean = false) {
    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = duration
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationStart(animation: Animation?) {}
        // Visibility changes only at the end, so the view stays visible while it fades.
        // setInvisible keeps its layout space, and GONE frees it.
        override fun onAnimationEnd(animation: Animation?) {
            visibility = if(setInvisible) View.INVISIBLE else { View.GONE }
        }
    })
    startAnimation(fadeOut)
}

/**
 * Pulses forever between 0 and alpha: 1500 ms up, then 1500 ms back down, a 3 s cycle until the
 * animation is cleared.
 */
fun View.glow(alpha: Float = 1f) {
    val fadeIn = AlphaAnimation(0f, alpha)
    fadeIn.duration = 1500
    fadeIn.interpolator = LinearInterpolator()
    fadeIn.repeatCount = Animation.INFINITE
    fadeIn.repeatMode = Animation.REVERSE
    startAnimation(fadeIn)
    visibility = View.VISIBLE
}

fun View.hideKeyboard() {
    // The nullable cast makes a missing service a no-op. The window token tells the service which
    // window's keyboard to hide.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Passing this as root lets the layout's XML params resolve against this group. With the default
 * false, the caller must add the returned view itself.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun Button.bind(model: ButtonViewModel) {
    text = model.text
    visibility = when (model.visible) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    isEnabled = model.enabled
}

/**
 * This view takes text and icon through setters, and only this overload applies an icon.
 */
fun AnimatedButtonView.bind(model: ButtonViewModel) {
    setText(model.text)
    visibility = when (model.visible) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    isEnabled = model.enabled
    setIcon(model.icon)
}

fun CheckBox.bind(model: CheckboxViewModel) {
    text = model.text
    visibility = when (model.visible) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    isEnabled = model.enabled

    if(isChecked != model.checked) {
        isChecked = model.checked
    }
}

fun SeekBar.bind(model: ProgressViewModel) {
    // max is set before progress so progress is clamped to the new max. For example, with old max
    // 100, new max 500 and progress 300, setting progress first would clamp it to 100.
    max =  model.max
    progress = model.progress
    visibility = when (model.visible) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    isEnabled = model.enabled
}

/**
 * factor is 10^places, and places of 0 or less give 1. round(3.14159, 2) gives 314.159, which
 * rounds to 314 and returns 3.14. kotlin.math.round rounds half to even, so round(0.125, 2)
 * returns 0.12.
 */
fun round(value: Double, places: Int): Double {
    var factor = 1.0
    for (i in 0 until places) factor *= 10
    return round(value * factor) / factor
}

/**
 * A custom event keyed by ITEM_ID. logSelected and logDownload share ITEM_NAME and differ only in
 * event name.
 */
fun FirebaseAnalytics.logClick(buttonName: String) {
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, buttonName)
    }
    logEvent("button_click", params)
}

fun FirebaseAnalytics.logNavigation(destination: String) {
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, destination)
    }
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
}

fun FirebaseAnalytics.logSelected(themeName: String) {
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_NAME, themeName)
    }
    logEvent("theme_selected", params)
}

fun FirebaseAnalytics.logDownload(themeName: String) {
    val params = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_NAME, themeName)
    }
    logEvent("theme_download", params)
}

/**
 * Booleans are logged as the strings true or false. A null themeConfig is reported as filter NONE
 * and gyroscope true.
 */
fun FirebaseAnalytics.logWallpaperInit(wallpaperState: WallpaperState) {
    val params = Bundle().apply {
        putString("wallpaper_theme", wallpaperState.themeId)
        putString("wallpaper_shuffle_enabled", wallpaperState.shuffleState.isEnabled.toString())
        putString("wallpaper_bgm_enabled", wallpaperState.bgmState.isPlaying.toString())
        putString("wallpaper_filter", wallpaperState.themeConfig?.filter ?: "NONE")
        putString("wallpaper_gyroscope_enabled", (wallpaperState.themeConfig?.enableGyroscope ?: true).toString())
    }
    logEvent("wallpaper_init", params)
}

// Navigation to a destination unknown from the current one is ignored
fun NavController.navigateSafely(@IdRes destinationId: Int) {
    // Only IllegalArgumentException is swallowed, and the caller gets no signal. Other exceptions
    // still propagate.
    try {
        navigate(destinationId)
    } catch (_: IllegalArgumentException) { }
}

fun NavController.navigateSafely(navDirections: NavDirections) {
    try {
        navigate(navDirections)
    } catch (_: IllegalArgumentException) { }
}
