/*
 * Sends snap-and-send claims to a backend started fresh in setUp, going through the app's provider
 * factories, NetworkModule's Retrofit and TordeTorAPI, and ClaimRepository. setUp signs in with a
 * raw OkHttp form post. It then builds TordeTorRepositoryImpl from Robolectric SharedPreferences,
 * the claim repository and a RemoteDataSource proxy that keeps its state in the history list and
 * the registered set. The first test submits one finished claim twice and expects the second
 * refused with 409. The second saves a receipt through the save workflow, lists it, submits it
 * with SubmitClaimUseCase over proxied person and policy lookups, and expects the waiting receipts
 * cleared afterwards.
 */
package di.network

import android.content.Context
import app.claims.PolicyHolderDetailsModel
import app.claims.StoreAndSubmitParams
import app.claims.SubmitResult
import app.claims.TreatmentTypeModel
import app.claim.SubmitClaimUseCase
import app.data.BenefitsRepository
import app.data.FileStore
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.di4.InteractorFactory
import app.usecase2.execute
import auth3.AccessTokenFetcher
import app.interactor.PersonIdLoader
import app.model2.PolicyIdentifier
import app.person2.GetPersonInteractor
import app.person3.Gender
import app.person3.PersonModel
import app.person3.PersonResponseModel
import app.receipt2.GetAllReceiptsUseCase
import app.receipt2.SaveReceiptWorkflowUseCase
import app.repository.DeviceTimeSource
import app.repository.UserKeyStore
import app.storage2.FileStorage
import app.usecase.GetPartnerId
import app.usecase2.UseCaseParams
import app.util.UuidGenerator
import ie.mivania.tordetor.domain.interactors.receipt.SameReceiptAlreadyExistException
import interactors.ConfigModule
import interactors.ProvideClearFileCacheUseCaseFactory
import interactors.ProvideClearReceiptsUseCaseFactory
import interactors.ProvideDependantTypeUseCaseFactory
import interactors.ProvideGetAllReceiptsUseCaseFactory
import interactors.ProvideSaveEditableReceiptUseCaseFactory
import interactors.ProvideSaveReceiptIfNewUseCaseFactory
import interactors.ProvideSaveReceiptWorkflowUseCaseFactory
import interactors.ProvideSubmitClaimInteractorFactory
import interactors.ProvideSubmitClaimUseCaseFactory
import javax.inject.Provider
import java.security.SecureRandom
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
    /**
     * The Robolectric application context, behind every preferences file below and the FileStorage
     * of the second test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Started in setUp, so every test gets its own backend with no submissions yet.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var submit: SubmitClaimInteractor

    /**
     * Each distinct name is its own private preferences file; objects built on the same name read
     * the same values.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Answers each method of T by its name only, ignoring arguments; names not matched give null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Signs in without any app code: a password-grant form posted straight to the token path,
     * returning the access token from the JSON answer.
     */
    private fun signIn(): String {
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", "test-key")
            .add("client_secret", "test-secret").add("username", "member@example.com").add("password", "Correct-Horse-1").build()
        // use closes the response even when parsing throws.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "auth/oauth/v2/token").post(form).build()).execute().use {
            // An error answer has no access_token, so a refused sign-in fails here with a null
            // pointer instead of returning a token.
            return JsonParser.parseString(it.body!!.string()).asJsonObject.get("access_token").asString
        }
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // Taken once per test and captured by the StripeConfig proxy below, so every claim request
        // carries this token.
        val token = signIn()
        val environment = object : EnvironmentService {
            // selected starts at the backend's base URL; setEnvironment replaces it.
            private var selected = SelectedEnvironment("LOCAL", "127.0.0.1", backend.baseUrl(), "DEFAULT", "test-key", "test-secret", "", "")
            override fun getEnvironment() = selected
            override fun setEnvironment(environment: SelectedEnvironment) { selected = environment }
        }
        val module = NetworkModule()
        val client = OkHttpClient()
        // The client supplier returns the same OkHttpClient on every call.
        val retrofit = module.provideRetrofit(Moshi.Builder().build(), environment) { client }
        val api = module.provideTordeTorApi(retrofit, module.createMockRetrofit(retrofit, false), context)
        val connected = object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        }
        // The receipt storage here and the UserKeyStore of the second test are built on the same
        // seven preference names, so they share stored values.
        val repository = TordeTorRepositoryImpl(
            ReceiptStorage(AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
                prefs("syvinor"), prefs("userId"), prefs("crypto"), prefs("renbetor"))),
            ClaimRepository(api, proxy<StripeConfig> { if (it == "getAccessToken") token else null }, connected),
            Proxy.newProxyInstance(RemoteDataSource::class.java.classLoader, arrayOf(RemoteDataSource::class.java)) { _, m, args ->
                @Suppress("UNCHECKED_CAST")
                when (m.name) {
                    "saveAll" -> history.addAll(args[0] as List<GalreVikReceiptModel>).let { Unit }
                    "fetch" -> history.count { it.associatedClaimUuid == args[0] }
                    "register" -> !registered.add(args.take(4).joinToString("|"))
                    else -> Unit
                }
            } as RemoteDataSource,
        )
        // Kept so the second test can build its own use cases over this repository and its
        // history.
        this.repository = repository
        // Joined as the snap-and-send component joins them: each use case from its provider.
        submit = ProvideSubmitClaimInteractorFactory.create(Provider { repository }, Provider { dispatchers }).get()
    }

    /**
     * Declared after setUp but initialised during construction, which JUnit finishes before it
     * calls setUp, so the Provider lambdas find it set.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }
    private lateinit var repository: TordeTorRepositoryImpl
    // The claim history is Room's (its database is not built yet): here it keeps the saved receipts.
    private val history = mutableListOf<GalreVikReceiptModel>()
    /**
     * Keys that register has seen; a repeated key makes register answer true.
     */
    private val registered = mutableSetOf<String>()

    @After
    fun tearDown() = backend.close()

    /**
     * The backend refuses a second claim carrying this commonClaimData uuid.
     */
    private val claim = GalreVikModel("claim-1", "user-1", "Physio x1", "40.00", "1001", "P-1001",
        "member@example.com", "IE00BANK", 1_714_000_000_000L, true, false, false)
    /**
     * Its PHY treatment code is read back from the first receipt the backend received.
     */
    private val receipt = GalreVikReceiptModel("receipt-1", "claim-1", "user-1", "2024-05-01", "40.00", "",
        "PHY", "Physio", "aGVsbG8=", "1001", "Ann")

    @Test
    fun claimReachesTheBackendOnceAndAResubmissionIsRefused() = runBlocking {
        // The backend accepts this one with 201 and keeps the body.
        submit.execute(SubmitClaimParams(claim, listOf(receipt)))

        val accepted = backend.submissions().single()
        // personId is written by the backend from the member the token belongs to, replacing any
        // value the client sent, so this checks who signed in.
        assertEquals("1001", accepted.get("personId").asString)
        assertEquals("claim-1", accepted.getAsJsonObject("commonClaimData").get("uuid").asString)
        assertEquals("PHY", accepted.getAsJsonArray("receipts")[0].asJsonObject.get("treatmentTypeCode").asString)

        // The same claim uuid again: the backend answers 409 and the client raises it.
        val refused = assertThrows(FailedRequest::class.java) {
            // A nested runBlocking, since assertThrows takes a plain block that cannot suspend.
            runBlocking { submit.execute(SubmitClaimParams(claim, listOf(receipt))) }
        }
        // The client raises the backend's 409 for a repeated uuid as FailedRequest with that
        // status.
        assertEquals(409, refused.responseCode)
        // The refused body is not stored, so one submission remains.
        assertEquals(1, backend.submissions().size)
    }

    @Test
    fun aSavedReceiptIsListedOnceAndGoesOutInTheSubmittedClaim() = runBlocking {
        // The value saveTordetorFile returns is the image the receipt params carry; the submission
        // is later expected to send the original string back.
        val files = FileStorage(SecureRandom(), context)
        val image = files.saveTordetorFile("aGVsbG8=", false)
        // Kept as a Provider, so each get() below builds a new use case over the same repository.
        val getAll = ProvideGetAllReceiptsUseCaseFactory.create(Provider { repository }, Provider { dispatchers })
        // The save-if-new step is handed the same getAll provider the assertions read, so both
        // look at the same stored receipts.
        val save = ProvideSaveReceiptWorkflowUseCaseFactory.create(
            Provider { InteractorFactory.createSaveReceiptInteractor(repository, dispatchers) },
            ProvideSaveEditableReceiptUseCaseFactory.create(Provider { repository }, Provider { dispatchers }),
            ProvideSaveReceiptIfNewUseCaseFactory.create(getAll, Provider { repository }, Provider { dispatchers }),
            Provider { dispatchers },
        ).get()
        val child = PersonModel("1002", "Ann", "Member", Gender.FEMALE, "2015-03-01")
        val receipt = SaveReceiptWorkflowUseCase.Params(ConfigModule("DEFAULT", true, true, false), -1, child,
            TreatmentTypeModel(true, "Physio", null, 7), "2024-05-01", "40.00", "", image, false)
        // The first save goes through.
        save.execute(receipt)
        // The same receipt again is refused, and the list keeps one.
        assertThrows(SameReceiptAlreadyExistException::class.java) { runBlocking { save.execute(receipt) } }
        // One entry is expected: the refused duplicate left nothing behind.
        val listed = getAll.get().execute(UseCaseParams)
        assertEquals(listOf("Physio"), listed.map { it.treatmentTypeText })

        // The partner id given to GetPartnerId, the same string the backend is later expected to
        // record as the claim's personId.
        val partner = proxy<UserDetailsStore> { if (it == "getPartnerId") "1001" else null }
        val getPartnerId = Provider { GetPartnerId(partner, dispatchers) }
        // One proxy implements both BenefitsRepository and PolicyRepository. getPerson gives the
        // member, getPolicies gives a single policy and every other method gives null. The casts
        // below pick the interface each interactor needs.
        val member = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BenefitsRepository::class.java, PolicyRepository::class.java)) { _, m, _ ->
            when (m.name) {
                "getPerson" -> PersonResponseModel("1001", "Mary", "Member", "member@example.com", null, 40, null, null, null, false)
                "getPolicies" -> listOf(PolicyIdentifier("P-1001", "Family plan", "FP", "P-1001", 0, 0, "FP"))
                else -> null
            }
        }
        // Each get() builds a new interactor over the same proxy and a new GetPartnerId.
        val person = Provider { GetPersonInteractor(member as BenefitsRepository, getPartnerId.get(), dispatchers) }
        val policies = Provider { PersonIdLoader(member as PolicyRepository, getPartnerId.get(), dispatchers) }
        // submit from setUp is reused, so this claim leaves through the same NetworkModule API and
        // access token as the first test's.
        val submitClaim: SubmitClaimUseCase = ProvideSubmitClaimUseCaseFactory.create(
            Provider { UserKeyStore(AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
                prefs("syvinor"), prefs("userId"), prefs("crypto"), prefs("renbetor"))) },
            Provider { DeviceTimeSource() },
            Provider {
                // Saving in history is given the clear-receipts and clear-file-cache use cases;
                // the last assertion expects the waiting receipts gone after a successful submit.
                InteractorFactory.createSaveClaimInHistoryInteractor(repository,
                    ProvideClearReceiptsUseCaseFactory.create(Provider { repository }, Provider { dispatchers }).get(),
                    ProvideClearFileCacheUseCaseFactory.create(Provider { files }, Provider { dispatchers }).get(), dispatchers)
            },
            Provider { submit },
            Provider { InteractorFactory.createGetPolicyHolderDetailsInteractor(person.get(), policies.get(), dispatchers) },
            Provider { InteractorFactory.createGetReceiptCountForClaimInteractor(repository, dispatchers) },
            ProvideDependantTypeUseCaseFactory.create(Provider {
                // Here the StripeConfig proxy answers null to every method, so this fetcher has no
                // token to give.
                InteractorFactory.createIsUserPolicyHolderInteractor(AccessTokenFetcher(proxy { null }, dispatchers), member as PolicyRepository, person.get(), policies.get(), dispatchers)
            }, Provider { dispatchers }),
            Provider<FileStore> { files },
            Provider { UuidGenerator() },
            Provider { dispatchers },
        ).get()

        // The listed receipts and a total of 40.0, equal to the saved receipt's amount.
        val result = submitClaim.execute(StoreAndSubmitParams("claim-2", "IE00BANK", true, false, false, listed, 40.0))

        assertEquals(SubmitResult.Success("child_dependant", 1), result)
        // Only this test's backend is read, so single() means exactly one claim went out.
        val sent = backend.submissions().single()
        assertEquals("1001", sent.get("personId").asString)
        // The image text saved through FileStorage is what the backend received.
        assertEquals("aGVsbG8=", sent.getAsJsonArray("receipts")[0].asJsonObject.get("receiptImage").asString)
        // Once sent and kept in the history, the receipts waiting for a claim are cleared.
        assertEquals(emptyList<Any>(), getAll.get().execute(UseCaseParams))
    }
}
