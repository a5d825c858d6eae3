package app.spacers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens

/**
 * Vertical-only gaps for Column children. Each SpacerN uses dimenSlot(N+2), e.g. Spacer1 is
 * dimenSlot3.
 */
object ColumnSpacer {

    @Composable
    fun ColumnScope.Spacer1() = Spacer(AppDimens.dimenSlot3)

    @Composable
    fun ColumnScope.Spacer2() = Spacer(AppDimens.dimenSlot4)

    @Composable
    fun ColumnScope.Spacer3() = Spacer(AppDimens.dimenSlot5)

    @Composable
    fun ColumnScope.Spacer4() = Spacer(AppDimens.dimenSlot6)

    @Composable
    fun ColumnScope.Spacer5() = Spacer(AppDimens.dimenSlot7)

    @Composable
    fun ColumnScope.Spacer6() = Spacer(AppDimens.dimenSlot8)

    @Composable
    fun ColumnScope.Spacer7() = Spacer(AppDimens.dimenSlot9)

    @Composable
    fun ColumnScope.Spacer8() = Spacer(AppDimens.dimenSlot10)

    @Composable
    fun ColumnScope.Spacer9() = Spacer(AppDimens.dimenSlot11)

    @Composable
    fun ColumnScope.Spacer10() = Spacer(AppDimens.dimenSlot12)

    @Composable
    fun ColumnScope.Spacer11() = Spacer(AppDimens.dimenSlot13)

    @Composable
    fun ColumnScope.Spacer12() = Spacer(AppDimens.dimenSlot14)

    /**
     * No Spacer13, 15 or 17; the N+2 offset still holds.
     */
    @Composable
    fun ColumnScope.Spacer14() = Spacer(AppDimens.dimenSlot16)

    @Composable
    fun ColumnScope.Spacer16() = Spacer(AppDimens.dimenSlot18)

    @Composable
    fun ColumnScope.Spacer18() = Spacer(AppDimens.dimenSlot20)

    /**
     * The inner call passes a Modifier, not a Dp, so it resolves to the foundation Spacer instead
     * of this overload; passing a Dp there would recurse.
     */
    @Composable
    private fun ColumnScope.Spacer(height: Dp) {
        Spacer(
            Modifier
                .height(height)
        )
    }
}
