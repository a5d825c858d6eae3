/*
 * Holds one composable lambda that draws the ic_sc_question drawable with the info-button test
 * tag; the object keeps a single shared lambda instance.
 */
package app.traversal.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.image.ResourceImage
import app.navigation5.DrawableIds
import app.resources3.StringIds

object TraversalComposableSingletons {
    val infoButtonLambda: @Composable () -> Unit = {
        ResourceImage(
            resId = DrawableIds.ic_sc_question,
            modifier = Modifier.setTestTag(
                StringIds.test_tag_symptom_checker_info_button,
            ),
        )
    }
}
