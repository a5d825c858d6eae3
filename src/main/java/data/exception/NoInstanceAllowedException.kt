/*
 * Unchecked exception with a fixed message for refused instance creation.
 */
package data.exception

class NoInstanceAllowedException : RuntimeException("No instances allowed")
