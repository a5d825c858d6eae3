/*
 * The failure to fetch a conclusion report, carrying its cause and an error code composed from 205
 * and that cause.
 */
package ie.mivania.renbetor.domain.exceptions

import app.errors3.ErrorUtils.formatErrorCode as composeErrorCode
import ie.mivania.commonDomain.exceptions.BaseException

class ConclusionReportException(cause: Throwable) :
    BaseException("Failed to get conclusion report", composeErrorCode("205", cause), cause)
