/*
 * Signals a failure to clear a pin expiry by passing a fixed message, code 121 and an optional
 * throwable to BaseException.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class ClearOneTimePasswordExpiryException @JvmOverloads constructor(throwable: Throwable? = null) :
    BaseException("Could not clear pin expiry.", 121, throwable)
