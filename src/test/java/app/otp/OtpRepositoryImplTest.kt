/*
 * Drives OtpRepositoryImpl against a BackendStandIn, reached through Retrofit with a plain Moshi
 * converter. A real password login first yields a token. The test then walks the one-time-password
 * flow: validating before any code exists, triggering an SMS, sending a wrong code and finally the
 * right one. Each kind of refusal must surface as its own exception type.
 */
package app.otp

import android.content.Context
import app.di.context.SmsRetrieverController
import app.di.singleton.PreferredDistanceUnitMapper
import app.network.NetworkObserver
import app.network.NetworkState
import app.preferences.AppPreferences
import com.mivania.login.data.net.LoginRestApi
import com.mivania.usermgmt.data.net.UserMgmtRestApi
import com.mivania.usermgmt.domain.exceptions.IncrementFailedLoginAttemptException
import com.mivania.usermgmt.domain.exceptions.TwoFactorFailureException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OtpRepositoryImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var retrofit: Retrofit
    private lateinit var repository: OtpRepositoryImpl

    /**
     * Opens one private SharedPreferences file per name, so each store AppPreferences takes stays
     * separate.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        retrofit = Retrofit.Builder()
            .baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
        repository = OtpRepositoryImpl(
            retrofit.create(UserMgmtRestApi.OneTimePassword::class.java),
            AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"), prefs("syvinor"),
                prefs("userId"), prefs("crypto"), prefs("renbetor")),
            SmsRetrieverController(context),
            object : NetworkObserver {
                override fun state() = NetworkState.CONNECTED
            },
        )
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun sentCodeValidatesWhileAWrongOneOrNoneSentIsRefusedByKind() = runBlocking {
        val login = retrofit.create(LoginRestApi.LoginAuth::class.java)
            .login("password", "test-key", "test-secret", "member@example.com", "Correct-Horse-1", "vhi-health-assistant")
            .body()!!
        // The Authorization value is the token type and the access token joined by one space.
        val token = "${login.tokenType} ${login.accessToken}"

        // Before any code is triggered for person 1001, validation must throw
        // TwoFactorFailureException.
        assertThrows(TwoFactorFailureException::class.java) {
            runBlocking { repository.validateOneTimePassword(token, "1001", "12345") }
        }
        repository.triggerOneTimePassword(token, "1001")
        // The code is the last five characters of the latest SMS the backend recorded for 1001.
        val code = backend.lastSmsTo("1001").takeLast(5)
        // Adding one modulo 100000 and padding to five digits always gives a different code in the
        // same format: 99999 becomes 00000, and 00042 becomes 00043.
        val wrong = ((code.toInt() + 1) % 100_000).toString().padStart(5, '0')

        assertThrows(IncrementFailedLoginAttemptException::class.java) {
            runBlocking { repository.validateOneTimePassword(token, "1001", wrong) }
        }
        // The right code returns normally, even after one wrong try.
        repository.validateOneTimePassword(token, "1001", code)
    }
}
