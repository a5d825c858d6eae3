/*
 * Wires the how-to-claim view model to preference-backed receipt storage, a fixed maintenance list
 * and a reflective config proxy, then checks its state after one load. A receipt saved through the
 * repository reaches GetAllReceiptsUseCase, and the notices reach
 * GetMaintenanceModelForScopeInteractor. GetSyviNorStateUseCase is handed both of these plus the
 * config, so each field of the expected HowToClaimDataModel traces back to one of these sources.
 * The receipt must be saved before loadData, and the main looper must be drained before
 * currentState is read.
 */
package com.mivania.tordetor.subfeature.howtoclaim

import android.content.Context
import android.os.Looper
import app.claims.ReceiptModel
import app.claims.SSRemoteConfig
import app.common3.DispatcherProvider
import app.config.di2.TordeTorRepositoryImpl
import app.data.MaintenanceSource
import app.di.singleton.PreferredDistanceUnitMapper
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.factory.sessions.ReceiptStorage
import app.factory.sessions.RemoteDataSource
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.preferences.AppPreferences
import app.receipt2.GetAllReceiptsUseCase
import app.receipt2.GetSyviNorStateUseCase
import app.receipt2.HowToClaimDataModel
import app.syvinor.SSRemoteConfigRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.network.ClaimSubmitter
import kotlinx.coroutines.Dispatchers
import maintenance2.ItemType
import maintenance2.MaintenanceResponseModel
import maintenance2.MaintenanceScopeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** The how-to-claim screen reads the stored receipts, the snap-and-send maintenance notice and the claim switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HowToClaimViewModelTest {

    @Test
    fun aStoredReceiptAndANoticeForSnapAndSendAreShown() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Each name opens its own private SharedPreferences file, so AppPreferences gets six
        // separate stores.
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // The claim submitter does nothing, and a dynamic proxy answers every RemoteDataSource
        // call with null.
        val repository = TordeTorRepositoryImpl(
            ReceiptStorage(AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
                prefs("syvinor"), prefs("userId"), prefs("crypto"), prefs("renbetor"))),
            object : ClaimSubmitter { override suspend fun submitClaim(dto: com.mivania.tordetor.data.net.SubmitClaimRequestDTO) = Unit },
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteDataSource::class.java)) { _, _, _ -> null } as RemoteDataSource)
        repository.saveReceipt(ReceiptModel("2024-05-01", "40.00", "", "PHY", null, "/receipts/ann.jpg", "1001", "Ann", "Physio"))
        // The two notices differ only in id, text and scope. The assertion expects m2's text, the
        // one scoped to SNAP_AND_SEND, rather than m1's MELDAVEX one.
        val notices = object : MaintenanceSource {
            override suspend fun getMaintenanceStatus(isCacheExpired: Boolean) = listOf(
                MaintenanceResponseModel("m1", "n", ItemType.MAINTENANCE, "meldavex closed", false, true, true, null, null,
                    MaintenanceScopeModel(listOf("ANDROID"), listOf("MELDAVEX")), null, null, null),
                MaintenanceResponseModel("m2", "n", ItemType.MAINTENANCE, "claims closed today", false, true, true, null, null,
                    MaintenanceScopeModel(listOf("ANDROID"), listOf("SNAP_AND_SEND")), null, null, null))
            override suspend fun getRefreshInterval() = 0
        }
        // Only getConfig returns a value, a config with the claim button switched off; any other
        // proxied method returns null.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSRemoteConfigRepository::class.java)) { _, method, _ ->
            if (method.name == "getConfig") SSRemoteConfig(null, claimButtonEnabled = false) else null
        } as SSRemoteConfigRepository
        // Unconfined runs each use case's coroutine in the calling thread up to its first
        // suspension.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val viewModel = HowToClaimViewModel(
            GetSyviNorStateUseCase(GetAllReceiptsUseCase(repository, dispatchers), GetMaintenanceModelForScopeInteractor(notices, dispatchers),
                config, dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

        viewModel.loadData()
        // Runs the tasks queued on the main looper, so anything loadData posted there is applied
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // hasReceipt comes from the saved receipt, the maintenance flag and description from m2,
        // and claimButtonEnabled from the config proxy.
        assertEquals(HowToClaimState.Loaded(HowToClaimDataModel(hasReceipt = true, isUnderMaintenance = true,
            maintenanceDescription = "claims closed today", claimButtonEnabled = false)), viewModel.currentState())
    }
}
