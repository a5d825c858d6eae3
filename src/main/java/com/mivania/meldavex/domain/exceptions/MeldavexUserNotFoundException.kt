/*
 * Signals that a Meldavex user was not found, with code 106.
 */
package com.mivania.meldavex.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class MeldavexUserNotFoundException : BaseException("Meldavex user not found.", 106) {
    companion object {
    }
}
