/*
 * Builds BaseException with a null message, the string code "0" and null; the constructor is
 * protected, so code outside this class cannot create it directly.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class LoginPinValidationException protected constructor() : BaseException(null, "0", null) {

    companion object
}
