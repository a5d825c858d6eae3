/*
 * Builds an Android drawable folder name from screen density and night mode. For example, density
 * 2.5 with night gives "drawable-night-xxhdpi".
 */
package app.core

object DrawableFolderResolver {
    fun folderName(density: Float, night: Boolean): String {
        val folder = buildString {
            append("drawable-")
            if (night) append("night-")
            append(
                when {
                    // Each bound is inclusive, so a density of exactly 1.5 maps to hdpi rather
                    // than xhdpi.
                    density <= 1f -> "mdpi"
                    density <= 1.5f -> "hdpi"
                    density <= 2f -> "xhdpi"
                    density <= 3f -> "xxhdpi"
                    else -> "xxxhdpi"
                }
            )
        }
        return folder
    }
}
