/*
 * Checks how MaintenanceUtilUseCase combines a member's service eligibility with a blocking notice
 * to give the EligibilityState for SyviNor. Eligibility comes from a real chain of use cases over
 * a stubbed policy repository. The notice comes from a stubbed maintenance source. Both see
 * partner id p1.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.data.MaintenanceSource
import app.data.PolicyRepository
import app.data.UserDetailsStore
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.model.ChatType
import app.model.EligibilitiesContent
import app.model.EligibilitiesModel
import app.model.EligibilityState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import maintenance2.ItemType
import maintenance2.MaintenanceResponseModel
import maintenance2.MaintenanceScopeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class MaintenanceUtilUseCaseTest {

    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }

    private inline fun <reified T> answering(name: String, value: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    /**
     * The eligibility entry carries SyviNor's service id, so eligible decides whether the member
     * qualifies. The notice has the given type and lists partnerIds.
     */
    private fun state(eligible: Boolean, type: ItemType, partnerIds: List<String>?): EligibilityState = runBlocking {
        val partner = GetPartnerId(answering<UserDetailsStore>("getPartnerId", "p1"), dispatchers)
        val content = EligibilitiesContent(ChatType.SyviNor.service.id, "claims", eligible, true, null, emptyList())
        val policies = answering<PolicyRepository>("getEligibilities", EligibilitiesModel(listOf(content), emptyList()))
        val eligibility = ServiceEligibilityUseCase(
            ForceEligibilitiesUpdateUseCase(SetPersonFlagUseCase(policies, partner, dispatchers), dispatchers), dispatchers)
        val notices = object : MaintenanceSource {
            // Returns one blocking notice scoped to SNAP_AND_SEND; the expected states show that
            // it applies to SyviNor.
            override suspend fun getMaintenanceStatus(isCacheExpired: Boolean) = listOf(
                MaintenanceResponseModel("m", "n", type, "closed today", false, false, true, null, null,
                    MaintenanceScopeModel(listOf("ANDROID"), listOf("SNAP_AND_SEND")), partnerIds, null, null))
            override suspend fun getRefreshInterval() = 0
        }
        MaintenanceUtilUseCase(partner, GetMaintenanceModelForScopeInteractor(notices, dispatchers), eligibility, dispatchers)
            .withDispatcher(ChatType.SyviNor)
    }

    @Test
    fun blockingNoticesCloseTheServiceExceptForListedPartnersDuringActivation() {
        // Ineligibility wins over the notice.
        assertEquals(EligibilityState.Ineligible, state(eligible = false, ItemType.MAINTENANCE, null))
        // A maintenance notice closes the service and carries its message into the state.
        assertEquals(EligibilityState.UnderMaintenance("closed today"), state(eligible = true, ItemType.MAINTENANCE, null))
        // An activation notice that lists p1 leaves the member eligible. Only the type of the
        // state is checked.
        assertTrue(state(eligible = true, ItemType.SERVICE_ACTIVATION, listOf("p1")) is EligibilityState.Eligible)
        // When the activation notice lists only another partner, the result is Ineligible rather
        // than UnderMaintenance.
        assertEquals(EligibilityState.Ineligible, state(eligible = true, ItemType.SERVICE_ACTIVATION, listOf("p2")))
    }
}
