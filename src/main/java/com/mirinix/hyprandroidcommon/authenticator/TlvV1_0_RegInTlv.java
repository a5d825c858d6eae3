/*
 * Parses a registration request made of tag-length-value records into attestation, key and extra
 * byte fields, plus the app id and username held by the base class, then checks the attestation
 * value against the types the given authenticator supports. parse must run before the getters or
 * checkAttestationType can return data, because until then the byte fields are null. The getters
 * return copies, so callers cannot change the stored arrays. The counter updates use forms such as
 * (x ^ y) + ((x & y) << 1), ((x | y) << 1) - (x ^ y) and (x & y) + (x | y), and each of these
 * equals x + y. Every update is therefore an addition modulo 128.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

@Keep
public final class TlvV1_0_RegInTlv extends BaseTlv {
    private static final long serialVersionUID = 42L;
    /**
     * Raw value of tag 10247, stored exactly as read; checkAttestationType converts it to a short,
     * so parse has to fill it first.
     */
    private byte[] attestationBytes;
    /**
     * Value of tag 10245, stored without copying; getKeyBytes hands out a copy instead.
     */
    private byte[] keyBytes;
    /**
     * Value of tag 11786, kept the same way as keyBytes.
     */
    private byte[] extraBytes;
    // Static counters that only mix state; some states end in an exception.
    private static int stateCounter = 1;
    /**
     * Starts at 0, while stateCounter starts at 1; because both only receive sums of non-negative
     * values taken modulo 128, they stay within 0..127.
     */
    private static int flagState;

    public TlvV1_0_RegInTlv(@NonNull HyprPersona persona) {
        super(persona, Operation.Reg);
    }

    @Nullable
    public final byte[] getAttestationBytes() {
        int flag = flagState;
        // This is flagState + 29, so with flagState 0 the result is 29.
        int b = ((flag ^ 29) + ((flag & 29) << 1)) % 128;
        stateCounter = b;
        byte[] attestationBytes = this.attestationBytes;
        if (attestationBytes != null) {
            // Continuing that trace, 29 + 121 = 150 sets flagState to 22, and because 150 is even
            // the copy below is returned.
            b += 121;
            flagState = b % 128;
            if (b % 2 != 0) {
                Arrays.copyOf(attestationBytes, attestationBytes.length);
                throw null;
            }
            // The array is copied so the caller cannot alter the parsed value held here.
            byte[] copy = Arrays.copyOf(attestationBytes, attestationBytes.length);
            int s = stateCounter;
            flagState = ((s ^ 95) + ((s & 95) << 1)) % 128;
            return copy;
        }
        // A null field yields null; the counter still advances by 85.
        stateCounter = (((flag | 85) << 1) - (flag ^ 85)) % 128;
        return null;
    }

    @Nullable
    public final byte[] getExtraBytes() {
        int s = stateCounter;
        // This is stateCounter + 13, so the starting value 1 gives 14, which is even, and the
        // field is read.
        int b = (s ^ 13) + ((s & 13) << 1);
        flagState = b % 128;
        if (b % 2 != 0) {
            throw null;
        }
        byte[] extraBytes = this.extraBytes;
        if (extraBytes != null) {
            byte[] copy = Arrays.copyOf(extraBytes, extraBytes.length);
            int f = flagState;
            stateCounter = ((f & 25) + (f | 25)) % 128;
            return copy;
        }
        s += 101;
        flagState = s % 128;
        if (s % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Nullable
    public final byte[] getKeyBytes() {
        // With flagState 0 the sum is 23, which is odd, so the method goes on to read the field.
        int sum = flagState + 23;
        int b = sum % 128;
        stateCounter = b;
        if (sum % 2 == 0) {
            throw null;
        }
        byte[] keyBytes = this.keyBytes;
        if (keyBytes != null) {
            int f = (b ^ 57) + ((b & 57) << 1);
            flagState = f % 128;
            if (f % 2 != 0) {
                Arrays.copyOf(keyBytes, keyBytes.length);
                throw null;
            }
            return Arrays.copyOf(keyBytes, keyBytes.length);
        }
        flagState = (((b | 71) << 1) - (b ^ 71)) % 128;
        return null;
    }

    @NonNull
    public final HyprStatusResult parse(@NonNull Context context, @NonNull byte[] input, @NonNull HyprAuthenticator authenticator) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(input));
        App.isShowDebug(context, -1L);
        // Records are read back to back until the buffer is exhausted, and each one begins with a
        // tag and a length read by BasicTlvUtils.getShort.
        while (in.available() > 0) {
            flagState = (stateCounter + 45) % 128;
            int tag = BasicTlvUtils.getShort(in);
            int len = BasicTlvUtils.getShort(in);
            App.isShowDebug(context, -1L);
            // The buffer is sized from the declared length before the tag is examined; readFully
            // throws EOFException if fewer bytes remain.
            byte[] value = new byte[len];
            switch (tag) {
                case 10247:
                    in.readFully(value);
                    this.attestationBytes = value;
                    if (App.isShowDebug(context, -1L)) {
                        int s = flagState;
                        stateCounter = ((s & 105) + (s | 105)) % 128;
                    }
                    break;
                case 10244:
                    in.readFully(value);
                    // The app id and the username are both decoded as UTF-8 and stored through the
                    // base class setters.
                    setAppId(new String(value, "UTF-8"));
                    if (App.isShowDebug(context, -1L)) {
                        int s = stateCounter;
                        flagState = (((s | 65) << 1) - (s ^ 65)) % 128;
                        getAppId();
                        int s2 = stateCounter;
                        flagState = ((s2 & 27) + (s2 | 27)) % 128;
                    }
                    break;
                case 10245:
                    in.readFully(value);
                    this.keyBytes = value;
                    App.isShowDebug(context, -1L);
                    break;
                case 10246:
                    in.readFully(value);
                    setUsername(new String(value, "UTF-8"));
                    if (App.isShowDebug(context, -1L)) {
                        int f = flagState + 53;
                        stateCounter = f % 128;
                        if (f % 2 == 0) {
                            getUsername();
                            throw null;
                        }
                        getUsername();
                    }
                    break;
                case 10253:
                    // This tag carries a single byte
                    in.readByte();
                    if (App.isShowDebug(context, -1L)) {
                        int f = flagState;
                        stateCounter = (((f | 19) << 1) - (f ^ 19)) % 128;
                    }
                    break;
                case 11786:
                    in.readFully(value);
                    this.extraBytes = value;
                    App.isShowDebug(context, -1L);
                    break;
                // Values of unknown tags are read and dropped, which keeps the next record's tag
                // aligned.
                default:
                    in.readFully(value);
                    break;
            }
        }
        // Once all records have been consumed, the returned status comes only from the attestation
        // check.
        return checkAttestationType(context, authenticator);
    }

    @NonNull
    public final HyprStatusResult checkAttestationType(@NonNull Context context, @NonNull HyprAuthenticator authenticator) throws IOException {
        int foo;
        // The status starts with type FIDO_AUTHENTICATOR_TLV and no error, and it is returned in
        // that state when the type is supported.
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV);
        short attestationType = BasicTlvUtils.byteToShort(this.attestationBytes);
        App.isShowDebug(context, -1L);
        // Boxing the value to Short lets contains compare it by value against the authenticator's
        // list.
        if (!authenticator.getAttestationTypes().contains(Short.valueOf(attestationType))) {
            foo = stateCounter;
            int mixed = (foo & 113) + (foo | 113);
            flagState = mixed % 128;
            String attestationTypeString = String.valueOf(attestationType);
            // The error code depends on parity: 50 when stateCounter + 113 is odd, and 7 when it
            // is even.
            hyprStatusResult.setErrorCode(mixed % 2 != 0 ? 50 : 7);
            hyprStatusResult.setExtraInfo("Attestation Type not supported. - " + attestationTypeString);
            hyprStatusResult.setDisplayText(context.getString(R.string.hypr_error_display_default_reg_failed));
            hyprStatusResult.setDisplayCode(111010);
        }
        stateCounter = (flagState + 63) % 128;
        return hyprStatusResult;
    }
}
