/*
 * Replaces #{{...}} placeholders in text with values fetched from repositories, and only the
 * policy-number field is resolved. That value comes from the stored partnerId, the eligibility
 * whose serviceId matches, and the reference of that eligibility's first policy.
 */
package app.dynamic.mapper

import app.data.PolicyRepository
import app.data.UserDetailsStore

class PlaceholderResolver(
    private val personRepository: PolicyRepository,
    private val partnerRepository: UserDetailsStore
) {
    private suspend fun resolveValue(reference: String?, serviceId: Int?): String? {
        if (reference == null) return null
        val link = personRepository.getEligibilities(reference, false).content.find {
            it.serviceId == serviceId
        }
        return link?.policies?.firstOrNull()?.reference
    }

    suspend fun resolvePlaceholders(text: String?, serviceId: Int?): String? {
        if (text == null) return null
        var resultText = text

        for (policyField in PolicyField.entries) {
            // Placeholders take the form #{{value}}
            val placeholder = "#{{${policyField.value}}}"
            if (text.contains(placeholder)) {
                when (policyField) {
                    PolicyField.PolicyNumber -> {
                        val reference = partnerRepository.partnerId
                        val resolvedValue = resolveValue(reference, serviceId)
                        // An unresolved value is written as n/a, whether there is no partnerId, no
                        // matching serviceId or no policies. For example, serviceId 3 with no
                        // eligibility for 3 gives n/a.
                        resultText = text.replace(placeholder, resolvedValue ?: "n/a")
                    }
                    else -> {}
                }
            }
        }

        return resultText
    }

    companion object {}
}
