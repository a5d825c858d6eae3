/*
 * Builds a point-in-time snapshot of a remote device's offline-access status, which callers read
 * through the HyprOfflineData getters. The three-argument constructor copies the server's offline
 * policy, reads the device flags, counts the stored offline tokens and works out how much of the
 * offline window is left since the newest qualifying online access. If the device is not
 * offline-valid and set up, every field keeps the zero or false value set by init. Nothing is
 * recomputed afterwards, so the remaining time and the token count reflect the moment of
 * construction. The low-warning checks compare these cached values against the server's percentage
 * threshold.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.crypto.OfflineMode;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigOfflineAccessV3;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAccessData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprOfflineData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class HyprOffline implements HyprOfflineData, Serializable {
    private static final long serialVersionUID = 42L;
    /**
     * Fields from here down to lowWarningThresholdPercentage are copied from the server
     * configuration, while the group below is derived from device state during construction.
     */
    private boolean offlineEnabled;
    private int tokenLength;
    private int tokenCount;
    private int tokenEntryTimeoutSecs;
    private int offlineAccessDays;
    private int lowWarningThresholdPercentage;

    private boolean offlineEnabledAndSetup;
    private boolean authPayloadCached;
    private boolean performedOnlineUnlock;
    private int tokenCountRemaining;
    private long remainingMillis;

    public HyprOffline() {
        init();
    }

    public HyprOffline(
            @NonNull final Context context,
            @NonNull final HyprRemoteDevice hyprRemoteDevice,
            @NonNull final ServerOobRpConfigOfflineAccessV3 serverConfig) {
        // Reset first so that a device failing the check below leaves an all-default snapshot
        // rather than partly filled fields.
        init();
        if(hyprRemoteDevice.isOfflineValidAndSetup()) {
            offlineEnabled = serverConfig.isEnabled();
            tokenLength = serverConfig.getTokenLength();
            tokenCount = serverConfig.getTokenCount();
            tokenEntryTimeoutSecs = serverConfig.getTokenEntryTimeoutSecs();
            offlineAccessDays = serverConfig.getOfflineAccessDays();
            lowWarningThresholdPercentage = serverConfig.getTokenLowWarningThresholdPercentage();

            offlineEnabledAndSetup = offlineEnabled && hyprRemoteDevice.isOfflineValidAndSetup();
            authPayloadCached =
                    !TextUtils.isEmpty(hyprRemoteDevice.getOfflineUnlockUafRequest());
            performedOnlineUnlock = hyprRemoteDevice.isRpAppOfflineEnabledPerformedSuccessfully();
            // A value of -1 here means the token count could not be read, which is different from
            // zero tokens left.
            tokenCountRemaining = countOfflineTokens(context, hyprRemoteDevice);

            // This must run after offlineAccessDays is assigned above, because
            // computeRemainingMillis reads that field.
            remainingMillis = computeRemainingMillis(hyprRemoteDevice);
        }
    }

    private static int countOfflineTokens(
            @NonNull final Context context,
            @NonNull final HyprRemoteDevice hyprRemoteDevice) {
        try {
            return new OfflineMode()
                    .getOfflineTokenCount(context, hyprRemoteDevice.getOfflineTokens());
        } catch (HyprException e) {
            // A HyprException is reported as -1 instead of being thrown, so construction does not
            // fail when the tokens cannot be counted.
            return -1;
        }
    }

    private long computeRemainingMillis(
            @NonNull final HyprRemoteDevice hyprRemoteDevice) {
        final long MILLIS_IN_DAY = 1000L * 60 * 60 * 24;
        // offlineAccessDays is promoted to long before the multiplication, so large day counts do
        // not overflow int; for example, 7 days gives 604,800,000 ms.
        final long offlineAccessPeriodMillis = offlineAccessDays * MILLIS_IN_DAY;

        final long latestAccessTimestamp = latestAccessTimestamp(hyprRemoteDevice);
        final long currentTimestamp = System.currentTimeMillis();

        final long elapsedMillis = currentTimestamp - latestAccessTimestamp;
        // For example, with a 7-day window and the last online access 2 days ago, 604,800,000 -
        // 172,800,000 leaves 432,000,000 ms.
        long remainingMillis = offlineAccessPeriodMillis - elapsedMillis;
        // When there is no online access the timestamp is -1, so the elapsed time covers the whole
        // epoch and the negative result is clamped to 0.
        remainingMillis = remainingMillis < 0 ? 0 : remainingMillis;

        return remainingMillis;
    }

    private static long latestAccessTimestamp(
            @NonNull final HyprRemoteDevice hyprRemoteDevice) {
        // The first matching entry in the order this iterable yields supplies the timestamp, and
        // later entries are not examined.
        final Iterable<HyprAccessData> accessDatas =
                hyprRemoteDevice.getAccountData().getReverseAccessDatas();
        for (final HyprAccessData accessData : accessDatas) {
            final HyprAccess.HyprAccessDataType accessDataType =
                    ((HyprAccess) accessData).getHyprAccessDataType();
            // Only workstation online authentications and entries with no type set count as online
            // access, so other access types are skipped.
            final boolean isOnlineOnly = accessDataType ==
                    HyprAccess.HyprAccessDataType.WorkstationOnlineAuth ||
                    accessDataType == HyprAccess.HyprAccessDataType.NotSet;
            // Each entry must be a HyprAccess for these casts to succeed, and it counts only when
            // it is valid, successful and online-only.
            if (((HyprAccess) accessData).isValid() &&
                    accessData.isAccessSuccess() && isOnlineOnly) {
                return accessData.getAccessTimestamp();
            }
        }

        // no online accesses
        return -1L;
    }

    /**
     * This method is public, so calling it on a filled instance resets both the configuration and
     * the derived values to zero or false.
     */
    public void init() {
        offlineEnabled = false;
        tokenLength = 0;
        tokenCount = 0;
        tokenEntryTimeoutSecs = 0;
        offlineAccessDays = 0;
        lowWarningThresholdPercentage = 0;

        offlineEnabledAndSetup = false;
        authPayloadCached = false;
        performedOnlineUnlock = false;
        tokenCountRemaining = 0;
        remainingMillis = 0;
    }

    @Override
    public boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    @Override
    public boolean isOfflineEnabledAndSetup() {
        return offlineEnabledAndSetup;
    }

    @Override
    public boolean isAuthPayloadCached() {
        return authPayloadCached;
    }

    @Override
    public boolean hasPerformedOnlineUnlockWithOfflineEnabled() {
        return performedOnlineUnlock;
    }

    @Override
    public int getTokenCountTotal() {
        return tokenCount;
    }

    @Override
    public int getTokenCountRemaining() {
        return tokenCountRemaining;
    }

    @Override
    public long getAccessTimeRemaining() {
        return remainingMillis;
    }

    @Override
    public int getAccessDaysRemaining() {
        final long MILLIS_IN_DAY = 1000L * 60 * 60 * 24;

        // Partial days are rounded up: 432,000,000 ms gives exactly 5 days, 1 ms left still
        // reports 1 day, and 0 ms reports 0.
        return (int) Math.ceil(remainingMillis / (double) MILLIS_IN_DAY);
    }

    @Override
    public int getAccessDaysTotal() {
        return offlineAccessDays;
    }

    @Override
    public int getTokenLength() {
        return tokenLength;
    }

    @Override
    public int getTokenEntryTimeoutSecs() {
        return tokenEntryTimeoutSecs;
    }

    @Override
    public int getTokenLowWarningThresholdPercentage() {
        return lowWarningThresholdPercentage;
    }

    @Override
    public boolean isTokenCountRemainingLow() {
        // Compares the remaining fraction with the threshold percentage; for example, 1 of 10
        // tokens (0.1) against a threshold of 20 (0.2) counts as low.
        return ((float) tokenCountRemaining / (float) tokenCount)
                <= (0.01f * (float) lowWarningThresholdPercentage);
    }

    @Override
    public boolean isAccessDaysRemainingLow() {
        // Uses the rounded-up day count, so 1 day left out of 10 with a threshold of 20 (0.1
        // against 0.2) counts as low.
        return (float) getAccessDaysRemaining() / (float) offlineAccessDays
                <= (0.01f * (float) lowWarningThresholdPercentage);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }

        final HyprOffline rhs = (HyprOffline) obj;
        // All eleven instance fields take part, including remainingMillis, so snapshots of the
        // same device built at different moments can compare unequal.
        return new EqualsBuilder()
                .append(86400000L, 86400000L)
                .append(offlineEnabled, rhs.offlineEnabled)
                .append(tokenLength, rhs.tokenLength)
                .append(tokenCount, rhs.tokenCount)
                .append(tokenEntryTimeoutSecs, rhs.tokenEntryTimeoutSecs)
                .append(offlineAccessDays, rhs.offlineAccessDays)
                .append(lowWarningThresholdPercentage, rhs.lowWarningThresholdPercentage)
                .append(offlineEnabledAndSetup, rhs.offlineEnabledAndSetup)
                .append(authPayloadCached, rhs.authPayloadCached)
                .append(performedOnlineUnlock, rhs.performedOnlineUnlock)
                .append(tokenCountRemaining, rhs.tokenCountRemaining)
                .append(remainingMillis, rhs.remainingMillis)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // The same values are appended in the same order as in equals, so equal objects get
        // identical hash codes.
        return new HashCodeBuilder(17, 37)
                .append(86400000L)
                .append(offlineEnabled)
                .append(tokenLength)
                .append(tokenCount)
                .append(tokenEntryTimeoutSecs)
                .append(offlineAccessDays)
                .append(lowWarningThresholdPercentage)
                .append(offlineEnabledAndSetup)
                .append(authPayloadCached)
                .append(performedOnlineUnlock)
                .append(tokenCountRemaining)
                .append(remainingMillis)
                .toHashCode();
    }
}
