/*
 * Carries the name, partner id and version strings gathered for an email.
 */
package app.feature.factory

data class EmailData(
    val fullName: String,
    val partnerId: String,
    val appVersion: String,
    val androidVersion: String,
)
