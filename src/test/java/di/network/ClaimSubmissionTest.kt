package di.network

import android.content.Context
import app.claim.SubmitClaimInteractor
import app.claim.SubmitClaimParams
import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel
import app.common3.DispatcherProvider
import app.config.di2.TordeTorRepositoryImpl
import app.data.StripeConfig
import app.di.singleton.PreferredDistanceUnitMapper
import app.environment.SelectedEnvironment
import app.factory.sessions.ReceiptStorage
import app.factory.sessions.RemoteDataSource
import app.network.NetworkObserver
import app.network.NetworkState
import app.preferences.AppPreferences
import com.google.gson.JsonParser
import com.squareup.moshi.Moshi
import environment.EnvironmentService
import ie.mivania.commonDomain.exceptions.FailedRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.lang.reflect.Proxy

/** Snap-and-send: a finished claim goes from SubmitClaimInteractor through NetworkModule's TordeTorAPI to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClaimSubmissionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var submit: SubmitClaimInteractor

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun signIn(): String {
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", "test-key")
            .add("client_secret", "test-secret").add("username", "member@example.com").add("password", "Correct-Horse-1").build()
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "auth/oauth/v2/token").post(form).build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.get("access_token").asString
        }
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        val token = signIn()
        val environment = object : EnvironmentService {
            private var selected = SelectedEnvironment("LOCAL", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")
            override fun getEnvironment() = selected
            override fun setEnvironment(environment: SelectedEnvironment) { selected = environment }
        }
        val module = NetworkModule()
        val client = OkHttpClient()
        val retrofit = module.provideRetrofit(Moshi.Builder().build(), environment) { client }
        val api = module.provideTordeTorApi(retrofit, module.createMockRetrofit(retrofit, false), context)
        val connected = object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        }
        val repository = TordeTorRepositoryImpl(
            ReceiptStorage(AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
                prefs("syvinor"), prefs("userId"), prefs("crypto"), prefs("renbetor"))),
            ClaimRepository(api, proxy<StripeConfig> { if (it == "getAccessToken") token else null }, connected),
            proxy<RemoteDataSource> { null },
        )
        submit = SubmitClaimInteractor(repository, object : DispatcherProvider {
            override fun dispatcher() = Dispatchers.Unconfined
        })
    }

    @After
    fun tearDown() = backend.close()

    private val claim = GalreVikModel("claim-1", "user-1", "Physio x1", "40.00", "1001", "P-1001",
        "member@example.com", "IE00BANK", 1_714_000_000_000L, true, false, false)
    private val receipt = GalreVikReceiptModel("receipt-1", "claim-1", "user-1", "2024-05-01", "40.00", "",
        "PHY", "Physio", "aGVsbG8=", "1001", "Ann")

    @Test
    fun claimReachesTheBackendOnceAndAResubmissionIsRefused() = runBlocking {
        submit.execute(SubmitClaimParams(claim, listOf(receipt)))

        val accepted = backend.submissions().single()
        assertEquals("1001", accepted.get("personId").asString)
        assertEquals("claim-1", accepted.getAsJsonObject("commonClaimData").get("uuid").asString)
        assertEquals("PHY", accepted.getAsJsonArray("receipts")[0].asJsonObject.get("treatmentTypeCode").asString)

        // The same claim uuid again: the backend answers 409 and the client raises it.
        val refused = assertThrows(FailedRequest::class.java) {
            runBlocking { submit.execute(SubmitClaimParams(claim, listOf(receipt))) }
        }
        assertEquals(409, refused.responseCode)
        assertEquals(1, backend.submissions().size)
    }
}
