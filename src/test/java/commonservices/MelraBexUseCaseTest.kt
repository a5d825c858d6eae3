/*
 * Drives the nomination use case over real HTTP. MeldaVexApiV3 is a Retrofit client on
 * BackendStandIn, and reflective proxies answer the text resources, the access token and the
 * partner id. One test signs in through LoginRestApi, so the bearer it builds is one the backend
 * issued, then reads back the single email the backend kept. The other sends a token the backend
 * never issued and expects the failure wrapped as UnExpectedException, with nothing stored.
 */
package commonservices

import app.common3.DispatcherProvider
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.di.data.MeldavexRemoteRepository
import app.network.NetworkObserver
import app.network.NetworkState
import app.profile.GetBasicUserInfoInteractor
import app.usecase.GetPartnerId
import auth3.AccessTokenFetcher
import com.mivania.login.data.net.LoginRestApi
import com.mivania.meldavex.data.net.MeldaVexApiV3
import com.mivania.meldavex.domain.exceptions.MeldavexUserNetworkException
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel
import com.squareup.moshi.Moshi
import ie.mivania.commonDomain.exceptions.UnExpectedException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.StaticResProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

/** The hero nomination as the app joins it: use case, Meldavex repository, Retrofit, the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MelraBexUseCaseTest {
    /**
     * A new backend per test instance, on a free loopback port, so a nomination accepted in one
     * test is not seen by the other; tearDown stops its server.
     */
    private val backend = BackendStandIn.start()
    /**
     * Unconfined starts dispatched work at once in the calling thread rather than handing it to a
     * pool.
     */
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
    private val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a JDK dynamic proxy of interface T that answers by method name alone, ignoring
     * arguments; a name the lambda does not match gives null, which would throw if that method
     * returned a primitive.
     */
    private inline fun <reified T> answering(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun useCase(token: String): MelraBexUseCase {
        // Only the three getters the email needs are answered; the assertions below check that
        // each value reaches the request body unchanged.
        val texts = answering<StaticResProvider> {
            when (it) {
                "getEmailFromAddress" -> "rewards@example.com"
                "getEmailSubject" -> "Hero nomination"
                "getEmailBarcodeText" -> "A7654321"
                else -> null
            }
        }
        val repository = MeldavexRemoteRepository(retrofit.create(MeldaVexApiV3::class.java), texts,
            object : NetworkObserver { override fun state() = NetworkState.CONNECTED })
        // The token passed to useCase is what AccessTokenFetcher's StripeConfig returns, so each
        // test decides whether the backend knows it.
        val userInfo = GetBasicUserInfoInteractor(
            AccessTokenFetcher(answering<StripeConfig> { if (it == "getAccessToken") token else null }, dispatchers),
            GetPartnerId(answering<UserDetailsStore> { if (it == "getPartnerId") "7" else null }, dispatchers),
            dispatchers,
        )
        return MelraBexUseCase(repository, texts, userInfo, dispatchers)
    }

    private val nomination = MeldavexMelraBexModel(
        nomineeFirstName = "Ann", nomineeLastName = "Byrne", nomineeLocalMeldaVex = "Marlay",
        nomineeCountry = "Dublin", nomineeContactNumber = "0871234567", yourFirstName = "Pat",
        reasonDeserveAward = "Marshals every week",
    )

    @Test
    fun nominationIsEmailedWithTheSenderAndBarcodeFilledIn() = runBlocking {
        // Password grant against the backend's token endpoint; body() is null on any non-2xx
        // answer, so a client or member that does not match the seed fails the test here at the
        // !!.
        val login = retrofit.create(LoginRestApi.LoginAuth::class.java)
            .login("password", "test-key", "test-secret", "member@example.com", "Correct-Horse-1", "vhi-health-assistant").body()!!

        // tokenType is Bearer, so this gives the form that signedInMember strips with its ^Bearer
        // pattern before looking up the access token.
        useCase("${login.tokenType} ${login.accessToken}").withDispatcher(nomination)

        // single() fails unless exactly one nomination was accepted.
        val sent = backend.nominations().single()
        assertEquals("rewards@example.com", sent.get("fromAddress").asString)
        assertEquals("Hero nomination", sent.get("subject").asString)
        val body = sent.get("emailBody").asString
        assertTrue(body, body.contains("Nominee First Name: Ann") && body.contains("Your First Name: Pat"))
        assertTrue(body, body.contains("Your Park Run Barcode: A7654321"))
    }

    @Test
    fun aRefusedTokenFailsTheNominationWithItsStatus() = runBlocking {
        // No issued access token matches, so the backend answers 401 before it reads the body.
        val error = runCatching { useCase("Bearer unknown").withDispatcher(nomination) }.exceptionOrNull()

        // The repository's network exception arrives as the cause of the use case's
        // UnExpectedException.
        assertTrue(error.toString(), error is UnExpectedException && error.cause is MeldavexUserNetworkException)
        // The HTTP status travels as the cause's message text.
        assertEquals("401", error!!.cause!!.message)
        // A refused request is not added to the backend's nominations.
        assertTrue(backend.nominations().isEmpty())
    }
}
