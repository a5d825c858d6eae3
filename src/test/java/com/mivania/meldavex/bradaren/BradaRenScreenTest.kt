/*
 * Hosts BradaRenView in a bare FragmentActivity and checks the email that its contact-us control
 * sends. The test first stores a partner id in the app component's user details store, and a
 * person under that same id in the benefits repository's local store. It then adds the fragment,
 * finds the contact-us node through the Compose semantics tree and invokes its click action
 * directly. Finally it reads the chooser intent that Robolectric records as started, and checks
 * the subject and body of the email intent wrapped inside it.
 */
package com.mivania.meldavex.bradaren

import com.mivania.app.navigation.authenticated.idleUntil
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.person3.PersonResponseModel
import app.repository.PersonRepositoryImpl
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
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
 * The Meldavex "runs aren't updating" screen, injected by the Meldavex component: contact us
 * opens an email to support whose body names the signed-in member and their partner id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class BradaRenScreenTest {

    @Test
    fun contactUsEmailsSupportWithTheMembersNameAndPartnerId() {
        val component = (RuntimeEnvironment.getApplication() as AndroidApp).appComponent()
        // "P1001" is the key used for the stored person and is also the id the body assertion
        // expects, so all three must stay the same.
        component.getUserDetailsStore().partnerId = "P1001"
        (component.getBenefitsRepository() as PersonRepositoryImpl).personLocalStore.putPerson("P1001",
            PersonResponseModel("P1001", "Ann", "Lee", "ann@example.ie", null, 40, null, null, null, false))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BradaRenView()).commitNow()
        // Draining the main looper lets Compose finish composition, so the semantics tree exists
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The button merges its (upper-cased) label, so the merged tree holds the click and the text on one node.
        val contactUs = composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode.flatten()
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text.equals(activity.getString(StringIds.common_contact_us), ignoreCase = true) } }
        // Calling the OnClick action runs the click handler with no touch input.
        contactUs.config[SemanticsActions.OnClick].action!!.invoke()

        var chooser: Intent? = null
        // nextStartedActivity removes the recorded intent as it returns it, so the intent is kept
        // the moment it is seen; idleUntil repeats until one is found.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }

        // The chooser carries the email intent as its EXTRA_INTENT extra.
        val email = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(activity.getString(StringIds.meldavex_wamrnu_content_support_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // Passing body as the message prints the whole text on failure; the name joins the first
        // and last name with a space.
        assertTrue(body, body.contains("Name: Ann Lee") && body.endsWith("Partner id: P1001"))
    }
}
