/*
 * Passes an optional throwable to BaseException with code 119, the same message and code that
 * OneTimePasswordValidateException uses.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class IncrementFailedLoginAttemptException @JvmOverloads constructor(throwable: Throwable? = null) :
    BaseException("Could not validate one time password", 119, throwable)
