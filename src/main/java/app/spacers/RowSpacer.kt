package app.spacers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.Dimens

object RowSpacer {

    /**
     * The RowScope receiver limits these to Row children, where width sets the gap along the main
     * axis.
     */
    @Composable
    private fun RowScope.rowSpacer(width: Dp) {
        Spacer(modifier = Modifier.width(width))
    }

    /**
     * Suffix N maps to dimenSlot(N+2), so rowSpacer1 uses dimenSlot3 and rowSpacer6 uses
     * dimenSlot8.
     */
    @Composable
    fun RowScope.rowSpacer1() = rowSpacer(Dimens.dimenSlot3)

    @Composable
    fun RowScope.rowSpacer2() = rowSpacer(Dimens.dimenSlot4)

    @Composable
    fun RowScope.rowSpacer3() = rowSpacer(Dimens.dimenSlot5)

    @Composable
    fun RowScope.rowSpacer4() = rowSpacer(Dimens.dimenSlot6)

    @Composable
    fun RowScope.rowSpacer6() = rowSpacer(Dimens.dimenSlot8)
}
