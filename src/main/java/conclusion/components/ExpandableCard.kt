/*
 * Draws a card with a header row and a dropdown toggle, body content that is always shown, and a
 * last section that slides open or shut. The open state lives inside the composable. The expanded
 * argument only seeds it, and after that only the toggle changes it.
 */
package conclusion.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cards.VhiCard
import com.mivania.components.DropdownIcon
import app.theme.dimenSlot6
import app.ui.theme.appColors

/**
 * expandableContent is required. Header and body default to empty lambdas, so leaving them out
 * still shows the toggle and the animated section.
 */
@Composable
fun ExpandableCard(
    header: @Composable RowScope.() -> Unit = {},
    body: @Composable ColumnScope.() -> Unit = {},
    expandableContent: @Composable AnimatedVisibilityScope.() -> Unit,
    expanded: Boolean = false
) {
    // The local var shadows the parameter, and remember keeps the first value. A later change to
    // the caller's expanded argument is ignored, and the toggle below flips only this state.
    var expanded by remember { mutableStateOf(expanded) }
    
    VhiCard {
        // The body and the expandable section stack under the header, so the body stays put while
        // the last section grows below it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header takes weight 1f, so it fills the width left over after the icon, which
            // sits at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Header
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(dimenSlot6),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Passing the inner Row as the receiver gives header access to RowScope
                    // modifiers.
                    header.invoke(this)
                }
                
                // Expand/collapse toggle
                DropdownIcon(
                    expanded = expanded,
                    tint = MaterialTheme.appColors.iconColor,
                    onClick = { expanded = !expanded }
                )
            }

            // Content
            body.invoke(this)

            //Expandable Content
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(),
                exit = shrinkVertically(),
                content = expandableContent
            )
        }
    }
}
