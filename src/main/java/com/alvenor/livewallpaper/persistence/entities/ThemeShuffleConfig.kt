package com.alvenor.livewallpaper.persistence.entities

data class ThemeShuffleConfig(
    val name: String,
    val type: String,
    val typeConfig: String?,
    val typeData: String?,
    val isRandom: Boolean,
    val themes: String?
) {

    // Shuffle configs are identified by their name only
    override fun equals(other: Any?): Boolean {
        // Equality uses only the name, so configs sharing a name are equal even when type or
        // themes differ.
        return other is ThemeShuffleConfig && other.name == name
    }

    // The hash follows equals, so it uses the name only
    override fun hashCode(): Int = name.hashCode()

    /**
     * Themes are stored as one '$'-separated string; null yields an empty list, but "" yields one
     * empty entry.
     */
    fun themesAsList(): List<String> = themes?.split("\$") ?: listOf()
}
