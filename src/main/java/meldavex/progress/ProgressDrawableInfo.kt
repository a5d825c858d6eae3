package meldavex.progress

import android.graphics.Rect

/**
 * Base sizes are in dp; each scaled value multiplies by density to give pixels.
 */
data class ProgressDrawableInfo(
    val density: Float,
    val progressWidth: Float,
    val spacing: Float = 22f,
    val quadSize: Float = 68f,
    val flagImageSize: Float = 35f,
    val shoeSmall: Float = 32f
) {
    val scaledSpacing = spacing * density
    val scaledQuadSize = quadSize * density
    val scaledFlagSize = flagImageSize * density
    val scaledShoeSize = shoeSmall * density
    val scaledProgressWidth = progressWidth * density
    /**
     * Set only by updateLayout and read when paths and sneaker rectangles are built, so
     * updateLayout must run first.
     */
    var sneakerOffset = 0f
    var horizontalPadding = 0f
    var verticalPadding = 0f

    /**
     * Two spacings, two corners and the flag: at density 2 with defaults, (44 + 136 + 35) * 2 =
     * 430 px.
     */
    val totalWidth = (scaledSpacing * 2 + scaledQuadSize * 2 + scaledFlagSize).toInt()
    /**
     * At density 2 with defaults, (22 + 136 + 17.5) * 2 = 351 px.
     */
    val totalHeight = (scaledSpacing + scaledQuadSize * 2 + scaledFlagSize / 2).toInt()

    private var lastBounds = Rect()

    fun updateLayout(bounds: Rect) {
        if (lastBounds.hashCode() == bounds.hashCode()) return

        // The leftover vertical space is used as padding...
        val leftoverVerticalSpace = (bounds.bottom - totalHeight).toFloat()
        // When the bounds are smaller than the content, the padding keeps its previous value
        // instead of going negative.
        if (leftoverVerticalSpace > 0F) {
            verticalPadding = leftoverVerticalSpace / 2
        }

        // The leftover horizontal space is used as padding...
        val leftoverHorizontalSpace = (bounds.right - totalWidth).toFloat()
        if (leftoverHorizontalSpace > 0F) {
            horizontalPadding = leftoverHorizontalSpace / 2
        }

        // An eighth of the leftover horizontal space plus the flag size
        // offsets the bottom parts along the x-axis...
        if (leftoverHorizontalSpace + scaledFlagSize > 0F) {
            // With 100 px spare and a 70 px flag, the offset is 170 / 8 = 21.25 px.
            sneakerOffset = (leftoverHorizontalSpace + scaledFlagSize) / 8
        }
    }
}
