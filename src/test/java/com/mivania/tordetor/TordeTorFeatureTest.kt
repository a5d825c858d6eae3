package com.mivania.tordetor

import app.claims.ReceiptModel
import app.common3.DispatcherFactory
import app.di3.InteractorModule
import app.factory.sessions.ReceiptStorage
import app.feature.registry.FeatureRegistry
import app.usecase2.executeSync
import com.mivania.app.AndroidApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Snap & Send as the app loads it (a Snap & Send screen registers the feature), then sign-out's
 * clearing of every loaded feature's data: the member's stored receipts and their images are gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class TordeTorFeatureTest {

    @Test
    fun signOutForgetsTheStoredReceiptsAndTheirImages() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val component = app.appComponent
        val image = component.fileStore.saveTordetorFile("aGVsbG8=", true)
        val receipts = ReceiptStorage(component.appPreferences)
        receipts.addReceipt(ReceiptModel("2024-05-01", "40.00", "", "PHY", null, image, "1001", "Ann Member", "Physiotherapy"))
        app.featureRegistry().register(FeatureRegistry.SNAP_SEND)

        // Sign-out clears the data of every loaded feature on the app's background dispatcher.
        val dispatchers = DispatcherFactory.provide(component.coroutineDispatcherProvider)
        InteractorModule().provideFeatureDataInteractor(component.featureDataSource, dispatchers).executeSync()

        assertEquals(-1, receipts.getReceiptCount())
        assertFalse(File(image).exists())
    }
}
