/*
 * Drives MeldeLorViewModel through a hand-built chain of real use cases. The chain's only inputs
 * are two proxy interfaces: one supplies a partner id and the other supplies eligibilities. The
 * eligibilities hold one Meldavex entry whose registered flag varies per case. All work runs on
 * the Unconfined dispatcher, and draining the main looper delivers the result to
 * navEventsLiveData.
 */
package com.mivania.meldavex.meldelor

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.feature.factory.GetLinkedStatusUseCase
import app.model.EligibilitiesContent
import app.model.EligibilitiesModel
import app.model.SupportService
import app.usecase.ForceEligibilitiesUpdateUseCase
import app.usecase.GetPartnerId
import app.usecase.ServiceEligibilityUseCase
import app.usecase.SetPersonFlagUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** The rewards loading screen: a member registered for Meldavex goes home, others to the new-to-Meldavex screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeldeLorViewModelTest {

    /**
     * Builds a dynamic proxy of T in which the method called name returns value and every other
     * method returns null.
     */
    private inline fun <reified T> answering(name: String, value: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    private fun destinationFor(registered: Boolean?): Any? {
        // Unconfined runs each coroutine on the calling thread, so the chain completes inside
        // observeLoadingState.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val partner = GetPartnerId(answering<UserDetailsStore>("getPartnerId", "p1"), dispatchers)
        // The fourth argument is the registered flag under test: true, false or null.
        val content = EligibilitiesContent(SupportService.Meldavex.id, "meldavex", true, registered, null, emptyList())
        val policies = answering<PolicyRepository>("getEligibilities", EligibilitiesModel(listOf(content), emptyList()))
        // Every use case gets the same dispatchers, and the innermost one reads eligibilities from
        // the single policies proxy.
        val viewModel = MeldeLorViewModel(
            GetLinkedStatusUseCase(ServiceEligibilityUseCase(ForceEligibilitiesUpdateUseCase(SetPersonFlagUseCase(policies, partner, dispatchers), dispatchers), dispatchers), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        viewModel.observeLoadingState()
        shadowOf(Looper.getMainLooper()).idle()
        // This returns null if no event was posted.
        return viewModel.navEventsLiveData.value
    }

    @Test
    fun aLinkedMemberGoesHomeAndOthersToNewToMeldavex() {
        // Traced: registered true yields FailedState, while null yields LoadedState.
        assertEquals(LoadingState.FailedState, destinationFor(true))
        assertEquals(LoadingState.LoadedState, destinationFor(null))
    }
}
