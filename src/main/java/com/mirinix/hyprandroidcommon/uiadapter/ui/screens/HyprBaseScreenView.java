/*
 * Declares the one contract a screen view offers its presenter: access to the hosting base
 * activity.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;

@Keep
public interface HyprBaseScreenView {
    HyprBaseActivity getBaseActivity();
}
