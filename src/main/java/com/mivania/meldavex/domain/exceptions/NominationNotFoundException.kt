/*
 * Signals that a nomination was not found, with code 2003.
 */
package com.mivania.meldavex.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class NominationNotFoundException : BaseException("Nomination not found", 2003) {
}
