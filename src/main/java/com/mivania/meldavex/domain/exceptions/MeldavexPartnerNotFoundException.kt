/*
 * Signals that no cyteRel was found by id, with code 2010.
 */
package com.mivania.meldavex.domain.exceptions

import ie.mivania.commonDomain.exceptions.BaseException

class MeldavexPartnerNotFoundException : BaseException("Did not find cyteRel by id", 2010) {
}
