/*
 * Singleton error for a null gallery image Uri, with error code 195.
 */
package com.mivania.app.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

object GalleryImageFoundException : BaseException(
    message = "Gallery image Uri was null",
    errorCode = 195
)
