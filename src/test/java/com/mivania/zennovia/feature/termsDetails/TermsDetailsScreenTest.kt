package com.mivania.zennovia.feature.termsDetails

import com.mivania.app.navigation.authenticated.idleUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The women's health terms screen, opened as its fragment: the feature injector is loaded by the
 * app, and the terms come from remote config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class TermsDetailsScreenTest {

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun termsScreenShowsTheTermsFromRemoteConfig() {
        ReflectionHelpers.getField<MutableMap<String, String>>(
            Shadow.extract(FirebaseRemoteConfig.getInstance()), "active",
        )["womens_health_terms_and_conditions"] = "Bring your policy card."
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TermsDetailsView()).commitNow()

        idleUntil { textViews(activity.window.decorView).any { it.text.isNotEmpty() } }

        val texts = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.contains("Wh ba terms conditions header text"))
        assertEquals("Bring your policy card.", textViews(activity.window.decorView).single().text.toString().trim())
    }
}
