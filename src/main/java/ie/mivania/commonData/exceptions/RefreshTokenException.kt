/*
 * Exception for a failed token refresh, with a fixed message, a caller-supplied code and an
 * optional cause.
 */
package ie.mivania.commonData.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class RefreshTokenException(code: Int, cause: Throwable? = null) : BaseException(
  message = "Error: Failed to refresh token", code, cause)
