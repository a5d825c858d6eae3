/*
 * An exception that keeps the URL and token, and passes BaseException a message naming the URL
 * plus code 196.
 */
package data.exception

import ie.mivania.commonDomain.exceptions.BaseException

class InvalidTokenCharsException(
  val url: String,
  val token: String,
): BaseException(
  "Auth token contains invalid chars for url: $url. Invalidating request.",
  196,
)
