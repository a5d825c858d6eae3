/*
 * Holds the certificate type and remaining days for one event, is serializable so it can be stored
 * inside that event, and converts to the audit form.
 */
package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.AuditMetadataCertExpiry;

import java.io.Serializable;

/**
 * Certificate-expiry details attached to an event and sent with its audit.
 */
public final class HyprEventMetadataCertExpiry implements Serializable {

    private static final long serialVersionUID = 42L;

    private final String hyprEventDbId;
    private final String certType;
    private final long remainingDays;

    public HyprEventMetadataCertExpiry(@NonNull Context context, @NonNull String hyprEventDbId,
                                       @NonNull String certType, long remainingDays) {
        this.hyprEventDbId = hyprEventDbId;
        this.certType = certType;
        this.remainingDays = remainingDays;
    }

    public String getHyprEventDbId() {
        return hyprEventDbId;
    }

    /** A negative day count means the remaining days could not be read. */
    public boolean isSuccess() {
        // Zero remaining days still counts as success; -1 does not.
        return remainingDays >= 0;
    }

    @NonNull
    public AuditMetadataCertExpiry toAuditMetadataCertExpiry() {
        // The certificate type fills both of the first two arguments, and the day count is passed
        // unchanged, negative values included.
        return new AuditMetadataCertExpiry(certType, certType, remainingDays);
    }
}
