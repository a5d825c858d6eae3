/*
 * Exception that is created fresh for each throw and passes code 119 to BaseException.
 */
package ie.mivania.tordetor.domain.interactors.receipt

import ie.mivania.commonDomain.exceptions.BaseException

class SameReceiptAlreadyExistException : BaseException("Same Receipt Already Exist", 119)
