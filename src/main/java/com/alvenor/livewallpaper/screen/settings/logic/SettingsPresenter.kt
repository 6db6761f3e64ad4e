/*
 * Turns clicks on settings entries into preference writes, navigation or dialogs, and redraws the
 * list from a freshly built model. The list is drawn on attach and again after each performance or
 * preview choice. A language choice stores a language code and reloads the app instead. Every view
 * call is null-safe, so a switch click with no view attached still writes its preference but shows
 * nothing.
 */
package com.alvenor.livewallpaper.screen.settings.logic

import androidx.viewbinding.ViewBinding
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.screen.common.BaseFragment
import com.alvenor.livewallpaper.screen.common.BasePresenter
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModel.Language
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModel.SettingEntryViewModel
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModel.SettingId
import com.alvenor.livewallpaper.screen.settings.logic.viewmodel.SettingsViewModelBuilder
import com.alvenor.livewallpaper.screen.settings.ui.SettingsFragment

class SettingsPresenter(
    private val builder: SettingsViewModelBuilder,
    private val preferences: Preferences
) : BasePresenter<SettingsFragment>() {

    /**
     * Rebuilds the whole model rather than patching one entry; with no view attached, the model is
     * built and then dropped.
     */
    private fun updateView() {
        val model = builder.build()
        view?.update(model)
    }

    /**
     * The base attach runs first and the list is then drawn once; params are only passed on to the
     * base.
     */
    override fun onAttach(fragment: BaseFragment<out ViewBinding>, params: Map<String, Any?>) {
        super.onAttach(fragment, params)

        updateView()
    }

    fun onSettingClicked(setting: SettingEntryViewModel) {
        // An entry whose id is null reaches the last branch and does nothing.
        when (setting.id) {
            SettingId.THEME_SHUFFLE -> view?.navigateToThemeShuffle()
            SettingId.BACKGROUND_MUSIC -> view?.navigateToBgm()
            // A chooser entry must carry desc, choice, choiceOptions and choiceValues; a missing
            // one throws NullPointerException at its !! before any dialog opens. Each option label
            // is paired with -1.
            SettingId.PERFORMANCE_MODE -> {
                view?.showChooserDialog(
                    setting.title,
                    setting.desc!!,
                    { _, which ->
                        preferences.putInt("PREF_SETTING_PERFORMANCE_MODE", which)
                        // The callback's second argument is stored as is, so the saved int follows
                        // the option's position: picking the third option saves 2. The list is
                        // then rebuilt to show the new choice.
                        updateView()
                    },
                    setting.choice!!,
                    setting.choiceOptions!!.map { -1 to it },
                    setting.choiceValues!!
                )
            }
            SettingId.PREVIEW_MODE -> {
                view?.showChooserDialog(
                    setting.title,
                    setting.desc!!,
                    { _, which ->
                        preferences.putInt("PREF_SETTING_PREVIEW_MODE", which)
                        // Same flow as performance mode, under its own key.
                        updateView()
                    },
                    setting.choice!!,
                    setting.choiceOptions!!.map { -1 to it },
                    setting.choiceValues!!
                )
            }
            SettingId.MENU_ANIMATIONS -> {
                // Stores the entry's checked value as given; a switch entry whose checked is null
                // throws here. Only this switch also tells the view to toggle menu animations.
                preferences.putBoolean("PREF_SETTING_MENU_ANIMATIONS", setting.checked!!)
                view?.toggleMenuAnimations()
            }
            // This switch and the notifications switch only write their flag; no redraw follows.
            SettingId.DARK_SYSTEM_UI -> {
                preferences.putBoolean("PREF_SETTING_DARK_SYSTEM_UI", setting.checked!!)
            }
            SettingId.NOTIFICATIONS -> {
                preferences.putBoolean("PREF_SETTING_NOTIFICATIONS", setting.checked!!)
            }
            SettingId.LANGUAGE -> {
                // The picked index is read as a Language ordinal, so the options must list
                // languages in enum order: index 10 stores "ja". An index past the last language
                // throws. The app is reloaded instead of the list being redrawn.
                view?.showChooserDialog(
                    setting.title,
                    setting.desc!!,
                    { _, which ->
                        preferences.putString("PREF_SETTING_LANGUAGE", Language.getLanguageFromOrdinal(which).code)
                        view?.reloadApp()
                    },
                    setting.choice!!,
                    setting.choiceOptions!!.map { -1 to it },
                    setting.choiceValues!!
                )
            }
            SettingId.FAQ -> view?.showFAQDialog()
            SettingId.CONTACT -> view?.showContactDialog()
            SettingId.SHARE -> view?.shareApp()
            SettingId.ABOUT -> view?.navigateToAbout()
            SettingId.CONSENT -> view?.showConsentForm()
            // The debug switches store their checked value directly; the ads switch writes
            // PREF_ADS_DISABLED rather than a PREF_SETTING_ key.
            SettingId.DEBUG_ADS -> preferences.putBoolean("PREF_ADS_DISABLED", setting.checked!!)
            SettingId.DEBUG_HASH_CHECK -> preferences.putBoolean(
                "PREF_SETTING_DEBUG_HASH_CHECK",
                setting.checked!!
            )
            SettingId.DEBUG_SHOW_OVERLAY -> preferences.putBoolean(
                "PREF_SETTING_DEBUG_SHOW_OVERLAY",
                setting.checked!!
            )
            null -> Unit
        }
    }

}
