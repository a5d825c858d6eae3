/*
 * Checks the women's health booking from both ends. One test presses through the signed-in host's
 * screens from My Team to the confirmation. The others build each step's view model directly over
 * its real use cases, a WHApiClient that talks through Retrofit and Moshi to the backend started
 * for the test instance, and dynamic proxies that answer for the member's stores. Everything a
 * test sees at the backend comes from that test's own instance, which is closed after each test.
 * `logged` gathers the event type ids that the proxy receives through uploadLogs. The remote
 * config JSON is written into Robolectric's active map while the fields are built, before any use
 * case reads it.
 */
package com.mivania.zennovia.feature.bookingSteps

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feature3.NavigationIds
import app.resources3.StringIds
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.zennovia.feature.WomensHealthScreens
import app.booking.slots.BookingSlotMapper
import app.booking.slots.TimeViewStateBuilder
import app.booking2.BookingSlotsLoader
import app.booking5.BookingDateFormatter
import app.common3.DispatcherProvider
import app.data.BenefitsRepository
import app.data.DateTimeRepository
import app.data.LogUploader
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.di.fragment.CancelBookingEvent
import app.di.fragment.CancelBookingViewModel
import app.di2.DaggerAppComponent
import app.di3.AppModule
import app.dratevo.BookSlotRequest
import app.dratevo.BookingResult
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.interactor.PersonIdLoader
import app.model.SupportService
import app.network.NetworkObserver
import app.network.NetworkState
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.profile.FormatPhoneNumberInteractor
import app.remote2.AppointmentRepositoryImpl
import app.remote2.FirebaseRemoteConfigSource
import app.remote2.SlotRepositoryImpl
import app.remote2.WHApiClient
import app.usecase.GetPartnerId
import app.wh.booking.BookWhAppointmentSlotUseCase
import app.wh.booking.ConfirmWhAppointmentUseCase
import app.wh.booking.GetAppointmentBookingEndSlotDateUseCase
import app.wh.booking.GetAppointmentBookingEndSlotUseCase
import app.wh.booking.GetAppointmentsForPersonUseCase
import app.wh.booking.GetDataForBookingConfirmationInteractor
import app.wh.booking.GetWhRemoteConfigFirstFlagUseCase
import app.zennovia.BookingStep3Args
import bookingstate.ErrorState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.zennovia.data.net.WHApi
import app.activity2.WHTorviTiaLoadingViewArgs
import com.mivania.zennovia.feature.bookingSteps.step2.Step2NavEvent
import com.mivania.zennovia.feature.bookingSteps.step2.Step2ViewModel
import com.mivania.zennovia.feature.bookingSteps.step3.BookingStep3ViewModel
import com.mivania.zennovia.feature.bookingSteps.step3.Step3Action
import com.mivania.zennovia.feature.bookingSteps.step3.Step3Error
import com.mivania.zennovia.feature.bookingSteps.step4.BookingStep4ViewModel
import com.mivania.zennovia.feature.bookingSteps.step4.BookingUiState
import com.mivania.zennovia.feature.bookingSteps.step4.Step4Effect
import com.mivania.zennovia.feature.cancelLoading.bookingJourney.LoadingNavigationEvent
import com.mivania.zennovia.feature.cancelLoading.bookingJourney.TorviTiaViewModel
import com.mivania.zennovia.feature.confirmation.BookingConfirmationViewModel
import com.mivania.zennovia.feature.confirmation.BookingConfirmationViewState
import com.squareup.moshi.Moshi
import event.LogEvent
import kotlinx.coroutines.Dispatchers
import org.joda.time.DateTime
import org.junit.After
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
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy

/**
 * A booking from My Team through the program's graph (package 0x92), then the booking steps' view models over their
 * use cases, the WHApi client and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WomensHealthBookingStepsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a backend of its own with no
     * earlier bookings, and tearDown closes it.
     */
    private val backend = BackendStandIn.start()
    /**
     * Unconfined starts each launched coroutine on the calling thread with no dispatch, so a view
     * model's work starts as soon as it is called.
     */
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
    /**
     * The crash reporter wraps a FirebaseCrashlytics made by Robolectric's Shadow.newInstanceOf
     * rather than one taken from a Firebase app.
     */
    private val launcher = SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java)))
    /**
     * The Retrofit service is built against the backend's base URL with a plain Moshi converter,
     * and every call of state() on the network observer reports CONNECTED.
     */
    private val client = WHApiClient(
        Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(WHApi::class.java),
        object : NetworkObserver { override fun state() = NetworkState.CONNECTED })
    /**
     * Both repositories share one client, so a slot booked through `slots` is read back through
     * `appointments` from the same backend.
     */
    private val slots = SlotRepositoryImpl(client)
    private val appointments = AppointmentRepositoryImpl(client)
    /**
     * Each test starts with an empty list, so the assertions can compare it with exactly the
     * events that test sent.
     */
    private val logged = mutableListOf<Int>()

    // The member's own details and stores, as the signed-in session would hold them.
    private inline fun <reified T> member(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "getPartnerId" -> "1001"
                "getPerson" -> PersonResponseModel("1001", "Aoife", "Byrne", "member@example.com", "087 123 4567",
                    34, "1990-02-01", null, null, false)
                "getPolicies" -> emptyList<Any>()
                "currentTimeMillis" -> 0L
                "uploadLogs" -> { logged += (args[0] as LogEvent).eventTypeId; Unit }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T

    /**
     * The partner id comes from the proxy's getPartnerId, "1001", which is also the id that the
     * direct backend calls below use.
     */
    private val partnerId = GetPartnerId(member<UserDetailsStore>(), dispatchers)
    /**
     * getPerson returns the record for Aoife Byrne with phone "087 123 4567", which the step 2,
     * step 4 and confirmation checks expect back.
     */
    private val person = GetPersonInteractor(member<BenefitsRepository>(), partnerId, dispatchers)
    /**
     * Every store in the logging chain is a proxy. A call to any method the proxy does not list
     * throws UnsupportedOperationException with the method's name, so a use case that needs more
     * of a store fails the test.
     */
    private val sendLog = logging.SendLogInteractor(member<LogUploader>(), partnerId,
        PersonIdLoader(member<PolicyRepository>(), partnerId, dispatchers), member<DateTimeRepository>(), dispatchers)
    /**
     * Calling remoteConfig() here writes the women's health JSON while the instance is built, so
     * it is in place before any view model loads.
     */
    private val config = GetWhRemoteConfigFirstFlagUseCase(FirebaseRemoteConfigSource(remoteConfig(), Moshi.Builder().build()), dispatchers)

    /**
     * Puts the JSON straight into the shadow's active map, so no fetch is needed. The buffer of 2
     * is the one that chosenTimeSlotGoesOnToTheTerms checks as two hours from now. webFormUrl is
     * empty until the failure test replaces it.
     */
    private fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().also {
        // Each call overwrites the key in the same singleton's map, so a later edit made through
        // that map lasts until another remoteConfig() call.
        ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(it), "active")["womens_health_config"] =
            """{"announcementBanner":null,"appointmentBookingDisplay":336,"appointmentBookingBuffer":2,"clinicTypeId":"WH",
               "openingHours":"","registrationProcess":"","serviceIntroSummary":"","step1CardDescription":"","step1CardTitle":"Video",
               "step1Copy":"","step1DisabledCards":[],"step1Title":"","timeGrouping":{"morning":{"startHour":0,"endHour":12},
               "afternoon":{"startHour":12,"endHour":17}},"whatWeDoCopy":"","whatWeDontTreatItems":null,"whatWeTreatItems":[],
               "yourConsultation1":"","yourConsultation2":"","yourConsultation3":"","yourConsultation4":"","webFormUrl":"","mode":"NATIVE"}"""
    }

    /**
     * Runs every task queued on the main looper at the time of the call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The answers come back on OkHttp's threads and resume on the main looper.
    private fun idleUntil(done: () -> Boolean) {
        // Polls at most for 60 seconds. When the time runs out it returns without failing, and the
        // assertion that follows reports the state.
        val end = System.currentTimeMillis() + 60_000
        // do-while runs at least once, so queued work is drained even when done() is already true.
        do {
            // The short sleep leaves time for the OkHttp threads to deliver before the looper is
            // drained again.
            Thread.sleep(10)
            idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    /**
     * A 30-minute slot on 5 Jan 2027 with "staff-7". Step 4 expects these same start and end
     * strings back in BookingResult.Success, and a second booking of it is refused as taken.
     */
    private val request = BookSlotRequest(SupportService.WomenHealth.id, "2027-01-05T09:00:00Z", "2027-01-05T09:30:00Z",
        "staff-7", "087 123 4567", "member@example.com", "Video")

    /**
     * Closes this instance's backend after each test.
     */
    @After
    fun tearDown() = backend.close()

    /**
     * Runs under AndroidApp instead of the class's plain Application, because the signed-in host
     * needs the real app graph.
     */
    @Test
    @Config(application = AndroidApp::class)
    fun bookingFromMyTeamGoesThroughTheFourStepsToItsConfirmation() {
        // The launch gate fetched remote config: the women's health config and terms of stubs/remote-config.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // The host is started against this instance's backend, so the person record and the slots
        // both come from it.
        val screens = WomensHealthScreens(startSignedInHost(RuntimeEnvironment.getApplication() as AndroidApp, backend))
        val activity = screens.activity
        screens.openFromMyTeam()

        // "Book now" on the dashboard opens step 1, where the "Video" card, the step1CardTitle,
        // opens step 2.
        screens.press(activity.getString(StringIds.common_book_now))
        screens.waitFor(NavigationIds.wh_step1)
        screens.press("Video")
        screens.waitFor(NavigationIds.wh_step2)
        // The member's details, as the stand-in's person record has them.
        idleUntilShown { screens.texts().any { it.startsWith("Wh step2 personal info text Aoife Byrne ") } }
        // The assertion message carries the whole text list, so a failure shows what the screen
        // held.
        assertTrue(screens.texts().toString(), screens.texts().any { it.startsWith("Wh step2 personal info text Aoife Byrne ") })
        // type waits for a tagged node with SetText and sets its text. The email changes from the
        // record's, and the next steps use the typed one.
        screens.type(StringIds.test_tag_common_mobile_number, "087 123 4567")
        screens.type(StringIds.test_tag_common_email, "aoife@example.com")
        // Next is found by its test tag and pressed through the nearest clickable ancestor.
        screens.pressTagged(StringIds.test_tag_default_next)
        screens.waitFor(NavigationIds.wh_step3)
        // The day's free slots at the stand-in, as time chips: the member picks the last one.
        fun chips() = screens.nodes().filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.flatten().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.matches(Regex("\\d\\d:\\d\\d")) } } }
        // A chip is any clickable node whose subtree holds text of the form two digits, colon, two
        // digits, such as "09:00".
        idleUntilShown { chips().isNotEmpty() }
        // The last chip's first text is kept as `time`, because the confirmation must end with "at
        // " followed by it.
        val time = chips().last().flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.first().text
        // The chip is clicked without idling. pressTagged then idles while it waits for the Next
        // tag, so the choice is applied before Next is pressed.
        chips().last().config[SemanticsActions.OnClick].action!!.invoke()
        screens.pressTagged(StringIds.test_tag_default_next)
        screens.waitFor(NavigationIds.wh_step4)

        // The terms are read, then accepted.
        screens.pressTagged(StringIds.test_tag_button_terms_and_conditions)
        // The terms are checked through viewTexts because they are drawn by a plain TextView, not
        // by a Compose text node.
        screens.waitFor(NavigationIds.wh_terms)
        idleUntilShown { "Bring your policy card." in screens.viewTexts() }
        assertTrue(screens.viewTexts().toString(), "Bring your policy card." in screens.viewTexts())
        // Back returns to step 4 with the slot still chosen, and only then is the switch flipped.
        activity.onBackPressedDispatcher.onBackPressed()
        screens.waitFor(NavigationIds.wh_step4)
        // toggle flips the first node that is both toggleable and clickable, here the terms
        // acceptance switch. Completing the booking needs it.
        screens.toggle()
        screens.pressTagged(StringIds.test_tag_wh_step4_complete_booking)
        screens.waitFor(NavigationIds.wh_booking_confirmation)
        // The confirmation shows the chosen time and the person's full name from the backend's
        // record.
        idleUntilShown { screens.texts().any { it.endsWith("at $time") } }
        assertTrue(screens.texts().toString(), screens.texts().any { it.endsWith("at $time") })
        assertTrue(screens.texts().toString(), screens.texts().any { it.endsWith("Aoife Byrne") })
    }

    /**
     * Calls the navigation package's idleUntil by its full name, because the private idleUntil of
     * this class would otherwise be chosen.
     */
    private fun idleUntilShown(done: () -> Boolean) = com.mivania.app.navigation.authenticated.idleUntil(done)

    @Test
    fun leavingTheJourneyGoesBackOrToTheChosenTab() {
        // Builds the view model with no use cases, so the nav events come from the args alone.
        val viewModel = TorviTiaViewModel()

        // A menu item of 0 means going back, while any other value, such as 7, becomes
        // NavigateToMenuItem with that value.
        viewModel.processNavArgs(WHTorviTiaLoadingViewArgs(0))
        assertEquals(LoadingNavigationEvent.NavigateBack, viewModel.navEventsLiveData.value)
        viewModel.processNavArgs(WHTorviTiaLoadingViewArgs(7))
        assertEquals(LoadingNavigationEvent.NavigateToMenuItem(7), viewModel.navEventsLiveData.value)
    }

    @Test
    fun chosenTimeSlotGoesOnToTheTerms() {
        // The slot loader is built over real use cases: the end slot from the remote config's
        // limits, the slots from the backend, and logging through the proxies.
        val viewModel = BookingStep3ViewModel(
            BookingSlotsLoader(GetAppointmentBookingEndSlotUseCase(slots, GetAppointmentBookingEndSlotDateUseCase(dispatchers),
                config, partnerId, dispatchers), sendLog, config, dispatchers),
            BookingSlotMapper(), TimeViewStateBuilder(RuntimeEnvironment.getApplication().resources), sendLog, launcher)

        // The args carry the phone, the email and the consultation type chosen on the earlier
        // steps.
        viewModel.loadData(BookingStep3Args("087 123 4567", "member@example.com", "Video"))
        // Polls until the state leaves Fallback, then expects Retry as the state that is reached.
        idleUntil { viewModel.currentState().uiState != Step3Error.Fallback }
        val state = viewModel.stateLiveData.value!!
        assertEquals(Step3Error.Retry, state.uiState)
        // The first free slot of the first day with slots is chosen for the member, at least the buffer from now.
        val offered = state.timeSlotAccordionState.rows.flatMap { it.slots }
        // Nothing has been picked yet, so the first slot is the selected one.
        assertEquals(offered.first(), state.timeSlotAccordionState.selectedTimeSlot)
        assertTrue(offered.all { it.localDateTime.toLocalDate() == state.dateCalenderViewState.selectedDay!!.slotDate })
        assertTrue(offered.first().localDateTime.isAfter(DateTime().toLocalDateTime().plusHours(2)))

        // The last slot is picked, so the check shows the chosen slot replaced the first one.
        val chosen = offered.last()
        viewModel.selectTimeSlot(chosen)
        idle()
        viewModel.navigateToReviewTerms()
        idle()
        // The nav event carries the chosen slot's start and end and the staff id "staff-7" from
        // the backend's slots.
        assertEquals(Step3Action.NavigateToReviewTerms(chosen.slotDateTime, chosen.slotEndTime, "staff-7"),
            viewModel.navEventsLiveData.value)
    }

    @Test
    fun contactDetailsAreCheckedBeforeStep3() {
        // The phone number service comes from the real Dagger AppComponent, built over the
        // Robolectric application.
        val phoneNumbers = DaggerAppComponent.builder().appModule(AppModule(RuntimeEnvironment.getApplication())).build()
            .getPhoneNumberService()
        val viewModel = Step2ViewModel(step2data.WhGetDataForStep2Interactor(person, dispatchers),
            FormatPhoneNumberInteractor(phoneNumbers, dispatchers), validation.ValidateEmailInteractor(dispatchers), launcher)

        // Loads the person through the Unconfined dispatcher, so the full name can be read at
        // once.
        viewModel.loadData()
        assertEquals("Aoife Byrne", viewModel.currentState().personalInfo.getFullName())
        // "aoife@example" has no dot after the @. It fails validation, and no event is posted.
        viewModel.setEmail("aoife@example")
        viewModel.validateContact()
        idle()
        assertFalse(viewModel.currentState().isEmailValid)
        assertEquals(null, viewModel.navEventsLiveData.value)

        // With a valid email the event carries the record's phone number and the new email.
        viewModel.setEmail("aoife@example.com")
        viewModel.validateContact()
        idle()
        assertEquals(Step2NavEvent.NavigateToStep3("087 123 4567", "aoife@example.com"), viewModel.navEventsLiveData.value)
    }

    @Test
    fun acceptedTermsBookTheSlotAndATakenSlotIsRefused() {
        val viewModel = BookingStep4ViewModel(BookWhAppointmentSlotUseCase(slots, person, config, dispatchers),
            BookingDateFormatter(), sendLog, launcher)

        // Without acceptance the dialog is shown and nothing is booked, so the backend has no
        // booking before the accepted call.
        viewModel.confirmTermsAndConditions(false, request)
        assertTrue(viewModel.currentState().showAcceptTAndCDialog)
        viewModel.confirmTermsAndConditions(true, request)
        idleUntil { viewModel.navEventsLiveData.value != null }
        val booked = (viewModel.navEventsLiveData.value as Step4Effect.NavigateToBookingConfirmation).bookingSlotResponse
        // bookingId 1 is what this test's fresh backend gives the first booking, and the name and
        // type come from the person record and the request.
        assertEquals(BookingResult.Success(1, request.slotDate, request.slotEndDate, "Video", "Aoife Byrne"), booked)
        assertEquals(BookingUiState.Completed, viewModel.currentState().uiState)
        // Exactly one log event, with id 98, is uploaded for the completed booking.
        assertEquals(listOf(98), logged)

        // The confirmation screen reads the booking back from the member's appointments.
        val confirmation = BookingConfirmationViewModel(BookingDateFormatter(),
            GetDataForBookingConfirmationInteractor(GetAppointmentsForPersonUseCase(appointments, person, dispatchers), dispatchers),
            launcher)
        // The confirmation finds the booking by its id among the person's appointments, read from
        // the same backend.
        confirmation.loadBookingData(booked.bookingId)
        idleUntil { confirmation.currentState() != BookingConfirmationViewState.Loading }
        assertEquals("Aoife Byrne", (confirmation.currentState() as BookingConfirmationViewState.Success).personName)

        // Booking the same request again is refused as taken, because the backend already holds
        // the slot.
        viewModel.bookSlot(request)
        idleUntil { viewModel.navEventsLiveData.value == Step4Effect.BookingSlotTaken }
        assertEquals(Step4Effect.BookingSlotTaken, viewModel.navEventsLiveData.value)
    }

    @Test
    fun aBookingTheBackendFailsShowsTheErrorWithTheWebForm() {
        val viewModel = BookingStep4ViewModel(BookWhAppointmentSlotUseCase(slots, person, config, dispatchers),
            BookingDateFormatter(), sendLog, launcher)
        // The same FirebaseRemoteConfig singleton's active map, filled by remoteConfig() when this
        // instance was built.
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")
        // Only the empty webFormUrl is replaced. If the JSON text changed its spacing, the replace
        // would match nothing and the URL check would fail.
        active["womens_health_config"] = active["womens_health_config"]!!.replace("\"webFormUrl\":\"\"", "\"webFormUrl\":\"https://example.com/form\"")
        // The backend is down, so the booking fails and the web form is offered instead.
        backend.close()

        // Every request now fails to connect, so the booking ends in the generic error with the
        // configured form URL.
        viewModel.bookSlot(request)
        idleUntil { viewModel.navEventsLiveData.value != null }
        assertEquals(Step4Effect.ShowGenericError, viewModel.navEventsLiveData.value)
        assertEquals("https://example.com/form", (viewModel.currentState().uiState as BookingUiState.ApiFailureError).webFormUrl)
    }

    @Test
    fun cancelledAppointmentLeavesTheListAndAnUnknownOneShowsAnError() {
        // The appointment is booked straight through the repository, outside any view model, so
        // only the cancel is logged.
        val bookingId = kotlinx.coroutines.runBlocking { slots.bookSlot("1001", request).bookingId }
        val viewModel = CancelBookingViewModel(ConfirmWhAppointmentUseCase(appointments, person, dispatchers), sendLog, launcher)

        viewModel.cancelBooking(bookingId)
        idleUntil { viewModel.navEventsLiveData.value != null }
        // After the cancel the person's appointment list at the backend is empty, and exactly one
        // event, id 99, has been logged.
        assertEquals(CancelBookingEvent.FinishedEvent, viewModel.navEventsLiveData.value)
        assertEquals(emptyList<Any>(), kotlinx.coroutines.runBlocking { appointments.getAppointments("1001") })
        assertEquals(listOf(99), logged)

        // Cancelling the same id again leaves the view model in ErrorState.Error and posts no
        // further event.
        viewModel.cancelBooking(bookingId)
        idleUntil { viewModel.currentState().error != ErrorState.NoError }
        assertTrue(viewModel.currentState().error is ErrorState.Error)
    }
}
