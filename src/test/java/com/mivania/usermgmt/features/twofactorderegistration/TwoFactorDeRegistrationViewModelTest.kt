/*
 * Runs clearBiometricRegistration on a view model whose session and cleanup collaborators are
 * recording proxies, then reads the nav event it produced. Every proxy appends each method name it
 * receives to one shared calls list, including the proxies inside the cleanup use cases. So the
 * checks on calls show which member names were called, not which interface received them. Nothing
 * clears the list inside clearRegistration, so the test clears it between cases.
 */
package com.mivania.usermgmt.features.twofactorderegistration

import android.os.Looper
import app.analytics.Analytics
import app.analytics.AnalyticsService
import app.cleanup.ClearAllUserDataUseCase
import app.cleanup.ClearFeatureDataUseCase
import app.cleanup.ClearSharedPrefsUseCase
import app.cleanup.ClearUserCachesUseCase
import app.common3.DispatcherProvider
import app.data.RpSession
import app.di.repository.CanUseBiometricsInteractor
import app.di.repository.ClearCombinedBiometricEnabledInteractor
import app.di.repository.LogoutInteractor
import app.factories.CrashReporter
import app.factories.SafeLauncher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** What the screen does after the biometric registration is cleared, by which cleanup LogoutInteractor ran. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorDeRegistrationViewModelTest {
    private val calls = mutableListOf<String>()

    // Records each call on the interface; the named boolean members answer true.
    private inline fun <reified T> fake(vararg trueMembers: String): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name
            // An unlisted member with a primitive boolean return answers false, since Proxy cannot
            // turn null into a boolean; any other unlisted member answers null.
            if (method.name in trueMembers) true else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /**
     * Builds a new view model on each call, with the named session members answering true. It
     * returns the nav event left once the main looper is idle.
     */
    private fun clearRegistration(vararg rpTrue: String): Any? {
        val rp = fake<RpSession>(*rpTrue)
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val clearAll = ClearAllUserDataUseCase(ClearFeatureDataUseCase(fake(), dispatchers),
            ClearUserCachesUseCase(fake(), fake(), dispatchers), ClearSharedPrefsUseCase(fake(), dispatchers),
            fake<Analytics>(), dispatchers)
        val viewModel = TwoFactorDeRegistrationViewModel(CanUseBiometricsInteractor(rp, dispatchers),
            LogoutInteractor(rp, ClearCombinedBiometricEnabledInteractor(rp, dispatchers), clearAll, dispatchers),
            fake<AnalyticsService>(), SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        viewModel.clearBiometricRegistration()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.navEventsLiveData.value
    }

    @Test
    fun deregisteredRequestsAgainAndLoggedOutFails() {
        // Combined biometrics on: only that flag is cleared and the request starts over.
        assertEquals(TwoFactorDeRegistrationEvent.StartTwoFactorDeRegister(true),
            clearRegistration("canUseBiometrics", "isCombinedBiometricEnabled", "isBiometricSupported"))
        assertEquals(true, "clearCombinedBiometricEnabled" in calls && "logoutUserProperties" !in calls)
        // Without this, the second case's checks would still see the first case's calls.
        calls.clear()
        // Otherwise all user data goes and the flow ends.
        assertEquals(TwoFactorDeRegistrationEvent.Failed, clearRegistration("canUseBiometrics"))
        assertEquals(true, "logoutUserProperties" in calls && "clearCombinedBiometricEnabled" !in calls)
    }
}
