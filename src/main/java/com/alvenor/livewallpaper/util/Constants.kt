/*
 * Compile-time values shared across the app: identifiers, server locations, notification channel
 * ids and keys for passing values between screens. SERVER_BASE_URL is a full URL, and most
 * SERVER_PATH values are relative paths, while the changelog and privacy entries are complete URLs
 * with the app id already in their query.
 */
package com.alvenor.livewallpaper.util

const val APP_VERSION_NAME = "2.4.2"
const val APP_VERSION_CODE = 12
const val APP_ID = "VLW"
const val SERVER_BASE_URL = "https://www.wallpaper-host.example/"
const val SERVER_PATH_CONFIG = "config.php"
const val SERVER_PATH_CHANGELOG = "https://www.wallpaper-host.example/changelog.php?appid=VLW"
const val SERVER_PATH_PRIVACY = "https://www.wallpaper-host.example/privacy.php?appid=VLW"
const val SERVER_PATH_THEMES = "VLW/themes.php"
const val SERVER_PATH_THUMBNAILS = "VLW/thumbnails/"
const val SERVER_PATH_PREVIEWS = "VLW/previews/"
const val SERVER_PATH_DOWNLOAD = "VLW/download.php"

const val EXTRA_SAMSUNG_LOCKSCREEN = "SET_LOCKSCREEN_WALLPAPER"

const val CHANNEL_WALLPAPER = "CHANNEL_WALLPAPER"
const val CHANNEL_NEWS = "CHANNEL_NEWS"
const val CHANNEL_DOWNLOAD_PROGRESS = "CHANNEL_DOWNLOAD_PROGRESS"

const val PARAM_FROM_NEW_THEME_NOTIFICATION = "fromNewThemeNotification"
const val PARAM_SHUFFLE_NAME = "shuffleName"
const val PARAM_GROUP_ID = "groupId"
const val PARAM_SORT_NEWEST = "sortNewest"
const val PARAM_THEME_ID = "themeId"
const val PARAM_RESUME_COUNT = "resumeCount"
const val PARAM_PRESENTER_STATE = "presenterState"
