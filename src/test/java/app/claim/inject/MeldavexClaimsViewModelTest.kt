package app.claim.inject

import app.common3.DispatcherProvider
import app.data.RemoteConfig
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.di.data.MeldaVexRepositoryFactory
import app.di.data.RepositoryFactory
import app.di.data.SessionStore
import app.domain.meldavex.RedeemVoucherSaver
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.network.NetworkObserver
import app.network.NetworkState
import app.feature.factory.GetRemoteConfigValueUseCase
import app.feature.factory.SubmitMeldavexUserDataUseCase
import app.profile.GetBasicUserInfoInteractor
import app.rewards.info.RewardStrings
import app.usecase.GetPartnerId
import auth3.AccessTokenFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.meldavex.data.net.MeldaVexApiV3
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import app.di.data.signIn
import stubs.backend.BackendStandIn

/**
 * The park-run claim sheet: one load brings the member's reward balance from the stand-in and the
 * programme's end date from remote config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MeldavexClaimsViewModelTest {
    private val backend = BackendStandIn.start()
    // Robolectric's default network has no internet capability; the stand-in is on loopback.
    private val connected = object : NetworkObserver { override fun state() = NetworkState.CONNECTED }

    @After
    fun tearDown() = backend.close()

    /**
     * The proxy answers a method with the value paired with its name and returns null for any
     * other method. With duplicate names, the last pair wins.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    @Test
    fun oneLoadBringsTheBalanceAndTheProgrammeEndDate() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val component = app.appComponent
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        val remote = MeldaVexRepositoryFactory.newInstance(component.retrofit.create(MeldaVexApiV3::class.java),
            RewardStrings(app), connected)
        val accounts = RepositoryFactory.newInstance(remote, SessionStore())
        // Work on this dispatcher leaves the test thread, which is why the result is awaited with
        // idleUntil rather than read at once.
        val d = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        // This dispatcher runs each block immediately on the thread that dispatches it, with no
        // queue.
        val inPlace = object : DispatcherProvider { override fun dispatcher() = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = block.run() } }
        val userInfo = GetBasicUserInfoInteractor(AccessTokenFetcher(answering<StripeConfig>("getAccessToken" to backend.signIn()), d),
            GetPartnerId(answering<UserDetailsStore>("getPartnerId" to "1001"), d), d)
        val viewModel = MeldavexClaimsViewModel(
            // Remote config answers at once: its use case runs in place, done before the balance request has started.
            GetRemoteConfigValueUseCase(answering<RemoteConfig>("getMeldavexRewardsProgrammeEndDate" to "31 Dec"), inPlace),
            SubmitMeldavexUserDataUseCase(userInfo, accounts, d),
            RedeemVoucherSaver(userInfo, remote, accounts, d),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

        viewModel.loadRewardEndDate()
        // Both fields have to be non-null, because they arrive on different dispatchers and at
        // different times.
        idleUntil { viewModel.currentState().meldavexRewardsEndDate != null && viewModel.currentState().rewardBalance != null }

        assertEquals(ClaimState.CLAIMS_LOADED, viewModel.currentState().meldavexClaimsViewStates)
        assertEquals("31 Dec", viewModel.currentState().meldavexRewardsEndDate)
        assertEquals("25", viewModel.currentState().rewardBalance)
        assertEquals(null, viewModel.currentState().errorCode)
    }
}
