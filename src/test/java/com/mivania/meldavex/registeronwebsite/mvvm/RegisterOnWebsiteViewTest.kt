package com.mivania.meldavex.registeronwebsite.mvvm

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.feature.registry.FeatureRegistry
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The Meldavex "register on the website" dialog, injected by the Meldavex component: its OK
 * button opens the registration page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class RegisterOnWebsiteViewTest {

    @Test
    fun okOpensTheRegistrationPage() {
        // The dialog opens from a Meldavex screen, so the Meldavex feature (and its injector) is loaded.
        (RuntimeEnvironment.getApplication() as AndroidApp).featureRegistry().navigatorFor(FeatureRegistry.F_MELDAVEX)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RegisterOnWebsiteView().show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        // The alert is a dialog of its own; the button merges its (upper-cased) label.
        composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.rootSemanticsNode.flatten()
            .first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty()
                    .any { it.text.equals(activity.getString(StringIds.meldavex_button_register_popup_ok), ignoreCase = true) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(activity.getString(StringIds.meldavex_content_register_popup_url), page.dataString)
    }
}
