/*
 * Signals a failed one time password validation, passing code 119 and an optional throwable to
 * BaseException.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class OneTimePasswordValidateException @JvmOverloads constructor(throwable: Throwable? = null) :
    BaseException("Could not validate one time password", 119, throwable)
