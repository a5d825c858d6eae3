/*
 * Drives DynamicViewModel through the whole path for the dermatology page. A JSON config planted
 * in the Robolectric shadow of FirebaseRemoteConfig is read by RemoteDynamicConfigSource, mapped
 * to models by the mapper chain, and then mapped to view states by DynamicViewModelMapper.
 * Collaborators this path should not use are proxies that throw on any call. The test then follows
 * the leaving-app flow: an external-link call to action raises a dialog, and the primary action
 * closes it and emits one OpenUrl event.
 */
package app.dynamic

import com.mivania.app.navigation.authenticated.idleUntil
import android.os.Looper
import app.common3.DispatcherProvider
import app.common3.NavEvent
import app.data.LogUploader
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.dynamic.mapper.CentreHeaderMapper
import app.dynamic.mapper.DynamicModelMapper
import app.dynamic.mapper.DynamicSectionCardMapper
import app.dynamic.mapper.DynamicSectionMapper
import app.dynamic.mapper.IconListParser
import app.dynamic.mapper.MessageParser
import app.dynamic.mapper.PlaceholderResolver
import app.dynamicui.DynamicUiItem
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.interactor.PersonIdLoader
import app.repository.RemoteDynamicConfigSource
import app.tracking.SendGoogleAnalyticsCtaInteractor
import app.usecase.DynamicUiUseCase
import app.usecase.GetPartnerId
import analytics.AnalyticsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import event.LogEvent
import kotlinx.coroutines.Dispatchers
import logging.SendLogInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicViewModelTest {

    /**
     * Every call throws UnsupportedOperationException naming the method, so any use of such a
     * dependency fails the test.
     */
    private inline fun <reified T> refusing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun aDynamicPageShowsItsBlocksAndAsksBeforeOpeningAnExternalLink() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Writes straight into the shadow's active values under dermatology_config, the config
        // this test expects selecting Dermatology to read. No fetch or activation step is
        // involved.
        ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(remoteConfig), "active")["dermatology_config"] =
            """{"dynamic":[{"key":"centreHeader","data":{"title":"Skin","info":"Photos of your skin"}},
               {"key":"section","data":{"title":"Book","callToAction":{"type":"externalUrl","title":"Open","action":"https://example.org/book"},
                "items":[{"description":"Take photos"}]}}]}"""
        // IO runs the loading off the test thread, so the state is polled with idleUntil below.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        // The qualified name selects the config-side CallToActionMapper. The unqualified
        // CallToActionMapper used for the view-state mappers below resolves in this package.
        val ctas = app.dynamic.mapper.CallToActionMapper()
        // PlaceholderResolver's dependencies refuse every call, so the test fails if resolving
        // this config needs them.
        val source = RemoteDynamicConfigSource(remoteConfig,
            DynamicModelMapper(DynamicSectionMapper(ctas, IconListParser()), DynamicSectionCardMapper(ctas, IconListParser()),
                MessageParser(), CentreHeaderMapper()),
            PlaceholderResolver(refusing(), refusing()))
        val items = DynamicItemViewStateMapper(IconMapper(RuntimeEnvironment.getApplication()))
        val mapper = DynamicViewModelMapper(AnnouncementBannerViewStateMapper(),
            DynamicSectionViewStateMapper(CallToActionMapper(), items), SectionCardViewStateMapper(CallToActionMapper(), items),
            CentreHeaderViewStateMapper())
        val partner = GetPartnerId(refusing<UserDetailsStore>(), dispatchers)
        val logs = mutableListOf<LogEvent>()
        // The uploader only collects events, which lets the test check that nothing was logged.
        // The other SendLogInteractor inputs refuse calls.
        val sendLog = SendLogInteractor(object : LogUploader { override suspend fun uploadLogs(event: LogEvent) { logs += event } },
            partner, PersonIdLoader(refusing<PolicyRepository>(), partner, dispatchers), refusing(), dispatchers)
        val viewModel = DynamicViewModel(sendLog, DynamicUiUseCase(source, dispatchers), mapper,
            SendGoogleAnalyticsCtaInteractor(refusing<AnalyticsManager>(), dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        val events = mutableListOf<NavEvent>()
        // observeForever needs no lifecycle owner, so every posted NavEvent is collected.
        viewModel.navEventsLiveData.observeForever { events += it }

        viewModel.selectType(DynamicUiItem.Dermatology)
        // Polls until loading on the IO dispatcher has produced Loaded.
        idleUntil { viewModel.currentState().uiState is DynamicViewUiState.Loaded }

        val open = CallToAction.ExternalLink("Open", "https://example.org/book")
        // Both config blocks appear in order as view states. The section's externalUrl call to
        // action becomes the CallToAction.ExternalLink built above.
        assertEquals(listOf(CentreHeaderViewState("Skin", "Photos of your skin"),
            SectionViewState(callToAction = open, title = "Book", items = listOf(ItemViewState(0, "Take photos")),
                addTopMarginOrPadding = false)),
            (viewModel.currentState().uiState as DynamicViewUiState.Loaded).items)

        // An external link first asks to leave the app; continuing opens it and closes the dialog.
        viewModel.onCallToAction(open)
        assertTrue(viewModel.currentState().showLeavingAppDialog)
        // No navigation yet; the link waits for an answer to the dialog.
        assertTrue(events.isEmpty())
        viewModel.onPrimaryAction()
        // Runs the main looper so the posted navigation event reaches the observer before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.currentState().showLeavingAppDialog)
        assertEquals(listOf(DynamicViewNavEvent.OpenUrl("https://example.org/book")), events)
        // No log event was uploaded at any point in the flow.
        assertTrue(logs.isEmpty())
    }
}
