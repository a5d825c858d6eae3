package app.claim.inject

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources3.StringIds
import com.mivania.components.LoadingView

/** The claim sheet's loading state: the app's loading view, centred in the sheet. */
@Composable
fun BoxScope.showLoadingView() = LoadingView(
    modifier = Modifier.align(Alignment.Center),
    titleResId = StringIds.meldavex_rbs_title_redeem_button_loading,
)
