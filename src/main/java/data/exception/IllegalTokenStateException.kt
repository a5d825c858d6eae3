/*
 * Passes a fixed cache-token message and code 1 to BaseException.
 */
package data.exception

import ie.mivania.commonDomain.exceptions.BaseException

class IllegalTokenStateException : BaseException(
    "Could not retrieve access token from cache",
    1
)
