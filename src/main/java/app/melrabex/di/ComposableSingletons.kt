/*
 * Holds one stored composable lambda that renders the county placeholder caption.
 */
package app.melrabex.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.resources3.StringIds
import app.ui.text2.TextCaptionNeutral60RegularRes

@Suppress("ObjectPropertyName")
internal object ComposableSingletons {
    /**
     * Created once as an object property and reused; the test tag marks the county nomination
     * field.
     */
    val countyPlaceholderLambda: @Composable () -> Unit =
        { TextCaptionNeutral60RegularRes(StringIds.meldavex_nh_content_county_placeholder, Modifier.setTestTag(StringIds.test_tag_meldavex_nominate_county)) }

}
