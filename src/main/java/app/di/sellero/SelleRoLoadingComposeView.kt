/*
 * Draws the loading page from one SelleRoLoadingState snapshot and holds no state of its own. It
 * reads only errorState and loading, and reports clicks through goBack and goTryAgain, which do
 * nothing unless supplied. A themed full-size column puts a toolbar above a padded content column.
 * Inside that column, an error block appears while errorState is set, and a loading indicator
 * appears while loading is true. MeldavexErrorView takes strings that are already resolved, so
 * resource lookups stay with the caller.
 */
package app.di.sellero

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.ui.feedback.TextH6Primary
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens as MeldavexDimens
import app.spacers.ColumnSpacer
import app.ui.theme.AppTheme
import app.ui.buttons.ContainedButtonText
import com.mivania.components.LoadingView
import com.mivania.components.VhiToolbar

/**
 * Page shown while the meldavex identifier is being added, with an error view when it fails
 */
@Composable
fun SelleRoLoadingComposeView(
    vmState: SelleRoLoadingState,
    goBack: () -> Unit = {},
    goTryAgain: () -> Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar shows the close icon only while an error exists and gets null otherwise.
            // goBack is its back click in both cases.
            val icon = if (vmState.errorState != null) Icons.Filled.Close else null
            VhiToolbar("", icon, onBackClick = goBack)
            with(ColumnSpacer) { spacer8() }
            Column(
                modifier = Modifier.padding(
                    horizontal = MeldavexDimens.getDimenSlot6()
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // run makes body and buttonTextId readable as receivers. The error block is
                // skipped entirely when errorState is null.
                vmState.errorState?.run {
                    MeldavexErrorView(
                        body.asStringComposable(),
                        stringResource(buttonTextId),
                        goTryAgain,
                    )

                }
                // This check does not depend on errorState, so if both are set, the error block
                // and the loading view render together, error first.
                if (vmState.loading) {
                    LoadingView(titleResId = StringIds.pakrun_loading_content_title_link_account)
                }
            }
        }
    }
}

@Composable
fun MeldavexErrorView(bodyText: String, buttonText: String, onTryAgainClick: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is a fixed resource, so only the body and button text change from one error
        // to another.
        TextH6Primary(stringResource(StringIds.pakrun_loading_content_title_link_account_error_unlinked))
        TextBody1Neutral80.regularString(
            stringVal = bodyText,
            modifier = Modifier.padding(top = MeldavexDimens.getDimenSlot4())
        )
        with(ColumnSpacer) { spacer8() }
        ContainedButtonText(onClick = onTryAgainClick, text = buttonText)
    }
}
