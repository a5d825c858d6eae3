/*
 * Renders a full-screen maintenance page whose text and single button depend on the given state.
 * Both states share the same layout: a centred, scrollable column framed by system-bar spacers,
 * with the logo at the top. Each state then passes its title and message to MaintenanceContent,
 * which puts a slot for that state underneath. The same onAction callback is wired to whichever
 * button is shown, so the caller decides what a tap does in each state.
 */
package com.mivania.usermgmt.features.maintenance

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.common.verticalSafeScroll
import com.mivania.components.AppLogo as BrandLogo
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6Primary
import app.ui.theme.AppTheme
import components.divider.DividerNeutral60
import stringres.StringIds

@Composable
fun MaintenanceComposeView(
  viewState: MaintenanceState,
  onAction: () -> Unit = {},
) {
  AppTheme {
    Column(
      modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
        .fillMaxSize()
        .verticalSafeScroll()
        .imePadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The top and bottom spacers reserve the height of the system bars, so the logo and the
      // button are not drawn underneath them.
      Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
      with(ColumnSpacer) { spacer12() }
      BrandLogo()
      with(ColumnSpacer) { spacer12() }
      // Each state picks its own title, message and action slot.
      when (viewState) {
        MaintenanceState.ServiceDownState -> MaintenanceContent(
          title = StringIds.maintenance_title_maintenance,
          message = StringIds.maintenance_service_down
        ) {
          // The service-down slot stacks a divider, an assistance note and the button in a
          // start-aligned column with horizontal padding.
          Column(
            modifier = Modifier
              .padding(horizontal = AppDimens.getDimenSlot6()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
          ) {
            DividerNeutral60()
            with(ColumnSpacer) { spacer8() }
            TextBody1Neutral80.regularResource(
              stringRes = StringIds.maintenance_urgent_assistance_copy,
              textAlign = TextAlign.Center
            )
            with(ColumnSpacer) { spacer6() }
            ContainedButton(
              textId = StringIds.maintenance_button_get_urgent_assistance,
              onClick = onAction
            )
          }
        }
        MaintenanceState.ForcedUpgradeState -> MaintenanceContent(
          title = StringIds.maintenance_title_force_upgrade,
          message = StringIds.maintenance_force_upgrade
        ) {
          // The upgrade button is padded on all sides, unlike the service-down slot, which is
          // padded only horizontally.
          ContainedButton(
            modifier = Modifier.padding(AppDimens.getDimenSlot6()),
            textId = StringIds.maintenance_play_store,
            onClick = onAction
          )
        }
      }
      Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
  }
}

/**
 * Lays out a centred title and a horizontally padded message from string resource ids, then draws
 * the caller's content below them.
 */
@Composable
fun MaintenanceContent(
  @StringRes title: Int,
  @StringRes message: Int,
  content: @Composable () -> Unit
) {
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    TextH6Primary.textH6PrimaryFromResource(title)
    with(ColumnSpacer) { spacer6() }
    TextBody1Neutral80.regularResource(
      modifier = Modifier.padding(horizontal = AppDimens.getDimenSlot6()),
      stringRes = message,
      textAlign = TextAlign.Center
    )
    with(ColumnSpacer) { spacer8() }
    // The content is drawn last, so any slot always appears under the message.
    content()
  }
}
