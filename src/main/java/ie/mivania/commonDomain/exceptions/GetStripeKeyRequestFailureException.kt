/*
 * Stripe key fetch failure that requires a non-null cause; ErrorUtils.formatErrorCode builds the
 * string errorCode from "191" and that cause.
 */
package ie.mivania.commonDomain.exceptions

import app.errors3.ErrorUtils

class GetStripeKeyRequestFailureException(cause: Throwable) : BaseException(
    message = "Failed to fetch Stripe key",
    errorCode = ErrorUtils.formatErrorCode("191", cause),
    cause = cause
)
