package com.mirinix.hyprandroidcommon.useragent.data.error;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;

import java.io.Serializable;

/** Diagnostic log data stored in prefs. */
@Keep
public final class HyprLogDiagnosticData implements Serializable {
    private static final long serialVersionUID = 42L;

    /** Returns the prefs key used for logging diagnostic message. */
    private String getPrefsKeyMessage() {
        // Fixed keys with no profile prefix, so all instances share one stored message and one rp
        // url.
        return "LogDiagnosticMessage";
    }

    /** Returns the prefs key used for logging rp url data. */
    private String getPrefsKeyRpUrl() {
        return "LogDiagnosticRpUrl";
    }

    /** Returns the diagnostic message stored in prefs, or an empty string. */
    public final String getMessage(final Context context) {
        return HyprPrefs.getSettingsParam(context, getPrefsKeyMessage(), "");
    }

    /** Returns the rp url stored in prefs when the current app profile has a base domain url;
     * otherwise returns that (empty) base domain url. */
    public final String getRpUrl(final Context context) {
        String url = "";
        try {
            url = HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile()
                    .getUafFidoData().getBaseDomainUrl(context);
        } catch (HyprException tException) {}
        // The stored rp url is returned only while the current app profile has a base domain url.
        // Otherwise the empty url itself is returned.
        if (!TextUtils.isEmpty(url)) {
            return HyprPrefs.getSettingsParam(context, getPrefsKeyRpUrl(), "");
        } else {
            return url;
        }
    }

    /** Clears the stored diagnostic message. */
    public final void reset(final Context context) {
        // Writes an empty string rather than removing the key; getMessage returns "" in both
        // cases. The rp url is left as is.
        setMessage(context, "");
    }

    public final void setMessage(final Context context,
                                 final String diagnosticMessage) {
        HyprPrefs.setSettingsParam(context, getPrefsKeyMessage(), diagnosticMessage);
    }

    public final void setRpUrl(final Context context,
                               final String rpUrl) {
        HyprPrefs.setSettingsParam(context, getPrefsKeyRpUrl(), rpUrl);
    }
}
