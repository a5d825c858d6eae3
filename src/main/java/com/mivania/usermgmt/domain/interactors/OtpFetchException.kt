/*
 * Runtime exception for a failed OTP fetch; it needs a cause and offers a CredentialsError built
 * from the same message.
 */
package com.mivania.usermgmt.domain.interactors

import app.errors3.CredentialsError

class OtpFetchException(
    cause: Throwable,
    message: String = "Error while fetching OTP"
) : RuntimeException(message, cause) {

    /**
     * Built once for each instance with code "34", so its message always matches the exception's
     * message.
     */
    val error: CredentialsError = CredentialsError(message, "34")
}
