package app.cyterel.di

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.StripeConfig
import app.di.data.MeldaVexRepositoryFactory
import app.di.data.RepositoryFactory
import app.di.data.SessionStore
import app.domain.meldavex.FindMeldavexPartnerUseCase
import app.domain.meldavex.GetMeldavexPartnersDetails
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.network.NetworkObserver
import app.network.NetworkState
import app.form.field.RemoteImageProvider
import app.rewards.info.RewardStrings
import auth3.AccessTokenFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.app.AndroidApp
import com.mivania.meldavex.data.net.MeldaVexApiV3
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import app.di.data.signIn
import stubs.backend.BackendStandIn

/**
 * Reward partner details: the partner is looked up by id among the partners the stand-in serves;
 * an unknown id leaves the screen in its initial state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class CyteRelDetailsViewModelTest {
    private val backend = BackendStandIn.start()
    // Robolectric's default network has no internet capability; the stand-in is on loopback.
    private val connected = object : NetworkObserver { override fun state() = NetworkState.CONNECTED }

    @After
    fun tearDown() = backend.close()

    /**
     * The proxy answers a method with its paired value, and returns null for any method not
     * listed.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /**
     * Returns whatever state is current when polling stops, so a result of Initial means no change
     * happened within waitMillis.
     */
    private fun CyteRelDetailsViewModel.loaded(partnerId: Int, waitMillis: Long): PartnerUiState {
        loadPartner(partnerId)
        val deadline = System.currentTimeMillis() + waitMillis
        while (currentState().uiState == PartnerUiState.Initial && System.currentTimeMillis() < deadline) {
            // Idling the main looper delivers state updates posted there, and the short sleep
            // gives the IO work time to progress between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return currentState().uiState
    }

    @Test
    fun aServedPartnerShowsItsDetailsAndAnUnknownOneStaysInitial() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val component = app.appComponent
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        val accounts = RepositoryFactory.newInstance(MeldaVexRepositoryFactory.newInstance(
            component.retrofit.create(MeldaVexApiV3::class.java), RewardStrings(app), connected),
            SessionStore())
        val d = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        val tokens = AccessTokenFetcher(answering<StripeConfig>("getAccessToken" to backend.signIn()), d)
        val partners = GetMeldavexPartnersDetails(accounts, tokens,
            answering<RemoteImageProvider>("loadImage" to "https://images.example/sports.png"), d)
        val crashes = SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java)))

        // Partner 7 gets up to a minute for the network round trip. Polling ends as soon as the
        // state leaves Initial.
        val found = CyteRelDetailsViewModel(FindMeldavexPartnerUseCase(partners, d), crashes).loaded(7, 60_000)
        // An unknown id leaves the state at Initial, so this call always waits the full two
        // seconds.
        val unknown = CyteRelDetailsViewModel(FindMeldavexPartnerUseCase(partners, d), crashes).loaded(99, 2_000)

        // The cast throws if the state is not Loaded, and lets the lines below read its fields.
        found as PartnerUiState.Loaded
        assertEquals(7, found.partnerId)
        assertEquals("Running shoes and kit", found.partnerDescription)
        assertEquals(listOf("One voucher per purchase"), found.termsList)
        assertEquals(PartnerUiState.Initial, unknown)
    }
}
