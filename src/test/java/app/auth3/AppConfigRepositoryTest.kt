/*
 * Builds the real network stack against a local backend and checks AppConfigRepository's key
 * handling: after one fetch the getNetceteraKey result is kept in a StringCache, while
 * getStripeKey goes to the backend every time and wraps failures.
 */
package app.auth3

import android.content.Context
import app.core.EnvironmentRepository
import app.di.preferences.StringCache
import app.di7.NetworkModule2
import app.di.preferences.EnvironmentConfigStore
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.network.NetworkObserver
import app.network.NetworkState
import com.squareup.moshi.Moshi
import config.repository.AppConfigRepositoryImpl
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.GetNetceteraKeyException
import ie.mivania.commonDomain.exceptions.GetStripeKeyRequestFailureException
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppConfigRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend and client.
     */
    private val backend = BackendStandIn.start()
    private val client = run {
        val environment = EnvironmentRepository(
            EnvironmentConfigStore(context.getSharedPreferences("env", Context.MODE_PRIVATE)),
            object : EnvironmentConfig {
                override val environments = listOf(EnvironmentInstance("LOCAL", "127.0.0.1", "", "", listOf(EnvironmentSuite("DEFAULT", "test-key", "test-secret"))))
            }).also { it.setEnvironment(SelectedEnvironment("LOCAL", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")) }
        val module = NetworkModule2()
        // With Authenticator.NONE, a 401 response is not retried with new credentials.
        val okHttp = module.provideOkHttpClient(
            module.provideEnvironmentInterceptor(environment, module.buildUserAgent("1.0"), false),
            HttpLoggingInterceptor(), module.provideCache(context), Authenticator.NONE
        )
        val retrofit = module.provideCachedRetrofit(okHttp, environment, Moshi.Builder().build(), module.provideRetroCacheBuilder())
        // The observer always reports CONNECTED, so the only thing that changes between calls is
        // whether the backend is up.
        AppConfigRepositoryImpl(module.provideAppConfigApi(retrofit), object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        })
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun netceteraKeyIsKeptAfterTheFirstFetchWhileTheStripeKeyIsFetchedEachTime() {
        val repository = AppConfigRepository(client, StringCache())

        assertEquals("netcetera-standin-key", runBlocking { repository.getNetceteraKey() })
        assertEquals("pk_test_standin", runBlocking { repository.getStripeKey() })
        // From here on, requests fail, and only a cached value can still answer.
        backend.close()

        assertEquals("netcetera-standin-key", runBlocking { repository.getNetceteraKey() })
        val error = assertThrows(GetStripeKeyRequestFailureException::class.java) {
            runBlocking { repository.getStripeKey() }
        }
        // The getStripeKey failure carries the client's FailedRequest as its cause.
        assertTrue(error.cause is FailedRequest)
    }

    @Test
    fun unreachableBackendWithNothingStoredFailsTheNetceteraKey() {
        // Closing the backend before any fetch leaves the new StringCache empty, so nothing can
        // answer getNetceteraKey.
        backend.close()

        assertThrows(GetNetceteraKeyException::class.java) {
            runBlocking { AppConfigRepository(client, StringCache()).getNetceteraKey() }
        }
    }
}
