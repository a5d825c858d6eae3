/*
 * Runtime exception whose message and cause are both supplied and nullable.
 */
package com.mivania.app.domain.exceptions

class FailedToInitializeFeatureException(
    override val message: String?,
    override val cause: Throwable?
) : RuntimeException()
