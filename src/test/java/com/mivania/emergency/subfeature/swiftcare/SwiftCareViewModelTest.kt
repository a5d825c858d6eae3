/*
 * Drives SwiftCareViewModel directly, built on the same repository, source and interactor chain
 * over a RemoteConfig proxy. loadedViewModel builds the view model, calls loadData and runs the
 * main looper. Each test then reads stateLiveData, or navEventsLiveData after a click. The
 * swiftcareCalls flag changes only the swiftcare team entry's callButtonEnabled, which decides
 * whether a phone row is listed.
 */
package com.mivania.emergency.subfeature.swiftcare

import android.os.Looper
import app.common3.DispatcherProvider
import app.contacts.ContactItems
import app.contacts.SwiftCareItem
import app.data.RemoteConfig
import app.emergency.usecase.EmergencyContactDetailInteractor
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.network.ReferenceClient
import app.profile.GetLegacyTeamInteractor
import app.repository.ContactsConfigSource
import app.repository.EmergencyContactsSource
import app.repository.MyTeamRepository
import app.storage.MaintenanceStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import tordavel.NavType
import java.lang.reflect.Proxy

/** The Swiftcare screen's rows, built from the contacts remote configuration and the team's flags. */
@RunWith(RobolectricTestRunner::class)
class SwiftCareViewModelTest {

    /**
     * A JDK proxy of interface T whose every method returns null.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Every team key gets the shared item except swiftcare, which is appended in the postfix with
     * its own flag.
     */
    private fun remoteConfig(swiftcareCalls: Boolean) =
        Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, method, _ ->
            val item = """{"display":true,"description":"","callButtonEnabled":true}"""
            // With swiftcareCalls = false this becomes
            // {"display":true,"description":"","callButtonEnabled":false}.
            val swiftcare = """{"display":true,"description":"","callButtonEnabled":$swiftcareCalls}"""
            when (method.name) {
                "getEmergencyContactsJson" -> """{"world":{"usCanadaPhone":"1","worldPhone":"2","worldEmail":"w@x.ie",""" +
                    """"multiTripPhone":"3","multiTripEmail":"m@x.ie","announcementBanner":null},""" +
                    """"international":{"internationalPhone":"4","usaPhone":"5","email":"i@x.ie","announcementBanner":null},""" +
                    """"alvaTia":{"announcementBanner":null},""" +
                    """"swiftcare":{"phone":"+353 1 000 0006","website":"swiftcare.example.ie","announcementBanner":"Closed on Sunday"},"urgent":""}"""
                "getMyTeamEmergencyData" -> listOf("covidReferral", "alvatia", "midwife", "screening", "mentalHealthEap", "claims",
                    "policy", "tordaVel", "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician", "internationalPlan")
                    .joinToString(",", "{", ""","swiftcare":$swiftcare,"doctor":{"callButtonEnabled":true}}""") { "\"$it\":$item" }
                else -> null
            }
        } as RemoteConfig

    /**
     * Returns only after loadData has run and the looper has idled, so stateLiveData already holds
     * the loaded state.
     */
    private fun loadedViewModel(swiftcareCalls: Boolean): SwiftCareViewModel {
        // Unconfined keeps the interactors' work on the test thread.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val moshi = Moshi.Builder().build()
        val config = remoteConfig(swiftcareCalls)
        val team = GetLegacyTeamInteractor(MyTeamRepository(none<ReferenceClient>(), none<MaintenanceStore>(), config, moshi), dispatchers)
        val viewModel = SwiftCareViewModel(
            EmergencyContactDetailInteractor(ContactsConfigSource(EmergencyContactsSource(config, moshi)), team, dispatchers),
            ContactItems(),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))),
        )
        viewModel.loadData()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun rowsComeFromTheContactsConfigAndARowTapLeadsToItsTarget() {
        val viewModel = loadedViewModel(swiftcareCalls = true)
        // value!! fails the test if no state was posted during loading.
        val state = viewModel.stateLiveData.value!!

        // The banner comes from the contacts JSON's swiftcare section, not from the team flags.
        assertEquals("Closed on Sunday", state.announcementBanner)
        // Rows are in phone-then-website order, and each row's description is the configured
        // value.
        assertEquals(listOf("+353 1 000 0006", "swiftcare.example.ie"), state.items.map { it.description })

        // The last row is the website row.
        viewModel.onItemClick(state.items.last())
        assertEquals(SwiftCareNavEvent.NavigateToRowNavAction(NavType.Url("https://swiftcare.example.ie")),
            viewModel.navEventsLiveData.value)
    }

    @Test
    fun withCallsDisabledOnlyTheWebsiteIsListed() {
        // callButtonEnabled is false for swiftcare here.
        val items = loadedViewModel(swiftcareCalls = false).stateLiveData.value!!.items

        // Mapping to classes checks both the count and the type: only the Website row remains.
        assertEquals(listOf(SwiftCareItem.Website::class), items.map { it::class })
    }
}
