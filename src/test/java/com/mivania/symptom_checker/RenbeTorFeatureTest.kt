/*
 * Checks that clearUserData on RenbeTorFeature empties only the symptom checker's store. The
 * feature receives its clear-storage interactor through RenbeTorFeatureInjector rather than a
 * dependency graph. The repository sits over real Robolectric SharedPreferences files and a
 * Retrofit API at a local address, behind a network observer that always reports connected. Two
 * flags are set first, so the asserts can show which one is cleared and which survives.
 */
package com.mivania.symptom_checker

import android.content.Context
import app.common3.DispatcherProvider
import app.di.singleton.PreferredDistanceUnitMapper
import app.navigation5.RenbeTorFeatureInjector
import app.network.NetworkObserver
import app.network.NetworkState
import app.preferences.AppPreferences
import app.renbetor.mapper.RenbeTorMapper
import ie.mivania.renbetor.data.net.RenbeTorApi
import interactors.ClearRenbeTorLocalStorageInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository2.RenbeTorRemoteSource
import repository2.RenbeTorRepository
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenbeTorFeatureTest {

    @Test
    fun clearingUserDataForgetsOnlyTheSymptomCheckerStore() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // Each name opens its own preferences file. AppPreferences takes seven in a fixed order,
        // the last being "renbetor", whose contents the final assert reads.
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val appPreferences = AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
            prefs("syvinor"), prefs("medid"), prefs("crypto"), prefs("renbetor"))
        // Retrofit requires the base URL to end in a slash. No converter is added.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(RenbeTorApi::class.java)
        val repository = RenbeTorRepository(RenbeTorMapper(), appPreferences,
            RenbeTorRemoteSource(object : NetworkObserver {
                override fun state() = NetworkState.CONNECTED
            }, api))
        val feature = RenbeTorFeature()
        RenbeTorFeatureInjector.injectClearStorageInteractor(feature,
            ClearRenbeTorLocalStorageInteractor(repository, object : DispatcherProvider {
                override fun dispatcher() = Dispatchers.IO
            }))
        // Both flags are set to true so that a change in either one after clearing is visible.
        appPreferences.renbeTorInfoSeen = true
        appPreferences.isFutureDatedNotificationScheduler = true

        feature.clearUserData()

        // After clearing, renbeTorInfoSeen reads false and the "renbetor" file holds no entries.
        // isFutureDatedNotificationScheduler stays true, so it is kept outside the cleared store.
        assertFalse(appPreferences.renbeTorInfoSeen)
        assertTrue(appPreferences.isFutureDatedNotificationScheduler)
        assertEquals(emptyMap<String, Any>(), prefs("renbetor").all)
    }
}
