/*
 * Puts a terms string into the shadowed remote config's active values and shows RalvoVanView in a
 * bare FragmentActivity. It then walks the classic View hierarchy, not Compose, for rendered text.
 * The test checks that the mailto prefix is gone while the address stays.
 */
package com.mivania.meldavex.ralvovan

import com.mivania.app.navigation.authenticated.idleUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The Meldavex terms screen, injected by the Meldavex component: it shows the terms markdown
 * from remote config without its "mailto:" prefixes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class RalvoVanScreenTest {

    @Test
    fun termsScreenShowsTheTermsFromRemoteConfig() {
        // In a raw string the \n stays as a backslash and an n, not a line break.
        ReflectionHelpers.getField<MutableMap<String, String>>(
            Shadow.extract(FirebaseRemoteConfig.getInstance()), "active",
        )["meldavex_terms_and_conditions"] = """Rewards end on 31 December.\nWrite to mailto:rewards@example.ie"""
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RalvoVanView()).commitNow()

        // Recursive walk: every TextView subclass is read, containers are descended, and other
        // views add nothing.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Null until the terms have been rendered into some TextView.
        fun terms() = texts(activity.window.decorView).firstOrNull { it.startsWith("Rewards end") }
        idleUntil { terms() != null }

        val terms = terms()!!
        // Both sentences end up in one TextView, with the address kept and its mailto: prefix
        // removed.
        assertTrue(terms, terms.contains("Write to rewards@example.ie") && !terms.contains("mailto:"))
    }
}
