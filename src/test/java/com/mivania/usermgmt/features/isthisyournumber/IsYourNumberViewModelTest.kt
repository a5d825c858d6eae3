/*
 * Builds the is-this-your-number view model around a person record whose mobile the test chooses,
 * then checks where loadPartnerDetails sends the member. The person comes from a repository proxy
 * and the partner id from a user details proxy, both using "1001". That is why the expected nav
 * event carries that id together with the record's first and last names.
 */
package com.mivania.usermgmt.features.isthisyournumber

import android.os.Looper
import app.auth4.AuthCallbacks
import app.common3.DispatcherProvider
import app.data.BenefitsRepository
import app.data.UserDetailsStore
import app.di.isthisyournumber.IsThisYourNumberAnalytics
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.phone.PhoneNumberServiceImpl
import app.support.PhoneNumberFormatter
import app.usecase.GetPartnerId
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
import java.time.Duration

/** The is-this-your-number screen's view model: no mobile on record leads to the add-number route (LoginTest shows the number). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IsYourNumberViewModelTest {
    /**
     * Answers only the one named method with value; every other call returns null.
     */
    private inline fun <reified T> answering(name: String, value: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    /**
     * The mobile is the only field a test varies; the id, names and other fields of the record
     * stay fixed.
     */
    private fun model(mobile: String?): IsYourNumberViewModel {
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        val person = PersonResponseModel("1001", "Aoife", "Byrne", "member@example.com", mobile, 40, null, null, null, false)
        return IsYourNumberViewModel(
            GetPersonInteractor(answering<BenefitsRepository>("getPerson", person),
                GetPartnerId(answering<UserDetailsStore>("getPartnerId", "1001"), dispatchers), dispatchers),
            PhoneNumberFormatter(PhoneNumberServiceImpl(), dispatchers),
            CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java)),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))),
        )
    }

    @Test
    fun noMobileOnRecordAsksToAddOne() {
        // A mobile of one space, which the test expects to be handled as no number on record: the
        // add-number nav event follows and the state goes back to idle.
        val model = model(" ")
        // No method has an empty name, so this callbacks proxy answers null to every call.
        model.loadPartnerDetails(IsThisYourNumberAnalytics(answering<AuthCallbacks>("", null)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(IsThisYourNumberIntent.EldaDor("1001", "Aoife", "Byrne"), model.navEventsLiveData.value)
        assertEquals(IsYourNumberState.IdleState, model.stateLiveData.value)
    }
}
