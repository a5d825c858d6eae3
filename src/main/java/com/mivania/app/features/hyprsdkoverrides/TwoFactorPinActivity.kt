/*
 * Open subclass of IxroZaActivity, kept from code shrinking, that HyprVhiPinActivity extends.
 */
package com.mivania.app.features.hyprsdkoverrides

import androidx.annotation.Keep
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivity

@Keep
open class TwoFactorPinActivity : IxroZaActivity()
