/*
 * Runs ScanYourIdBarcodeViewModel with a real MeldavexIdValidator on an unconfined dispatcher. It
 * scans a code, confirms it and checks both the navigation event and that the state is back to its
 * default.
 */
package com.mivania.meldavex.scanyouridbarcode

import android.os.Looper
import app.common3.DispatcherProvider
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.feature.factory.MeldavexIdValidator
import app.melrabex.analytics.ScanYourIdBarcodeViewState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** A scanned barcode is checked, and a valid one goes on to the id entry without its leading A. */
@RunWith(RobolectricTestRunner::class)
class ScanYourIdBarcodeViewModelTest {
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
    /**
     * Crashlytics comes from a shadow, so no Firebase setup is needed.
     */
    private val viewModel = ScanYourIdBarcodeViewModel(MeldavexIdValidator(dispatchers),
        SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

    /**
     * Validates and idles the main looper so the result is posted.
     */
    private fun scan(code: String) {
        viewModel.validateMeldavexId(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validBarcodeGoesToIdEntryAndResetsTheScan() {
        // Traced: "A1234567" validates, and its ID without the A is "1234567".
        scan("A1234567")
        viewModel.onValidMeldavex()

        assertEquals(CommonAction.CreateUser("1234567"), viewModel.navEventsLiveData.value)
        // After confirming, the state equals a freshly built default, ready for the next scan.
        assertEquals(ScanYourIdBarcodeViewState(), viewModel.currentState())
    }
}
