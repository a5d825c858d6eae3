/*
 * Immutable pair of EligibilityState values, one for each named service.
 */
package app.model

data class AuthenticatedModel(val syviNorServiceStatus: EligibilityState,
                              val meldaVexServiceStatus: EligibilityState)
