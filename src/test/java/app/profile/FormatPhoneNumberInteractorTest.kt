/*
 * Exercises the phone number service from the app's full Dagger graph through two callers.
 * FormatPhoneNumberInteractor answers whether a number is valid. PhoneNumberFormatter formats a
 * number in the form its PhoneNumberInput subtype names. Both run on an Unconfined dispatcher, so
 * execute finishes inside the test's runBlocking.
 */
package app.profile

import android.app.Application
import app.common3.DispatcherProvider
import app.di2.DaggerAppComponent
import app.di3.AppModule
import app.support.PhoneNumberFormatter
import app.support.PhoneNumberFormatter.PhoneNumberInput
import app.usecase2.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormatPhoneNumberInteractorTest {

    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }
    /**
     * Built lazily from a DaggerAppComponent on the Robolectric application, when a test first
     * reads it.
     */
    private val service by lazy {
        DaggerAppComponent.builder().appModule(AppModule(RuntimeEnvironment.getApplication())).build()
            .getPhoneNumberService()
    }

    @Test
    fun validatesIrishAndInternationalNumbersAndRejectsShortOnes() = runBlocking {
        val interactor = FormatPhoneNumberInteractor(service, dispatchers)
        assertTrue(interactor.execute("087 123 4567"))
        assertTrue(interactor.execute("+44 7911 123456"))
        assertFalse(interactor.execute("12345"))
    }

    @Test
    fun formatterStripsPunctuationAndPicksTheFormFromTheInput() = runBlocking {
        val formatter = PhoneNumberFormatter(service, dispatchers)
        // The international form keeps +353 and drops the national leading zero, while the
        // national form keeps the 0; brackets and dashes are stripped either way.
        assertEquals("+353 87 123 4567", formatter.execute(PhoneNumberInput.InternationalPhone("+353 (87) 123-4567")).toString())
        assertEquals("087 123 4567", formatter.execute(PhoneNumberInput.National("087-1234567")).toString())
    }
}
