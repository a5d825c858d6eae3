/*
 * Shorthand Context extensions that resolve colours and drawables through ContextCompat.
 */
package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.color(resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * Returns null when ContextCompat resolves no drawable.
 */
fun Context.drawable(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)
