/*
 * Takes its message from ErrorMessages under key 9003; the !! throws NullPointerException at
 * construction if that lookup yields null.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

import app.errors3.ErrorMessages

class PinExpiredException :
    BaseException(ErrorMessages.messages[9003]!!, 9003)
