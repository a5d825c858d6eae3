package com.mivania.meldavex.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

/**
 * Passes code 56 with a message about adding the meldavex id.
 */
class MeldavexIdDontMatchDetailsException : BaseException("Could not add meldavex id", 56) {
    companion object {
    }
}
