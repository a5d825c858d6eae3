/*
 * Signals a failure to mark a one time password complete, with code 120; @JvmOverloads also gives
 * Java callers a no-argument constructor.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class OneTimePasswordCompleteException @JvmOverloads constructor(throwable: Throwable? = null) :
    BaseException("Could not set one time password complete.", 120, throwable)
