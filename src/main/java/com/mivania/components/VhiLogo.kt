/*
 * Shows the logo drawable in a fixed 162 by 64 dp box, scaled with ContentScale.Fit so the whole
 * image fits inside that box and keeps its aspect ratio, and tagged for UI tests.
 */
package com.mivania.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.common.testTagResource
import app.image.ResourceImage
import app.resources3.DrawableRes2
import app.resources3.StringIds

@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    ResourceImage(resId = DrawableRes2.vhi_logo,
        modifier = modifier
            .testTagResource(StringIds.test_tag_vhilogo)
            .width(width = 162.dp)
            .height(height = 64.dp),
        contentScale = ContentScale.Fit)
}
