/*
 * Payable balances fetch failure; optional cause, and errorCode is stored as "230".
 */
package ie.mivania.commonDomain.exceptions

class GetPayableBalancesRequestException(
    cause: Throwable? = null,
) : BaseException(
    message = "Failed to get payable balances",
    errorCode = 230,
    cause = cause
)
