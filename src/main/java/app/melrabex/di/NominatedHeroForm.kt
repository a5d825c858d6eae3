/*
 * Compose UI for the nominate-a-hero screen. It holds no form data of its own: every value and
 * error comes from MelraBexViewData and every edit goes back through a callback. The only local
 * state is each text field's focus history and the county menu's open flag. The four private
 * helpers share one rule for errors: a message shows only when the validation object is invalid
 * and carries a message id. The screen is a fixed toolbar above a scrolling column.
 */
package app.melrabex.di

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.LabeledTextField
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.text2.TextCaptionPrimary
import app.ui.theme.AppTheme
import com.mivania.components.VhiCheckbox
import com.mivania.components.VhiToolbar

/**
 * The nominate-a-hero form: the nominee's names, local Meldavex ID, contact number and county, the
 * reason (picked on its own screen), the two consents and the submit button. Every field reports
 * its edits and the loss of focus; the view model validates and answers with errors in [data].
 */
@Composable
fun NominatedHeroForm(
    data: MelraBexViewData,
    onDismiss: () -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onMeldavexIdChanged: (String) -> Unit,
    onContactNumberChanged: (String) -> Unit,
    onCountySelected: (String) -> Unit,
    onFirstNameBlur: () -> Unit,
    onLastNameBlur: () -> Unit,
    onMeldavexIdBlur: () -> Unit,
    onContactNumberBlur: () -> Unit,
    onSubmitPressed: () -> Unit,
    onSelectNominationReasonPressed: () -> Unit,
    onTermsChecked: (Boolean) -> Unit,
    onDeclineChecked: (Boolean) -> Unit,
    onTermsPressed: () -> Unit,
    onEmailPressed: (String) -> Unit,
) = AppTheme {
    // The toolbar is outside the scrolling column, so it stays put while the form scrolls beneath
    // it.
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        VhiToolbar(
            titleId = StringIds.meldavex_nh_title_nominate_your_hero,
            icon = Icons.Filled.Close,
            onBackClick = onDismiss,
        )
        // Padding comes after verticalSafeScroll in the chain, so it is applied to the scrolled
        // content rather than the viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalSafeScroll()
                .padding(horizontal = AppDimens.dimenSlot6),
        ) {
            ColumnSpacer.spacer6()
            // Each text field gets its value, validation object, edit callback and blur callback,
            // so the view model can validate a field once the user leaves it.
            FormField(
                value = data.firstName,
                label = StringIds.meldavex_nh_content_first_name_placeholder,
                validation = data.firstNameValidationObject,
                testTag = StringIds.test_tag_meldavex_nominate_first_name,
                onValueChange = onFirstNameChanged,
                onBlur = onFirstNameBlur,
            )
            FormField(
                value = data.lastName,
                label = StringIds.meldavex_nh_content_last_name_placeholder,
                validation = data.lastNameValidationObject,
                testTag = StringIds.test_tag_meldavex_nominate_last_name,
                onValueChange = onLastNameChanged,
                onBlur = onLastNameBlur,
            )
            FormField(
                value = data.meldavexId,
                label = StringIds.meldavex_nh_content_local_meldavex_placeholder,
                validation = data.meldavexIdValidationObject,
                testTag = StringIds.test_tag_meldavex_nominate_local_meldavex,
                onValueChange = onMeldavexIdChanged,
                onBlur = onMeldavexIdBlur,
            )
            // The contact number opens the phone keypad, and the other fields use the default text
            // keyboard.
            FormField(
                value = data.phoneNumber,
                label = StringIds.meldavex_nh_content_contact_number_placeholder,
                validation = data.phoneNumberValidationObject,
                testTag = StringIds.test_tag_meldavex_nominate_contact_number,
                keyboardType = KeyboardType.Phone,
                onValueChange = onContactNumberChanged,
                onBlur = onContactNumberBlur,
            )
            // The county is picked from a menu rather than typed, so it has no blur callback.
            CountyField(data, onCountySelected)
            ColumnSpacer.spacer4()
            // The reason is written on its own screen; the field only opens it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .setTestTag(StringIds.test_tag_meldavex_nominate_describe_hero)
                    .clickable(onClick = onSelectNominationReasonPressed)
            ) {
                // An empty reason shows the placeholder prompt. Otherwise the reason text is shown
                // as it comes back from the reason screen.
                if (data.reasonData.isEmpty()) {
                    TextBody1Neutral80.regular(stringRes = StringIds.meldavex_nh_content_reason_placeholder)
                } else {
                    TextBody1Neutral80.regular(text = data.reasonData)
                }
            }
            // The reason's error is drawn under the box, the same way CountyField shows its own
            // error.
            ErrorText(data.reasonValidationObject)
            ColumnSpacer.spacer6()
            // The first checkbox shows hasNomineeConsent and reports its changes through
            // onTermsChecked.
            ConsentRow(
                checked = data.hasNomineeConsent,
                text = StringIds.meldavex_nh_content_consented,
                testTag = StringIds.test_tag_meldavex_nominate_consent_to_shared_details,
                onCheckedChange = onTermsChecked,
            )
            // The second checkbox shows agreeTermsCondition and reports its changes through
            // onDeclineChecked.
            ConsentRow(
                checked = data.agreeTermsCondition,
                text = StringIds.meldavex_nh_content_agree,
                testTag = StringIds.test_tag_meldavex_nominate_agree_terms_and_conditions,
                onCheckedChange = onDeclineChecked,
            )
            ColumnSpacer.spacer2()
            // Only the caption is clickable, and tapping it hands off to onTermsPressed.
            TextCaptionPrimary.regular(
                stringResource(StringIds.meldavex_nh_content_terms_conditions),
                Modifier.clickable(onClick = onTermsPressed)
            )
            ColumnSpacer.spacer4()
            // Deleting the nominee's details is asked for by e-mail, to the address the text names.
            val deleteEmail = stringResource(StringIds.meldavex_nh_content_delete_details_email)
            // The whole column is the tap target. The address string resolved above is what gets
            // passed, so the callback receives exactly the address on screen.
            Column(
                modifier = Modifier
                    .setTestTag(StringIds.test_tag_meldavex_nominate_delete_nominee_details)
                    .clickable { onEmailPressed(deleteEmail) }
            ) {
                TextBody1Neutral80.regular(stringRes = StringIds.meldavex_nh_content_delete_details)
                TextCaptionPrimary.regular(deleteEmail)
            }
            ColumnSpacer.spacer8()
            // No enabled state is passed here, so a press reaches onSubmitPressed whatever the
            // form holds.
            ContainedButton(
                onClick = onSubmitPressed,
                modifier = Modifier.fillMaxWidth().setTestTag(StringIds.test_tag_meldavex_nominate),
                textId = StringIds.meldavex_nh_button_nominate,
            )
            ColumnSpacer.spacer8()
        }
    }
}

/**
 * A labelled text field followed by a spacer. It turns focus changes into blur events and shows
 * the validation error inline.
 */
@Composable
private fun FormField(
    value: String,
    label: Int,
    validation: MelraBexValidation,
    testTag: Int,
    onValueChange: (String) -> Unit,
    onBlur: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // Blur is reported only after the field has had focus once.
    var hadFocus by remember { mutableStateOf(false) }
    // A field is only styled as in error when there is also a message to show. An invalid field
    // with a null message id looks normal.
    val hasError = validation.errorMessageResId != null && !validation.isValid
    LabeledTextField(
        modifier = Modifier.onFocusChanged {
            // onFocusChanged also fires when the field first appears unfocused. The hadFocus guard
            // stops that from counting as a blur. After the first focus, every loss of focus calls
            // onBlur, and hadFocus is never reset.
            if (it.isFocused) hadFocus = true else if (hadFocus) onBlur()
        },
        value = value,
        onValueChange = onValueChange,
        labelText = stringResource(label),
        keyboardType = keyboardType,
        isError = hasError,
        errorTextResId = if (hasError) validation.errorMessageResId else null,
        testTag = stringResource(testTag),
    )
    ColumnSpacer.spacer4()
}

/**
 * A clickable box showing the chosen county or a placeholder, with a dropdown of countyData
 * anchored inside it and the county error beneath.
 */
@Composable
private fun CountyField(data: MelraBexViewData, onCountySelected: (String) -> Unit) {
    // Whether the menu is open is kept here, not in the view data. A tap opens it, and either
    // dismissing it or picking an item closes it.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .setTestTag(StringIds.test_tag_meldavex_nominate_counties)
            .clickable { expanded = true }
    ) {
        if (data.county.isEmpty()) {
            ComposableSingletons.countyPlaceholderLambda()
        } else {
            TextBody1Neutral80.regular(text = data.county)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The menu has one item per entry in countyData, so an empty list opens an empty menu.
            // A click closes the menu before reporting the pick.
            data.countyData.forEach { county ->
                DropdownMenuItem(
                    text = { Text(county) },
                    onClick = {
                        expanded = false
                        onCountySelected(county)
                    }
                )
            }
        }
    }
    ErrorText(data.countyValidationObject)
}

/**
 * Draws nothing when the validation is valid or has no message id. Otherwise it shows the message
 * in the theme's error colour.
 */
@Composable
private fun ErrorText(validation: MelraBexValidation) {
    val message = validation.errorMessageResId
    if (!validation.isValid && message != null) {
        Text(
            text = stringResource(message),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * A checkbox with its label beside it. Only the checkbox carries the test tag and reacts to taps.
 */
@Composable
private fun ConsentRow(checked: Boolean, text: Int, testTag: Int, onCheckedChange: (Boolean) -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        VhiCheckbox(
            checked = checked,
            modifier = Modifier.setTestTag(testTag),
            onCheckedChange = onCheckedChange,
        )
        TextBody1Neutral80.regular(stringRes = text)
    }

/**
 * The helpers read only isValid and errorMessageResId from this type.
 */
private typealias MelraBexValidation = ValidationObject
