package app.factory.core

import com.mivania.app.navigation.authenticated.idleUntil
import app.activity.GetActivityFeed
import app.activity.GetActivityHistory
import app.common3.DispatcherProvider
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.di.data.MeldaVexRepositoryFactory
import app.di.data.RepositoryFactory
import app.di.data.SessionStore
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.network.NetworkObserver
import app.network.NetworkState
import app.rewards.info.RewardStrings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.app.AndroidApp
import com.mivania.meldavex.data.net.MeldaVexApiV3
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import myactivity.model.MyActivityItem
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
 * The Meldavex activity history: the member's feed from the stand-in through the account
 * repository and the history use cases, grouped under a dated header by the view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ActivityHistoryViewModelTest {
    private val backend = BackendStandIn.start()
    // Robolectric's default network has no internet capability; the stand-in is on loopback.
    private val connected = object : NetworkObserver { override fun state() = NetworkState.CONNECTED }

    @After
    fun tearDown() = backend.close()

    /**
     * Returns value only for the method called name; every other method on the proxy returns null.
     */
    private inline fun <reified T> answering(name: String, value: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    @Test
    fun theMembersRunAndRewardAreListedUnderOneMonthHeader() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val component = app.appComponent
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        val accounts = RepositoryFactory.newInstance(MeldaVexRepositoryFactory.newInstance(
            component.retrofit.create(MeldaVexApiV3::class.java), RewardStrings(app), connected),
            SessionStore())
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        // getAccessToken answers the Bearer value from signIn, and getPartnerId answers 1001, the
        // seed member.
        val feed = GetActivityFeed(accounts, answering<StripeConfig>("getAccessToken", backend.signIn()),
            answering<UserDetailsStore>("getPartnerId", "1001"), dispatchers)
        val viewModel = ActivityHistoryViewModel(GetActivityHistory(feed, dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

        viewModel.loadActivityHistory()
        // Polls until the view model reaches Loaded, since the feed is fetched on IO dispatchers.
        idleUntil { viewModel.currentState() is ActivityHistoryState.Loaded }

        val items = (viewModel.currentState() as ActivityHistoryState.Loaded).items
        // Both entries fall in May 2024, so a single header with month and year leads the list.
        assertEquals(MyActivityItem.DateHeader("May", "2024"), items[0])
        // The run and then the reward follow, checked by class only.
        assertEquals(listOf(MyActivityItem.Run::class, MyActivityItem.Reward::class), items.drop(1).map { it::class })
    }
}
