/*
 * Takes its message from ErrorMessages under key 9004, failing at construction if that lookup
 * yields null, and adds an optional throwable.
 */
package com.mivania.usermgmt.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

import app.errors3.ErrorMessages

class TriggerOneTimePasswordException @JvmOverloads constructor(throwable: Throwable? = null) :
    BaseException(ErrorMessages.messages[9004]!!, 9004, throwable)
