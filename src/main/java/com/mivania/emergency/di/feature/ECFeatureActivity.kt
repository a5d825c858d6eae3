/*
 * Base for emergency-contacts activities that registers F_EMERGENCY_CONTACTS with the app's
 * feature registry before the superclass onCreate runs.
 */
package com.mivania.emergency.di.feature

import android.os.Bundle
import com.mivania.app.AndroidApp
import com.mivania.app.ext.InjectionActivity
import app.feature.registry.FeatureRegistry

abstract class ECFeatureActivity : InjectionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as AndroidApp).featureRegistry().register(FeatureRegistry.F_EMERGENCY_CONTACTS)
        super.onCreate(savedInstanceState)
    }
}
