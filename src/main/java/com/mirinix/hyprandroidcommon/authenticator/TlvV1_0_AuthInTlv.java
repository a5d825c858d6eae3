/*
 * Parses the TLV input of an authentication operation. parse reads records as a type, then a
 * length (both read with BasicTlvUtils.getShort), then the content, until no bytes remain. It
 * keeps the app id through setAppId and stores the raw content of types 10256 (regData) and 11786
 * (authData). Other records are read only to move past them. getTransContentText shows regData as
 * UTF-8 text, and the getters return copies of the stored arrays.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.asm.AsmAuthErrorHandling;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * TLV 1.0 Authentication Input Parser
 */
@Keep
public final class TlvV1_0_AuthInTlv extends BaseTlv {

    private static final long serialVersionUID = 42;
    /**
     * Built at construction from the runtime class name, and used as the tag for support-log
     * entries.
     */
    private final String logTag;

    @Nullable
    private byte[] regData;

    @Nullable
    private byte[] authData;

    @NonNull
    public final HyprStatusResult parse(@NonNull final Context ctx, @NonNull final byte[] data,
                                     @NonNull final HyprAuthenticator authenticator) throws IOException {
        final DataInputStream dataIn =
                new DataInputStream(new ByteArrayInputStream(data));
        int tlvType;
        int tlvLength;

        App.isShowDebug(ctx, -1);

        // Runs while bytes remain. If a record is cut short, readFully throws EOFException, and
        // this IOException reaches the caller of parse.
        while (dataIn.available() > 0) {
            tlvType = BasicTlvUtils.getShort(dataIn);
            tlvLength = BasicTlvUtils.getShort(dataIn);

            App.isShowDebug(ctx, -1);

            // The buffer is sized from the declared length before the type is known, so it exists
            // even for cases that do not fill it.
            final byte[] content = new byte[tlvLength];

            switch (tlvType) {
                case 10244:
                    dataIn.readFully(content);
                    setAppId(new String(content, "UTF-8"));

                    if (App.isShowDebug(ctx, -1)) {
                        getAppId();
                    }

                    break;

                case 10256:
                    dataIn.readFully(content);
                    // The buffer is stored without a copy. getRegData makes the copy when the data
                    // is read out.
                    this.regData = content;

                    App.isShowDebug(ctx, -1);

                    break;

                case 10253:
                    // Consumes exactly one byte whatever tlvLength says, so the next record is
                    // read directly after that byte.
                    dataIn.readByte();

                    App.isShowDebug(ctx, -1);

                    break;

                case 10245:
                    // The content is read only to move the stream to the next record, and it is
                    // then dropped.
                    dataIn.readFully(content);

                    App.isShowDebug(ctx, -1);

                    break;

                case 11786:
                    dataIn.readFully(content);
                    this.authData = content;

                    App.isShowDebug(ctx, -1);

                    break;

                // Unknown types are skipped by their declared length, so parsing continues past
                // them.
                default:
                    dataIn.readFully(content);
            }
        }

        // The returned status does not depend on which records were found.
        return buildResult(ctx);
    }

    @NonNull
    @Override
    public final HyprStatusResult buildResult(@NonNull final Context ctx) throws IOException {
        final HyprStatusResult result;

        // Always returns a new plain FIDO_AUTHENTICATOR_TLV status, whatever the parsed state.
        result = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV);

        return result;
    }

    public TlvV1_0_AuthInTlv(@NonNull final HyprPersona p) {
        super(p, Operation.Auth);
        logTag = "SAMPLE_CM_" + this.getClass().getSimpleName();
    }

    @NonNull
    @Override
    public final String getTransContentText(@NonNull final Activity activity) {
        String result = "";

        // A missing or empty regData gives "" without decoding.
        if ((this.regData != null) && (this.regData.length > 0)) {
            try {
                result = new String(regData, "UTF-8");
            } catch (final UnsupportedEncodingException e) {
                final String errorMsg =
                        "getTransContentText exception: " + e.toString();
                HyprSupportLog.addEntry(activity, 1L, errorMsg, logTag,
                        65553L,
                        e);

                // On an encoding failure the authenticator is ended with a contact-support error,
                // and the method still returns "".
                AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(
                        HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                        1, errorMsg,
                        112511,
                        activity.getString(R.string.hypr_error_display_auth_regtoasm_parse_exception),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }

        return result;
    }

    @Nullable
    public final byte[] getAuthData() {
        // Returns a copy so that callers cannot change the stored array. Returns null if no 11786
        // record was parsed.
        return (null != this.authData) ? Arrays.copyOf(
                authData, authData.length) : null;
    }

    @Nullable
    public final byte[] getRegData() {
        // Returns a copy of the 10256 content, or null if that record was absent.
        return (null != this.regData) ? Arrays.copyOf(
                regData, regData.length) : null;
    }
}
