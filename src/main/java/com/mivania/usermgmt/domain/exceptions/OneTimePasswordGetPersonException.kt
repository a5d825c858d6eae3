/*
 * Signals a failure to load a person during the one time password flow, with code 122 and an
 * optional throwable.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class OneTimePasswordGetPersonException @JvmOverloads constructor(throwable: Throwable? = null) :
    BaseException("Could not load person", 122, throwable)
