/*
 * Base activity for symptom-checker screens: it installs SplitCompat on attach and registers
 * SYMPTOM_CHECKER with the app's FeatureRegistry before base creation runs.
 */
package com.mivania.symptom_checker

import android.content.Context
import android.os.Bundle
import app.feature.registry.FeatureRegistry
import com.google.android.play.core.splitcompat.SplitCompat
import com.mivania.app.AndroidApp
import com.mivania.app.ext.InjectionActivity

abstract class SCFeatureActivity : InjectionActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Must follow super.attachBaseContext, since SplitCompat needs the attached context.
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as AndroidApp).featureRegistry.register(FeatureRegistry.SYMPTOM_CHECKER)
        super.onCreate(savedInstanceState)
    }
}
