/*
 * Keeps session data in memory. Persons, policy id lists and payable balances are keyed by person
 * id or policies key, single policies by a composite person-and-policy key, and there are three
 * load states. Lookups return null when nothing was stored, and the has-methods are non-null
 * checks on the same maps. clear empties all five maps and resets all three load states, returning
 * the cache to its starting condition.
 */
package app.storage

import app.balances.PayableBalances
import app.person3.PersonResponseModel
import coroutine.LoadState
import app.data.Caches
import app.groupscheme.GroupSchemeModel
import app.model2.PolicyModelV2 as Policy
import app.model2.PolicyIdentifier
import app.model.EligibilitiesModel

class SessionCache : PersonLocalStore, Caches {

    private val personsById = mutableMapOf<String, PersonResponseModel>()
    private val policiesByPersonId = mutableMapOf<String, List<PolicyIdentifier>>()
    private val payableBalancesById = mutableMapOf<String, PayableBalances>()

    /**
     * The load states are owned here and are reset by clear along with the maps.
     */
    override val personState = LoadState<EligibilitiesModel>()
    val balanceState = LoadState<PayableBalances>()
    override val policyState = LoadState<GroupSchemeModel>()

    private var session: GroupSchemeModel? = null

    override fun clear() {
        session = null
        personsById.clear()
        policiesByPersonId.clear()
        // policyByKey and personKeys are declared at the end of the class, but they are
        // initialised during construction, so they already exist before clear can run.
        policyByKey.clear()
        personKeys.clear()
        personState.reset()
        balanceState.reset()
        policyState.reset()
        payableBalancesById.clear()
    }

    override fun putPolicies(policiesKey: String, policies: List<PolicyIdentifier>) {
        // A later put for the same key replaces the earlier list.
        policiesByPersonId[policiesKey] = policies
    }

    override fun hasPerson(personId: String) =
        personsById[personId] != null

    override fun putPerson(personId: String, person: PersonResponseModel) {
        personsById[personId] = person
    }

    override fun getPerson(personId: String) =
        personsById[personId]

    override fun hasPolicies(policiesKey: String) =
        policiesByPersonId[policiesKey] != null

    override fun hasPayableBalances(personId: String) =
        payableBalancesById[personId] != null

    override fun getPolicies(policiesKey: String) =
        policiesByPersonId[policiesKey]

    override fun putPayableBalances(personId: String, payableBalancesResponseModel: PayableBalances) {
        payableBalancesById[personId] = payableBalancesResponseModel
    }

    override fun getPayableBalances(personId: String) =
        payableBalancesById[personId]

    override fun putPolicy(personId: String, policyId: String, policy: Policy) {
        // The key puts the person id's length first, then both ids, e.g. person "12" with
        // policy "3" gives "2:123".
        policyByKey["${personId.length}:$personId$policyId"] = policy
    }

    /**
     * Builds the same key as putPolicy, so the two must change together. The length prefix keeps
     * ("1","23") as "1:123" apart from ("12","3") as "2:123".
     */
    override fun getPolicy(personId: String, policyId: String): Policy? {
        return policyByKey["${personId.length}:$personId$policyId"]
    }

    override fun makeKey(personId: String, includePersonalDetails: Boolean): String {
        // Appends the boolean's text with no separator, for example "7" with true gives "7true".
        return "$personId$includePersonalDetails"
    }

    private val policyByKey = mutableMapOf<String, Policy?>()
    private val personKeys = mutableMapOf<String, PersonResponseModel>()
}
