/*
 * Renders a list of view states top to bottom, each inside its own Column, and picks the matching
 * composable for each state's concrete type. Top padding and section spacing depend on an item's
 * position and on the item drawn just before it, which a local variable tracks as the loop runs.
 * Click, link and tab callbacks are passed straight to the child views. Once the list is drawn, a
 * leaving-app confirmation dialog is added when the caller's flag is set.
 */
package app.dynamic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.resources3.StringIds
import app.theme.AppDimens as MeldavexDimens
import com.mivania.components.VhiAlertDialog

@Composable
fun DynamicView(
    models: List<ViewState>,
    showLeavingAppDialog: Boolean,
    callToActionClick: (CallToAction) -> Unit,
    onLinkClick: (url: String) -> Unit,
    leavingAppConfirmClick: () -> Unit,
    leavingAppCancelClick: () -> Unit,
    onTabSelected: (tabId: Int) -> Unit = {},
    horizontalPadding: Dp = MeldavexDimens.getDimenSlot6(),
) {
    // This is a plain local rather than remembered state, and it is read and reassigned within one
    // composition pass, so it always holds the model from the previous loop iteration.
    var previousDynamicModel: ViewState? = null

    models.forEachIndexed { index, model ->
        val modelModifier = if (model.isEmpty()) {
            Modifier
        } else {
            // The first item gets the smaller slot-1 top padding and every later item gets slot 6,
            // on top of the horizontal padding.
            Modifier
                .padding(horizontal = horizontalPadding)
                .padding(
                    top = if (index == 0) MeldavexDimens.getDimenSlot1()
                    else MeldavexDimens.getDimenSlot6()
                )
        }

        Column(
            modifier = modelModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (model) {
                is BodyText -> BodyTextView(model.copy(), index, onLinkClick)
                is SectionCardViewState -> SectionCardView(
                    state = model,
                    sectionIndex = index,
                    callToActionClick = callToActionClick,
                    onLinkClick = onLinkClick
                )
                is SectionViewState -> {
                    // Consecutive sections share spacing; only the first of a run gets the extra margin
                    val addTopMargin =
                        previousDynamicModel !is SectionViewState && index != 0 && model.addTopMarginOrPadding
                    // For example, a section at index 0 gets padding but no margin, a section at
                    // index 3 after BodyText gets both, and a section after another section gets
                    // neither.
                    val addTopPadding =
                        (index == 0 || previousDynamicModel !is SectionViewState) && model.addTopMarginOrPadding
                    SectionView(
                        state = model,
                        addTopMarginOrPadding = addTopMargin,
                        addTopPadding = addTopPadding,
                        sectionIndex = index,
                        callToActionClick = callToActionClick,
                        onLinkClick = onLinkClick,
                    )
                }
                is CentreHeaderViewState -> CentreHeaderView(model, index, onLinkClick)
                is TabViewState -> {
                    // A tab state with no tabs draws nothing but still counts as the previous
                    // model.
                    if (model.tabs.isNotEmpty()) {
                        VhiTabComposeView(model, onTabSelected)
                    }
                }
                is EventCardViewState -> EventCardComposeView(
                    model,
                    index,
                    callToActionClick,
                    onLinkClick
                )
                else -> {}
            }

            // This runs for every type, including those that draw nothing, so any non-section item
            // ends a run of sections.
            previousDynamicModel = model
        }
    }

    // The caller owns this flag, and the dialog is composed after the list content.
    if (showLeavingAppDialog) {
        LeavingAppComposeView(leavingAppConfirmClick, leavingAppCancelClick)
    }
}

@Composable
private fun LeavingAppComposeView(
    leavingAppConfirmClick: () -> Unit,
    leavingAppCancelClick: () -> Unit
) {
    // Dismissing the dialog and pressing the cancel button both call the same cancel callback.
    VhiAlertDialog(
        onDismissRequest = leavingAppCancelClick,
        title = StringIds.common_leaving_app_title,
        message = StringIds.common_leaving_app_message,
        buttonText = StringIds.common_button_continue,
        onConfirm = leavingAppConfirmClick,
        destructiveButtonText = StringIds.common_button_cancel,
        onDestructiveConfirm = leavingAppCancelClick
    )
}
