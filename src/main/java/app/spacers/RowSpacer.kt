/*
 * Supplies fixed-width horizontal Compose spacers, each mapping its number onto the Dimens slot
 * two higher (rowSpacer1 uses dimenSlot3, rowSpacer6 uses dimenSlot8). The same widths come as
 * RowScope extensions, as functions taking the scope as a parameter, and as plain functions; the
 * short aliases at the end call the plain versions.
 */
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
     * Only the extension forms use this private helper; the other overloads build their Spacer
     * directly.
     */
    @Composable
    private fun RowScope.rowSpacer(width: Dp) {
        Spacer(modifier = Modifier.width(width))
    }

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

    // The same spacers called without the Row receiver, or with it passed in.
    val instance = this

    /**
     * JvmName is needed because this overload and RowScope.rowSpacer1 both compile to a JVM method
     * taking one RowScope, so their signatures would clash.
     */
    @Composable
    @JvmName("rowSpacer1In")
    fun rowSpacer1(scope: RowScope) = Spacer(modifier = Modifier.width(Dimens.dimenSlot3))

    @Composable
    fun rowSpacer1() = Spacer(modifier = Modifier.width(Dimens.dimenSlot3))

    @Composable
    @JvmName("rowSpacer2In")
    fun rowSpacer2(scope: RowScope) = Spacer(modifier = Modifier.width(Dimens.dimenSlot4))

    @Composable
    fun rowSpacer2() = Spacer(modifier = Modifier.width(Dimens.dimenSlot4))

    @Composable
    @JvmName("rowSpacer3In")
    fun rowSpacer3(scope: RowScope) = Spacer(modifier = Modifier.width(Dimens.dimenSlot5))

    @Composable
    fun rowSpacer3() = Spacer(modifier = Modifier.width(Dimens.dimenSlot5))

    @Composable
    @JvmName("rowSpacer4In")
    fun rowSpacer4(scope: RowScope) = Spacer(modifier = Modifier.width(Dimens.dimenSlot6))

    @Composable
    fun rowSpacer4() = Spacer(modifier = Modifier.width(Dimens.dimenSlot6))

    @Composable
    @JvmName("rowSpacer6In")
    fun rowSpacer6(scope: RowScope) = Spacer(modifier = Modifier.width(Dimens.dimenSlot8))

    @Composable
    fun rowSpacer6() = Spacer(modifier = Modifier.width(Dimens.dimenSlot8))

    /**
     * No RowScope receiver is in scope here, so this call resolves to the plain no-argument
     * rowSpacer2, not the extension.
     */
    @Composable
    fun spacer2() = rowSpacer2()

    @Composable
    fun spacer4() = rowSpacer4()

    @Composable
    fun Spacer4() = rowSpacer4()

    @Composable
    fun RowSpacer2() = rowSpacer2()
}
