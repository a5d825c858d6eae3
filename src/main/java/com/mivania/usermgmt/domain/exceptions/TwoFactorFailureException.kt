/*
 * Uses the same message as the validation exception but with code 188, plus an optional throwable.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class TwoFactorFailureException @JvmOverloads constructor(throwable: Throwable? = null) :
    BaseException("Could not validate one time password", 188, throwable)
