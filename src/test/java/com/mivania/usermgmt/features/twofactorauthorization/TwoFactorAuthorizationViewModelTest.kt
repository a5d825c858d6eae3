/*
 * Builds the two-factor authorization view model with every collaborator a proxy that returns
 * null, and checks what submitPin does with an error message. The assertions follow submitPin with
 * no looper pumping, so the error state and the nav event must both be set by the time it returns.
 */
package com.mivania.usermgmt.features.twofactorauthorization

import app.common3.DispatcherProvider
import app.crashreporting.CrashlyticsPersonIdUseCase
import app.data.MaintenanceSource
import app.data.RpSession
import app.data.UserDetailsStore
import app.di.repository.CanUseBiometricsInteractor
import app.di.repository.ClearSessionInteractor
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.usecase.GetMaintenanceStatus
import app.usecase.GetPartnerId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** The two-factor authorization screen's view model when the security SDK reports an error. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthorizationViewModelTest {
    /**
     * Every call returns null. Proxy throws a NullPointerException for a member with a primitive
     * Java return type, so the path under test must not call one.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun anSdkErrorShowsItsMessageAndGoesBackToTheStartInsteadOfOnward() {
        // Unconfined starts each launched coroutine inside the call that launches it and runs it
        // there until its first suspension.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val viewModel = TwoFactorAuthorizationViewModel(CanUseBiometricsInteractor(fake<RpSession>(), dispatchers),
            CrashlyticsPersonIdUseCase(fake(), GetPartnerId(fake<UserDetailsStore>(), dispatchers), dispatchers),
            GetMaintenanceStatus(GetMaintenanceModelForScopeInteractor(fake<MaintenanceSource>(), dispatchers), dispatchers),
            ClearSessionInteractor(fake<RpSession>(), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        // TwoFactorAuthorizationView.onError hands the SDK's exception message here.
        viewModel.submitPin("Authorization failed")
        // The message passed in is expected back unchanged as the state's error message.
        assertEquals("Authorization failed", viewModel.stateLiveData.value!!.errorMessage)
        // DismissEvent leads to the start screen; AnalyticsDismissEvent would open the signed-in transition.
        assertEquals(TwoFactorAuthorizationNavEvent.DismissEvent, viewModel.navEventsLiveData.value)
    }
}
