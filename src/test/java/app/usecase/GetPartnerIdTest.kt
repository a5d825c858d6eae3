/*
 * Checks that GetPartnerId fails with MissingPartnerIdException when the session store behind
 * PartnerRepository holds no partner id.
 */
package app.usecase

import android.content.Context
import app.common3.DispatcherProvider
import app.repository.PartnerRepository
import app.storage.SharedPrefsSessionStore
import ie.mivania.commonDomain.exceptions.MissingPartnerIdException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetPartnerIdTest {

    @Test
    fun noPartnerIdInTheTokenStoreFailsWithMissingPartnerId() {
        // Robolectric gives each test empty shared preferences, so nothing is stored under this
        // name.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jwt", Context.MODE_PRIVATE)
        // Unconfined runs the lookup on the test thread.
        val getPartnerId = GetPartnerId(PartnerRepository(SharedPrefsSessionStore(prefs)), object : DispatcherProvider {
            override fun dispatcher() = Dispatchers.Unconfined
        })

        // runBlocking inside the lambda lets the exception from the suspend call reach
        // assertThrows.
        assertThrows(MissingPartnerIdException::class.java) { runBlocking { getPartnerId() } }
    }
}
