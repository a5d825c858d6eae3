/*
 * Builds MyTeamRepository and runs it against a BackendStandIn. A real login supplies a token, and
 * an extra OkHttp interceptor stamps that token on every request. ReferenceRepository calls both
 * reference APIs over that client. Results land in a MaintenanceCache, so a second read needs no
 * network. RemoteConfig is a proxy that answers null to every call.
 */
package app.repository

import android.content.Context
import app.core.EnvironmentRepository
import app.data.RemoteConfig
import app.di7.NetworkModule2
import app.di.preferences.EnvironmentConfigStore
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.network.NetworkObserver
import app.network.NetworkState
import app.person4.ReferenceRepository
import app.storage.MaintenanceCache
import com.mivania.login.data.net.LoginRestApi
import com.squareup.moshi.Moshi
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.MyTeamDataRequestException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyTeamRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn.start()
    private val moshi = Moshi.Builder().build()
    /**
     * Every call on this proxy returns null, so a method with a primitive return type would throw
     * instead.
     */
    private val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfig::class.java)) { _, _, _ -> null } as RemoteConfig

    @After
    fun tearDown() = backend.close()

    /** The repository as the app joins it: ReferenceRepository over Retrofit, the in-memory store. */
    private fun repository(password: String): MyTeamRepository {
        val environment = EnvironmentRepository(
            EnvironmentConfigStore(context.getSharedPreferences("env", Context.MODE_PRIVATE)),
            object : EnvironmentConfig {
                override val environments = listOf(EnvironmentInstance("LOCAL", "127.0.0.1", "", "", listOf(EnvironmentSuite("DEFAULT", "test-key", "test-secret"))))
            }).also { it.setEnvironment(SelectedEnvironment("LOCAL", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")) }
        val module = NetworkModule2()
        val okHttp = module.provideOkHttpClient(
            module.provideEnvironmentInterceptor(environment, module.buildUserAgent("1.0"), false),
            HttpLoggingInterceptor(), module.provideCache(context), Authenticator.NONE
        )
        val login = module.provideCachedRetrofit(okHttp, environment, moshi, module.provideRetroCacheBuilder()).create(LoginRestApi.LoginAuth::class.java)
        // The login goes out without the header added below. If the password is refused, body() is
        // null and Bearer none is used, so later calls are rejected.
        val token = runBlocking {
            login.login("password", "test-key", "test-secret", "member@example.com", password, "vhi-health-assistant").body()
        }?.let { "${it.tokenType} ${it.accessToken}" } ?: "Bearer none"
        // newBuilder shares the base client's setup and cache, then adds the Authorization header
        // to every later request.
        val signedIn = okHttp.newBuilder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }
            .build()
        val retrofit = module.provideCachedRetrofit(signedIn, environment, moshi, module.provideRetroCacheBuilder())
        val networkObserver = object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        }
        // The plain and the authorized reference APIs both come from the same signed-in Retrofit.
        val client = ReferenceRepository(module.provideReferenceApi(retrofit), module.provideAuthorizedReferenceApi(retrofit), networkObserver)
        // Each repository gets a new MaintenanceCache, so every test starts with nothing stored.
        return MyTeamRepository(client, MaintenanceCache(), remoteConfig, moshi)
    }

    @Test
    fun teamIsFetchedOnceThenReadFromTheStore() {
        val repository = repository("Correct-Horse-1")

        val team = runBlocking { repository.getMyTeam() }
        // With the backend closed, the second getMyTeam can succeed only by answering from the
        // store.
        backend.close()
        val again = runBlocking { repository.getMyTeam() }

        assertEquals("5", team.groupSchemeId)
        assertEquals(listOf("+353 1 000 0001", "+353 1 000 0018"), team.claimsTeam.map { it.contactNumber })
        assertEquals("09:00-17:00", team.claimsTeam.first().openHours.monday)
        // The stored copy must equal the fetched team field by field.
        assertEquals(team, again)
    }

    @Test
    fun refusedSessionIsReportedAsMyTeamDataRequestException() {
        val repository = repository("wrong")

        val error = assertThrows(MyTeamDataRequestException::class.java) {
            runBlocking { repository.getMyTeam() }
        }

        // The repository wraps the FailedRequest in MyTeamDataRequestException, and that cause
        // keeps the HTTP 401.
        assertEquals(401, (error.cause as FailedRequest).responseCode)
    }
}
