/*
 * Base activity that enables edge-to-edge layout and runs Dagger Android injection before the
 * framework onCreate, so subclasses get injected fields.
 */
package com.mivania.app.ext

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection

abstract class InjectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
