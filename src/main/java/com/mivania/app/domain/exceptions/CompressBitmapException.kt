/*
 * Raised when photo reduction runs out of iterations, with error code 1002.
 */
package com.mivania.app.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class CompressBitmapException : BaseException(
    message = "Too many iterations on photo reduction, could not reduce.",
    errorCode = 1002
)
