/*
 * Holds the context of one authenticator TLV request. The persona and operation are fixed at
 * construction, while username, AAID and app ID are set later through setters and start as empty
 * strings. parse delegates to buildResult, so both return the same plain FIDO_AUTHENTICATOR_TLV
 * status unless a subclass overrides them. getAlias joins the persona's profile id, the username
 * and the AAID into one key; getDeprecatedAlias gives the same key without the profile id.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.IOException;
import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
public class BaseTlv implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 42L;

    private final Operation operation;
    private final HyprPersona hyprPersona;

    private String username;

    private String aaid;

    private String appId;

    private boolean useDeprecated;

    public BaseTlv(@NonNull HyprPersona hyprPersona, @NonNull Operation operation) {
        // initDefaults runs first so the three strings are never null before the setters run, and
        // useDeprecated starts false.
        initDefaults();
        this.hyprPersona = hyprPersona;
        this.operation = operation;
    }

    private void initDefaults() {
        username = "";
        aaid = "";
        appId = "";
        useDeprecated = false;
    }

    /** The status of a parsed input TLV; a plain success here. */
    @NonNull
    public HyprStatusResult buildResult(@NonNull Context ctx) throws IOException {
        return new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV);
    }

    /** Parses an input TLV's value; this base reads no tags. */
    @NonNull
    public HyprStatusResult parse(@NonNull Context ctx, @NonNull byte[] data) throws IOException {
        // The base parse ignores data and returns buildResult's status, so a subclass that
        // overrides only buildResult also changes what parse returns.
        return buildResult(ctx);
    }

    public String getAaid() {
        return aaid;
    }

    @NonNull
    public String getAlias() {
        // For example, profile id 7, username "alice" and AAID "ABCD#0001" give "7aliceABCD#0001";
        // an invalid persona gives "aliceABCD#0001", which equals getDeprecatedAlias.
        if (hyprPersona.isValid()) {
            return hyprPersona.getUserProfileDbId() + username + aaid;
        }
        return username + aaid;
    }

    public String getAppId() {
        return appId;
    }

    @NonNull
    public String getDeprecatedAlias() {
        return username + aaid;
    }

    public HyprPersona getHyprPersona() {
        return hyprPersona;
    }

    @Nullable
    public Operation getOperation() {
        return operation;
    }

    @NonNull
    public String getTransContentText(Activity activity) {
        // No transaction content exists at this level, so the text is empty.
        return "";
    }

    public String getUsername() {
        return username;
    }

    public boolean isUseDeprecated() {
        return useDeprecated;
    }

    public void setAaid(@NonNull String aaid) {
        this.aaid = aaid;
    }

    public void setAppId(@NonNull String appId) {
        this.appId = appId;
    }

    public void setUseDeprecated(boolean useDeprecated) {
        this.useDeprecated = useDeprecated;
    }

    public void setUsername(@NonNull String username) {
        // A null argument would make getAlias contain the text "null", so the setters require
        // non-null values.
        this.username = username;
    }

    @Override
    @NonNull
    public String toString() {
        // The reflective output includes every field, username and appId among them.
        return ToStringBuilder.reflectionToString(this);
    }
}
