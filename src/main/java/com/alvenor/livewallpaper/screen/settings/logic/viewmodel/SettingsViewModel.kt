/*
 * Describes the settings screen as plain data: an ordered list of entries, each with a display
 * type and an optional id that the presenter switches on. The Language enum ties stored language
 * codes, dialog option positions and display names together through its declaration order.
 */
package com.alvenor.livewallpaper.screen.settings.logic.viewmodel

import java.util.Locale

data class SettingsViewModel(
    val settings: List<SettingEntryViewModel>
) {

    enum class SettingType {
        HEADER,
        NORMAL,
        SWITCH,
        CHOOSER
    }

    enum class SettingId {
        THEME_SHUFFLE,
        BACKGROUND_MUSIC,
        PERFORMANCE_MODE,
        DARK_SYSTEM_UI,
        PREVIEW_MODE,
        MENU_ANIMATIONS,
        NOTIFICATIONS,
        LANGUAGE,
        FAQ,
        CONTACT,
        SHARE,
        ABOUT,
        CONSENT,
        DEBUG_ADS,
        DEBUG_HASH_CHECK,
        DEBUG_SHOW_OVERLAY
    }

    /**
     * Declaration order fixes each ordinal, from ENGLISH at 0 to JAPANESE at 10. Chooser dialogs
     * work with ordinals, while the code string is what gets stored.
     */
    enum class Language(val code: String) {
        ENGLISH("en"),
        SPANISH("es"),
        FRENCH("fr"),
        GERMAN("de"),
        TURKISH("tr"),
        PORTUGUESE("pt"),
        INDONESIAN("in"),
        RUSSIAN("ru"),
        ARABIC("ar"),
        HINDI("hi"),
        JAPANESE("ja"),
        ;

        companion object {
            /**
             * Each name is the language written in its own locale and capitalized under that
             * locale. The list follows enum order, as getLanguageOrdinals does, so index i names
             * ordinal i.
             */
            fun getLanguageNames(): List<String> {
                return values().map {
                    val locale = Locale(it.code)
                    locale.getDisplayLanguage(locale).capitalize(locale)
                }
            }

            fun getLanguageOrdinals() = values().map { it.ordinal }

            /**
             * Maps a stored code back to an ordinal, for example "tr" to 4. Any code not listed,
             * "en" included, falls back to ENGLISH at 0.
             */
            fun getFromCode(code: String): Int {
                return when (code) {
                    INDONESIAN.code -> INDONESIAN.ordinal
                    JAPANESE.code -> JAPANESE.ordinal
                    SPANISH.code -> SPANISH.ordinal
                    TURKISH.code -> TURKISH.ordinal
                    GERMAN.code -> GERMAN.ordinal
                    FRENCH.code -> FRENCH.ordinal
                    HINDI.code -> HINDI.ordinal
                    PORTUGUESE.code -> PORTUGUESE.ordinal
                    RUSSIAN.code -> RUSSIAN.ordinal
                    ARABIC.code -> ARABIC.ordinal
                    else -> ENGLISH.ordinal
                }
            }

            /**
             * There is no bounds check: an i outside 0..10 throws ArrayIndexOutOfBoundsException.
             */
            fun getLanguageFromOrdinal(i: Int): Language = values()[i]
        }
    }

    /**
     * All fields are mutable, and which nullable ones must be set depends on the id. The presenter
     * requires checked for switch ids and desc, choice, choiceOptions and choiceValues for chooser
     * ids, and throws NullPointerException when one is missing.
     */
    data class SettingEntryViewModel(
        var id: SettingId?,
        var icon: Int? = null,
        var type: SettingType,
        var title: String,
        var desc: String? = null,
        var checked: Boolean? = null,
        var choice: Int? = null,
        var choiceOptions: List<String>? = null,
        var choiceValues: List<Int>? = null
    )
}
