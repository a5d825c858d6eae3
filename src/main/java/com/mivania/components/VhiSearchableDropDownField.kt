/*
 * Shows a text field with a dropdown list of string items under it, where the user can type or
 * pick an entry. Focus controls the menu: gaining focus opens it, losing focus closes it, and
 * typing forces it open. The shown text lives in local state. It starts from selectedValue and is
 * synced again whenever selectedValue changes. Picking an item, or receiving a selectedValue that
 * appears in items, reports the index and text through onItemSelected and then drops focus and the
 * keyboard. The items are listed exactly as passed in; typing only reports the text through
 * onTextChange.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * labelString defaults to the resolved labelResId string, and stays null when no resource id is
 * given. Entries in highlighted are drawn in italics in the menu.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun VhiSearchableDropDownField(
    modifier: Modifier = Modifier,
    labelText: String = "",
    fieldTag: String = "",
    selectedValue: String = "",
    labelContent: (@Composable () -> Unit)? =
        {
            TextCaptionPrimary.regular(
                labelText,
                Modifier
                    .semanticsContentDescription("DropdownLabel")
                    .setTestTag(StringIds.test_tag_dropdown, fieldTag),
            )
        },
    items: List<String>,
    onItemSelected: ((Int, String) -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    @StringRes labelResId: Int? = null,
    labelString: String? = labelResId?.let { stringResource(it) },
    isError: Boolean = false,
    textColor: Color = MaterialTheme.getAppColors().textColor,
    enabled: Boolean = true,
    onTextChange: (String) -> Unit = {},
    onExpandedChange: (Boolean) -> Unit = {},
    accentColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.getAppColors().iconColor,
    highlighted: List<String> = emptyList(),
    supportingText: String = "",
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Clearing focus also closes the menu, through the onFocusChanged listener on the field. The
    // keyboard controller can be null, and then only the focus is cleared.
    fun clearFocus() {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    // This is the only flag that controls the menu. Focus changes and typing set it, while the
    // menu box's own toggle callback is ignored.
    var expanded by remember { mutableStateOf(false) }

    // This also runs on first composition, so the caller receives an initial false before any user
    // interaction.
    LaunchedEffect(expanded) {
        onExpandedChange(expanded)
    }

    // The state is remembered once, so a new selectedValue does not reset it here; the effect
    // below handles that.
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                selectedValue
            )
        )
    }

    // Keep text field in sync with selectedValue
    LaunchedEffect(selectedValue) {
        // The text is always replaced, even when the value is not among the items. A default empty
        // selectedValue therefore clears the field.
        textFieldValue = textFieldValue.copy(text = selectedValue)
        // indexOf returns the first match, so duplicate items report the earliest index. For
        // example, with items ["A", "B"] and selectedValue "B", the callback gets (1, "B") on
        // first composition too.
        val selectedIndex = items.indexOf(selectedValue)
        // When there is no match, no callback fires and focus is kept, so a typed value passed
        // back as selectedValue does not close the menu.
        if (selectedIndex != -1) {
            onItemSelected?.invoke(selectedIndex, selectedValue)
            clearFocus()
        }
    }

    // The empty callback stops taps on the box from toggling the menu; only focus and typing
    // change expanded.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {},  // Custom handling for show/hide
        modifier =
            modifier
                .fillMaxWidth()
                .animateContentSize()
                .semanticsContentDescription("ExposedDropdownMenuBox"),
    ) {
        // Focus alone decides expansion: focusing the field opens the menu and any loss of focus
        // closes it.
        VhiTextField(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .menuAnchor()
                    .semanticsContentDescription("ExposedDropdownMenuTextField")
                    .menuAnchor()
                    .onFocusChanged { expanded = it.isFocused },
            value = textFieldValue.text,
            onValueChange = {
                textFieldValue = TextFieldValue(it)
                onTextChange(it)
                expanded = true  // Always show dropdown when typing
            },
            label = labelText,
            fieldTag = fieldTag,
            labelContent = labelContent,
            supportingText = supportingText,
            labelString = labelString,
            textColor = textColor,
            focusRequester = focusRequester,
            accentColor = accentColor,
            contentColor = contentColor,
            isError = isError,
            enabled = enabled,
            trailingIcon = {
                Icon(
                    painter = painterResource(
                        Drawables.ic_spinner_arrowdown
                    ),
                    contentDescription = "DropdownEndIcon",
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .alpha(if (!expanded) 1f else 0f)
                            .padding(start = Dimens.getDimenSlot6())
                            .size(Dimens.getDimenSlot8()),
                    tint = MaterialTheme.getAppColors().iconColor,
                )
            },
            highlighted = highlighted
        )

        // The menu is hidden while items is empty, even if expanded is true. Because expanded is
        // left unchanged, the menu reappears as soon as items arrive. Dismissing the menu clears
        // focus, which in turn sets expanded to false.
        ExposedDropdownMenu(
            expanded = expanded && items.isNotEmpty(),
            onDismissRequest = { clearFocus() },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .exposedDropdownSize(true)
                    .semanticsContentDescription("DropdownMenu"),
        ) {
            // A divider is drawn above every item, including the first one.
            items.forEachIndexed { index, item ->
                HorizontalDivider(
                    thickness = 1.dp
                )
                // On click, the text is updated, the caller is told the index and text, and
                // clearing focus then closes the menu.
                DropdownMenuItem(
                    modifier =
                        Modifier
                            .semanticsContentDescription("DropdownMenuItem$item")
                            .setTestTag(StringIds.test_tag_dropdown_item, fieldTag),
                    text = {
                        body2Neutral80RegularStyled(
                            modifier =
                                Modifier
                                    .semanticsContentDescription("DropdownMenuItemText$item")
                                    .setTestTag(StringIds.test_tag_dropdown_item_text, fieldTag),
                            text = item,
                            fontStyle = if (highlighted.contains(item)) FontStyle.Italic else FontStyle.Normal
                        )
                    },
                    onClick = {
                        textFieldValue = textFieldValue.copy(text = item)
                        onItemSelected?.invoke(index, item)
                        clearFocus()
                    },
                )
            }
        }
    }
}
