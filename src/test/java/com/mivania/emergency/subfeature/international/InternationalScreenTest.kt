/*
 * Builds the International screen's dependencies by hand and hosts the fragment in an activity
 * that acts as its Android injector. Data runs from the RemoteConfig proxy through
 * EmergencyContactsSource and ContactsConfigSource into EmergencyContactSyncInteractor, with
 * MyTeamRepository feeding GetLegacyTeamInteractor alongside. The presenter made by
 * InternationalPresenterFactory receives that interactor, and a ViewModelFactory maps
 * InternationalViewModel to a provider of it. The test sets the injection lambda, adds the
 * fragment, turns the main looper and checks the three international rows in order.
 */
package com.mivania.emergency.subfeature.international

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.analytics.Analytics
import app.common3.DispatcherProvider
import app.common3.ViewModelFactory
import app.data.AnalyticsRepository
import app.data.RemoteConfig
import app.emergency.usecase.EmergencyContactSyncInteractor
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.network.ReferenceClient
import app.profile.GetLegacyTeamInteractor
import app.repository.ContactsConfigSource
import app.repository.EmergencyContactsSource
import app.repository.MyTeamRepository
import app.storage.MaintenanceStore
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import international.AnalyticsTracker
import international.FragmentPresenterFactory
import international.InternationalPresenterFactory
import international.InternationalViewMembersInjector
import international.SingletonFactory
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy
import javax.inject.Provider

/** The International screen opened as its fragment, its fields set through the project's injector and factories. */
@RunWith(RobolectricTestRunner::class)
class InternationalScreenTest {

    /**
     * A dynamic proxy of interface T whose every method returns null. Only interfaces work, and a
     * method returning a primitive would throw on that null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Answers only the two JSON getters, matched by method name and ignoring arguments; every
     * other call returns null.
     */
    private val config = Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, _ ->
        val item = """{"display":true,"description":"","callButtonEnabled":true}"""
        // Every team entry, internationalPlan included, has callButtonEnabled true, so both
        // international phone rows are listed along with the email.
        when (method.name) {
            "getEmergencyContactsJson" -> """{"world":{"usCanadaPhone":"1","worldPhone":"2","worldEmail":"w@x.ie",""" +
                """"multiTripPhone":"3","multiTripEmail":"m@x.ie","announcementBanner":null},""" +
                """"international":{"internationalPhone":"+353 1 000 0004","usaPhone":"+1 800 000 0005","email":"plan@example.ie","announcementBanner":null},""" +
                """"alvaTia":{"announcementBanner":null},""" +
                """"swiftcare":{"phone":"6","website":"s.ie","announcementBanner":null},"urgent":""}"""
            "getMyTeamEmergencyData" -> listOf("covidReferral", "alvatia", "midwife", "screening", "mentalHealthEap", "claims",
                "policy", "tordaVel", "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician", "internationalPlan",
                "swiftcare").joinToString(",", "{", ""","doctor":{"callButtonEnabled":true}}""") { "\"$it\":$item" }
            else -> null
        }
    } as RemoteConfig

    /** Hosts the screen and injects it the way its feature module would. */
    class Host : FragmentActivity(), HasAndroidInjector {
        /**
         * Set by the test before the fragment is added; an injection before then throws on the
         * lateinit.
         */
        lateinit var inject: (InternationalView) -> Unit
        /**
         * Every injection target is cast to InternationalView, so any other type would throw
         * ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { inject(it as InternationalView) }
    }

    @Test
    fun internationalScreenShowsItsRows() {
        // Unconfined starts the loading coroutines in the calling thread, so turning the main
        // looper afterwards is enough for the rows to arrive.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val moshi = Moshi.Builder().build()
        // The reference client and maintenance store are null-returning proxies; the team data
        // comes from the config proxy.
        val team = GetLegacyTeamInteractor(MyTeamRepository(none<ReferenceClient>(), none<MaintenanceStore>(), config, moshi), dispatchers)
        val interactor = EmergencyContactSyncInteractor(ContactsConfigSource(EmergencyContactsSource(config, moshi)), team, dispatchers)
        val launcher = SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java)))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.inject = { view ->
            view.factory = ViewModelFactory(mapOf(InternationalViewModel::class.java to Provider {
                InternationalPresenterFactory.newInstance(interactor, SingletonFactory.create(), launcher)
            }))
            view.screenAnalyticsRepository = none<AnalyticsRepository>()
            InternationalViewMembersInjector.injectHelper(view, FragmentPresenterFactory.newInstance(view))
            InternationalViewMembersInjector.injectPresenter(view, AnalyticsTracker(none<Analytics>()))
        }
        // commitNow attaches the fragment synchronously, so inject must already be set on the
        // host.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InternationalView()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val rows = listOf("+353 1 000 0004", "+1 800 000 0005", "plan@example.ie")
        val texts = composeRoot(host.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // filter keeps tree order: international phone, then USA phone, then email.
        assertEquals(rows, texts.filter { it in rows })
    }
}
