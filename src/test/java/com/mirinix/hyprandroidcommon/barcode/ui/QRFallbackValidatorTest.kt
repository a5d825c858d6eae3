/*
 * Drives QRFallbackValidator by typing into an app-name field and a PIN field. It checks that the
 * validator enables the button only while both fields hold acceptable text, and disables it again
 * as soon as either field stops being acceptable.
 */
package com.mirinix.hyprandroidcommon.barcode.ui

import android.app.Application
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QRFallbackValidatorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The button starts disabled, so any enabled state seen later was set by the validator.
     */
    private val button = Button(context).apply { isEnabled = false }
    private val appName = EditText(context)
    private val pin = EditText(context)

    init {
        // One validator instance watches both fields, so a change in either field re-checks the
        // pair.
        QRFallbackValidator(button, appName, pin).also {
            appName.addTextChangedListener(it)
            pin.addTextChangedListener(it)
        }
    }

    @Test
    fun typedFallbackNeedsAHostAndASixCharacterPin() {
        appName.setText("rp.example.com")
        // Trace: the five-character 12345 keeps the button disabled, and 123456 enables it. The
        // space in "123 56" disables it even at six characters, and a valid PIN with the
        // one-letter name x is refused.
        pin.setText("12345")
        assertFalse(button.isEnabled)
        pin.setText("123456")
        assertTrue(button.isEnabled)
        pin.setText("123 56")
        assertFalse(button.isEnabled)
        pin.setText("123456")
        appName.setText("x")
        assertFalse(button.isEnabled)
    }
}
