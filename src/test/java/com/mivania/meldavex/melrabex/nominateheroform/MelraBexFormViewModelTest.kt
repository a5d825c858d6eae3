/*
 * Tests MelraBexFormViewModel with real validators, real phone formatting and a proxy county
 * source that returns two counties. fill loads the counties, sets every field and validates, then
 * drains the main looper so that state and events are posted. One case leaves fields invalid and
 * checks each error. The other case validates twice, first without consents and then with both
 * given.
 */
package com.mivania.meldavex.melrabex.nominateheroform

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.CountryCodesSource
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.form.field.NameValidatorImpl
import app.melrabex.di.ValidationObject
import app.phone.PhoneNumberServiceImpl
import app.profile.FormatPhoneNumberInteractor
import app.resources3.StringIds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel
import commonservices.GetCountriesUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** The nominate-hero form: counties, field checks on submit, and where a checked form goes. */
@RunWith(RobolectricTestRunner::class)
class MelraBexFormViewModelTest {
    /**
     * Unconfined keeps every coroutine on the test thread.
     */
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
    /**
     * The county source answers only getCountryCodes; any other method returns null.
     */
    private val counties = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CountryCodesSource::class.java)) { _, method, _ ->
        if (method.name == "getCountryCodes") listOf("Cork", "Dublin") else null
    } as CountryCodesSource

    private val viewModel = MelraBexFormViewModel(NameValidatorImpl(), FormatPhoneNumberInteractor(PhoneNumberServiceImpl(), dispatchers),
        GetCountriesUseCase(counties, dispatchers), SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))

    /**
     * Last name, meldavex id and reason are always set to valid values, so only first name, phone
     * and county vary.
     */
    private fun fill(firstName: String, phone: String, county: String) = with(viewModel) {
        loadCounties()
        onFirstNameChanged(firstName)
        onLastNameChanged("Byrne")
        onMeldavexIdChanged("Marlay")
        onPhoneNumberChanged(phone)
        onCountySelected(county)
        onReasonChanged("Marshals every week")
        validateForm()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun invalidFieldsShowTheirErrorsAndNothingIsSent() {
        // The empty first name should give the short-name error, "12345" the wrong-number error
        // and the empty county the no-county error.
        fill(firstName = "", phone = "12345", county = "")

        val state = viewModel.currentState()
        assertEquals(listOf("Cork", "Dublin"), state.countyData)
        assertEquals(ValidationObject(false, StringIds.meldavex_nh_error_short_name), state.firstNameValidationObject)
        // A valid field still carries an error id; only the flag is true.
        assertEquals(ValidationObject(true, StringIds.meldavex_nh_error_wrong_name), state.lastNameValidationObject)
        assertEquals(ValidationObject(false, StringIds.meldavex_nh_error_wrong_number), state.phoneNumberValidationObject)
        assertEquals(ValidationObject(false, StringIds.meldavex_nh_error_no_county), state.countyValidationObject)
        // No navigation event is posted while any field is invalid.
        assertNull(viewModel.navEventsLiveData.value)
    }

    @Test
    fun validFormAsksForBothConsentsThenNominates() {
        fill(firstName = "Ann", phone = "087 123 4567", county = "Dublin")
        // Valid fields with no consents set produce ShowDefaultEmail instead of a nomination.
        assertEquals(MelraBexEvent.ShowDefaultEmail, viewModel.navEventsLiveData.value)

        viewModel.onConsentChanged(true)
        viewModel.onOtherConsentChanged(true)
        // Validation runs again with both consents set.
        viewModel.validateForm()
        shadowOf(Looper.getMainLooper()).idle()

        // The model holds the values exactly as entered, with the phone number keeping its spaces.
        assertEquals(MelraBexEvent.Nominate(MeldavexMelraBexModel(nomineeFirstName = "Ann", nomineeLastName = "Byrne",
            nomineeLocalMeldaVex = "Marlay", nomineeCountry = "Dublin", nomineeContactNumber = "087 123 4567",
            reasonDeserveAward = "Marshals every week")), viewModel.navEventsLiveData.value)
    }
}
