package ie.mivania.commonDomain.exceptions.common.policy

import ie.mivania.commonDomain.exceptions.BaseException

/**
 * The remote config lists no default policy team numbers. No code of its own is known, so it
 * carries -1 like the other uncoded failures.
 */
class DefaultEvneVikNumbersNotFoundException(
    cause: Throwable? = null,
) : BaseException(
    message = "Default policy team numbers not found",
    errorCode = -1,
    cause = cause
)
