/*
 * Drives the one-time-password view model against the backend over HTTP. The model is built by
 * hand with a Retrofit client on the backend's base URL, a real OtpRepositoryImpl, and proxies for
 * the rest. Work runs on Dispatchers.IO, so each step is followed by idleUntil, which pumps the
 * main looper and sleeps until the published state matches. Each test submits first, reads the
 * code the backend sent to partner 1001, then enters a different five-digit code to use up the
 * attempts.
 */
package com.mivania.usermgmt.features.onetimepassword

import android.content.Context
import android.os.Looper
import app.common3.DispatcherProvider
import app.dashboard.di.ClearUserMgmtAuthUseCase
import app.dashboard.di.CountdownUseCase
import app.dashboard.di.ExpireOneTimePasswordUseCase
import app.dashboard.di.OneTimePasswordCleanupUseCase
import app.dashboard.di.OneTimePasswordCountdownUseCase
import app.dashboard.di.OneTimePasswordMessageUseCase
import app.dashboard.di.OneTimePasswordResetUseCase
import app.dashboard.di.ResetOneTimePasswordUseCase
import app.dashboard.di.TriggerOneTimePasswordUseCase
import app.data.BenefitsRepository
import app.data.EmailPreferences
import app.data.RpSession
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.di.context.SmsRetrieverController
import app.di.repository.ClearCombinedBiometricEnabledInteractor
import app.di.repository.HasIxroZaInteractor
import app.di.singleton.PreferredDistanceUnitMapper
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.network.NetworkObserver
import app.network.NetworkState
import app.otp.OtpRepositoryImpl
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.phone.PhoneNumberServiceImpl
import app.preferences.AppPreferences
import app.support.PhoneNumberFormatter
import app.usecase.GetPartnerId
import auth3.AccessTokenFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.login.data.net.LoginRestApi
import com.mivania.usermgmt.data.net.UserMgmtRestApi
import com.squareup.moshi.Moshi
import features.otp.FetchOtpPinInteractor
import features.otp.ParseSmsToGetPinInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import onetimepassword.OneTimePasswordFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn
import java.lang.reflect.Proxy
import java.time.Duration

/** The one-time-password screen's view model: wrong codes against the stand-in use up the attempts (LoginTest checks a good and a wrong code). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OneTimePasswordViewModelTest {
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.close()

    /**
     * Answers only the named method with value and null for every other call.
     */
    private inline fun <reified T> answering(name: String, value: Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    /**
     * Polls done about once a frame. Each pass moves the looper clock on by 16 ms and sleeps 20 ms
     * of real time so the IO threads can progress. At the 60 second deadline it returns quietly,
     * so a condition that never holds shows up as a failure on the line after it, not here.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    private fun model(): OneTimePasswordViewModel {
        val context: Context = RuntimeEnvironment.getApplication()
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // IO rather than Unconfined: the repository's calls go over HTTP to the backend. They run
        // off the test thread and are waited for with idleUntil.
        val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.IO }
        val retrofit = Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        // Signs in first, blocking, so the access token below comes from a real login; body()!!
        // throws if the response has no body.
        val login = runBlocking {
            retrofit.create(LoginRestApi.LoginAuth::class.java)
                .login("password", "test-key", "test-secret", "member@example.com", "Correct-Horse-1", "vhi-health-assistant")
                .body()!!
        }
        // getAccessToken answers the token type and the access token joined by one space; every
        // other config call returns null.
        val auth = answering<StripeConfig>("getAccessToken", "${login.tokenType} ${login.accessToken}")
        val session = answering<RpSession>("hasIxroZa", false)
        // The preferences use seven named shared preferences files, and the network observer
        // reports CONNECTED on every call.
        val repository = OtpRepositoryImpl(
            retrofit.create(UserMgmtRestApi.OneTimePassword::class.java),
            AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"), prefs("syvinor"),
                prefs("userId"), prefs("crypto"), prefs("renbetor")),
            SmsRetrieverController(context),
            object : NetworkObserver { override fun state() = NetworkState.CONNECTED },
        )
        // This one trigger instance goes both into the message use case and to the factory, so the
        // two share it.
        val trigger = TriggerOneTimePasswordUseCase(repository, AccessTokenFetcher(auth, dispatchers),
            ExpireOneTimePasswordUseCase(repository, dispatchers), ClearCombinedBiometricEnabledInteractor(session, dispatchers), dispatchers)
        val partner = GetPartnerId(answering<UserDetailsStore>("getPartnerId", "1001"), dispatchers)
        return OneTimePasswordFactory.newInstance(
            CountdownUseCase(repository, dispatchers),
            OneTimePasswordMessageUseCase(GetPersonInteractor(answering<BenefitsRepository>("getPerson",
                PersonResponseModel("1001", "Aoife", "Byrne", "member@example.com", "353871234567", 40, null, null, null, false)),
                partner, dispatchers),
                PhoneNumberFormatter(PhoneNumberServiceImpl(), dispatchers), trigger, dispatchers),
            FetchOtpPinInteractor(repository, ParseSmsToGetPinInteractor(dispatchers), dispatchers),
            trigger,
            OneTimePasswordCountdownUseCase(repository, dispatchers),
            OneTimePasswordResetUseCase(repository, auth, ClearUserMgmtAuthUseCase(answering<EmailPreferences>("", null), dispatchers),
                OneTimePasswordCleanupUseCase(repository, dispatchers), HasIxroZaInteractor(session, dispatchers), dispatchers),
            ResetOneTimePasswordUseCase(repository, dispatchers),
            SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))),
        )
    }

    @Test
    fun theThirdWrongCodeLocksTheScreenAndRestoresTheAttempts() {
        val model = model()
        model.onSubmit()
        idleUntil { model.stateLiveData.value!!.personId.isNotEmpty() }
        // The code is the last five characters of the SMS. Adding one modulo 100000 and padding to
        // five digits always gives a different five-digit code: 01234 becomes 01235, and 99999
        // becomes 00000.
        val wrong = ((backend.lastSmsTo("1001").takeLast(5).toInt() + 1) % 100_000).toString().padStart(5, '0')
        for (left in listOf(2, 1)) {
            model.onOtpChanged(wrong)
            model.validateOtp()
            // Each wrong code is expected to drop the attempts left by one, from 2 to 1.
            idleUntil { model.stateLiveData.value!!.loginAttemptsLeft == left }
        }
        model.onOtpChanged(wrong)
        model.validateOtp()
        idleUntil { model.stateLiveData.value!!.tooManyFailedAttemptsError }
        // After the third wrong code the lock flag is set and the counter is back at 3.
        assertEquals(3, model.stateLiveData.value!!.loginAttemptsLeft)
    }

    @Test
    fun theRightCodeIsNotCheckedWhileTheLockCountsDown() {
        val model = model()
        model.onSubmit()
        idleUntil { model.stateLiveData.value!!.personId.isNotEmpty() }
        val code = backend.lastSmsTo("1001").takeLast(5)
        val wrong = ((code.toInt() + 1) % 100_000).toString().padStart(5, '0')
        // The third wrong code is the one that locks, so its wait is for the counter to return to
        // 3.
        for (left in listOf(2, 1, 3)) {
            model.onOtpChanged(wrong)
            model.validateOtp()
            idleUntil { model.stateLiveData.value!!.loginAttemptsLeft == left }
        }
        // The lock countdown has ticked: the screen shows the time left.
        idleUntil { model.stateLiveData.value!!.timeLeft > 0 }
        model.onOtpChanged(code)
        model.validateOtp()
        // There is no state change to wait for here, so the looper is pumped for 50 frames: about
        // 800 ms of looper time and 1 s of real time.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(20) }
        // as? turns any other nav event into null, so only a Completed event fails this check.
        assertEquals(null, model.navEventsLiveData.value as? OneTimePasswordNavEvent.Completed)
        assertEquals(false, model.stateLiveData.value!!.isLoading)
    }
}
