/*
 * Fills the available space with the screen background and centres a circular progress indicator,
 * optionally followed by a text label, in one horizontal row. Every visual parameter has a
 * default, so a caller can pass only a modifier or a different title resource.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.resources3.StringIds
import app.theme.Dimens
import app.text.body1.TextBody1Neutral80
import app.ui.theme.appColors

@Composable
fun LoadingView(modifier: Modifier = Modifier,
                @StringRes titleResId: Int = StringIds.common_title_loading,
                showTitle: Boolean = true,
                progressSize: Dp = Dimens.dimenSlot10,
                progressColor: Color = MaterialTheme.appColors.progressIndicator
) {
    // The caller's modifier comes first in the chain, so fillMaxSize, the background and the
    // horizontal padding are added after anything the caller set.
    Row(
        modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.screenBackground)
            .padding(horizontal = Dimens.dimenSlot6),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        CircularLoadingProgress(color = progressColor, size = progressSize)
        // When showTitle is false, only the spinner is shown and titleResId is never resolved to a
        // string.
        if(showTitle) {
            TextBody1Neutral80.regularString(stringVal = stringResource(id = titleResId), modifier = Modifier.padding(start = Dimens.dimenSlot6))
        }
    }
}
