/*
 * Builds MeldavexProblemsViewModel from a real DeviceInfoSummary and GetPartnerId, backed by
 * reflection proxies that answer interface methods by name. It checks that loading device info
 * posts a support-email event whose body joins the four values as labelled lines.
 */
package com.mivania.meldavex.parkrunproblems

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.UserDetailsStore
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.support.DeviceInfoSummary
import app.usecase.GetPartnerId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import device.DeviceInfoService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** Contacting support from the experiencing-problems screen: the email carries the device summary. */
@RunWith(RobolectricTestRunner::class)
class MeldavexProblemsViewModelTest {
    /**
     * Unconfined starts coroutines on the calling thread without dispatching.
     */
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }

    /**
     * Unlisted methods answer null, which fails if the method returns a primitive.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    @Test
    fun contactSupportEmailsTheDeviceSummary() {
        val device = answering<DeviceInfoService>("getOsVersion" to "15", "getDevice" to "Pixel 8", "getAppVersion" to "9.1.0")
        val viewModel = MeldavexProblemsViewModel(
            DeviceInfoSummary(device, GetPartnerId(answering<UserDetailsStore>("getPartnerId" to "7"), dispatchers), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))),
        )

        // The result is posted through LiveData, so the main looper is idled before reading it.
        viewModel.loadDeviceInfo()
        shadowOf(Looper.getMainLooper()).idle()

        // Traced: OS 15, Device Pixel 8, AppVersion 9.1.0 and PartnerId 7, joined with newlines in
        // that order.
        assertEquals(MeldavexProblemsNavEvent.EmailSupportNavEvent("OS: 15\nDevice: Pixel 8\nAppVersion: 9.1.0\nPartnerId: 7"),
            viewModel.navEventsLiveData.value)
    }
}
