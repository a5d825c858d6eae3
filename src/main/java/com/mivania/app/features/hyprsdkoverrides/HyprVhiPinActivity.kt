/*
 * Pin activity that answers its superclass's headless PIN hooks from an injected PinController and
 * draws the PIN screen in Compose.
 */
package com.mivania.app.features.hyprsdkoverrides

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.annotation.Keep
import app.ixroza.PinContent
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.auth2.PinController

@Keep
class HyprVhiPinActivity : TwoFactorPinActivity() {

    @Inject
    lateinit var pinObserver: PinController

    public override fun getHeadlessPinSize(): Int {
        return pinObserver.getRemainingAttempts()
    }

    public override fun getPinHeadless(): String {
        return pinObserver.getPin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Injection runs before super.onCreate so pinObserver is set before any superclass
        // onCreate code runs; a headless getter called earlier would throw, since the field is
        // lateinit.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            PinContent().content()
        }
    }
}
