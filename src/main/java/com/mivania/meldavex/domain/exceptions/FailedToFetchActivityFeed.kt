/*
 * Signals a failed activity history fetch, wrapping the cause with code 2005.
 */
package com.mivania.meldavex.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class FailedToFetchActivityFeed(cause: Throwable) : BaseException("Failed to fetch activity history", 2005, cause)
