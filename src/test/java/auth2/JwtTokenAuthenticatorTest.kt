/*
 * Tests how JwtTokenAuthenticator answers a 401. It runs over real session, token and preference
 * stores on Robolectric, and stubs only the relying-party session, crypto and analytics. The
 * authenticator either reuses a JWT stored since the request was sent, or it decrypts the saved
 * refresh token, fetches a new session, stores it and retries with the new JWT. Other tests fix
 * what happens when refreshes keep failing, when a refresh is cancelled and when no refresh token
 * is saved.
 */
package auth2

import android.content.Context
import app.analytics.Analytics
import app.auth3.AuthSessionRepository
import app.auth3.KeyProvider
import app.common3.DispatcherProvider
import app.core.EnvironmentRepository
import app.data.CryptoHelper
import app.data.RpSession
import app.di.singleton.PreferredDistanceUnitMapper
import app.di.preferences.EnvironmentConfigStore
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.model.LoginResponseModel
import app.preferences.AppPreferences
import app.repository.PartnerRepository
import app.repository.PreferencesForceLogout
import app.repository.RefreshTokenRepository
import app.storage.JwtTokenLocalStore
import app.storage.SharedPrefsSessionStore
import app.usecase.ClearTokenUseCase
import data.entities.authorisation.PublicKeyResponseDTO
import kotlinx.coroutines.Dispatchers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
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
import refreshtoken.DecryptRefreshTokenInteractor
import refreshtoken.EncryptRefreshTokenInteractor
import refreshtoken.RefreshTokenUseCase
import refreshtoken.SaveRefreshTokenFlow
import java.io.IOException
import java.lang.reflect.Proxy
import kotlin.coroutines.cancellation.CancellationException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JwtTokenAuthenticatorTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var store: AuthSessionRepository
    private lateinit var jwtStore: JwtTokenLocalStore
    private lateinit var appPreferences: AppPreferences
    private lateinit var authenticator: JwtTokenAuthenticator
    /** What the relying-party session answers to each refresh: a new session, or a failure. */
    private var refreshAnswer: (String) -> LoginResponseModel = { error("backend down") }
    /**
     * Counts the fetchSession calls made on the stubbed session.
     */
    private var refreshCalls = 0

    /**
     * All stores share Robolectric's SharedPreferences, so a test can read or wipe a store's file
     * by its name.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        appPreferences = AppPreferences(
            prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"), prefs("syvinor"),
            prefs("userId"), prefs("crypto"), prefs("renbetor")
        )
        // A single TEST environment is configured and selected before anything reads it.
        val environment = EnvironmentRepository(EnvironmentConfigStore(prefs("env")), object : EnvironmentConfig {
            override val environments = listOf(EnvironmentInstance("TEST", "127.0.0.1", "", "", listOf(EnvironmentSuite("DEFAULT", "test-key", "test-secret"))))
        }).also { it.setEnvironment(SelectedEnvironment("TEST", "127.0.0.1", "http://127.0.0.1/", "DEFAULT", "test-key", "test-secret", "", "")) }
        val keyProvider = object : KeyProvider {
            override suspend fun publicKey() = PublicKeyResponseDTO("key")
        }
        jwtStore = SharedPrefsSessionStore(prefs("jwt"))
        store = AuthSessionRepository(appPreferences, environment, proxy(Analytics::class.java) { _, _ -> null }, keyProvider, jwtStore)
        // Reports the SDK as enabled and routes fetchSession to refreshAnswer. Any other call
        // throws.
        val rpSession = proxy(RpSession::class.java) { name, args ->
            when (name) {
                "isHyprEnabled" -> true
                "fetchSession" -> { refreshCalls++; refreshAnswer(args[0] as String) }
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The device-key cipher stands apart from the keystore: a reversible prefix.
        val crypto = object : CryptoHelper {
            // encryptWithHypr adds the enc: prefix that decryptString strips, so the saved
            // enc:refresh-1 reaches fetchSession as refresh-1.
            override fun encryptWithHypr(plainText: String) = "enc:$plainText"
            override fun decryptString(cipherText: String) = cipherText.removePrefix("enc:")
            override fun encryptString(plainText: String, key: String, iv: ByteArray) = throw UnsupportedOperationException()
            override fun decryptWithIv(cipherText: String, key: String, iv: ByteArray) = throw UnsupportedOperationException()
        }
        val dispatchers = object : DispatcherProvider {
            override fun dispatcher() = Dispatchers.Unconfined
        }
        // The same store and RpSession stub sit under the repository, both crypto interactors and
        // the authenticator. Tokens saved by a refresh are therefore what the retry reads.
        val refreshTokenRepository = RefreshTokenRepository(rpSession, PreferencesForceLogout(appPreferences), PartnerRepository(jwtStore), store)
        val refreshTokenUseCase = RefreshTokenUseCase(
            SaveRefreshTokenFlow(
                refreshTokenRepository,
                EncryptRefreshTokenInteractor(store, rpSession, crypto, dispatchers),
                ClearTokenUseCase(store, dispatchers),
                dispatchers
            ),
            DecryptRefreshTokenInteractor(store, rpSession, crypto, dispatchers),
            dispatchers
        )
        authenticator = JwtTokenAuthenticator(store, refreshTokenUseCase)
        // Starting state for every test: the member is signed in, the stored JWT equals the one
        // the request carried and the refresh token is saved in encrypted form.
        appPreferences.isUserLoggedIn = true
        store.saveJwtToken("jwt-old")
        store.saveRefreshToken("enc:refresh-1")
    }

    /**
     * Java passes a null args array for methods without parameters, so an empty array stands in
     * for it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args ?: arrayOf()) } as T

    /**
     * Builds a 401 for a request that carried the given Authorization header. The tests show that
     * the authenticator checks this header against the stored JWT.
     */
    private fun unauthorized(authorization: String): Response {
        val request = Request.Builder().url("http://127.0.0.1/api/v1/persons/1001").header("Authorization", authorization).build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
    }

    /**
     * Fails the test unless the decrypted refresh token was passed in.
     */
    private fun newSession(refreshToken: String) =
        LoginResponseModel("jwt-new", "access-new", "refresh-2", 60_000, "77", "5", "1001", "Bearer", 0L, 0L)
            .also { assertEquals("refresh-1", refreshToken) }

    @Test
    fun rejectedJwtIsRefreshedAndTheRequestRetriedWithTheNewOne() {
        refreshAnswer = ::newSession
        val before = System.currentTimeMillis()

        val retry = authenticator.authenticate(null, unauthorized("Bearer jwt-old"))

        assertEquals("Bearer jwt-new", retry.header("Authorization"))
        // The new refresh token is stored encrypted, with the expiry counted from now.
        assertEquals("enc:refresh-2", store.savedToken())
        // The access token is stored with its token type, Bearer, in front.
        assertEquals("Bearer access-new", store.getAccessToken())
        // The expiry timestamp is kept in the jwt preferences file.
        assertTrue(prefs("jwt").getLong("expiration_timestamp", 0L) >= before + 60_000)
        // The partner id from the new session is saved to the session store.
        assertEquals("1001", jwtStore.partnerId)
    }

    @Test
    fun jwtRenewedByAnotherRequestIsReusedWithoutRefreshing() {
        // A JWT that differs from the rejected one is already stored, as if another request had
        // refreshed it first.
        store.saveJwtToken("jwt-newer")

        val retry = authenticator.authenticate(null, unauthorized("Bearer jwt-old"))

        assertEquals("Bearer jwt-newer", retry.header("Authorization"))
        assertEquals(0, refreshCalls)
    }

    @Test
    fun missingJwtIsRefreshedBeforeTheRetry() {
        // An empty stored JWT is not reused as a renewal, so the refresh still runs.
        store.saveJwtToken("")
        refreshAnswer = ::newSession

        val retry = authenticator.authenticate(null, unauthorized("Bearer jwt-old"))

        assertEquals("Bearer jwt-new", retry.header("Authorization"))
    }

    @Test
    fun threeFailedRefreshesLogTheMemberOutAndFailTheRequest() {
        // With the default refreshAnswer every fetch throws. The refresh is tried three times,
        // then the member is logged out and the request fails with IOException.
        assertThrows(IOException::class.java) { authenticator.authenticate(null, unauthorized("Bearer jwt-old")) }

        assertEquals(3, refreshCalls)
        assertFalse(appPreferences.isUserLoggedIn)
    }

    @Test
    fun refreshCancelledWhileRunningLeavesTheMemberSignedIn() {
        // Unlike the failures above, a cancellation is not retried and does not log the member
        // out.
        refreshAnswer = { throw CancellationException("refresh cancelled") }

        // Only the refresh is checked: it is not repeated, and the member stays signed in.
        runCatching { authenticator.authenticate(null, unauthorized("Bearer jwt-old")) }

        assertEquals(1, refreshCalls)
        assertTrue(appPreferences.isUserLoggedIn)
    }

    @Test
    fun noSavedRefreshTokenSkipsTheRefreshAndFailsTheRequest() {
        // Wiping the jwt preferences file leaves no saved refresh token, so the authenticator
        // fails without calling fetchSession.
        context.getSharedPreferences("jwt", Context.MODE_PRIVATE).edit().clear().commit()

        assertThrows(IOException::class.java) { authenticator.authenticate(null, unauthorized("Bearer jwt-old")) }

        assertEquals(0, refreshCalls)
    }
}
