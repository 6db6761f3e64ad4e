/*
 * Inflates each generated view binding of the app's layouts inside a Robolectric activity, so a
 * layout that fails to inflate or lacks a bound view fails the test. Most bindings are reached by
 * reflection on their static three-argument inflate. The merge-based search bar binding takes only
 * an inflater and a parent, so it is called directly.
 */
package com.alvenor.livewallpaper.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.alvenor.livewallpaper.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /** Each binding finds every view it binds in its own layout, or its inflate throws. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The activity is set up first and then given AppTheme, so theme attributes the layouts
        // resolve while inflating can be found.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        val bindings = listOf(
            ActivityMainBinding::class.java, FragmentAboutBinding::class.java, FragmentSettingsBgmBinding::class.java,
            FragmentSettingsBinding::class.java, FragmentSettingsThemeShuffleBinding::class.java,
            FragmentSettingsThemeShuffleEditBinding::class.java, FragmentSplashBinding::class.java,
            FragmentThemeCustomizationBinding::class.java, FragmentThemeGroupListBinding::class.java,
            FragmentThemeListBinding::class.java, ItemViewFilterBinding::class.java, ItemViewHorizontalMenuBinding::class.java,
            ItemViewPickerBinding::class.java, ItemViewSettingEntryBinding::class.java, ItemViewSpinnerBinding::class.java,
            ItemViewSpinnerDropdownBinding::class.java, ItemViewThemeGroupGroupBinding::class.java,
            ItemViewThemeGroupSingleBinding::class.java, ItemViewThemeShuffleBinding::class.java,
            ItemViewThemeShuffleItemBinding::class.java, LayoutContactDialogBinding::class.java,
            LayoutCustomAlertDialogBinding::class.java, LayoutCustomDownloadDialogBinding::class.java,
            LayoutCustomPickerDialogBinding::class.java, LayoutFeedbackActionDialogBinding::class.java,
            LayoutFeedbackMainDialogBinding::class.java
        )
        for (binding in bindings) {
            // A new FrameLayout for each binding gives the inflater layout parameters without any
            // earlier child inside it.
            val parent = FrameLayout(activity)
            // Every generated binding class has a static inflate(LayoutInflater, ViewGroup,
            // boolean). Boolean::class.java is the primitive boolean that matches it, the null
            // receiver makes this a static call, and false keeps the view out of the parent.
            val inflated = binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false) as ViewBinding
            // The class's simple name is the failure message, so a failing run names the binding.
            assertNotNull(binding.simpleName, inflated.root)
        }
        // The search bar is a <merge> that inflates into its parent.
        assertNotNull(ViewSearchBarBinding.inflate(inflater, FrameLayout(activity)).root)
    }
}
