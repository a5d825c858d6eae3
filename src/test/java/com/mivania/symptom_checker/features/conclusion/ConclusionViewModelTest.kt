package com.mivania.symptom_checker.features.conclusion

import com.mivania.app.navigation.authenticated.idleUntil
import android.content.Context
import app.common3.DispatcherProvider
import event.LogEvent
import app.data.LogUploader
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.di.singleton.PreferredDistanceUnitMapper
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.interactor.PersonIdLoader
import app.network.NetworkObserver
import app.network.NetworkState
import app.preferences.AppPreferences
import app.renbetor.mapper.RenbeTorMapper
import app.usecase.GetPartnerId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import conclusiondata.RiskLevel
import conclusionscreen.GetDataForConclusionScreenInteractor
import ie.mivania.renbetor.data.dto.TraversalRequestDTO
import ie.mivania.renbetor.data.net.RenbeTorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.SendLogInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import repository2.RenbeTorRemoteSource
import repository2.RenbeTorRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/** The conclusion screen's report, fetched from the stand-in for a started traversal, and its close dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConclusionViewModelTest {
    private val backend = BackendStandIn.start()
    /**
     * The uploader appends from the IO dispatcher while idleUntil reads on the test thread, so a
     * copy-on-write list keeps those reads consistent.
     */
    private val logs = java.util.concurrent.CopyOnWriteArrayList<LogEvent>()

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a proxy of interface T whose method called name returns value, while every other
     * method returns null. For example, answering<UserDetailsStore>("getPartnerId", "p1") yields
     * "p1" from getPartnerId. A non-matching method with a primitive return type would throw when
     * its null is unboxed.
     */
    private inline fun <reified T> answering(name: String, value: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    @Test
    fun aFinishedTraversalShowsItsReportAndTheCloseDialogLeavesTheChecker() {
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        val source = RenbeTorRemoteSource(
            object : NetworkObserver { override fun state() = NetworkState.CONNECTED },
            Retrofit.Builder().baseUrl(backend.baseUrl())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build().create(RenbeTorApi::class.java))
        val context: Context = RuntimeEnvironment.getApplication()
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val repository = RenbeTorRepository(RenbeTorMapper(),
            AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"), prefs("syvinor"),
                prefs("medid"), prefs("crypto"), prefs("renbetor")),
            source)
        val traversalId = runBlocking { source.createTraversal(TraversalRequestDTO("HEADACHE")).traversalId }
        val partner = GetPartnerId(answering<UserDetailsStore>("getPartnerId", "p1"), dispatchers)
        val uploader = object : LogUploader { override suspend fun uploadLogs(logs: LogEvent) { this@ConclusionViewModelTest.logs += logs } }
        // The PolicyRepository proxy matches only a method called "x", so each of its real methods
        // answers null. The clock proxy returns 5 from currentTimeMillis, and its interface type
        // is inferred from SendLogInteractor's parameter.
        val sendLog = SendLogInteractor(uploader, partner, PersonIdLoader(answering<PolicyRepository>("x", null), partner, dispatchers),
            answering("currentTimeMillis", 5L), dispatchers)

        // FirebaseCrashlytics comes from a Robolectric shadow instance, so no Firebase app has to
        // be initialised.
        val viewModel = ConclusionViewModel(GetDataForConclusionScreenInteractor(repository, dispatchers), sendLog,
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        viewModel.loadConclusionData(traversalId)
        // The wait covers both the success state and at least one uploaded log, so every assert
        // below sees its data.
        idleUntil { viewModel.currentState().viewState is ConclusionContent.SuccessState && logs.isNotEmpty() }

        val success = viewModel.currentState().viewState as ConclusionContent.SuccessState
        assertEquals(RiskLevel.LOW, success.messageViewState.data.level)
        assertEquals("Tension headache", success.reasonConclusionSection.data.conclusions!!.single().text)
        // Reason conclusions lose their bullets and their section starts expanded.
        assertEquals(emptyList<String>(), success.reasonConclusionSection.data.conclusions!!.single().bullets)
        assertTrue(success.reasonConclusionSection.initiallyExpanded)
        assertNull(success.otherConclusionSection.data.conclusions)
        // The load produces exactly one log, and its event type is 137.
        assertEquals(137, logs.single().eventTypeId)

        // Opening the dialog and then handling its destination ends with the dialog flag false.
        // The LiveData's value becomes PopToTraversal and is read directly, with no observer.
        viewModel.showCloseDialog()
        viewModel.handleDestination()
        assertEquals(false, viewModel.currentState().showCloseDialog)
        assertEquals(ConclusionNavEvent.PopToTraversal, viewModel.navEventsLiveData.value)
    }
}
