/*
 * Holds one row's drawable resource, its text and whether a divider is shown.
 */
package app.galdevik

import androidx.annotation.DrawableRes

public data class HowToEarnItemState(
    @DrawableRes
    public val painter: Int,
    public val text: String,
    public val showDivider: Boolean = false
)
