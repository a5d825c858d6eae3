/*
 * Reads the country codes from the raw "valid_country_codes" resource through the repository and
 * Moshi. Checks that the use case returns IE, GB and FR in that order, and that the repository
 * returns the same list instance on repeated calls.
 */
package commonservices

import app.common3.DispatcherProvider
import app.di.data.CountryCodesRepository
import app.usecase2.execute
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetCountriesUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun countryCodesAreReadFromTheRawResourceOnce() = runBlocking {
        // getIdentifier returns 0 when no raw resource has this name.
        val resId = context.resources.getIdentifier("valid_country_codes", "raw", context.packageName)
        val repository = CountryCodesRepository(context, Moshi.Builder().build(), resId)
        val dispatchers = object : DispatcherProvider {
            override fun dispatcher() = Dispatchers.Unconfined
        }

        assertEquals(listOf("IE", "GB", "FR"), GetCountriesUseCase(repository, dispatchers).execute())
        // The two calls return the same instance, so the repository keeps the parsed list rather
        // than reading the resource again.
        assertSame(repository.getCountryCodes(), repository.getCountryCodes())
    }
}
