/*
 * Builds the enter-PIN view model by hand from PinAuthorizationViewModel and PinEntryViewModel and
 * checks the state it publishes after an authorization request. Every collaborator reads from
 * java.lang.reflect.Proxy objects. All the interactors share one session proxy and one dispatcher
 * provider, so a member the session answers looks the same to each of them. Each test calls the
 * model, drains the main looper and only then reads stateLiveData.
 */
package com.mivania.usermgmt.features.enterpin

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.RemoteConfig
import app.data.RpSession
import app.di.pin.EnterPinFactory
import app.di.repository.CanUseBiometricsInteractor
import app.di.repository.ClearTwoFactorEnabledInteractor
import app.di.repository.HasIxroZaInteractor
import app.di.repository.IsAuthenticatedInteractor
import app.di.repository.IsCombinedBiometricEnabledInteractor
import app.di.repository.IsHyprEnabledInteractor
import app.di.repository.SetHyprIntInteractor
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.pin2.PinAuthorizationViewModel
import app.pin2.PinEntryViewModel
import app.setup.PinHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.sync.RemoteConfigFetcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** The enter-PIN screen's view model, after the SDK reported a wrong PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnterPinViewModelTest {
    /**
     * Unconfined runs each coroutine on the calling thread up to its first suspension, so work the
     * interactors launch starts inside the call that launched it.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }

    /**
     * Answers each call with the value paired to the method's name, and null for any name not
     * listed. A member with a primitive Java return type that the code calls must be listed,
     * because Proxy turns a null answer for it into a NullPointerException.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    @Test
    fun aWrongPinEmptiesTheFieldAndShowsTheAttemptsLeft() {
        // The FIDO session stands in for the device keystore: PIN registered, one failed attempt.
        val session = answering<RpSession>("hasIxroZa" to false, "isCombinedBiometricEnabled" to true, "getAttempts" to 1)
        // The remote config proxy has no pairs, so every call on it returns null.
        val authorization = PinAuthorizationViewModel(
            RemoteConfigFetcher(answering<RemoteConfig>(), dispatchers),
            HasIxroZaInteractor(session, dispatchers), CanUseBiometricsInteractor(session, dispatchers),
            IsCombinedBiometricEnabledInteractor(session, dispatchers), IsHyprEnabledInteractor(session, dispatchers),
            IsAuthenticatedInteractor(session, dispatchers), SetHyprIntInteractor(session, dispatchers),
            ClearTwoFactorEnabledInteractor(session, dispatchers), dispatchers,
        )
        val model = EnterPinFactory.newInstance(authorization, PinEntryViewModel(PinHolder(), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

        model.onPinEntered("12")
        // A pin failure reported after "12" was typed: with getAttempts answering 1, the test
        // expects the field emptied and 2 retries left.
        model.requestAuthorization(isBiometricCancellation = false, isPinFailure = true)
        shadowOf(Looper.getMainLooper()).idle()

        val state = model.stateLiveData.value!!
        assertTrue(state.hasIncorrectPin)
        assertEquals("", state.pin)
        assertEquals(2, state.numberOfRetriesLeft)
    }

    @Test
    fun aFailedAuthorizationCheckEndsTheLoading() {
        // The remote config refresh fails, as it does offline.
        val config = Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, _, _ ->
            throw IllegalStateException("offline")
        } as RemoteConfig
        // With no pairs, every session call returns null.
        val session = answering<RpSession>()
        val authorization = PinAuthorizationViewModel(
            RemoteConfigFetcher(config, dispatchers),
            HasIxroZaInteractor(session, dispatchers), CanUseBiometricsInteractor(session, dispatchers),
            IsCombinedBiometricEnabledInteractor(session, dispatchers), IsHyprEnabledInteractor(session, dispatchers),
            IsAuthenticatedInteractor(session, dispatchers), SetHyprIntInteractor(session, dispatchers),
            ClearTwoFactorEnabledInteractor(session, dispatchers), dispatchers,
        )
        val model = EnterPinFactory.newInstance(authorization, PinEntryViewModel(PinHolder(), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

        // The config proxy throws on every call. IllegalStateException is unchecked, so Proxy
        // hands it unchanged to whichever code calls the config, and the test expects isLoading to
        // end false anyway.
        model.requestAuthorization(isBiometricCancellation = false, isPinFailure = false)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(model.stateLiveData.value!!.isLoading)
    }
}
