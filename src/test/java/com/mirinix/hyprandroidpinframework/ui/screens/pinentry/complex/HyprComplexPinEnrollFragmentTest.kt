/*
 * Drives HyprComplexPinEnrollFragment through its text field inside IxroZaActivity. A PIN that
 * breaks a rule leaves the screen where it is, while one that passes opens
 * HyprComplexPinConfirmFragment under that tag, carrying the PIN.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import android.app.Application
import android.os.Looper
import com.mirinix.hyprandroidpinframework.R
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HyprComplexPinEnrollFragmentTest {

    @Test
    fun enrollScreenRefusesAPinBreakingARuleAndPassesAGoodOneToTheConfirmScreen() {
        // The PIN activity is only created and started: resuming it runs the authenticator's
        // hidden lookup, which stays compile-only.
        val activity = Robolectric.buildActivity(IxroZaActivity::class.java).create().start().get()
        val enroll = HyprComplexPinEnrollFragment()
        activity.addFragmentUniqueByResId(R.id.fragment_pin_activity, enroll)
        // Runs the pending fragment transaction so enroll.binding is set before any text goes in.
        shadowOf(Looper.getMainLooper()).idle()

        // The new line typed after the digits completes the entry; 123456 breaks the sequence rule.
        enroll.binding.ixroZaLayoutInput.setText("123456\n")
        shadowOf(Looper.getMainLooper()).idle()
        // No confirm fragment under that tag means the refused PIN went no further.
        assertNull(activity.supportFragmentManager.findFragmentByTag("HyprComplexPinConfirmFragment"))

        // 135792 is the PIN that IxroZaValidatorTest expects to pass both predefined rules.
        enroll.binding.ixroZaLayoutInput.setText("135792\n")
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager
            .findFragmentByTag("HyprComplexPinConfirmFragment") as HyprComplexPinConfirmFragment
        // The confirm screen keeps the first entry so it can compare the second entry with it.
        assertEquals("135792", confirm.pin)
    }
}
