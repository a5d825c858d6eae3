/*
 * Parses the TLV input of a deregistration operation. It uses the same loop as the other input
 * parsers: read a type and a length, then handle the content by type until the buffer is
 * exhausted. Only the app id (type 10244) is kept, through setAppId. Records of type 11785, type
 * 10245 and unknown types are read and dropped, and type 10253 consumes a single byte. The result
 * is always a plain FIDO_AUTHENTICATOR_TLV status.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * TLV 1.0 Dereg Operation Input Parser
 */
@Keep
final class TlvV1_0_DeregInTlv extends BaseTlv {

    private static final long serialVersionUID = 42;

    @NonNull
    @Override
    public final HyprStatusResult buildResult(@NonNull final Context ctx) throws IOException {
        final HyprStatusResult result;

        // Builds a new status object every time. No parsed field affects it.
        result = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV);

        return result;
    }

    @NonNull
    @Override
    public final HyprStatusResult parse(@NonNull final Context ctx,
                                     @NonNull final byte[] data) throws
            IOException {
        final DataInputStream dataIn =
                new DataInputStream(new ByteArrayInputStream(data));
        int tlvType;
        int tlvLength;

        App.isShowDebug(ctx, -1);

        // Stops when no bytes remain. A record shorter than its declared length makes readFully
        // throw EOFException, which propagates.
        while (dataIn.available() > 0) {
            tlvType = BasicTlvUtils.getShort(dataIn);
            tlvLength = BasicTlvUtils.getShort(dataIn);

            App.isShowDebug(ctx, -1);

            // Allocated from the declared length before the switch, even though case 10253 never
            // fills it.
            final byte[] content = new byte[tlvLength];

            switch (tlvType) {
                case 10244:
                    dataIn.readFully(content);
                    setAppId(new String(content, "UTF-8"));

                    if (App.isShowDebug(ctx, -1)) {
                        getAppId();
                    }

                    break;

                case 11785:
                    // The content is consumed only to reach the next record. Nothing from it is
                    // stored.
                    dataIn.readFully(content);

                    App.isShowDebug(ctx, -1);

                    break;

                case 10253:
                    // Reads one byte regardless of tlvLength, so the following record starts right
                    // after it.
                    dataIn.readByte();

                    App.isShowDebug(ctx, -1);

                    break;

                case 10245:
                    dataIn.readFully(content);

                    App.isShowDebug(ctx, -1);

                    break;

                default:
                    // Unknown types are skipped by their declared length, so later records are
                    // still read.
                    dataIn.readFully(content);

                    break;
            }
        }

        // Parsing affects only the app id, and the returned status is the same for any input that
        // parses.
        return buildResult(ctx);
    }

    public TlvV1_0_DeregInTlv(@NonNull final HyprPersona p) {
        // Binds the persona to the Dereg operation in BaseTlv.
        super(p, Operation.Dereg);
    }
}
