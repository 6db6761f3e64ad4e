/*
 * Builds the ordered list of rows for the settings screen. Each private create function turns one
 * setting into a SettingEntryViewModel, taking its label from string resources and, for switches
 * and choosers, its current value from Preferences. build() calls them in display order, puts
 * header rows between sections and adds two rows only under runtime conditions. Nothing is cached
 * between calls, so each call to build reads every value again, and a new model must be built to
 * show changed preferences.
 */
package com.alvenor.livewallpaper.screen.settings.logic.viewmodel

import android.content.Context
import android.os.Build
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.persistence.Preferences
import com.alvenor.livewallpaper.util.AdUtils
import java.util.Locale

/**
 * Keeps only the three collaborators it is given; build can be called any number of times and each
 * call yields a new SettingsViewModel.
 */
class SettingsViewModelBuilder(
    private val context: Context,
    private val preferences: Preferences,
    private val adUtils: AdUtils
) {

    /**
     * Share gives no desc, so that field keeps whatever default SettingEntryViewModel declares.
     * Like every row here, it passes null positionally as the second argument.
     */
    private fun createShareSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.SHARE,
        null,
        type = SettingsViewModel.SettingType.NORMAL,
        title = context.getString(R.string.share_title),
    )

    /**
     * NORMAL rows carry no checked or choice value; they only show a title and a description.
     */
    private fun createContactSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.CONTACT,
        null,
        type = SettingsViewModel.SettingType.NORMAL,
        title = context.getString(R.string.contact_title),
        desc = context.getString(R.string.contact_desc)
    )

    private fun createAboutSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.ABOUT,
        null,
        type = SettingsViewModel.SettingType.NORMAL,
        title = context.getString(R.string.about_title),
        desc = context.getString(R.string.about_desc)
    )

    private fun createConsentSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.CONSENT,
        null,
        type = SettingsViewModel.SettingType.NORMAL,
        title = context.getString(R.string.consent_title)
    )

    private fun createDebugHashCheckSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.DEBUG_HASH_CHECK,
        null,
        type = SettingsViewModel.SettingType.SWITCH,
        title = "Disable hash check",
        desc = "Disable hash verification for downloaded themes",
        checked = preferences.getBoolean("PREF_SETTING_DEBUG_HASH_CHECK", false)
    )

    private fun createDebugShowOverlaySetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.DEBUG_SHOW_OVERLAY,
        null,
        type = SettingsViewModel.SettingType.SWITCH,
        title = "Show debug overlay",
        desc = "Show debug stuff on top of the wallpaper",
        checked = preferences.getBoolean("PREF_SETTING_DEBUG_SHOW_OVERLAY", false)
    )

    private fun createDebugAdsSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.DEBUG_ADS,
        null,
        type = SettingsViewModel.SettingType.SWITCH,
        title = "Disable ads",
        desc = "Remove banners and interstitial ads",
        checked = preferences.getBoolean("PREF_ADS_DISABLED", false)
    )

    /**
     * Background music is a NORMAL row, so no stored value is read for it here.
     */
    private fun createBgmSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.BACKGROUND_MUSIC,
        null,
        type = SettingsViewModel.SettingType.NORMAL,
        title = context.getString(R.string.bgm_title),
        desc = context.getString(R.string.bgm_desc)
    )

    /**
     * Theme shuffle is also NORMAL and reads no preference here.
     */
    private fun createThemeShuffleSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.THEME_SHUFFLE,
        null,
        type = SettingsViewModel.SettingType.NORMAL,
        title = context.getString(R.string.theme_shuffle_title),
        desc = context.getString(R.string.theme_shuffle_desc)
    )

    /**
     * choiceOptions and choiceValues are parallel lists, so keep them the same length and order.
     * Entry i shows choiceOptions[i] and stands for the PerformanceMode ordinal choiceValues[i].
     * choice holds the stored ordinal, not a list position, and falls back to NEVER when
     * nothing is saved.
     */
    private fun createPerformanceModeSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.PERFORMANCE_MODE,
        null,
        type = SettingsViewModel.SettingType.CHOOSER,
        title = context.getString(R.string.performance_mode_title),
        desc = context.getString(R.string.performance_mode_desc),
        choiceOptions = listOf(
            context.getString(R.string.performance_mode_option_1),
            context.getString(R.string.performance_mode_option_2),
            context.getString(R.string.performance_mode_option_3)
        ),
        choice = preferences.getInt(
            "PREF_SETTING_PERFORMANCE_MODE",
            Preferences.PerformanceMode.NEVER.ordinal
        ),
        choiceValues = listOf(
            Preferences.PerformanceMode.NEVER.ordinal,
            Preferences.PerformanceMode.POWER_SAVING.ordinal,
            Preferences.PerformanceMode.ALWAYS.ordinal
        )
    )

    /**
     * Follows the same parallel-list rule as performance mode, but with four entries and ONLY_WIFI
     * as the default when nothing is saved. For example, a saved ON_TAP ordinal matches the
     * choiceValues entry at index 2, which shows preview_mode_option_3. Saved values are enum
     * ordinals, so reordering PreviewMode would change what existing saved numbers mean.
     */
    private fun createPreviewModeSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.PREVIEW_MODE,
        null,
        type = SettingsViewModel.SettingType.CHOOSER,
        title = context.getString(R.string.preview_mode_title),
        desc = context.getString(R.string.preview_mode_desc),
        choiceOptions = listOf(
            context.getString(R.string.preview_mode_option_1),
            context.getString(R.string.preview_mode_option_2),
            context.getString(R.string.preview_mode_option_3),
            context.getString(R.string.preview_mode_option_4)
        ),
        choice = preferences.getInt(
            "PREF_SETTING_PREVIEW_MODE",
            Preferences.PreviewMode.ONLY_WIFI.ordinal
        ),
        choiceValues = listOf(
            Preferences.PreviewMode.NEVER.ordinal,
            Preferences.PreviewMode.ONLY_WIFI.ordinal,
            Preferences.PreviewMode.ON_TAP.ordinal,
            Preferences.PreviewMode.ALWAYS.ordinal
        )
    )

    /**
     * Defaults to true, so animations count as on until the user turns them off.
     */
    private fun createMenuAnimationsSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.MENU_ANIMATIONS,
        null,
        type = SettingsViewModel.SettingType.SWITCH,
        title = context.getString(R.string.menu_animations_title),
        desc = context.getString(R.string.menu_animations_desc),
        checked = preferences.getBoolean("PREF_SETTING_MENU_ANIMATIONS", true)
    )

    /**
     * Defaults to true, so notifications count as on until the user turns them off.
     */
    private fun createNotificationSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.NOTIFICATIONS,
        null,
        type = SettingsViewModel.SettingType.SWITCH,
        title = context.getString(R.string.notifications_title),
        desc = context.getString(R.string.notifications_desc),
        checked = preferences.getBoolean("PREF_SETTING_NOTIFICATIONS", true)
    )

    private fun createFAQSetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.FAQ,
        null,
        type = SettingsViewModel.SettingType.NORMAL,
        title = context.getString(R.string.faq_title),
        desc = context.getString(R.string.faq_desc)
    )

    /**
     * Defaults to true. build only adds this row on API level 27 and above.
     */
    private fun createDarkSystemUISetting() = SettingsViewModel.SettingEntryViewModel(
        id = SettingsViewModel.SettingId.DARK_SYSTEM_UI,
        null,
        type = SettingsViewModel.SettingType.SWITCH,
        title = context.getString(R.string.system_ui_dark_title),
        desc = context.getString(R.string.system_ui_dark_desc),
        checked = preferences.getBoolean("PREF_SETTING_DARK_SYSTEM_UI", true)
    )

    private fun createLanguageSetting(): SettingsViewModel.SettingEntryViewModel {
        // With no saved language, the device's current default locale language is used. The !!
        // throws if getString returns null, so the preference layer must hand back the default
        // rather than null.
        val currentLanguage =
            preferences.getString("PREF_SETTING_LANGUAGE", Locale.getDefault().language)!!
                .run { SettingsViewModel.Language.getFromCode(this) }
        // choiceOptions, choice and choiceValues all come from Language, so the list and the
        // stored code stay in step. The value from getFromCode is compared against
        // getLanguageOrdinals().
        return SettingsViewModel.SettingEntryViewModel(
            id = SettingsViewModel.SettingId.LANGUAGE,
            null,
            type = SettingsViewModel.SettingType.CHOOSER,
            title = context.getString(R.string.language_title),
            desc = context.getString(R.string.language_desc),
            choiceOptions = SettingsViewModel.Language.getLanguageNames(),
            choice = currentLanguage,
            choiceValues = SettingsViewModel.Language.getLanguageOrdinals()
        )
    }

    /**
     * Headers have a null id and only a title, which marks them as section labels rather than
     * settings.
     */
    private fun createHeader(title: String) = SettingsViewModel.SettingEntryViewModel(
        id = null,
        null,
        type = SettingsViewModel.SettingType.HEADER,
        title = title
    )

    /**
     * The wallpaper section comes first, then the app settings and About sections, then an
     * optional consent row at the end. Three headers and eleven settings are always present,
     * fourteen rows in total, and each of the two conditional rows adds one more, for at most
     * sixteen.
     */
    fun build(): SettingsViewModel {
        val list = buildList {
            addAll(
                listOf(
                    createHeader(context.getString(R.string.wallpaper_settings)),
                    createThemeShuffleSetting(),
                    createBgmSetting(),
                    createPerformanceModeSetting()
                )
            )

            // O_MR1 is API level 27. The row is added before the app settings header, so on newer
            // devices it appears as the last item of the wallpaper section, and on older ones that
            // section has only three settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                add(createDarkSystemUISetting())
            }

            addAll(
                listOf(
                    createHeader(context.getString(R.string.app_settings)),
                    createPreviewModeSetting(),
                    createMenuAnimationsSetting(),
                    createNotificationSetting(),
                    createLanguageSetting(),
                    createHeader(context.getString(R.string.about)),
                    createFAQSetting(),
                    createContactSetting(),
                    createShareSetting(),
                    createAboutSetting()
                )
            )

            // The consent row is added only when isOnEEA returns true. It comes after About, with
            // no header of its own.
            if (adUtils.isOnEEA()) {
                add(createConsentSetting())
            }
        }

        // The list is passed in exactly the order built above, headers included, so row order on
        // screen follows this sequence.
        return SettingsViewModel(list)
    }
}
