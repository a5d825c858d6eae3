/*
 * Opens ErrorDialogView with a title and message in its arguments and reads back the texts its
 * Compose content shows. Host stands in the place of the app's activity. Its androidInjector gives
 * each injected object an analytics repository that does nothing and a presenter built for that
 * view, so the dialog can be created outside the app's dependency graph.
 */
package com.mivania.app.features.errordialog

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.data.AnalyticsRepository
import app.errordialog.ErrorDialogPresenterFactory
import app.errordialog.ErrorDialogViewInjector
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** The error dialog opened with its navigation arguments, its router set through the project's injector. */
@RunWith(RobolectricTestRunner::class)
class ErrorDialogViewTest {

    class Host : FragmentActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> {
            val view = it as ErrorDialogView
            // Every call on the proxy returns null, which is enough for methods that return
            // nothing.
            view.screenAnalyticsRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsRepository::class.java)) { _, _, _ -> null } as AnalyticsRepository
            ErrorDialogViewInjector.injectPresenter(view, ErrorDialogPresenterFactory.newInstance(view))
        }
    }

    @Test
    fun showsTheTitleAndMessageItWasOpenedWith() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = ErrorDialogView().apply {
            // These are the keys the dialog reads from its navigation arguments.
            arguments = bundleOf("titleMessage" to "Claim not sent", "errorMessage" to "Please try again later")
        }
        dialog.show(host.supportFragmentManager, "error")
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The title, then the message, then the button label, in the order the semantics tree
        // gives them.
        assertEquals(listOf("Claim not sent", "Please try again later", "Common button ok"), texts)
    }
}
