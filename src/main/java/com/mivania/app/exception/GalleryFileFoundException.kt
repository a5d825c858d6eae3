/*
 * Wraps the cause of a missing gallery file under error code 223.
 */
package com.mivania.app.exception

import ie.mivania.commonDomain.exceptions.BaseException

class GalleryFileFoundException(cause: Throwable) : BaseException(
    message = "Gallery File  was not found",
    errorCode = 223,
    cause = cause
)
