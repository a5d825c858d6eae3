/*
 * Records the terms validation dialog as a screen view through the shared analytics repository.
 */
package app.factory.reviewterms

import app.data.AnalyticsRepository

public class ValidationDialogAnalytics(public val commonAnalyticsRepository: AnalyticsRepository) {
    public fun logDialogShown() {
        commonAnalyticsRepository.setScreen("PMPTandCvalidationdialog")
    }
}
