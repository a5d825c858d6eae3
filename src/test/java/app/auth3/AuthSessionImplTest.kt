/*
 * Checks that two-factor registration by method and its clearing go through the app component's
 * own rpSession and land in the same stored flags. The set and read interactors are built on the
 * component's dispatchers and run one after another with executeSync, and the session and app
 * preferences are read directly between the steps. The checks depend on this order: biometric
 * registration first, then PIN registration, then one clear checked against both reads.
 */
package app.auth3

import app.auth2.AuthMethod
import app.common3.DispatcherFactory
import app.di.repository.ClearTwoFactorEnabledInteractor
import app.di.repository.IsCombinedBiometricEnabledInteractor
import app.di.repository.SetTwoFactorRegisteredInteractor
import app.usecase2.executeSync
import com.mivania.app.AndroidApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The two-factor registration state that the interactors set and read, through the relying-party
 * session as the app component binds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class AuthSessionImplTest {

    @Test
    fun registrationByModeIsStoredAndClearedTogether() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as AndroidApp).appComponent
        val dispatchers = DispatcherFactory.provide(component.coroutineDispatcherProvider)
        val setRegistered = SetTwoFactorRegisteredInteractor(component.rpSession, dispatchers)
        val isBiometricEnabled = IsCombinedBiometricEnabledInteractor(component.rpSession, dispatchers)

        setRegistered.executeSync(AuthMethod.BIOMETRIC)
        assertTrue(isBiometricEnabled.executeSync())
        // Registering biometric does not switch on isHyprEnabled, so that flag is not the
        // biometric flag.
        assertFalse(component.rpSession.isHyprEnabled())
        setRegistered.executeSync(AuthMethod.PIN)
        // A second registration by PIN shows up in the app preferences' isTfaEnabled.
        assertTrue(component.appPreferences.isTfaEnabled)

        // One clear step resets the biometric flag, and isHyprEnabled still reads false
        // afterwards.
        ClearTwoFactorEnabledInteractor(component.rpSession, dispatchers).executeSync()
        assertFalse(isBiometricEnabled.executeSync())
        assertFalse(component.rpSession.isHyprEnabled())
    }
}
