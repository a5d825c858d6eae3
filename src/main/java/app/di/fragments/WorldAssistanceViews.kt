/*
 * Builds a world assistance contact screen in Compose from a WorldAssistanceViewState. A fixed
 * toolbar sits above a scrolling column holding an optional announcement banner, headings,
 * description text and contact tiles. Each tile shows a phone number or email taken from the
 * state, and on click hands that same string to a caller-supplied callback, so the screen holds no
 * state and starts no call or email itself. Phone tiles appear only when callButtonEnabled is
 * exactly true, while email tiles always appear. The private tile helper wraps ServiceTile and
 * adds an optional subtitle and a tagged caption.
 */
package app.di.fragments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import announcement.banner.VhiAnnouncementBanner
import announcement.banner.BannerState
import app.common.verticalSafeScroll
import com.mivania.components.ServiceTile
import app.components.ToolbarWithIconResource
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.theme.AppDimens
import app.spacers.ColumnSpacer
import app.ui.feedback.TextH6Primary
import app.ui.text2.TextCaptionNeutral60
import app.ui.text2.TextCaptionNeutral80
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import text.isNotNullOrBlank

/**
 * Every callback defaults to a no-op, so callers may omit any of them; each receives the exact
 * string shown on its tile. showNavigationBarSpacer decides whether the bottom system-bar inset is
 * reserved at the end of the content.
 */
@Composable
fun WorldAssistanceComposeView(
    vmState: WorldAssistanceViewState,
    onBackClick: () -> Unit = {},
    onUsaCanadaPhoneClick: (String) -> Unit = {},
    onRestOfWorldPhoneClick: (String) -> Unit = {},
    onTriageEmailClick: (String) -> Unit = {},
    onMultiTripPhoneClick: (String) -> Unit = {},
    onMultiTripEmailClick: (String) -> Unit = {},
    showNavigationBarSpacer: Boolean = true
) {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar is outside the scrolling Column, so it stays in place while the content
            // beneath it scrolls; its title uses the same resource as the first heading.
            ToolbarWithIconResource(
                title = StringIds.common_world_assistance_title,
                onBackClick = onBackClick,
            )
            // imePadding adds bottom padding while the keyboard is shown, so the end of the
            // scrolled content is not left under it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalSafeScroll()
                    .background(MaterialTheme.appColors.background)
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The announcement banner is shown only when there is announcement text
                if (vmState.announcementBanner.isNotNullOrBlank()) {
                    // This spacer exists only together with the banner, so a banner adds a spacer8
                    // above it in addition to the one before the heading.
                    with(ColumnSpacer) { spacer8() }
                    // The elvis fallback only satisfies the nullable type; the check above already
                    // guarantees non-blank text at this point.
                    VhiAnnouncementBanner(
                        Modifier.padding(horizontal = AppDimens.dimenSlot6),
                        BannerState.Loaded(vmState.announcementBanner ?: ""),
                        MaterialTheme.appColors.surface
                    )
                }

                with(ColumnSpacer) { spacer8() }
                TextH6Primary.textH6PrimaryFromResource(
                    StringIds.common_world_assistance_title, modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6).testTag(
                        stringResource(StringIds.test_tag_world_assistance_title)
                    )
                )
                with(ColumnSpacer) { spacer2() }
                TextBody2Neutral80.body2Neutral80Regular(
                    StringIds.ec_world_assistance_description,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.dimenSlot6)
                        .testTag(
                            stringResource(StringIds.test_tag_world_assistance_description)
                        )
                )
                with(ColumnSpacer) { spacer2() }
                // Comparing with true means a null callButtonEnabled hides both phone tiles
                // exactly like false does. The USA/Canada and rest-of-world tiles are gated
                // together and cannot appear separately.
                if (vmState.callButtonEnabled == true) {
                    ShowTriageServiceTile(
                        iconRes = DrawableRes2.ic_phone,
                        titleRes = StringIds.ec_world_assistance_canada_title,
                        captionTextRes = vmState.usCanadaPhone,
                        captionTestTagRes = StringIds.test_tag_world_assistance_usa_canada_phone,
                        onClick = { onUsaCanadaPhoneClick(vmState.usCanadaPhone) },
                        contentDescription = stringResource(StringIds.test_tag_world_assistance_usa_canada)
                    )
                    // This is the only tile given a subtitle and a subtitle test tag; the others
                    // pass neither and show the caption alone.
                    ShowTriageServiceTile(
                        iconRes = DrawableRes2.ic_phone,
                        titleRes = StringIds.ec_world_assistance_world_title,
                        subtitleRes = StringIds.ec_world_assistance_world_center_subtitle,
                        subtitleTestTagRes = StringIds.test_tag_world_assistance_rest_of_word_subtitle,
                        captionTextRes = vmState.worldPhone,
                        captionTestTagRes = StringIds.test_tag_world_assistance_tile_phone,
                        onClick = { onRestOfWorldPhoneClick(vmState.worldPhone) },
                        contentDescription = stringResource(StringIds.test_tag_world_assistance_rest_of_word)
                    )
                }

                // The triage email tile sits outside the callButtonEnabled check, so it shows even
                // when the phone tiles are hidden.
                ShowTriageServiceTile(
                    iconRes = DrawableRes2.ic_email,
                    titleRes = StringIds.ec_world_assistance_email_title,
                    captionTextRes = vmState.worldEmail,
                    captionTestTagRes = StringIds.test_tag_world_assistance_tile_email,
                    onClick = { onTriageEmailClick(vmState.worldEmail) },
                    contentDescription = stringResource(StringIds.test_tag_world_assistance_email)
                )
                with(ColumnSpacer) { spacer6() }
                // The second section repeats the same pattern for multi-trip contacts: a heading,
                // a gated phone tile, then an email tile that is always shown.
                TextH6Primary.textH6PrimaryFromResource(
                    StringIds.ec_world_assistance_multitrip_title,
                    modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6)
                        .testTag(stringResource(StringIds.test_tag_world_multi_trip_non_med))
                )
                with(ColumnSpacer) { spacer2() }
                // Uses the same callButtonEnabled == true condition as the first section, so both
                // sections show or hide their phone tiles together.
                if (vmState.callButtonEnabled == true) {
                    ShowTriageServiceTile(
                        iconRes = DrawableRes2.ic_phone,
                        titleRes = StringIds.ec_world_assistance_phone_title,
                        captionTextRes = vmState.multiTripPhone,
                        captionTestTagRes = StringIds.test_tag_world_multi_trip_non_med_phone_no,
                        onClick = { onMultiTripPhoneClick(vmState.multiTripPhone) },
                        contentDescription = stringResource(StringIds.test_tag_world_multi_trip_non_med_phone)

                    )
                }

                // Reuses the email title resource from the first section; only the caption, test
                // tags and callback differ.
                ShowTriageServiceTile(
                    iconRes = DrawableRes2.ic_email,
                    titleRes = StringIds.ec_world_assistance_email_title,
                    captionTextRes = vmState.multiTripEmail,
                    captionTestTagRes = StringIds.test_tag_world_multi_trip_non_med_email_no,
                    onClick = { onMultiTripEmailClick(vmState.multiTripEmail) },
                    contentDescription = stringResource(StringIds.test_tag_world_multi_trip_non_med_email)

                )

                // No spacer precedes this caption, so it follows the last email tile directly.
                TextCaptionNeutral80.regularResource(
                    resId = StringIds.ec_world_assistance_bottom_description,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.dimenSlot6)
                        .testTag(stringResource(StringIds.test_tag_world_multi_trip_non_med_description))
                )
                with(ColumnSpacer) { spacer8() }
                // When false, the column ends after the spacer8 above and leaves the bottom
                // system-bar inset unreserved.
                if (showNavigationBarSpacer) {
                    Spacer(
                        Modifier.windowInsetsBottomHeight(WindowInsets.systemBars)
                    )
                }
            }
        }
    }
}

/**
 * captionTextRes is a plain String shown as-is, not a resource id. captionTestTagRes, by contrast,
 * is a string resource that is resolved and used as the caption's test tag. contentDescription is
 * forwarded to ServiceTile as tagOverride.
 */
@Composable
private fun ShowTriageServiceTile(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int? = null,
    @StringRes subtitleTestTagRes: Int? = null,
    captionTextRes: String,
    captionTestTagRes: Int,
    onClick: () -> Unit,
    contentDescription: String
) {
    ServiceTile(
        iconRes = iconRes,
        textRes = titleRes,
        onClick = onClick,
        content = {
            subtitleRes?.let { subTitle ->
                val subtitleModifier = subtitleTestTagRes?.let {
                    Modifier.testTag(stringResource(it))
                }
                TextBody2Neutral80.body2Neutral80Regular(
                    subTitle, modifier = Modifier.then(subtitleModifier ?: Modifier)
                )
            }
            with(ColumnSpacer) { spacer1() }
            TextCaptionNeutral60.RegularText(
                captionTextRes,
                Modifier.testTag(stringResource(captionTestTagRes))
            )
        },
        tagOverride = contentDescription
    )
}
