/*
 * Seeds a partner id in the app component's user details store, then hosts the problems fragment
 * in a bare FragmentActivity. It clicks the contact-us node found by test tag and waits for a
 * started activity. The email is then unwrapped from that activity's EXTRA_INTENT and checked for
 * action, recipient, subject and body.
 */
package com.mivania.meldavex.parkrunproblems

import com.mivania.app.navigation.authenticated.idleUntil
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Meldavex "experiencing problems" screen: contact us opens an email to support whose body
 * is the device summary ending with the signed-in member's partner id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MeldavexProblemsScreenTest {

    @Test
    fun contactUsEmailsSupportWithTheDeviceSummary() {
        (RuntimeEnvironment.getApplication() as AndroidApp).appComponent().getUserDetailsStore().partnerId = "P1001"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MeldavexProblemsView()).commitNow()
        // Idling the main looper lets composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree exposes the node that carries the test tag; first throws if no node
        // has it.
        val contactUs = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == activity.getString(StringIds.test_tag_meldavex_experiencing_contact_us) }
        // Invokes the click action directly instead of simulating a touch.
        contactUs.config[SemanticsActions.OnClick].action!!.invoke()

        var chooser: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is captured in the
        // same step that tests it.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }

        // The started intent wraps the email as its EXTRA_INTENT, as a chooser does.
        val email = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // Exactly one recipient, the localized support address.
        assertArrayEquals(
            arrayOf(activity.getString(StringIds.meldavex_md_title_email_experiencing_problems_recipient)),
            email.getStringArrayExtra(Intent.EXTRA_EMAIL),
        )
        assertEquals(activity.getString(StringIds.meldavex_md_title_email_experiencing_problems_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the ends of the body are checked, since the lines in between depend on the emulated
        // device; passing body as the message shows it on failure.
        assertTrue(body, body.startsWith("OS: ") && body.endsWith("\nPartnerId: P1001"))
    }
}
