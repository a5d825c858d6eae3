/*
 * Bare runtime exception that carries no message, cause or error code.
 */
package ie.mivania.commonDomain.exceptions

class SettingTwoFactorException : RuntimeException()
