/*
 * Bare runtime exception for a token storage failure, with no message or cause.
 */
package ie.mivania.commonDomain.models.authorisation

class TokenStorageFailure : RuntimeException()
