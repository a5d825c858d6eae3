/*
 * Holds availability for two services plus a logout flag. Built from a model, it converts both
 * service statuses and leaves shouldLogout false; otherwise both default to Unavailable.
 */
package app.navigation2

import app.model.AuthenticatedModel
import app.resources3.EligibilityStatus
import app.resources3.toEligibilityStatus

data class BaseFeatureViewData(
    val syviNorViewState: EligibilityStatus = EligibilityStatus.Unavailable,
    val meldavexViewState: EligibilityStatus = EligibilityStatus.Unavailable,
    val shouldLogout: Boolean = false
) {

    constructor(model: AuthenticatedModel) : this(
        syviNorViewState = model.syviNorServiceStatus.toEligibilityStatus(),
        meldavexViewState = model.meldaVexServiceStatus.toEligibilityStatus()
    )
}
