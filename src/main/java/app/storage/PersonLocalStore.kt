package app.storage

import app.balances.PayableBalances
import app.model2.Policy2
import app.person3.PersonResponseModel
import coroutine.LoadState

/**
 * In-memory store of the signed-in member's person, policies and payable balances.
 */
interface PersonLocalStore {
    val personState: LoadState<PersonResponseModel>
    val policyState: LoadState<List<Policy2>>

    fun putPolicies(policiesKey: String, policies: List<Policy2>)
    fun hasPolicies(policiesKey: String): Boolean
    fun getPolicies(policiesKey: String): List<Policy2>?
    fun putPolicy(personId: String, policyId: String, policy: Policy2)
    fun getPolicy(personId: String, policyId: String): Policy2?
    fun hasPerson(personId: String): Boolean
    fun putPerson(personId: String, person: PersonResponseModel)
    fun getPerson(personId: String): PersonResponseModel?
    fun hasPayableBalances(personId: String): Boolean
    fun putPayableBalances(personId: String, payableBalancesResponseModel: PayableBalances)
    fun getPayableBalances(personId: String): PayableBalances?
    fun makeKey(personId: String, includePersonalDetails: Boolean): String
}
