/*
 * Groups a URL, triage tile text and the list of clinic detail models.
 */
package app.model

data class HealthCentresModel(
        val url: String,
        val triageTile: String,
        val clinics: List<HealthCentresDetailModel>
    )
