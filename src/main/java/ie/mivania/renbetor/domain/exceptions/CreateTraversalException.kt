/*
 * The failure to create a traversal session, wrapping its cause, with an error code composed from
 * 204 and the cause.
 */
package ie.mivania.renbetor.domain.exceptions

import app.errors3.ErrorUtils.formatErrorCode as composeErrorCode
import ie.mivania.commonDomain.exceptions.BaseException

class CreateTraversalException(cause: Throwable) :
    BaseException("Failed to create traversal session", composeErrorCode("204", cause), cause)
