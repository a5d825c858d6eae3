/*
 * Checks that HyprComplexPinConfirmFragment, given the first entry's PIN, compares the second
 * entry with it once the field receives a new line. On a mismatch it shows the question dialog and
 * empties the field.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import android.app.Application
import android.os.Looper
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprQuestionDialog
import com.mirinix.hyprandroidpinframework.R
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HyprComplexPinConfirmFragmentTest {

    @Test
    fun confirmScreenRefusesAPinThatDiffersFromTheFirstEntry() {
        // Created and started only: resuming runs the authenticator's hidden lookup (compile-only).
        val activity = Robolectric.buildActivity(IxroZaActivity::class.java).create().start().get()
        // The argument is the PIN from the enrolment screen; the test then types 135793, which is
        // one digit off.
        val confirm = HyprComplexPinConfirmFragment.newInstance("135792")
        activity.addFragmentUniqueByResId(R.id.fragment_pin_activity, confirm)
        // Runs the queued fragment transaction so the confirm screen's binding exists before
        // anything is typed into it.
        shadowOf(Looper.getMainLooper()).idle()

        // The trailing new line ends the entry, as it does on the enrolment screen.
        confirm.binding.ixroZaLayoutInput.setText("135793\n")
        shadowOf(Looper.getMainLooper()).idle()

        // The mismatch dialog is shown and the field cleared for another try; enrolment is not completed.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(HyprQuestionDialog.TAG))
        assertEquals("", confirm.binding.ixroZaLayoutInput.text.toString())
    }
}
