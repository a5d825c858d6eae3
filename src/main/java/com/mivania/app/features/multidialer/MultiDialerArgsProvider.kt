/*
 * Hands the fragment's argument bundle to NavArgsLazy on demand, throwing IllegalStateException if
 * the fragment has no arguments.
 */
package com.mivania.app.features.multidialer

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class MultiDialerArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
