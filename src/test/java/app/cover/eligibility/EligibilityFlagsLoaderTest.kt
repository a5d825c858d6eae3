/*
 * Runs EligibilityFlagsLoader over a real chain of use cases on Dispatchers.Unconfined. A stubbed
 * partner id "7" feeds PersonIdLoader, PersonIdLoader returns policies built from the given codes,
 * and GetNonPmsPoliciesInteractor filters them before the flags are computed. The triage helper
 * builds the chain fresh for each set of codes and returns the loader's result. The test compares
 * the kept policies and three flags across several code sets.
 */
package app.cover.eligibility

import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.interactor.PersonIdLoader
import app.model2.PolicyIdentifier
import app.profile.GetNonPmsPoliciesInteractor
import app.usecase.GetPartnerId
import app.usecase2.UseCaseParams
import app.usecase2.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class EligibilityFlagsLoaderTest {

    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }

    /**
     * The proxy answers a method with its paired value, and returns null for any method not
     * listed.
     */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /**
     * Only the code varies between policies. The id and the plan name are derived from it.
     */
    private fun policy(code: String) = PolicyIdentifier("id-$code", "Plan $code", code, "ref", 0, 1, "product")

    private fun triage(vararg codes: String) = runBlocking {
        val partnerId = GetPartnerId(answering<UserDetailsStore>("getPartnerId" to "7"), dispatchers)
        val policies = PersonIdLoader(answering<PolicyRepository>("getPolicies" to codes.map(::policy)), partnerId, dispatchers)
        EligibilityFlagsLoader(GetNonPmsPoliciesInteractor(policies, dispatchers), dispatchers).execute(UseCaseParams)
    }

    @Test
    fun triageFlagsFollowTheMembersNonPmsPolicies() {
        // PMS policies are dropped first; a travel and dental pair is not a valid combination.
        with(triage("COR", "TRV", "DNT", "PMS1")) {
            assertEquals(listOf("COR", "TRV", "DNT"), policies.map { it.code })
            // For COR, TRV and DNT, all three flags are false.
            assertEquals(listOf(false, false, false), listOf(isHavingMorePoliciesToCover, isNotHavingDentalPolicy, isNotHavingTravelPolicy))
        }
        // A gift-lounges policy on its own is not valid either; alongside others it is.
        assertEquals(false, triage("GL1").isHavingMorePoliciesToCover)
        with(triage("GL1", "COR")) {
            // With GL1 and COR, all three flags are true, and neither a dental nor a travel policy
            // is present.
            assertEquals(listOf(true, true, true), listOf(isHavingMorePoliciesToCover, isNotHavingDentalPolicy, isNotHavingTravelPolicy))
        }
    }
}
