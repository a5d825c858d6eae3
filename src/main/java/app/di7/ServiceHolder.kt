/*
 * Returns the JwtTokenVerifier object as the shared JwtDecoder.
 */
package app.di7

import auth.JwtDecoder
import auth.JwtTokenVerifier

abstract class ServiceHolder {

    companion object {
        fun getStore(): JwtDecoder = JwtTokenVerifier
    }
}
