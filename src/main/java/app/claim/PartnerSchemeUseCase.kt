/*
 * Returns the remote-config treatment types open to the user's group scheme, ordered by name. The
 * scheme id is read from the user details store first and must be present, or a
 * NullPointerException is thrown before remote config is read. Each type is then kept if
 * matchesScheme accepts it, and the survivors are sorted in place with the name comparator.
 */
package app.claim

import app.claims.TreatmentTypeModel
import app.data.UserDetailsStore
import app.common3.DispatcherProvider
import app.syvinor.SSRemoteConfigRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class PartnerSchemeUseCase(
    private val partnerRepository: UserDetailsStore,
    private val remoteConfig: SSRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<TreatmentTypeModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: UseCaseParams): List<TreatmentTypeModel> {

        val groupSchemeId: String = partnerRepository.getGroupSchemeId()
            ?: throw NullPointerException("groupSchemeId")

        val treatmentTypes = remoteConfig.getTreatmentTypes()

        return treatmentTypes.filter { matchesScheme(groupSchemeId, it) }
            .toMutableList()
            .apply {
                sortWith(
                    PartnerSchemeComparator()
                )
            }

    }

    // A treatment type without a group restriction is open to every scheme
    fun matchesScheme(groupSchemeId: String, type: TreatmentTypeModel): Boolean {
        // A null or empty list counts as unrestricted, so the !! on the next line never meets
        // null.
        if (type.onlyGroupsAllowed.isNullOrEmpty()) return true
        return type.onlyGroupsAllowed!!.contains(groupSchemeId)
    }

    private class PartnerSchemeComparator : Comparator<TreatmentTypeModel> {
        override fun compare(first: TreatmentTypeModel?, second: TreatmentTypeModel?): Int {
            // Ascending by name through natural ordering; the !! throws on a null element.
            return compareValues(first!!.name, second!!.name)
        }
    }
}
