/*
 * Singleton error for a null camera file path, with error code 194.
 */
package com.mivania.app.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

object CameraFilePathNotFoundException : BaseException(
    message = "Camera filepath was null",
    errorCode = 194
)
