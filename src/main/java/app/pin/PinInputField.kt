package app.pin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.testTagResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.theme.appColors
import icons.AppIcons
import icons.visibility
import icons.visibilityOff
import text.isNotNullOrBlank

/**
 * A composable that displays a single PIN digit, or a bullet when masked, above an underline.
 * @param width The width of the digit view.
 * @param index The index of the digit to display.
 * @param text The text to display.
 * @param isVisible Whether the digit is visible.
 */
@Composable
fun DigitView(
    width: Dp,
    index: Int,
    text: String,
    isVisible: Boolean,
) {
    // A slot past the typed length stays empty; otherwise it shows the digit, or a bullet while
    // masked.
    val char = when {
        index >= text.length -> ""
        isVisible -> text[index].toString()
        else -> "\u2022"
    }

    Column(
        modifier = Modifier
            .height(AppDimens.dimenSlot13)
            .width(width)
            .padding(end = AppDimens.dimenSlot21),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = char,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.appColors.contentColor,
            fontSize = 29.sp,
            textAlign = TextAlign.Center,
        )
        with(ColumnSpacer) { spacer2() }
        HorizontalDivider(
            thickness = 2.dp,
            color = MaterialTheme.appColors.contentColor,
        )
    }
}

/**
 * A composable that displays a PIN input field with a visual transformation and a visibility toggle.
 * @param modifier The modifier to apply to the composable.
 * @param pin The PIN value; the field is reset to it whenever it changes.
 * @param pinLength The length of the PIN.
 * @param showVisibilityToggle Whether to show the visibility toggle.
 * @param isVisible Initial state of the toggle; when true the PIN is masked.
 * @param onPinEntered Invoked with the current PIN whenever it changes.
 */
@Composable
fun PinInputFieldCompose(
    modifier: Modifier = Modifier,
    pin: String = "",
    pinLength: Int,
    showVisibilityToggle: Boolean = true,
    isVisible: Boolean = true,
    onPinEntered: (String) -> Unit,
) {
    // Seeded from pin only once; later pin changes reach this state through the LaunchedEffect
    // below.
    val pinTextState = remember { mutableStateOf(pin) }
    // Only the first isVisible is used; after that, just the toggle changes this state.
    val isPinVisibleState = remember { mutableStateOf(isVisible) }

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Each slot gets an equal share of the screen, less a gap. For example, 360dp over 6 slots is
    // 60dp, minus AppDimens.dimenSlot24. pinLength must be positive.
    val digitWidth = screenWidth / pinLength - AppDimens.dimenSlot24

    // This runs on first composition and again on every pin change, so onPinEntered fires once at
    // start even for an empty pin.
    LaunchedEffect(pin) {
        pinTextState.value = pin
        onPinEntered(pinTextState.value)
    }

    BasicTextField(
        value = pinTextState.value,
        onValueChange = {
            if (it.length <= pinLength) {
                pinTextState.value = it
                onPinEntered(it)
            }
        },
        modifier = modifier.onKeyEvent {
            // Returning true marks Backspace as handled, even when nothing is removed. Other keys
            // return false and go on as usual.
            if (it.key == Key.Backspace) {
                if (pin.isNotNullOrBlank()) {
                    pinTextState.value = pin.dropLast(1)
                    onPinEntered(pin.dropLast(1))
                }
                true
            } else {
                false
            }
        },
        visualTransformation = when {
            // True here masks the PIN. DigitView takes the opposite flag, where true shows digits.
            !isPinVisibleState.value -> VisualTransformation.None
            else -> PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The digits are drawn as one DigitView per slot, pinLength of them in total.
                repeat(pinLength) { index ->
                    DigitView(
                        width = digitWidth,
                        index = index,
                        text = pinTextState.value,
                        isVisible = !isPinVisibleState.value,
                    )
                }
                // Clicking the icon flips the masked state, which switches both the icon and the
                // digit views.
                if (showVisibilityToggle) {
                    Icon(
                        imageVector = if (!isPinVisibleState.value) AppIcons.outlined.visibilityOff else AppIcons.outlined.visibility,
                        contentDescription = stringResource(StringIds.common_text_field_show_password),
                        modifier = Modifier.testTagResource(
                            id = StringIds.test_tag_btn_hidepin
                        ).clickable { isPinVisibleState.value = !isPinVisibleState.value },
                        tint = MaterialTheme.appColors.contentColor
                    )
                }
            }
        },
    )
}
