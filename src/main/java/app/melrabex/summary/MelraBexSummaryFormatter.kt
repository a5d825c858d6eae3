/*
 * Turns a MeldavexMelraBexModel into one labelled multi-line text block by reading its fields
 * through string templates in a fixed order: nominee details, then the sender's details, then the
 * reason and the social-media choice.
 */
package app.melrabex.summary

import com.mivania.meldavex.domain.models.MeldavexMelraBexModel

object MelraBexSummaryFormatter {
    fun formatSummary(meldavexMelraBexModel: MeldavexMelraBexModel): String {
        // Each line but the last ends in a newline followed by a space, so every line after the
        // first starts with a space. Any null field, if the model allows one, would print as the
        // text null.
        return "Nominee First Name: ${meldavexMelraBexModel.nomineeFirstName} \n " +
            "Nominee Last Name: ${meldavexMelraBexModel.nomineeLastName} \n " +
            "Nominee Local Park Run: ${meldavexMelraBexModel.nomineeLocalMeldaVex} \n " +
            "Nominee County: ${meldavexMelraBexModel.nomineeCountry} \n " +
            "Nominee Contact Number: ${meldavexMelraBexModel.nomineeContactNumber} \n " +
            "Your First Name: ${meldavexMelraBexModel.yourFirstName} \n " +
            "Your Last Name: ${meldavexMelraBexModel.yourLastName} \n " +
            "Your Park Run Barcode: ${meldavexMelraBexModel.yourMeldavexBarcode} \n " +
            "Reason Deserve Award: ${meldavexMelraBexModel.reasonDeserveAward} \n " +
            "Show on social Media: ${meldavexMelraBexModel.showOnSocialMedia}"
    }
}
