/*
 * Draws a full-width row with a user icon and name, followed by a clock icon and date when a date
 * is given. Each text carries a test tag, which falls back to a default string id when no tag
 * resource is passed.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.image.VhiImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.theme.dimenSlot3
import app.theme.dimenSlot6
import app.ui.text2.TextCaptionNeutral80
import app.ui.theme.getVhiColors

@Composable
fun VhiNameAndDateView(
    modifier: Modifier = Modifier,
    userName: String,
    @StringRes userNameTagResId: Int? = null,
    date: String,
    @StringRes dateTagResId: Int? = null
) =
    Row(
        modifier = modifier.fillMaxWidth().background(color = MaterialTheme.getVhiColors().backgroundColor)
            .padding(all = dimenSlot6),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VhiImage(
            modifier = Modifier.padding(end = dimenSlot3),
            drawableRes = DrawableRes2.ic_od_user
        )
        // The name takes half of the width still free in the row, which leaves room for the date
        // part that fills the rest.
        TextCaptionNeutral80.regular(
            text = userName,
            modifier = Modifier.fillMaxWidth(0.5f)
                .setTestTag(userNameTagResId ?: StringIds.test_tag_default_username)
        )

        // An empty date string hides both the clock icon and the date text, so the row then shows
        // only the user icon and name.
        if (date.isNotEmpty()) {
            VhiImage(
                modifier = Modifier.padding(end = dimenSlot3),
                drawableRes = DrawableRes2.ic_time
            )
            TextCaptionNeutral80.regular(
                text = date,
                modifier = Modifier.fillMaxWidth()
                    .setTestTag(dateTagResId ?: StringIds.test_tag_default_date)
            )
        }
    }
