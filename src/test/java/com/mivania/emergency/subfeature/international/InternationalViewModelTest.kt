/*
 * Builds InternationalViewModel on the real interactor chain over a RemoteConfig proxy, calls
 * loadInfo, turns the main looper and reads its state and navigation LiveData. loaded() is the
 * shared setup, and its argument decides the call flag of the internationalPlan entry. One test
 * checks the rows and the event an email tap posts; the other checks that without calls only an
 * email item remains.
 */
package com.mivania.emergency.subfeature.international

import android.os.Looper
import app.common3.DispatcherProvider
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import international.InternationalItem
import international.InternationalItemsBuilder
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import tordavel.NavType
import java.lang.reflect.Proxy

/** The international plan screen: rows from the contacts remote configuration, phone rows only when the plan may call. */
@RunWith(RobolectricTestRunner::class)
class InternationalViewModelTest {

    /**
     * A dynamic proxy of interface T that answers every call with answer(method name), ignoring
     * the arguments.
     */
    private inline fun <reified T> answering(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun loaded(planCalls: Boolean): InternationalViewModel {
        // The world and swiftcare fields are empty strings, so the international section holds the
        // only values. Every team entry has callButtonEnabled true except internationalPlan, which
        // takes planCalls: loaded(false) writes
        // "internationalPlan":{...,"callButtonEnabled":false}.
        val remoteConfig = answering<RemoteConfig> { name ->
            when (name) {
                "getEmergencyContactsJson" -> """{"world":{"usCanadaPhone":"","worldPhone":"","worldEmail":"","multiTripPhone":"",""" +
                    """"multiTripEmail":"","announcementBanner":null},"international":{"internationalPhone":"+353 1 000 0004",""" +
                    """"usaPhone":"+1 800 000 0005","email":"plan@example.ie","announcementBanner":null},""" +
                    """"alvaTia":{"announcementBanner":null},"swiftcare":{"phone":"","website":"","announcementBanner":null},"urgent":""}"""
                "getMyTeamEmergencyData" -> listOf("covidReferral", "alvatia", "midwife", "screening", "swiftcare", "mentalHealthEap", "claims",
                    "policy", "tordaVel", "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician", "internationalPlan")
                    .joinToString(",", "{", ""","doctor":{"callButtonEnabled":true}}""") {
                        "\"$it\":{\"display\":true,\"description\":\"\",\"callButtonEnabled\":${it != "internationalPlan" || planCalls}}"
                    }
                else -> null
            }
        }
        // Unconfined starts the loading coroutines in the calling thread, so after loadInfo and a
        // looper idle the state is set before loaded returns.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val moshi = Moshi.Builder().build()
        val team = GetLegacyTeamInteractor(MyTeamRepository(answering<ReferenceClient> { null }, answering<MaintenanceStore> { null }, remoteConfig, moshi), dispatchers)
        val viewModel = InternationalViewModel(
            EmergencyContactSyncInteractor(ContactsConfigSource(EmergencyContactsSource(remoteConfig, moshi)), team, dispatchers),
            InternationalItemsBuilder(),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))),
        )
        viewModel.loadInfo()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun rowsComeFromTheContactsConfigAndAnEmailTapWritesToIt() {
        val viewModel = loaded(planCalls = true)
        // value!! fails the test if no state was posted.
        val items = viewModel.stateLiveData.value!!.items
        assertEquals(listOf("+353 1 000 0004", "+1 800 000 0005", "plan@example.ie"), items.map { it.itemValue })

        // The last item is the email row, the third in the list above.
        viewModel.handleModel(items.last())
        // The event is compared by equals against an email navigation to the configured address.
        assertEquals(InternationalNavEvent.NavigateToRowNavAction(NavType.Email("plan@example.ie")), viewModel.navEventsLiveData.value)
    }

    @Test
    fun withoutCallsOnlyTheEmailIsListed() {
        // Only item classes are compared: both phone rows are gone and a single Email item is
        // left.
        assertEquals(listOf(InternationalItem.Email::class), loaded(planCalls = false).stateLiveData.value!!.items.map { it::class })
    }
}
