/*
 * Draws the themed screen that explains the subject, and leaves the back action to the caller. A
 * full-height column holds a toolbar with the title and back handler. Below it, an inset column
 * shows a centred logo and two tagged body paragraphs with a small gap between them. Without a
 * back handler, a shared no-op is used.
 */
package app.di.whatisparkrun

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.image.AppImage
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.getDimenSlot6
import app.theme.getDimenSlot9
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * A no-argument function that does nothing. Its single shared instance is the default back action,
 * so callers may omit onBack.
 */
private class NoOpAction : Function0<Unit> {
    override fun invoke() {

    }

    companion object {
        val INSTANCE: NoOpAction =
            NoOpAction()
    }
}


@Composable
fun WhatIsMeldavexContent(onBack: () -> Unit = NoOpAction.INSTANCE) {
    AppTheme {
        Column(
            modifier =
                Modifier.fillMaxHeight()
                    .background(MaterialTheme.getAppColors().backgroundColor(),),
        ) {
            ToolbarWithIconResource(
                StringIds.meldavex_wip_title_what_is_meldavex,
                onBackClick = onBack,
            )
            // The slot-6 horizontal padding here applies to the logo row and both paragraphs, so
            // all three share one side inset.
            Column(
                modifier = Modifier.padding(horizontal = getDimenSlot6()),
            ) {
                // The logo is centred across the full width. The scroll modifier sits on this row
                // alone, and the slot-9 padding is added above and below the logo after the
                // scroll.
                Row(
                    modifier =
                        Modifier.fillMaxWidth()
                            .verticalSafeScroll()
                            .padding(vertical = getDimenSlot9()),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    AppImage(id = MeldavexDrawables.ic_meldavex_vhi_logo)
                }
                // Each paragraph has its own test tag, so tests can find the two text blocks
                // separately.
                TextBody1Neutral80.regularResource(
                    stringRes = StringIds.meldavex_wip_content_what_is_meldavex_a,
                    modifier =
                        Modifier.setTestTag(
                            StringIds.test_tag_meldavex_what_is_meldavex_time_and_concept,
                        ),
                )
                // spacer2 takes this ColumnScope as its receiver, which puts a vertical gap
                // between the two paragraphs.
                ColumnSpacer.spacer2(this)

                TextBody1Neutral80.regularResource(
                    stringRes = StringIds.meldavex_wip_content_what_is_meldavex_b,
                    modifier =
                        Modifier.setTestTag(
                            StringIds.test_tag_meldavex_what_is_meldavex_exercise_and_rewards,
                        ),
                )
            }
        }
    }
}
