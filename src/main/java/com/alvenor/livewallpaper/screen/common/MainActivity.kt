/*
 * Hosts the app's layout, applies the language saved in preferences at startup, and passes window
 * focus changes down to every nested view.
 */
package com.alvenor.livewallpaper.screen.common

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.Preferences
import java.util.Locale
import javax.inject.Inject

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var prefs: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Injection must run before prefs is read below, since reading the lateinit earlier would
        // throw.
        LiveWallpaperApplication.appComponent.inject(this)

        supportActionBar?.hide()

        // Uses the device's current language when none is saved; !! throws if getString still
        // returns null.
        val preferredLanguage =
            prefs.getString("PREF_SETTING_LANGUAGE", Locale.getDefault().language)!!

        val locale = Locale(preferredLanguage)

        // The locale is set for the process and pushed into both the base and application
        // resources, so strings loaded later through either use it; views already inflated by
        // setContentView keep their text.
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
        applicationContext.resources.updateConfiguration(
            config,
            applicationContext.resources.displayMetrics
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val decorView = this.window.decorView

        sendFocusToChildViews(decorView, hasFocus)
    }

    private fun sendFocusToChildViews(view: View, hasFocus: Boolean) {
        val viewGroup = view as ViewGroup
        // Recurses before notifying each child, so every view below the decor view gets the call,
        // deepest views first; the cast assumes the decor view is a ViewGroup.
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup)
                sendFocusToChildViews(child, hasFocus)
            child.onWindowFocusChanged(hasFocus)
        }
    }
}
