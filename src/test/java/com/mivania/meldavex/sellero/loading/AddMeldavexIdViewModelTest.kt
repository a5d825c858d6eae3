package com.mivania.meldavex.sellero.loading

import com.mivania.app.navigation.authenticated.idleUntil
import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.di.data.MeldaVexRepositoryFactory
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.feature.factory.SubmitMeldavexIdUseCase
import app.profile.GetBasicUserInfoInteractor
import app.rewards.info.RewardStrings
import app.usecase.GetPartnerId
import app.usecase.SetPersonFlagUseCase
import auth3.AccessTokenFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.app.AndroidApp
import com.mivania.meldavex.data.net.MeldaVexApiV3
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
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
 * Linking the entered Meldavex ID at the stand-in: the member's own ID links and goes home; an ID
 * that does not match their details ends in an error that only goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class AddMeldavexIdViewModelTest {
    /**
     * Started for each test instance and closed in tearDown.
     */
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.close()

    /**
     * Returns null for any method not listed, so answering<PolicyRepository>() answers null to
     * every call.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    @Test
    fun theMembersOwnIdLinksAndAnotherOneCannot() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val component = app.appComponent
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        // IO runs work on background threads, so results are polled for rather than obtained by
        // idling the main looper.
        val d = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        // Partner id "1001" is shared by the user-info lookup and the flag use case.
        val partner = GetPartnerId(answering<UserDetailsStore>("getPartnerId" to "1001"), d)
        val linking = SubmitMeldavexIdUseCase(
            MeldaVexRepositoryFactory.newInstance(component.retrofit.create(MeldaVexApiV3::class.java),
                RewardStrings(app), component.networkObserver),
            GetBasicUserInfoInteractor(AccessTokenFetcher(answering<StripeConfig>("getAccessToken" to backend.signIn()), d), partner, d),
            SetPersonFlagUseCase(answering<PolicyRepository>(), partner, d), d)
        val crashes = SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java)))

        // Polls on both conditions because loading alone is also false before the submission
        // begins.
        fun AddMeldavexIdViewModel.submitted(meldavexId: String): AddMeldavexIdViewModel = apply {
            this.submit(meldavexId)
            idleUntil { !currentState().loading && currentState().meldavexId.isNotEmpty() }
        }

        // Run one after the other on separate view models, so their states do not mix.
        val linked = AddMeldavexIdViewModel(linking, crashes).submitted("A1001")
        val mismatched = AddMeldavexIdViewModel(linking, crashes).submitted("A999")

        assertEquals(AddMeldavexIdEvent.Linked, linked.navEventsLiveData.value)
        assertEquals(null, linked.currentState().errorState)
        // tryAgain false means the error offers no retry.
        assertFalse(mismatched.currentState().errorState!!.tryAgain)
    }
}
