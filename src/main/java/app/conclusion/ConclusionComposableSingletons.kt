/*
 * Holds one shared composable lambda that draws the ic_sc_question drawable tinted with the
 * theme's icon colour, so callers can pass the same instance wherever an icon slot is needed.
 */
package app.conclusion

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.navigation5.DrawableIds
import app.ui.theme.appColors

object ConclusionComposableSingletons {
    val conclusionIconLambda = @Composable {
        Icon(
            painter = painterResource(DrawableIds.ic_sc_question),
            contentDescription = "",
            tint = MaterialTheme.appColors.iconTint
        )
    }
}
