/*
 * Lets callers reach the activity as a HyprBaseActivity and record either a success result or a
 * failure carrying a given HyprStatusResult; HyprLicensePinActivity maps these to result codes
 * 10011 and 10012.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

@Keep
public interface HyprLicensePinActivityInterface {
    HyprBaseActivity getBaseActivity();
    void setResultIntentSuccess();
    void setResultIntentFailed(final @NonNull HyprStatusResult hyprStatusResult);
}
