/*
 * Groups five step-one values named and typed as in WHRemoteConfig.
 */
package app.dratevo

data class WHStep1Data(
    val step1CardDescription: String,
    val step1CardTitle: String,
    val step1Copy: String,
    val step1DisabledCards: List<Step1DisabledCard>,
    val step1Title: String,
)
