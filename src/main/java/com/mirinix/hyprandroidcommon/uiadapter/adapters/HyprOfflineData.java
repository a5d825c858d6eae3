/*
 * Declares a serializable, read-only view of offline access: enabled and setup flags, day and
 * token budgets with low-warning checks, and token length and entry timeout.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public interface HyprOfflineData extends Serializable {
    boolean isOfflineEnabled();

    boolean isOfflineEnabledAndSetup();

    boolean hasPerformedOnlineUnlockWithOfflineEnabled();

    boolean isAuthPayloadCached();

    /**
     * Time remaining is a long, while the day and token counts are ints.
     */
    long getAccessTimeRemaining();

    int getAccessDaysRemaining();

    int getAccessDaysTotal();

    int getTokenCountRemaining();

    int getTokenCountTotal();

    int getTokenLowWarningThresholdPercentage();

    int getTokenLength();

    boolean isAccessDaysRemainingLow();

    boolean isTokenCountRemainingLow();

    int getTokenEntryTimeoutSecs();
}
