/*
 * Immutable value of one theme's display settings, keyed by its code name; as a data class, it
 * equals another only when every setting matches.
 */
package com.alvenor.livewallpaper.persistence.entities

data class ThemeConfig(
    val codeName: String,
    val enableHq: Boolean,
    val enableScrolling: Boolean,
    val enableGyroscope: Boolean,
    val positionX: Int,
    val positionY: Int,
    val zoom: Double,
    val rotation: Int,
    val scrollCoverage: Double,
    val filter: String,
    val filterOpacity: Int,
    val filterIntensity: Int,
    val stretch: Double,
    val flip: Boolean
)
