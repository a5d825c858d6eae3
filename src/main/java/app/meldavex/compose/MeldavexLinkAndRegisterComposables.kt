/*
 * Shows a vertical pair of actions, a contained link-account button and a full-width text button
 * for registration. Each click goes to the nullable callback interfaces it receives. When both are
 * null, clicks do nothing. With JoinNavigator and JoinAnalyticsTracker as the implementations,
 * clicks become navigation and analytics calls.
 */
package app.meldavex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.setTestTag
import com.mivania.components.TextButtonSecondaryRes
import app.lifecycle.HowToEarnActions
import app.lifecycle.LifecycleCallbacks
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.ui.buttons.ContainedButton
import pub.devrel.easypermissions.EasyPermissions

@Composable
fun MeldavexLinkAndRegisterButtons(howToEarnActions: HowToEarnActions?, lifecycleCallbacks: LifecycleCallbacks?) {
    val context = LocalContext.current

    // The camera permission decides the route: granted calls onStart (barcode scan in
    // JoinNavigator), and missing calls onDestroy (permission screen). No permission is requested
    // here.
    fun onLinkMyAccountClick() {
        if (EasyPermissions.hasPermissions(context, android.Manifest.permission.CAMERA)) {
            lifecycleCallbacks?.onStart()
        } else {
            lifecycleCallbacks?.onDestroy()
        }
    }

    // Analytics is sent before onStop, so it fires before the navigation to registration.
    fun onRegisterOnMeldavexWebsiteClick() {
        howToEarnActions?.sendAnalytics()
        lifecycleCallbacks?.onStop()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContainedButton(
            onClick = { onLinkMyAccountClick() },
            textId = StringIds.meldavex_link_button_link_my_account,
            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_link_my_account)
        )
        with(ColumnSpacer) { Spacer4() }
        // Unlike the contained button above, this one fills the column width.
        TextButtonSecondaryRes(
            onClick = ::onRegisterOnMeldavexWebsiteClick,
            modifier = Modifier
                .fillMaxWidth()
                .setTestTag(StringIds.test_tag_meldavex_register_for_meldavex),
            textRes = StringIds.meldavex_wip_button_register_for_meldavex
        )
    }
}
