/*
 * Holds the pin, the web authentication info and the QR code payload gathered from a QR scan, and
 * is carried as auth extra data. copyData builds a separate instance that takes the payload's own
 * copy() instead of sharing the reference, and copy() returns that result through the
 * HyprAuthExtraData interface. isEmpty reports whether nothing usable has been captured yet.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

@Keep
public class HyprQrScanData
        implements HyprStatusExtraData.HyprAuthExtraData, Serializable {

    public static final String EXTRA_DATA_KEY_QR_SCAN_DATA = "EXTRA_DATA_KEY_QR_SCAN_DATA";

    private static final long serialVersionUID = 42L;

    @NonNull
    private String pin = "";

    @NonNull
    private String webAuthInfo = "";

    /**
     * The payload starts as a fresh instance, so isEmpty and copyData can call it without a null
     * check.
     */
    @NonNull
    private QrCodePayload qrCodePayload = new QrCodePayload();

    @NonNull
    @Override
    public HyprStatusExtraData.HyprAuthExtraData copy() {
        return copyData();
    }

    @NonNull
    public String getPin() {
        return pin;
    }

    public void setPin(@NonNull final String pin) {
        this.pin = pin;
    }

    @NonNull
    public QrCodePayload getQrCodePayload() {
        return qrCodePayload;
    }

    public void setQrCodePayload(final @NonNull QrCodePayload qrCodePayload) {
        this.qrCodePayload = qrCodePayload;
    }

    @Override
    @NonNull
    public String toString() {
        // Reflection lists every field except pin, so new fields appear here automatically.
        return new ReflectionToStringBuilder(this).setExcludeFieldNames("pin").toString();
    }

    @NonNull
    public HyprQrScanData copyData() {
        // The strings can be shared as they are, but the payload is passed through its copy() so
        // that the new instance does not hold this instance's payload reference.
        final HyprQrScanData copy = new HyprQrScanData();
        copy.setPin(pin);
        copy.setWebAuthInfo(webAuthInfo);
        copy.setQrCodePayload(qrCodePayload.copy());

        return copy;
    }

    @NonNull
    public String getWebAuthInfo() {
        return webAuthInfo;
    }

    public void setWebAuthInfo(@NonNull String webAuthInfo) {
        this.webAuthInfo = webAuthInfo;
    }

    /**
     * Returns true only when the pin and webAuthInfo are both empty and the payload is valid for
     * neither QR registration nor QR authentication; any one of these being set makes it
     * non-empty.
     */
    public boolean isEmpty() {
        boolean isEmpty = true;
        isEmpty &= pin.isEmpty();
        isEmpty &= webAuthInfo.isEmpty();
        isEmpty &= (!qrCodePayload.isValidQrReg() && !qrCodePayload.isValidQrAuth());

        return isEmpty;
    }
}
