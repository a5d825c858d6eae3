/*
 * Draws a full-width row with a 32 by 32 dp resource image, a small spacer and the title in body
 * text, top-aligned so a multi-line title starts level with the icon's top edge.
 */
package announcement.banner

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.image.ResourceImage
import app.spacers.RowSpacer
import app.ui.textbody2.TextBody2Neutral80

@Composable
fun rowWithTitleAndIcon(icon: Int, title: String, testTag: String? = null) {
	Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
		ResourceImage(icon, Modifier.height(32.dp).width(32.dp))
		with(RowSpacer.instance) { rowSpacer4() }
		// The test tag is added only when one is given; for null, a bare Modifier is passed and no
		// tag is set.
		TextBody2Neutral80.body2Neutral80RegularStyled(title, Modifier.then(if (testTag != null) Modifier.testTag(testTag) else Modifier))
	}
}
