/*
 * Builds the receipt list view model over preference-backed storage holding two receipts, then
 * drives it through loading, deleting one receipt and confirming a cancel. The same recording
 * proxy serves as both RemoteDataSource and FileStore, and calls named deleteTordetorFile on
 * either land in deletedFiles. Each state-changing call is followed by draining the main looper
 * before the state or the LiveData is read.
 */
package com.mivania.tordetor.subfeature.receiptlist

import android.content.Context
import android.os.Looper
import app.claims.ReceiptModel
import app.common3.DispatcherProvider
import app.config.di2.TordeTorRepositoryImpl
import app.data.FileStore
import app.di.singleton.PreferredDistanceUnitMapper
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.factory.sessions.ReceiptStorage
import app.factory.sessions.RemoteDataSource
import app.preferences.AppPreferences
import app.receipt2.ClearReceiptsUseCase
import app.receipt2.DeleteReceiptUseCase
import app.receipt2.GetAllReceiptsUseCase2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import di.network.ClaimSubmitter
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** The snapped receipts list: its total, deleting one receipt and its image, and cancelling the claim. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReceiptListViewModelTest {
    /**
     * Collects the first argument of each deleteTordetorFile call, or null when it was called with
     * no arguments.
     */
    private val deletedFiles = mutableListOf<Any?>()

    /**
     * reified lets T::class.java build a proxy for any interface; every proxied method returns
     * null.
     */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "deleteTordetorFile") deletedFiles += args?.first()
            null
        } as T

    @Test
    fun aDeletedReceiptLeavesTheListAndCancellingClearsTheRestAndNavigates() {
        val context: Context = RuntimeEnvironment.getApplication()
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val repository = TordeTorRepositoryImpl(
            ReceiptStorage(AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
                prefs("syvinor"), prefs("userId"), prefs("crypto"), prefs("renbetor"))),
            object : ClaimSubmitter { override suspend fun submitClaim(dto: com.mivania.tordetor.data.net.SubmitClaimRequestDTO) = Unit },
            recording<RemoteDataSource>())
        repository.saveReceipt(ReceiptModel("2024-05-01", "40.00", "", "PHY", null, "/receipts/ann.jpg", "1001", "Ann", "Physio"))
        repository.saveReceipt(ReceiptModel("2024-05-02", "55.50", "", "PHY", null, "/receipts/ben.jpg", "1001", "Ben", "Physio"))
        // Unconfined runs each use case's coroutine in the calling thread up to its first
        // suspension.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val viewModel = ReceiptListViewModel(GetAllReceiptsUseCase2(repository, dispatchers),
            DeleteReceiptUseCase(repository, recording<FileStore>(), dispatchers), ClearReceiptsUseCase(repository, dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        // A receiptsTotal of 95.5 is 40.00 plus 55.50, taken from the two amount strings.
        viewModel.loadReceipts(); idle()
        assertEquals(95.5f, (viewModel.currentState().receiptState as ReceiptListState.ReceiptAdded).receiptsTotal)

        // Index 0 is Ann, the first receipt saved. The removal is checked only after
        // updateReceiptState(true) and a drained looper.
        viewModel.onReceiptRemoved(0)
        viewModel.updateReceiptState(true); idle()
        // Exactly Ann's image path was passed to deleteTordetorFile, and no other path, Ben's
        // included.
        assertEquals(listOf<Any?>("/receipts/ann.jpg"), deletedFiles)
        assertEquals(listOf("Ben"), (viewModel.currentState().receiptState as ReceiptListState.ReceiptAdded).receipts.map { it.patientName })

        // With receipts on the list, leaving for a tab asks first; confirming clears them and goes there.
        viewModel.onReceiptChecked(7)
        assertEquals(true, (viewModel.currentState().receiptState as ReceiptListState.ReceiptAdded).showCancelClaimDialog)
        // Confirming with true both clears the stored receipts and emits the navigation event.
        viewModel.submitReceipt(true); idle()
        // The event carries the same 7 that was given to onReceiptChecked.
        assertEquals(ReceiptListAction.NavigateToBottomNavItem(7), viewModel.navEventsLiveData.value)
        // A lastReceiptIndex of -1 shows that no receipt is left in the repository, Ben's
        // included.
        assertEquals(-1, repository.lastReceiptIndex())
    }
}
