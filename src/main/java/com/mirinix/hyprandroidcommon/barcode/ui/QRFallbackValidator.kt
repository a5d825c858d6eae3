package com.mirinix.hyprandroidcommon.barcode.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * A {@link TextWatcher} that validates the app name and PIN entries and enables the supplied
 * {@link View} only while both entries are valid.
 */
class QRFallbackValidator(
    private val button: View,
    private val inputAppName: EditText,
    private val inputPin: EditText
) : TextWatcher {

    /**
     * True only when the PIN is exactly PIN_LENGTH (6) characters with no space and the whole app
     * name matches URL_REGEX, since matches() needs the full string to match.
     */
    private fun isValidPin(): Boolean {
        return inputPin.text.toString().let {
            it.isNotBlank() && it.length == PIN_LENGTH && !it.contains(" ")
        } && inputAppName.text.toString().let {
            it.isNotBlank() && it.matches(URL_REGEX)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing to do
    }

    /**
     * Both fields share this watcher, so an edit to either one re-checks both values before
     * enabling the button.
     */
    override fun afterTextChanged(s: Editable?) {
        button.isEnabled = isValidPin()
    }
}

private val URL_REGEX =
    Regex("[-a-zA-Z0-9@:%._\\+~#?&/=]{2,256}\\.[a-zA-Z]{2,6}(:[0-9]+)*")

private const val PIN_LENGTH = 6
