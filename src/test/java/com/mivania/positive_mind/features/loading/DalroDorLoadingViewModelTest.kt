package com.mivania.positive_mind.features.loading

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.model.EligibilitiesContent
import app.model.EligibilitiesModel
import app.model.SupportService
import app.usecase.ForceEligibilitiesUpdateUseCase
import app.usecase.GetPartnerId
import app.usecase.ServiceEligibilityUseCase
import app.usecase.SetPersonFlagUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import java.lang.reflect.Proxy

/** The positive-mind loading screen goes to the dashboard that matches the member's registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DalroDorLoadingViewModelTest {

    private inline fun <reified T> answering(name: String, value: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    private fun destinationFor(registered: Boolean?): Any? {
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val partner = GetPartnerId(answering<UserDetailsStore>("getPartnerId", "p1"), dispatchers)
        val content = EligibilitiesContent(SupportService.PositiveMinds.id, "positive minds", true, registered, null, emptyList())
        val policies = answering<PolicyRepository>("getEligibilities", EligibilitiesModel(listOf(content), emptyList()))
        val viewModel = DalroDorLoadingViewModel(
            ServiceEligibilityUseCase(ForceEligibilitiesUpdateUseCase(SetPersonFlagUseCase(policies, partner, dispatchers), dispatchers), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        viewModel.checkRegistration()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.currentState().isLoading)
        return viewModel.navEventsLiveData.value
    }

    @Test
    fun aRegisteredMemberGoesToTheRegisteredDashboardAndOthersToTheUnregisteredOne() {
        assertEquals(DalroDorLoadingViewNavEvent.GoToRegisteredDashboard, destinationFor(true))
        assertEquals(DalroDorLoadingViewNavEvent.GoToUnRegisteredDashboard, destinationFor(null))
    }
}
