/*
 * Builds WorldAssistanceViewModel over the real save interactor, contacts source and team
 * interactor, backed by a RemoteConfig proxy. fetchInfo followed by a looper idle fills
 * stateLiveData. dialPhone then posts a navigation event. Numbers and emails come from the
 * contacts JSON's world section, while the call flag comes from the team's worldAssistanceContacts
 * entry.
 */
package com.mivania.emergency.subfeature.worldassist

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.RemoteConfig
import app.di.fragments.WorldAssistanceViewState
import app.emergency.usecase.EmergencyContactSaveInteractor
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

/** The world assistance screen: numbers and emails from the contacts remote configuration, calls from the team's flag. */
@RunWith(RobolectricTestRunner::class)
class WorldAssistanceViewModelTest {

    /**
     * Each method on the proxy calls answer with the method's name; the arguments are ignored.
     */
    private inline fun <reified T> answering(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Only worldAssistanceContacts gets callButtonEnabled true; every other team entry and doctor
     * get false. The international and swiftcare values are empty strings.
     */
    private val remoteConfig = answering<RemoteConfig> { name ->
        when (name) {
            "getEmergencyContactsJson" -> """{"world":{"usCanadaPhone":"+1 800 000 0001","worldPhone":"+353 1 000 0002",""" +
                """"worldEmail":"world@example.ie","multiTripPhone":"+353 1 000 0003","multiTripEmail":"trip@example.ie",""" +
                """"announcementBanner":null},"international":{"internationalPhone":"","usaPhone":"","email":"","announcementBanner":null},""" +
                """"alvaTia":{"announcementBanner":null},"swiftcare":{"phone":"","website":"","announcementBanner":null},"urgent":""}"""
            "getMyTeamEmergencyData" -> listOf("covidReferral", "alvatia", "midwife", "screening", "swiftcare", "mentalHealthEap", "claims",
                "policy", "tordaVel", "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician", "internationalPlan")
                .joinToString(",", "{", ""","doctor":{"callButtonEnabled":false}}""") {
                    "\"$it\":{\"display\":true,\"description\":\"\",\"callButtonEnabled\":${it == "worldAssistanceContacts"}}"
                }
            else -> null
        }
    }

    @Test
    fun infoComesFromTheContactsConfigAndAPhoneTapDialsIt() {
        // Unconfined runs the fetch on the test thread, so one idle completes it.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val moshi = Moshi.Builder().build()
        // ReferenceClient and MaintenanceStore answer null to every call.
        val team = GetLegacyTeamInteractor(MyTeamRepository(answering<ReferenceClient> { null }, answering<MaintenanceStore> { null }, remoteConfig, moshi), dispatchers)
        val viewModel = WorldAssistanceViewModel(
            EmergencyContactSaveInteractor(ContactsConfigSource(EmergencyContactsSource(remoteConfig, moshi)), team, dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))),
        )

        viewModel.fetchInfo()
        shadowOf(Looper.getMainLooper()).idle()

        // The state's positional fields follow the world section in order: usCanadaPhone,
        // worldPhone, worldEmail, multiTripPhone, multiTripEmail. callButtonEnabled is true from
        // the worldAssistanceContacts flag, and the JSON null banner stays null.
        assertEquals(WorldAssistanceViewState("+1 800 000 0001", "+353 1 000 0002", "world@example.ie", "+353 1 000 0003",
            "trip@example.ie", callButtonEnabled = true, announcementBanner = null), viewModel.stateLiveData.value)
        // The number is passed as dialled, with no tel: prefix added at this level.
        viewModel.dialPhone("+353 1 000 0002")
        // The event wraps the same string, unchanged, in NavTypeData.
        assertEquals(WorldAssistanceNavEvent.NavigateToRowNavAction(NavType.NavTypeData("+353 1 000 0002")), viewModel.navEventsLiveData.value)
    }
}
