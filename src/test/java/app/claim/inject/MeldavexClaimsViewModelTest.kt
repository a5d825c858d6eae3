package app.claim.inject

import android.os.Looper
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
        val d = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        val userInfo = GetBasicUserInfoInteractor(AccessTokenFetcher(answering<StripeConfig>("getAccessToken" to backend.signIn()), d),
            GetPartnerId(answering<UserDetailsStore>("getPartnerId" to "1001"), d), d)
        val viewModel = MeldavexClaimsViewModel(
            GetRemoteConfigValueUseCase(answering<RemoteConfig>("getMeldavexRewardsProgrammeEndDate" to "31 Dec"), d),
            SubmitMeldavexUserDataUseCase(userInfo, accounts, d),
            RedeemVoucherSaver(userInfo, remote, accounts, d),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

        viewModel.loadRewardEndDate()
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.currentState().meldavexRewardsEndDate == null ||
                viewModel.currentState().rewardBalance == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("31 Dec", viewModel.currentState().meldavexRewardsEndDate)
        assertEquals("25", viewModel.currentState().rewardBalance)
        assertEquals(null, viewModel.currentState().errorCode)
    }
}
