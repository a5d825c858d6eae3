/*
 * Holds whether chat is open, together with its opening-hours text.
 */
package app.model

data class ChatOpenStatus(val isOpen: Boolean, val openingHours: String)
