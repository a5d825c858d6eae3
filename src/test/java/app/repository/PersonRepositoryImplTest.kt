/*
 * Tests how PersonRepositoryImpl keeps eligibilities. It is built over PersonRepository and the
 * NetworkModule2 chain to a BackendStandIn, with SharedPreferences-backed stores and a
 * SessionCache. The flow first fetches eligibilities for 1001, then asks for 9999 with and without
 * a refresh. A read without refresh must return the same instance, and a failed refresh must throw
 * while the earlier result survives.
 */
package app.repository

import android.content.Context
import app.common3.DispatcherProvider
import app.core.EnvironmentRepository
import app.di.singleton.PreferredDistanceUnitMapper
import app.di7.NetworkModule2
import app.di.preferences.EnvironmentConfigStore
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.network.NetworkObserver
import app.network.NetworkState
import app.person4.PersonRepository
import app.preferences.AppPreferences
import app.storage.SharedPrefsSessionStore
import app.storage.SessionCache
import app.usecase.TimeLeftOnTokenUseCase
import com.squareup.moshi.Moshi
import ie.mivania.commonDomain.exceptions.EligibilityRequestException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PersonRepositoryImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var repository: PersonRepositoryImpl

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Returns a proxy of T whose every method returns null, used for the three
     * TimeLeftOnTokenUseCase dependencies; a method with a primitive return type would throw if
     * called.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // LOCAL is selected with the backend's base URL before the OkHttp client and Retrofit are
        // built from this repository.
        val environment = EnvironmentRepository(EnvironmentConfigStore(prefs("env")), object : EnvironmentConfig {
            override val environments = listOf(EnvironmentInstance("LOCAL", "127.0.0.1", "", "", listOf(EnvironmentSuite("DEFAULT", "test-key", "test-secret"))))
        }).also { it.setEnvironment(SelectedEnvironment("LOCAL", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")) }
        val module = NetworkModule2()
        val okHttp = module.provideOkHttpClient(
            module.provideEnvironmentInterceptor(environment, module.buildUserAgent("1.0"), false),
            HttpLoggingInterceptor(), module.provideCache(context), Authenticator.NONE
        )
        val retrofit = module.provideCachedRetrofit(okHttp, environment, Moshi.Builder().build(), module.provideRetroCacheBuilder())
        val networkObserver = object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        }
        val dispatchers = object : DispatcherProvider {
            override fun dispatcher() = Dispatchers.Unconfined
        }
        repository = PersonRepositoryImpl(
            TimeLeftOnTokenUseCase(unused(), unused(), unused(), dispatchers),
            SharedPrefsSessionStore(prefs("jwt")),
            AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"), prefs("syvinor"),
                prefs("userId"), prefs("crypto"), prefs("renbetor")),
            PreferredDistanceUnitMapper(),
            SessionCache(),
            PersonRepository(module.providePersonApi(retrofit), networkObserver),
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun eligibilitiesAreKeptUntilARefreshIsAskedForAndAFailedRefreshKeepsThem() {
        // false asks for no refresh, so this first call is answered by the backend and its result
        // is kept.
        val eligibilities = runBlocking { repository.getEligibilities("1001", false) }

        // The order of the list is checked exactly, not as a set.
        assertEquals(listOf(1021, 1012, 1009, 1010, 1025, 1016, 1022, 1020, 1024), eligibilities.content.map { it.serviceId })
        assertEquals("1001", eligibilities.content[0].policies[0].reference)
        // Unknown to the backend, but the stored eligibilities answer without a request.
        assertSame(eligibilities, runBlocking { repository.getEligibilities("9999", false) })
        // true forces a request, which fails for 9999 and surfaces as EligibilityRequestException.
        assertThrows(EligibilityRequestException::class.java) {
            runBlocking { repository.getEligibilities("9999", true) }
        }
        // The failed refresh left the stored result in place, so the same instance comes back.
        assertSame(eligibilities, runBlocking { repository.getEligibilities("1001", false) })
    }
}
