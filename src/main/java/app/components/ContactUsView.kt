package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources3.StringIds
import com.mivania.components.VhiContactUsView

/** The name most screens call com.mivania.components.VhiContactUsView by. */
@Composable
fun ContactUsView(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: Int = StringIds.test_tag_trouble_logging
) = VhiContactUsView(onClick = onClick, modifier = modifier, testTagResId = testTag)
