/*
 * The given message overrides Throwable.message, and responseCode doubles as errorCode; for
 * example, 500 becomes "500".
 */
package ie.mivania.commonDomain.exceptions

class MappingToDomainModelException(
    override val message: String,
    val responseCode: Int,
) : BaseException(
    message = message,
    errorCode = responseCode
)
