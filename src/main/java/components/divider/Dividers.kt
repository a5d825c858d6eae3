/*
 * Forwards straight to the components.vhiDivider dividers. DividerNeutral60 and
 * AppDividerNeutral60 both draw VhiDividerNeutral60, so they look the same.
 */
package components.divider

import androidx.compose.runtime.Composable
import components.vhiDivider.VhiDividerNeutral20
import components.vhiDivider.VhiDividerNeutral40
import components.vhiDivider.VhiDividerNeutral60

/** The names the screens call the components.vhiDivider dividers by. */
@Composable
fun DividerNeutral20() = VhiDividerNeutral20()

@Composable
fun DividerNeutral40() = VhiDividerNeutral40()

@Composable
fun DividerNeutral60() = VhiDividerNeutral60()

@Composable
fun AppDividerNeutral60() = VhiDividerNeutral60()
