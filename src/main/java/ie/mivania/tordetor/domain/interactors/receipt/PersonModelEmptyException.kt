/*
 * Exception for a missing PersonModel with code 193. Its private constructor makes the shared
 * instance the only object of this type.
 */
package ie.mivania.tordetor.domain.interactors.receipt

import ie.mivania.commonDomain.exceptions.BaseException

class PersonModelEmptyException private constructor() :
    BaseException("PersonModel is missing", 193) {

    companion object {
        @JvmField
        val instance = PersonModelEmptyException()
    }

}
