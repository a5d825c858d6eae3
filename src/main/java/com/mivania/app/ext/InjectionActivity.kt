package com.mivania.app.ext

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import injection.AppComponent

abstract class InjectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Injected before super.onCreate, which may recreate fragments that expect injected fields
        // already set.
        AppComponent.inject(this)
        super.onCreate(savedInstanceState)
    }
}
