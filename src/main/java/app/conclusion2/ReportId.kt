/*
 * Wraps an id string; as a plain class, two instances compare by reference, not by their id.
 */
package app.conclusion2

class ReportId(val id: String)
