package com.mivania.meldavex.myactivity

import com.mivania.app.navigation.authenticated.idleUntil
import app.activity.GetActivityFeed
import app.activity.GetHomeActivityInfo
import app.activity.GetMeldavexUserAndActivities
import app.common3.DispatcherProvider
import app.common3.ScreenState
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.di.data.MeldaVexRepositoryFactory
import app.di.data.RepositoryFactory
import app.di.data.SessionStore
import app.domain.meldavex.GetMeldavexPartnersDetails
import app.domain.meldavex.ListMeldavexPartners
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.network.NetworkObserver
import app.network.NetworkState
import app.feature.factory.SubmitMeldavexUserDataUseCase
import app.form.field.RemoteImageProvider
import app.profile.GetBasicUserInfoInteractor
import app.rewards.info.RewardStrings
import app.usecase.GetPartnerId
import auth3.AccessTokenFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.app.AndroidApp
import com.mivania.meldavex.data.net.MeldaVexApiV3
import feature.callback.factory.RewardPartnersAndAmountUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import myactivity.model.MyActivityItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import app.di.data.signIn
import stubs.backend.BackendStandIn

/**
 * The Meldavex home: the member's profile and activity from the stand-in, through the home use
 * cases, become the progress card and the activity list led by a tip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MyActivityViewModelTest {
    private val backend = BackendStandIn.start()
    // Robolectric's default network has no internet capability; the stand-in is on loopback.
    private val connected = object : NetworkObserver { override fun state() = NetworkState.CONNECTED }

    @After
    fun tearDown() = backend.close()

    /**
     * Each proxy method returns the answer stored under its name; methods with no answer, and
     * every method when no pairs are given, return null.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    @Test
    fun homeShowsTheMembersProgressAndATipBeforeTheActivities() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val component = app.appComponent
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        val accounts = RepositoryFactory.newInstance(MeldaVexRepositoryFactory.newInstance(
            component.retrofit.create(MeldaVexApiV3::class.java), RewardStrings(app), connected),
            SessionStore())
        // IO runs work on background threads, so results arrive asynchronously and must be polled
        // for.
        val d = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        val token = backend.signIn()
        // The signed-in token serves as both the user id and the access token.
        val auth = answering<StripeConfig>("getUserId" to token, "getAccessToken" to token)
        // "1001" is the partner id passed to the feed and to the user lookup.
        val member = answering<UserDetailsStore>("getPartnerId" to "1001")
        val tokens = AccessTokenFetcher(auth, d)
        // This one user use case feeds both the activity arm and the partners arm of the view
        // model.
        val user = SubmitMeldavexUserDataUseCase(GetBasicUserInfoInteractor(tokens, GetPartnerId(member, d), d), accounts, d)
        val viewModel = MyActivityViewModel(
            GetMeldavexUserAndActivities(GetHomeActivityInfo(GetActivityFeed(accounts, auth, member, d), RewardStrings(app), d), user, d),
            RewardPartnersAndAmountUseCase(ListMeldavexPartners(GetMeldavexPartnersDetails(accounts, tokens,
                answering<RemoteImageProvider>(), d), d), user, d),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

        viewModel.loadUserAndActivities()
        // The view model waits 300 ms before showing the loaded activity: idleUntil moves the looper's clock on.
        idleUntil { viewModel.currentState().state == ScreenState.Empty }

        val state = viewModel.currentState()
        assertEquals(12, state.meldavexProgress?.parkruns)
        assertEquals(25, state.meldavexProgress?.balance)
        // Only the classes are compared: the tip comes first, followed by a run and then a reward.
        assertEquals(listOf(MyActivityItem.Tip::class, MyActivityItem.Run::class, MyActivityItem.Reward::class),
            state.activityInfo.activityInfo.map { it::class })
        // Activities from 2020 on: no "link your account" carousel.
        assertFalse(state.activityInfo.carouselShown)
    }
}
