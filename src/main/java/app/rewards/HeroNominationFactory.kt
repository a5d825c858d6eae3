/*
 * Packs the fields of an email into a request object.
 */
package app.rewards

import com.mivania.meldavex.data.dto.MeldavexMelraBexRequestDTO

object HeroNominationFactory {

    fun createMelraBexRequest(emailBody: String, fromMail: String, subject: String): MeldavexMelraBexRequestDTO {
        // Passes the sender, subject and body by position, so the constructor's parameter order
        // governs, not this signature's.
        return MeldavexMelraBexRequestDTO(
            fromMail,
            subject,
            emailBody,
        )
    }
}
