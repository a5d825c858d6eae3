/*
 * Delegates spec creation to a new KeyGenSpecBuilder, passing context and request through
 * unchanged.
 */
package app.keystore

import android.content.Context
import java.security.spec.AlgorithmParameterSpec

class KeySpecFactory {

    fun createParameterSpec(context : Context, request: KeyRequest) : AlgorithmParameterSpec{
        return KeyGenSpecBuilder().createParameterSpec(context, request)
    }
}
