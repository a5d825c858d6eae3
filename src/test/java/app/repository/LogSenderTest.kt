/*
 * Sends a LogEvent through the app's logging chain, built with NetworkModule2: LogSender with
 * LogRequestMapper, over a logging client backed by TermsLogRepository and the logging API on a
 * cached Retrofit. Requests reach a BackendStandIn through the environment interceptor, and the
 * test reads the recorded event back as JSON. A second test closes the backend first to see how an
 * unreachable server is reported.
 */
package app.repository

import android.content.Context
import app.core.EnvironmentRepository
import app.data.LogUploader
import app.di7.NetworkModule2
import app.di.preferences.EnvironmentConfigStore
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.network.NetworkObserver
import app.network.NetworkState
import app.person4.TermsLogRepository
import com.squareup.moshi.Moshi
import event.LogEvent
import ie.mivania.commonData.entities.logging.LogRequestDTO
import ie.mivania.commonData.exceptions.SendLogsNetworkException
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogSenderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var sender: LogUploader

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        val environment = EnvironmentRepository(
            EnvironmentConfigStore(context.getSharedPreferences("env", Context.MODE_PRIVATE)),
            object : EnvironmentConfig {
                override val environments = listOf(EnvironmentInstance("PRODUCTION", "api.example", "", "", listOf(EnvironmentSuite("DEFAULT", "key", ""))))
            })
        // The environment setting points the app's client at the stand-in on this machine.
        environment.setEnvironment(
            SelectedEnvironment("LOCAL", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")
        )
        val module = NetworkModule2()
        // Authenticator.NONE leaves any auth challenge unanswered.
        val client = module.provideOkHttpClient(
            module.provideEnvironmentInterceptor(environment, module.buildUserAgent("1.0"), false),
            HttpLoggingInterceptor(),
            module.provideCache(context),
            Authenticator.NONE
        )
        val retrofit = module.provideCachedRetrofit(client, environment, Moshi.Builder().build(), module.provideRetroCacheBuilder())
        val networkObserver = object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        }
        // provideLoggingRepository wraps LogSender and returns it as the LogUploader that both
        // tests call.
        sender = module.provideLoggingRepository(
            LogSender(
                module.provideLoggingClient(TermsLogRepository(module.provideLoggingApi(retrofit), networkObserver)),
                LogRequestDTO.LogRequestMapper()
            )
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun eventIsLoggedAtTheBackendInUtc() {
        runBlocking { sender.uploadLogs(LogEvent(0L, 3, "1001", null, "P-1001")) }

        // single() also fails the test if the upload recorded no event or more than one.
        val logged = backend.eventLogs().single()
        // Epoch millisecond 0 must come out as ISO-8601 in UTC, with milliseconds and a Z suffix.
        assertEquals("1970-01-01T00:00:00.000Z", logged.get("eventDate").asString)
        assertEquals(3, logged.get("eventTypeId").asInt)
        assertEquals("P-1001", logged.get("policyNumber").asString)
    }

    @Test
    fun unreachableBackendFailsAsASendLogsError() {
        // With the backend closed early, nothing listens at the base URL and the upload's
        // connection fails; tearDown then calls close a second time.
        backend.close()

        // The connection failure must reach the caller as SendLogsNetworkException, not as a raw
        // I/O error.
        assertThrows(SendLogsNetworkException::class.java) {
            runBlocking { sender.uploadLogs(LogEvent(0L, 3, "1001", null, null)) }
        }
    }
}
