/*
 * Draws the camera-permission prompt for adding an ID: a toolbar, a title, and then a scrollable
 * column with a description and three actions. The screen holds no state of its own. The back
 * arrow and each button only invoke the lambda passed in, so the caller decides which permission
 * request or navigation follows. Test tags on the title, description and buttons let UI tests
 * locate each element.
 */
package app.nav.sellero

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.ui.feedback.textH6PrimaryFromResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.dimenSlot6
import app.text.body1.TextBody1Neutral80.regularResource
import app.ui.buttons.ContainedButton
import app.ui.buttons.VhiOutlinedButton
import app.ui.theme.VhiTheme
import app.ui.theme.getVhiColors
import app.components.ToolbarWithIconResource
import com.mivania.components.TextButtonSecondaryRes as VhiTextButtonSecondaryRes

/**
 * Every callback defaults to an empty lambda, so the composable can be called with no arguments
 * and its buttons then do nothing.
 */
@Composable
fun PermissionContent(
    onBackClick: () -> Unit = {},
    onAllowCameraAccess: () -> Unit = {},
    onEnterIdManually: () -> Unit = {},
    onCantFindId: () -> Unit = {}
) {
  VhiTheme {
    Column(
        modifier = Modifier.fillMaxHeight().background(MaterialTheme.getVhiColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // The toolbar and title sit outside the inner scrolling column, so they stay in place while
      // the content below them scrolls.
      ToolbarWithIconResource(title = StringIds.meldavex_ayid_title_add_your_id, onBackClick = onBackClick)
      with(ColumnSpacer) { spacer8() }
      textH6PrimaryFromResource(
          resId = StringIds.meldavex_ayid_permission_title,
          modifier = Modifier
              .padding(horizontal = dimenSlot6)
              .setTestTag(StringIds.test_tag_meldavex_link_account_allow_camera_to_scan)
      )

      // Only this inner column scrolls. Its dimenSlot6 padding applies on all sides, which lines
      // its content up with the title's horizontal inset.
      Column(
          modifier = Modifier.padding(dimenSlot6).verticalSafeScroll(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
        regularResource(
            stringRes = StringIds.meldavex_ayid_permission_description,
            modifier = Modifier
                .setTestTag(StringIds.test_tag_meldavex_link_account_add_id_description)
        )

        with(ColumnSpacer) { spacer8() }

        // Nothing here requests a permission; tapping only calls onAllowCameraAccess.
        ContainedButton(
            textId = StringIds.meldavex_ayid_button_camera_access_request,
            onClick = onAllowCameraAccess,
            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_link_account_allow_camera_access)
        )

        with(ColumnSpacer) { spacer3() }

        VhiOutlinedButton(
            textId = StringIds.meldavex_ayid_button_manual_entry,
            onClick = onEnterIdManually,
            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_link_account_enter_id_manually)
        )

        with(ColumnSpacer) { spacer4() }

        // Unlike the two buttons above it, this one is given fillMaxWidth here.
        VhiTextButtonSecondaryRes(
            textRes = StringIds.meldavex_ayid_button_cant_find_id,
            onClick = onCantFindId,
            modifier = Modifier
                .fillMaxWidth()
                .setTestTag(StringIds.test_tag_meldavex_link_account_cant_find_id)
        )
      }
    }
  }
}
