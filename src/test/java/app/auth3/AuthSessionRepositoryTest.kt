package app.auth3

import android.content.Context
import app.analytics.Analytics
import app.core.EnvironmentRepository
import app.di.singleton.PreferredDistanceUnitMapper
import app.di.preferences.EnvironmentConfigStore
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.network.NetworkObserver
import app.network.NetworkState
import app.preferences.AppPreferences
import app.storage.JwtTokenLocalStore
import app.storage.SharedPrefsSessionStore
import auth.JwtTokenVerifier
import com.squareup.moshi.Moshi
import data.net.AuthorisationApi
import ie.mivania.commonDomain.exceptions.NoInternetConnectionException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthSessionRepositoryTest {
    private lateinit var backend: BackendStandIn
    private lateinit var store: AuthSessionRepository
    private lateinit var jwtStore: JwtTokenLocalStore
    private var networkState = NetworkState.CONNECTED
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The same name always opens the same preferences file in the test application, so a test can
     * read directly what the store wrote.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        val environment = EnvironmentRepository(EnvironmentConfigStore(prefs("env")), object : EnvironmentConfig {
            override val environments = listOf(EnvironmentInstance("TEST", "127.0.0.1", "", "", listOf(EnvironmentSuite("DEFAULT", "test-key", "test-secret"))))
        }).also { it.setEnvironment(SelectedEnvironment("TEST", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")) }
        val retrofit = Retrofit.Builder()
            .baseUrl(environment.getEnvironment().baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
        val networkObserver = object : NetworkObserver {
            override fun state() = networkState
        }
        val appPreferences = AppPreferences(
            prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"), prefs("syvinor"),
            prefs("userId"), prefs("crypto"), prefs("renbetor")
        )
        // Every call on this proxy does nothing and returns null, so analytics events from the
        // repository have no effect here.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
        jwtStore = SharedPrefsSessionStore(prefs("jwt"))
        store = AuthSessionRepository(
            appPreferences, environment, analytics,
            PublicKeyRepository(retrofit.create(AuthorisationApi::class.java), networkObserver), jwtStore
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun tokensSavedThroughTheStoreAreReadBackUnderTheCallersNames() {
        store.saveAccessToken("Bearer", "abc")
        store.saveJwtToken("jwt")
        store.saveRefreshToken("encrypted-refresh")
        store.saveTokenExpiry(1_700_000_000_000L)

        // The access token is kept with its type, as the Authorization header carries it.
        assertEquals("Bearer abc", store.getAccessToken())
        assertEquals("jwt", store.getJwtToken())
        assertEquals("encrypted-refresh", store.savedToken())
        // The expiry is checked in the "jwt" file under "expiration_timestamp", which shows where
        // saveTokenExpiry writes it.
        assertEquals(1_700_000_000_000L, prefs("jwt").getLong("expiration_timestamp", 0L))
    }

    @Test
    fun clearingTheCryptographicElementsLogsTheMemberOut() {
        // commit() writes at once, so the PIN key and the logged-in flag are stored before clear()
        // runs.
        prefs("crypto").edit().putString(AppPreferences.PIN_KEY, "k").putBoolean(AppPreferences.USER_LOGGED_IN, true).commit()

        store.clear()

        assertFalse(store.isLoggedIn())
        assertNull(store.encryptedKey)
    }

    @Test
    fun publicKeyComesFromTheBackendThroughRetrofit() {
        val key = runBlocking { store.publicKey() }

        // The returned string must parse as a public key whose algorithm is RSA.
        assertEquals("RSA", JwtTokenVerifier.parsePublicKey(key).algorithm)
    }

    @Test
    fun unreachableBackendFailsTheKeyLookupWithAPlainException() {
        // The network state is still CONNECTED, so the failure comes from the request itself and
        // not from the connectivity check.
        backend.close()

        val error = assertThrows(Exception::class.java) { runBlocking { store.publicKey() } }

        // The class is compared exactly, so a subclass such as an I/O exception would fail this
        // check: the repository reports the failure as a plain Exception.
        assertEquals(Exception::class.java, error.javaClass)
    }

    @Test
    fun noNetworkStopsTheKeyLookupBeforeAnyRequest() {
        networkState = NetworkState.NOT_CONNECTED

        val error = assertThrows(Exception::class.java) { runBlocking { store.publicKey() } }

        // The thrown value is compared by identity with NoInternetConnectionException, the single
        // object the lookup throws when it is offline.
        assertSame(NoInternetConnectionException, error)
    }
}
