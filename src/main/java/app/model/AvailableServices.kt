/*
 * Immutable value holding a service's title, destination string and numeric id.
 */
package app.model

data class AvailableServices(val title: String, val destination: String, val serviceId: Int)
