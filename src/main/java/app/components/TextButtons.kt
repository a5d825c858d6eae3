package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mivania.components.VhiTextButtonButtonSecondary

/** The text buttons under the names the cards call them by. */
object TextButtons {
    @Composable
    fun TextButtonSecondary(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
        VhiTextButtonButtonSecondary(modifier = modifier, text = text, onClick = onClick)
}
