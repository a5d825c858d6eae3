package com.mivania.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.ui.buttons.iconButtonFromVector
import app.ui.theme.getVhiColors

/**
 * Toolbar whose title is the string id passed as iconResource, with the back arrow leading and a close
 * button; back and close use separate callbacks.
 */
@Composable
fun BookAppointmentToolbar(
    iconResource: Int,
    backIconOnClick: () -> Unit,
    closeIconOnClick: () -> Unit,
    title: String = stringResource(StringIds.test_tag_wh_book_assessment),
) {
    // The screens pass the toolbar title's string id first and the test tag as title.
    ToolbarWithIconResource(
        title = iconResource,
        onBackClick = backIconOnClick,
    ) {
        // The fixed test tag lets UI tests find the close button.
        iconButtonFromVector(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(StringIds.common_book_appointment_toolbar_cancel_description),
            onClick = closeIconOnClick,
            tint = MaterialTheme.getVhiColors().toolbarIconColor(),
            modifier = Modifier.setTestTag(StringIds.test_tag_default_toolbar_close_button),
        )
    }
}
