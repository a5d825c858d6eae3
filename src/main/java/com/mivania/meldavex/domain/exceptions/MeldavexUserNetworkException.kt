/*
 * An IOException whose message is the given integer code as text.
 */
package com.mivania.meldavex.domain.exceptions

import java.io.IOException

class MeldavexUserNetworkException(code: Int) : IOException(code.toString())
