/*
 * Builds the register screen in Compose. It is a themed full-screen column holding a toolbar with
 * a back button, then a padded, scrollable body with a description, four icon-and-text step rows
 * and two buttons. Every user action leaves through the three callbacks passed to registerScreen.
 * Each defaults to a no-op, so callers and previews can leave it out. The private registerStepsRow
 * helper draws each step row and adds its own leading spacer and test tag.
 */
package app.register.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.image.AppImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.AppOutlinedButton
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * Holds no state, so the caller decides what each click does. The back callback goes to the
 * toolbar and the other two go to the bottom buttons.
 */
@Composable
fun registerScreen(
    onBackClick: () -> Unit = {},
    onLinkMyAccountClick: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getAppColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolbarWithIconResource(
                title = StringIds.meldavex_reg_title_top_bar,
                onBackClick = onBackClick,
            )

            // Only this inner column scrolls, so the toolbar stays in place when long text or a
            // small screen pushes the buttons down. Padding is applied before the scroll modifier,
            // so it sits outside the scrolling area.
            Column(
                modifier = Modifier
                    .padding(
                        vertical = MeldavexDimens.dimenSlot10,
                        horizontal = MeldavexDimens.dimenSlot6
                    )
                    .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextBody1Neutral80.regularResource(
                    stringRes = StringIds.meldavex_reg_content_main_content,
                    modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_register_description)
                )

                ColumnSpacer.spacer4()

                // Steps appear in call order. The first three share the thumb icon, and the last
                // uses a different icon.
                registerStepsRow(
                    StringIds.meldavex_reg_item_reg_second_items_reg,
                    DrawableRes2.ic_thumb_secondary,
                    StringIds.test_tag_meldavex_register_step_register_description
                )
                registerStepsRow(
                    StringIds.meldavex_reg_item_reg_second_items_email,
                    DrawableRes2.ic_thumb_secondary, StringIds.test_tag_meldavex_register_step_check_your_email_description
                )
                registerStepsRow(
                    StringIds.meldavex_reg_item_reg_second_items_link,
                    DrawableRes2.ic_thumb_secondary, StringIds.test_tag_meldavex_register_step_link_account_description
                )
                registerStepsRow(
                    StringIds.meldavex_reg_item_reg_first_items_end,
                    MeldavexDrawables.ic_present, StringIds.test_tag_meldavex_register_step_earn_rewards
                )

                ColumnSpacer.spacer8()

                // The contained button comes before the outlined one, with a fixed spacer between
                // them.
                ContainedButton(
                    textId = StringIds.meldavex_link_button_link_my_account,
                    onClick = onLinkMyAccountClick
                )

                ColumnSpacer.spacer4()

                AppOutlinedButton(
                    text = StringIds.meldavex_wip_button_register,
                    onClick = onRegisterClick
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column. Each call adds a spacer and a
 * row as siblings in that column, so four calls give four spaced rows.
 */
@Composable
private fun ColumnScope.registerStepsRow(@StringRes text: Int, @DrawableRes icon: Int, @StringRes testTag: Int) {
    // The spacer comes before the row, so the first step also gets this gap on top of the spacer4
    // that follows the description.
    ColumnSpacer.spacer4()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is sized to dimenSlot10, and Alignment.Top lines it up with the top of the text
        // beside it.
        AppImage(
            id = icon,
            modifier = Modifier.size(MeldavexDimens.dimenSlot10),
        )

        RowSpacer.rowSpacer4()

        // The test tag is set on the text, so tests find each step by its description rather than
        // by its icon.
        TextBody1Neutral80.regularResource(
            stringRes = text,
            modifier = Modifier.setTestTag(testTag)
        )
    }
}
