/*
 * Builds a real ClaimMeldavexVoucherUseCase around reflection proxies that log every interface
 * call into calls, then drives ElsaBexLoadingViewModel.claimVoucher. On success the test checks
 * the navigation event and which member-data lookups followed. On failure it checks the error
 * event and the state kept for a retry.
 */
package com.mivania.meldavex.redeemyourvoucherloading

import android.os.Looper
import app.common3.DispatcherProvider
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.domain.meldavex.ClaimMeldavexVoucherUseCase
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.meldavex.api.AccountApi
import app.meldavex.api.MeldavexHeroApi
import app.meldavex.model.ClaimedVoucher
import app.profile.GetBasicUserInfoInteractor
import app.usecase.GetPartnerId
import auth3.AccessTokenFetcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.meldavex.domain.exceptions.MeldavexUserNetworkException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** Redeeming a voucher: the claim through ClaimMeldavexVoucherUseCase, then the voucher screen or the error. */
@RunWith(RobolectricTestRunner::class)
class ElsaBexLoadingViewModelTest {
    /**
     * Per-test log, since JUnit creates a fresh instance for each test method.
     */
    private val calls = mutableListOf<String>()
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }

    /**
     * args is null for methods without parameters, so an empty array is passed instead.
     */
    private inline fun <reified T> answering(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Builds the view model, claims, idles the main looper so LiveData is delivered, and returns
     * it for assertions.
     */
    private fun claim(voucherId: Int, partnerId: Int, claimed: (Array<Any?>) -> Any?): ElsaBexLoadingViewModel {
        // The token proxy answers "Bearer t" and the store answers partner id "7"; every other
        // call answers null.
        val userInfo = GetBasicUserInfoInteractor(
            AccessTokenFetcher(answering<StripeConfig> { name, _ -> if (name == "getAccessToken") "Bearer t" else null }, dispatchers),
            GetPartnerId(answering<UserDetailsStore> { name, _ -> if (name == "getPartnerId") "7" else null }, dispatchers),
            dispatchers,
        )
        // Only claimVoucher reaches the test's callback; AccountApi answers null to every call.
        val useCase = ClaimMeldavexVoucherUseCase(userInfo,
            answering<MeldavexHeroApi> { name, args -> if (name == "claimVoucher") claimed(args) else null },
            answering<AccountApi> { _, _ -> null }, dispatchers)
        val viewModel = ElsaBexLoadingViewModel(useCase, SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))))
        viewModel.claimVoucher(voucherId, partnerId)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun claimedVoucherOpensTheVoucherScreenAndRefreshesTheMembersData() {
        val expiry = DateTime.parse("2027-01-31T00:00:00Z")
        // The API gets the token, the store's partner id "7" and voucher 12. The 3 passed to
        // claimVoucher is not sent here; it only reappears in the event.
        val viewModel = claim(12, 3) { args ->
            assertEquals(listOf<Any?>("Bearer t", "7", 12), args.take(3))
            ClaimedVoucher("VC-1234", expiry)
        }

        assertEquals(RedeemEvent.NavigateToHereIsYourVoucher(3, "VC-1234", expiry), viewModel.navEventsLiveData.value)
        // The token and partner-id lookups are filtered out, leaving the member-data refreshes in
        // the order the proxies saw them.
        assertEquals(listOf("getUser", "getActivityHistory", "getPartners"), calls.filter { it.startsWith("get") && it != "getAccessToken" && it != "getPartnerId" })
    }

    @Test
    fun failedClaimShowsTheErrorAndKeepsTheIdsForRetry() {
        // A 500 from the claim call.
        val viewModel = claim(12, 3) { throw MeldavexUserNetworkException(500) }

        // The error event carries the fixed text, not the status code.
        assertEquals(RedeemEvent.TrackError("UnExpected Error"), viewModel.navEventsLiveData.value)
        // Error state with code "-1", keeping partner id 3 and voucher id 12 for a retry.
        assertEquals(ElsaBexLoadingViewState(LoadStatus.Error("-1"), partnerId = 3, voucherId = 12), viewModel.currentState())
    }
}
