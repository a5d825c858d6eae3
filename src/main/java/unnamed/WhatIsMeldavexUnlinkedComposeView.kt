/*
 * Builds the themed screen that explains Meldavex: a toolbar with a back action, a centred logo,
 * two body paragraphs and the link and register buttons. The outer column fills the height and
 * holds the toolbar at full width. An inner column adds horizontal padding, so everything below
 * the toolbar is inset.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.ToolbarWithIconResource
import app.theme.AppDimens as MeldavexDimens
import app.rewards.info.MeldavexDrawables
import app.image.ResourceImage
import app.lifecycle.HowToEarnActions
import app.lifecycle.LifecycleCallbacks
import app.meldavex.compose.MeldavexLinkAndRegisterButtons
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.ui.theme.AppTheme

/**
 * onClick defaults to a no-op, so leaving it out gives a back button that does nothing.
 */
@Composable
fun Content(
    onClick: () -> Unit = {},
    analytics: HowToEarnActions,
    router: LifecycleCallbacks,
) = AppTheme {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar sits outside the padded column, so it is not affected by the horizontal
        // inset.
        ToolbarWithIconResource(
            title = StringIds.meldavex_wip_title_what_is_meldavex,
            onBackClick = onClick,
        )

        Column(
            modifier = Modifier
                .padding(
                    horizontal = MeldavexDimens.dimenSlot6,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row fills the width so that the centred arrangement places the logo in the
            // middle, with vertical padding above and below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = MeldavexDimens.dimenSlot9,
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                ResourceImage(MeldavexDrawables.ic_meldavex_vhi_logo)
            }

            TextBody1Neutral80.regularResource(StringIds.meldavex_wip_content_what_is_meldavex_a)
            // The small spacer separates the two paragraphs, and the larger one after them sets
            // the buttons apart from the text.
            with(ColumnSpacer) { spacer2() }
            TextBody1Neutral80.regularResource(StringIds.meldavex_wip_content_what_is_meldavex_b)
            with(ColumnSpacer) { spacer8() }

            // Both arguments are passed through unchanged, so the buttons decide what the
            // analytics and lifecycle callbacks do.
            MeldavexLinkAndRegisterButtons(
                howToEarnActions = analytics,
                lifecycleCallbacks = router,
            )
        }
    }
}
