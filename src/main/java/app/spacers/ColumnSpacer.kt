/*
 * Gives Compose columns fixed vertical gaps whose heights come from the AppDimens slot scale.
 * Every spacer, in either naming style, ends in the foundation Spacer with only a height modifier,
 * so each adds empty vertical space and no width. The capitalised ColumnScope extensions go
 * through one private helper. The lowercase functions, and their overloads taking a ColumnScope,
 * build the modifier directly. Matching numbers share a slot, so either style gives the same
 * height.
 */
package app.spacers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens

object ColumnSpacer {

    /**
     * Each SpacerN uses dimenSlot N+2. For example, Spacer1 uses dimenSlot3 and Spacer14 uses
     * dimenSlot16. The numbering skips 13, 15 and 17.
     */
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

    @Composable
    fun ColumnScope.Spacer14() = Spacer(AppDimens.dimenSlot16)

    @Composable
    fun ColumnScope.Spacer16() = Spacer(AppDimens.dimenSlot18)

    @Composable
    fun ColumnScope.Spacer18() = Spacer(AppDimens.dimenSlot20)

    /**
     * The extension spacers share this helper, so the step from slot to height is written once.
     */
    @Composable
    private fun ColumnScope.Spacer(height: Dp) {
        // This call resolves to the foundation Spacer because its argument is a Modifier, not a
        // Dp, so the helper does not call itself.
        Spacer(
            Modifier
                .height(height)
        )
    }

    // The same spacers called without the Column receiver, or with it passed in.
    val instance = this

    /**
     * This uses the same slot as Spacer1, so a column gets the same gap from either call.
     */
    @Composable
    fun spacer1() = Spacer(Modifier.height(AppDimens.dimenSlot3))

    /**
     * This gives exactly the spacer1() height, and each overload below that takes a ColumnScope
     * likewise matches its no-argument twin.
     */
    @Composable
    fun spacer1(scope: ColumnScope) = spacer1()

    @Composable
    fun spacer2() = Spacer(Modifier.height(AppDimens.dimenSlot4))

    @Composable
    fun spacer2(scope: ColumnScope) = spacer2()

    @Composable
    fun spacer3() = Spacer(Modifier.height(AppDimens.dimenSlot5))

    @Composable
    fun spacer3(scope: ColumnScope) = spacer3()

    @Composable
    fun spacer4() = Spacer(Modifier.height(AppDimens.dimenSlot6))

    @Composable
    fun spacer4(scope: ColumnScope) = spacer4()

    @Composable
    fun spacer5() = Spacer(Modifier.height(AppDimens.dimenSlot7))

    @Composable
    fun spacer5(scope: ColumnScope) = spacer5()

    @Composable
    fun spacer6() = Spacer(Modifier.height(AppDimens.dimenSlot8))

    @Composable
    fun spacer6(scope: ColumnScope) = spacer6()

    @Composable
    fun spacer7() = Spacer(Modifier.height(AppDimens.dimenSlot9))

    @Composable
    fun spacer7(scope: ColumnScope) = spacer7()

    @Composable
    fun spacer8() = Spacer(Modifier.height(AppDimens.dimenSlot10))

    @Composable
    fun spacer8(scope: ColumnScope) = spacer8()

    @Composable
    fun spacer9() = Spacer(Modifier.height(AppDimens.dimenSlot11))

    @Composable
    fun spacer9(scope: ColumnScope) = spacer9()

    @Composable
    fun spacer10() = Spacer(Modifier.height(AppDimens.dimenSlot12))

    @Composable
    fun spacer10(scope: ColumnScope) = spacer10()

    @Composable
    fun spacer11() = Spacer(Modifier.height(AppDimens.dimenSlot13))

    @Composable
    fun spacer11(scope: ColumnScope) = spacer11()

    @Composable
    fun spacer12() = Spacer(Modifier.height(AppDimens.dimenSlot14))

    @Composable
    fun spacer12(scope: ColumnScope) = spacer12()

    @Composable
    fun spacer16() = Spacer(Modifier.height(AppDimens.dimenSlot18))

    @Composable
    fun spacer16(scope: ColumnScope) = spacer16()

    @Composable
    fun spacer18() = Spacer(Modifier.height(AppDimens.dimenSlot20))

    @Composable
    fun spacer18(scope: ColumnScope) = spacer18()

    /**
     * The JvmName is needed because, on the JVM, this function and the ColumnScope.Spacer2
     * extension both take a ColumnScope as their first parameter, so their signatures would clash.
     * The same holds for Spacer4, Spacer6 and Spacer8 below.
     */
    @Composable
    @JvmName("spacer2In")
    fun Spacer2(scope: ColumnScope) = spacer2()

    @Composable
    @JvmName("spacer4In")
    fun Spacer4(scope: ColumnScope) = spacer4()

    @Composable
    @JvmName("spacer6In")
    fun Spacer6(scope: ColumnScope) = spacer6()

    @Composable
    @JvmName("spacer8In")
    fun Spacer8(scope: ColumnScope) = spacer8()

    /**
     * This needs no JvmName, because with no parameter it does not clash with the
     * ColumnScope.Spacer4 extension. It gives the dimenSlot6 gap.
     */
    @Composable
    fun Spacer4() = spacer4()

    /** The gap above a form's main button, as spacer8. */
    @Composable
    fun buttonSpacer() = spacer8()

    /** The small gap between a field's label and its text, dimenSlot2. */
    @Composable
    fun labelSpacer() = Spacer(Modifier.height(AppDimens.dimenSlot2))
}
