/*
 * Runs PersonRepository, as the PersonClient interface, through the app's NetworkModule2 wiring
 * against a BackendStandIn. The wiring is an environment interceptor, a logging interceptor, an
 * HTTP cache and a cached Retrofit with Joda date adapters. Tokens come from a real password login
 * to the same backend. The tests cover a consent round trip, reading consents before any were set,
 * and how a refused login and an unissued token surface.
 */
package app.person4

import android.content.Context
import app.core.EnvironmentRepository
import app.di7.NetworkModule2
import app.di.preferences.EnvironmentConfigStore
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.network.NetworkObserver
import app.network.NetworkState
import com.mivania.login.data.net.LoginRestApi
import com.squareup.moshi.Moshi
import data.net.adapter.JodaDateTimeAdapter
import data.net.adapter.JodaTimestampAdapter
import data.net.adapter.MultipleFormatsDateAdapter
import ie.mivania.commonData.entities.consents.ConsentsRequestDTO
import ie.mivania.commonData.net.PersonApi
import ie.mivania.commonDomain.exceptions.FailedRequest
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var retrofit: Retrofit
    private lateinit var client: PersonClient

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // The selected environment carries the backend's base URL with the test key and secret,
        // and both the interceptor and the Retrofit below take this repository.
        val environment = EnvironmentRepository(
            EnvironmentConfigStore(context.getSharedPreferences("env", Context.MODE_PRIVATE)),
            object : EnvironmentConfig {
                override val environments = listOf(EnvironmentInstance("LOCAL", "127.0.0.1", "", "", listOf(EnvironmentSuite("DEFAULT", "test-key", "test-secret"))))
            }).also { it.setEnvironment(SelectedEnvironment("LOCAL", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")) }
        val module = NetworkModule2()
        // Authenticator.NONE answers no auth challenge, so a 401 reaches the caller as it is, with
        // no retry, which the refused-call test relies on.
        val okHttp = module.provideOkHttpClient(
            module.provideEnvironmentInterceptor(environment, module.buildUserAgent("1.0"), false),
            HttpLoggingInterceptor(), module.provideCache(context), Authenticator.NONE
        )
        val moshi = Moshi.Builder().add(JodaDateTimeAdapter).add(JodaTimestampAdapter).add(MultipleFormatsDateAdapter).build()
        retrofit = module.provideCachedRetrofit(okHttp, environment, moshi, module.provideRetroCacheBuilder())
        val networkObserver = object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        }
        // The client uses only the person API from this Retrofit, while logins go through signIn.
        client = PersonRepository(module.providePersonApi(retrofit), networkObserver)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Returns the raw Retrofit Response, so callers can read either the body or the HTTP code, and
     * a 401 does not throw here.
     */
    private fun signIn(password: String) = runBlocking {
        retrofit.create(LoginRestApi.LoginAuth::class.java)
            .login("password", "test-key", "test-secret", "member@example.com", password, "vhi-health-assistant")
    }

    @Test
    fun submittedConsentsAreListedBack() {
        val login = signIn("Correct-Horse-1").body()!!
        val token = "${login.tokenType} ${login.accessToken}"

        // Mixed true and false flags make a dropped or defaulted field show up in the read-back.
        runBlocking { client.setConsents(token, "1001", ConsentsRequestDTO(true, false, true, "1001")) }
        val consents = runBlocking { client.consents(token, "1001") }

        assertTrue(consents.consentAdvisory)
        assertFalse(consents.consentMarketing)
        assertTrue(consents.consentSurveys)
        assertEquals("1001", consents.personId)
    }

    @Test
    fun noConsentsYetReadsAsEmpty() {
        val login = signIn("Correct-Horse-1").body()!!

        // With nothing submitted, consents still come back as an object rather than an error, and
        // its personId is empty.
        val consents = runBlocking { client.consents("${login.tokenType} ${login.accessToken}", "1001") }

        assertEquals("", consents.personId)
    }

    @Test
    fun wrongPasswordGetsNoTokenAndItsCallsAreRefused() {
        // On an unsuccessful Retrofit response body() is null, so no token can be formed from this
        // login.
        assertEquals(401, signIn("wrong").code())

        // A token the backend never issued makes the client throw FailedRequest carrying the HTTP
        // status, instead of returning empty consents.
        val error = assertThrows(FailedRequest::class.java) {
            runBlocking { client.consents("Bearer none", "1001") }
        }
        assertEquals(401, error.responseCode)
    }
}
