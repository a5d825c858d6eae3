/*
 * Renders a full-width, padded Compose panel with two fixed sections, what we do and then how it
 * works. Titles and subtitles come from string resources, and only each step's body text is read
 * from the RemoteConfigUiModel. Every step is drawn by one shared row that pairs an icon with its
 * text and tags it for tests with the group's tag plus the step's position. ColumnSpacer and
 * RowSpacer helpers supply the gaps.
 */
package app.ui.bottomdetails

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.features.FeatureStrings
import app.fragment4.RemoteConfigUiModel
import app.image.AppImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.AppDimens as MeldavexDimens
import app.ui.feedback.TextH6Primary
import app.ui.textbody2.TextBody2Neutral80Regular
import app.ui.theme.getAppColors
import components.text.subtitle1.TextSubtitle1Neutral80Bold

/**
 * The default argument lets callers and previews render the panel from a freshly constructed
 * RemoteConfigUiModel, so the text shown then depends on that class's defaults.
 */
@Composable
fun BottomDetailsView(model: RemoteConfigUiModel = RemoteConfigUiModel()) {
    // The background colour comes from the app theme, with dimenSlot6 horizontal and dimenSlot8
    // vertical padding; children stack from the top and align to the start.
    Column(
        modifier = Modifier.background(MaterialTheme.getAppColors().background())
            .fillMaxWidth()
            .padding(horizontal = MeldavexDimens.dimenSlot6, vertical = MeldavexDimens.dimenSlot8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WhatWeDoSection(model)
        HowItWorkSection(model)
    }
}

/**
 * The ColumnScope receiver means this can only be called inside a Column; it emits three subtitled
 * groups of two, three and two steps.
 */
@Composable
private fun ColumnScope.HowItWorkSection(model: RemoteConfigUiModel) {
    TextH6Primary(
        modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_how_it_works),
        resId = StringIds.common_how_it_works,
    )
    // Inside this block spacer6 separates a heading from what follows, and spacer4 separates items
    // within a group.
    with(ColumnSpacer) {
        spacer6()
        TextSubtitle1Neutral80Bold(
            res = FeatureStrings.un_rd_how_it_work_sub_title1,
            modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_how_it_works_registration_process),
        )
        spacer4()
        // Indices restart at 0 for each group because each group passes its own tag, so the two
        // registration steps use 0 and 1.
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_email_circled,
            text = model.registrationProcess1,
            index = 0,
            stringTag = StringIds.test_tag_positive_mind_home_how_it_works_registration_process_steps,
        )
        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_phone_circled,
            text = model.registrationProcess2,
            index = 1,
            stringTag = StringIds.test_tag_positive_mind_home_how_it_works_registration_process_steps,
        )

        spacer6()
        TextSubtitle1Neutral80Bold(
            res = FeatureStrings.un_rd_how_it_work_sub_title2,
            modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_your_consultation),
        )
        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_time_circled,
            text = model.yourConsultation1,
            index = 0,
            stringTag = StringIds.test_tag_positive_mind_home_your_consultation_steps,
        )
        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_mobile2_circled,
            text = model.yourConsultation2,
            index = 1,
            stringTag = StringIds.test_tag_positive_mind_home_your_consultation_steps,
        )

        spacer4()
        // The third consultation step takes index 2, so a new step in this group continues the
        // count within the group, not across the section.
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_timer_circled,
            text = model.yourConsultation3,
            index = 2,
            stringTag = StringIds.test_tag_positive_mind_home_your_consultation_steps,
        )

        spacer6()
        TextSubtitle1Neutral80Bold(
            res = FeatureStrings.un_rd_how_it_work_sub_title3,
            modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_additional_support),
        )
        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_user_additional_circled,
            text = model.additionalSupport1,
            index = 0,
            stringTag = StringIds.test_tag_positive_mind_home_additional_support_steps,
        )

        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_comment_circled,
            text = model.additionalSupport2,
            index = 1,
            stringTag = StringIds.test_tag_positive_mind_home_additional_support_steps,
        )
    }
}

/**
 * Draws the title, a subtitle and three support steps indexed 0 to 2; unlike HowItWorkSection, it
 * ends with a trailing spacer.
 */
@Composable
private fun ColumnScope.WhatWeDoSection(model: RemoteConfigUiModel) {
    TextH6Primary(
        modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_what_we_do),
        resId = FeatureStrings.un_rd_what_we_do_title,
    )
    with(ColumnSpacer) {
        spacer6()
        TextSubtitle1Neutral80Bold(
            res = FeatureStrings.un_rd_what_we_do_sub_title,
            modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_support),
        )
        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_mental_health_circled,
            text = model.support1,
            index = 0,
            stringTag = StringIds.test_tag_positive_mind_home_support_steps,
        )
        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_file_circled,
            text = model.support2,
            index = 1,
            stringTag = StringIds.test_tag_positive_mind_home_support_steps,
        )
        spacer4()
        WhatWeDoSectionItem(
            icon = DrawableRes2.ic_other_user_circled,
            text = model.support3,
            index = 2,
            stringTag = StringIds.test_tag_positive_mind_home_support_steps,
        )
        // spacer8 is the widest gap here and is the only space between this section and the
        // how-it-works title that BottomDetailsView draws next.
        spacer8()
    }
}

/**
 * This row is shared by every step: the icon comes first, then a spacer4 gap, then the body text,
 * and stringTag and index go to setTestTag together so tests can pick out one step within a group.
 */
@Composable
private fun WhatWeDoSectionItem(
    @DrawableRes icon: Int,
    text: String,
    @StringRes stringTag: Int,
    index: Int,
) {
    // Top alignment keeps the icon level with the first line of text when the text wraps.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        AppImage(
            id = icon,
        )
        with(RowSpacer) { spacer4() }
        // The test tag is formatted with the step index
        TextBody2Neutral80Regular(
            text = text,
            modifier = Modifier.setTestTag(
                stringTag,
                index,
            ),
        )
    }
}
