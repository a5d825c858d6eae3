/*
 * Loads an expired one-time-password failure into the failure view model, which is built on the
 * application's real resources. It checks the message the view model shows and the nav event its
 * action sends. Both checks read LiveData right after each call, with no looper pumping.
 */
package com.mivania.usermgmt.features.twofactorfailures

import app.auth.AuthFailureType
import com.mivania.app.model.TwoFactorFailureIntentModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The two-factor failure screen's view model: the failure's message, and where its action leads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TwoFactorFailuresViewModelTest {
    @Test
    fun anExpiredOneTimeCodeSaysSoAndItsActionGoesBackToTheCodeScreen() {
        // The expected text is read from these same resources, so the check holds whatever the
        // string's wording.
        val resources = RuntimeEnvironment.getApplication().resources
        val model = TwoFactorFailuresViewModel(resources)
        model.loadFailure(TwoFactorFailureIntentModel(AuthFailureType.ONETIMEPASSWORD_PIN_EXPIRED))
        assertEquals(resources.getString(stringres.StringIds.tfa_failure_one_time_password_pin_expired),
            model.stateLiveData.value!!.message)

        model.onFailureActionClick()
        assertEquals(TwoFactorFailuresNavEvent.OneTimePasswordFailed, model.navEventsLiveData.value)
    }
}
