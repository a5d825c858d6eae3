/*
 * Keyed caches of the member's data: policy lists under a policies key, one policy under a person
 * and policy id pair, and persons and payable balances under a person id. Policy lists, persons
 * and balances each have a has check next to a nullable getter.
 */
package app.storage

import app.balances.PayableBalances
import app.groupscheme.GroupSchemeModel
import app.model.EligibilitiesModel
import app.model2.PolicyModelV2
import app.model2.PolicyIdentifier
import app.person3.PersonResponseModel
import coroutine.LoadState

/**
 * In-memory store of the signed-in member's person, policies, payable balances, eligibilities
 * (personState) and group scheme (policyState).
 */
interface PersonLocalStore {
    val personState: LoadState<EligibilitiesModel>
    val policyState: LoadState<GroupSchemeModel>

    fun putPolicies(policiesKey: String, policies: List<PolicyIdentifier>)
    fun hasPolicies(policiesKey: String): Boolean
    fun getPolicies(policiesKey: String): List<PolicyIdentifier>?
    fun putPolicy(personId: String, policyId: String, policy: PolicyModelV2)
    /**
     * A single policy has no has check, so callers test this nullable result instead.
     */
    fun getPolicy(personId: String, policyId: String): PolicyModelV2?
    fun hasPerson(personId: String): Boolean
    fun putPerson(personId: String, person: PersonResponseModel)
    fun getPerson(personId: String): PersonResponseModel?
    fun hasPayableBalances(personId: String): Boolean
    fun putPayableBalances(personId: String, payableBalancesResponseModel: PayableBalances)
    fun getPayableBalances(personId: String): PayableBalances?
    fun makeKey(personId: String, includePersonalDetails: Boolean): String
}
