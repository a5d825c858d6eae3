/*
 * Holds two composable lambdas created once as fields of a singleton object, so callers can reuse
 * the same instances instead of creating new lambdas on each composition.
 */
package answer.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.ui.theme.appColors

object ComposableSingletons {
    @JvmField
    val dateEntryLambda = @Composable {
        DateEntryItem("")
    }

    @JvmField
    val clearIconLambda = @Composable {
        // The close icon uses a localized clear-text description for accessibility and takes its
        // tint from the app theme.
        Icon(
            Icons.Filled.Close,
            stringResource(StringIds.common_text_field_clear_text),
            tint = MaterialTheme.appColors.iconTint
        )
    }
}
