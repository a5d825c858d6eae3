/*
 * Calls onRegistrationResponse with REGISTERED on a view model whose maintenance source returns a
 * list the test chooses. It then reads the nav event left once the main looper is idle. Every
 * other collaborator is a proxy that returns null, so the list is the only input the two cases
 * vary.
 */
package com.mivania.usermgmt.features.twofactorregistration

import android.os.Looper
import app.auth2.PinController
import app.common3.DispatcherProvider
import app.data.MaintenanceSource
import app.data.RpSession
import app.di.repository.SetHyprIntInteractor
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.usecase.GetMaintenanceStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import maintenance2.ItemType
import maintenance2.MaintenanceResponseModel
import maintenance2.MaintenanceScopeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** Where a completed two-factor registration leads, by whether the whole app is in maintenance. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorRegistrationViewModelTest {
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Builds a new view model for each list, so the two cases share no state.
     */
    private fun registered(maintenance: List<MaintenanceResponseModel>): Any? {
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        // Returns the given list whatever isCacheExpired is, with a refresh interval of 0.
        val source = object : MaintenanceSource {
            override suspend fun getMaintenanceStatus(isCacheExpired: Boolean) = maintenance
            override suspend fun getRefreshInterval() = 0
        }
        val viewModel = TwoFactorRegistrationViewModel(
            GetMaintenanceStatus(GetMaintenanceModelForScopeInteractor(source, dispatchers), dispatchers),
            SetHyprIntInteractor(fake<RpSession>(), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))), fake<PinController>())
        // isBiometricAllowed is false in both cases, so only the maintenance list differs between
        // them.
        viewModel.onRegistrationResponse(app.auth2.RegistrationState.REGISTERED, isBiometricAllowed = false)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.navEventsLiveData.value
    }

    @Test
    fun registeredGoesOnWithoutMaintenanceAndToMaintenanceWithIt() {
        // PinFallbackIntent opens the transition onward, CompletedIntent the maintenance screen (TwoFactorRegistrationView).
        assertEquals(RegistrationIntent.PinFallbackIntent, registered(emptyList()))
        // A MAINTENANCE item scoped to the ANDROID platform and the APPLICATION scope, which the
        // test expects to count as the whole app being down.
        val appDown = MaintenanceResponseModel("m1", "Upgrade", ItemType.MAINTENANCE, null, false, false, true, null, null,
            MaintenanceScopeModel(listOf("ANDROID"), listOf("APPLICATION")), null, null, null)
        assertEquals(RegistrationIntent.CompletedIntent, registered(listOf(appDown)))
    }
}
