/*
 * Turns a UAF command message into a parsed request object and later builds the encoded reply for
 * that request. processTlvCommand reads a two-byte tag and a two-byte length, then hands the body
 * to the register, authenticate or deregister parser. getTlvResult takes the object it returned
 * plus a status code and produces the reply bytes. It does this through classes and methods
 * obtained at run time from AsmClassLookup and TlvClassLookup, loading key data by alias where
 * needed. GetInfo and OpenSettings replies come from processGetInfoCommand and
 * processOpenSettingsCommand instead. Many failure paths log through HyprSupportLog, pass a status
 * to AsmAuthErrorHandling and return null, while the public methods also read and write two static
 * counters shared by all instances.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.asm.AsmAuthErrorHandling;
import com.mirinix.hyprandroidcommon.asm.AsmClassLookup;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.List;

/**
 * Each instance holds only a log tag; the counters it updates are static, so callers using
 * different instances still share them.
 */
@Keep
public final class TlvProcessor {
    /**
     * Passed to Log.e and to every HyprSupportLog.addEntry call in this class; it is built once
     * from a fixed prefix and the simple class name.
     */
    private final String logTag;

    public TlvProcessor() {
        this.logTag = "HYPR_CM_" + TlvProcessor.class.getSimpleName();
    }

    /**
     * Parses a message laid out as a two-byte tag, a two-byte length and that many body bytes, and
     * returns the matching request object. The aaid is set on it, and for authenticate and
     * deregister the username too. It returns null after reporting an error status in these cases:
     * a zero or negative length, an unknown tag, a GetInfo or OpenSettings tag, a failed register
     * parse, or an IOException while reading. Bytes after the body are never read.
     */
    @Nullable
    public final BaseTlv processTlvCommand(@NonNull Activity activity, @NonNull byte[] commandMessage, @NonNull String aaid,
                                     @NonNull String username, @NonNull HyprAuthenticator fido2Auth, @NonNull HyprPersona persona) {
        DataInputStream tlvInputStream = null;
        try {
            // The fields are read strictly in order, tag then length then body; swapping the two
            // getShort calls would swap their meanings.
            tlvInputStream = new DataInputStream(new ByteArrayInputStream(commandMessage));

            // This first field selects the branch in the switch below; getTagCommand reads the
            // same field on its own.
            int tagCmd = BasicTlvUtils.getShort(tlvInputStream);
            // Declared body length; a value larger than the bytes that remain makes readFully
            // throw EOFException, which the IOException handler reports as 112517.
            int asmRequestLen = BasicTlvUtils.getShort(tlvInputStream);

            // Rejecting zero and negative lengths before allocating keeps new byte[] from ever
            // seeing a negative size.
            if (asmRequestLen <= 0) {
                String msg = "processTlvCommand data is empty";
                HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                // The status carries an error number, a display string from resources and a
                // contact-support action; returning null tells the caller there is nothing to
                // continue with.
                AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112516, activity.getString(R.string.hypr_error_display_auth_tlvproc_tag_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return null;
            }

            // stateCounter plus 51 is kept in stateSlot modulo 128; with the initial stateCounter
            // of 1, readState is 52, stateSlot becomes 52 and the parity check below passes.
            int readState = stateCounter + 51;
            stateSlot = readState % 128;

            // The body buffer is sized from the declared length and filled completely by
            // readFully, or an EOFException is thrown.
            byte[] asmRequestMessage = new byte[asmRequestLen];
            tlvInputStream.readFully(asmRequestMessage);

            // An odd counter value fails here with an ArithmeticException.
            if (readState % 2 != 0) {
                int trap = 75 / 0;
            }

            BaseTlv baseTlv = null;
            // Only the register, authenticate and deregister tags yield a result; every other
            // value ends in a reported error and null.
            switch (tagCmd) {
                case 13314: { // TAG_UAFV1_REG_CMD
                    TlvV1_0_RegInTlv rtlv = new TlvV1_0_RegInTlv(persona);
                    rtlv.setAaid(aaid);
                    // Register parsing needs the authenticator and reports failure through the
                    // returned status, which is forwarded unchanged, so the error shown comes from
                    // the parser rather than from this class.
                    HyprStatusResult hyprStatusResult =  rtlv.parse(activity, asmRequestMessage, fido2Auth);
                    if (!hyprStatusResult.isSuccess()) {
                        AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(activity, hyprStatusResult);
                        return null;
                    }
                    // stateSlot plus 73 is stored in stateCounter modulo 128; continuing the
                    // first-call example, 52 + 73 = 125, and the odd value lets the register
                    // result through.
                    int regState = stateSlot + 73;
                    stateCounter = regState % 128;
                    if (regState % 2 == 0) {
                        // This exception is not an IOException, so it leaves the method instead of
                        // reaching the handler at the end.
                        throw new NullPointerException();
                    }
                    baseTlv = rtlv;
                    break;
                }
                case 13315: { // TAG_UAFV1_AUTH_CMD
                    // Authenticate also takes the username, set together with the aaid before
                    // parsing.
                    TlvV1_0_AuthInTlv atlv = new TlvV1_0_AuthInTlv(persona);
                    atlv.setAaid(aaid);
                    atlv.setUsername(username);
                    atlv.parse(activity, asmRequestMessage, fido2Auth);
                    // A counter update with no parity check; with stateSlot 52, stateCounter
                    // becomes (52 + 125) % 128 = 49.
                    stateCounter = (stateSlot + 125) % 128;
                    baseTlv = atlv;
                    break;
                }
                case 13316: { // TAG_UAFV1_DEREG_CMD
                    // Deregister parsing does not take the authenticator; its parser receives only
                    // the activity and the body.
                    TlvV1_0_DeregInTlv dtlv = new TlvV1_0_DeregInTlv(persona);
                    dtlv.setAaid(aaid);
                    dtlv.setUsername(username);
                    dtlv.parse(activity, asmRequestMessage);
                    baseTlv = dtlv;
                    break;
                }
                case 13313: { // TAG_UAFV1_GETINFO_CMD
                    // GetInfo and OpenSettings replies are produced by processGetInfoCommand and
                    // processOpenSettingsCommand, so these tags arriving here are reported as
                    // errors 112513 and 112514.
                    String msg = "processTlvCommand - TAG_UAFV1_GETINFO_CMD Should not get executed.";
                    HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                    AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112513, activity.getString(R.string.hypr_error_display_auth_tlvproc_tag_get_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return null;
                }
                case 13318: { // TAG_UAFV1_OPEN_SETTINGS_CMD
                    String msg = "processTlvCommand - TAG_UAFV1_OPEN_SETTINGS_CMD Should not get executed.";
                    HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                    AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112514, activity.getString(R.string.hypr_error_display_auth_tlvproc_tag_set_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    stateSlot = (stateCounter + 13) % 128;
                    return null;
                }
                default: {
                    // The unexpected tag value is put into the message, so the support log shows
                    // what actually arrived.
                    String msg = "processTlvCommand invalid tagCmd:" + tagCmd;
                    HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                    AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112515, activity.getString(R.string.hypr_error_display_auth_tlvproc_tag_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    int invalidState = stateSlot + 57;
                    stateCounter = invalidState % 128;
                    if (invalidState % 2 == 0) {
                        int trap = 89 / 0;
                    }
                    return null;
                }
            }
            return baseTlv;
        } catch (IOException e) {
            // The exception text goes into the message and the exception itself into the log
            // entry, so both the summary and the stack are kept.
            String msg = "processTlvCommand exception: " + e.toString();
            HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, e);
            AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112517, activity.getString(R.string.hypr_error_display_auth_tlvproc_tag_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return null;
        }
    }

    /**
     * Returns the first two-byte field of the message without reading the rest. It does not report
     * an error status; after an IOException it only logs through Log.e and returns -1.
     */
    public final int getTagCommand(@NonNull byte[] commandMessage) {
        byte[] tlvMessage = Arrays.copyOf(commandMessage, commandMessage.length);

        DataInputStream tlvInputStream = new DataInputStream(new ByteArrayInputStream(tlvMessage));
        // -1 stays the result if the read fails; it matches none of the command tags that
        // processTlvCommand handles.
        int tag = -1;

        try {
            tag = BasicTlvUtils.getShort(tlvInputStream);
        } catch (IOException e) {
            Log.e(logTag, "exception", e);
        }
        // stateSlot plus 61 is kept in stateCounter; an even sum throws NullPointerException to
        // the caller instead of returning the tag, e.g. stateSlot 52 gives 113, which is odd, so
        // the tag is returned.
        int nextState = stateSlot + 61;
        stateCounter = nextState % 128;
        if (nextState % 2 == 0) {
            throw new NullPointerException();
        }
        return tag;
    }

    /**
     * Builds the reply for a request returned by processTlvCommand, choosing the path by the
     * request's runtime class. Register and authenticate return the bytes straight from the
     * invoked method. Deregister stores them in tlvResponse and returns after a last counter
     * check. Checked exceptions that no inner handler names escape through sneakyThrow, even
     * though only HyprException is declared.
     */
    @Nullable
    public final byte[] getTlvResult(@NonNull Activity activity, @NonNull BaseTlv baseTlv, short statusCode, @NonNull HyprPersona persona) throws HyprException {
        try {
            // Assigned only on the deregister path; the other paths return from inside their own
            // branches.
            byte[] tlvResponse = null;
            // stateSlot plus 31 is kept in stateCounter; if stateSlot is 52, entryState is 83,
            // which is odd, so the check below passes.
            int entryState = stateSlot + 31;
            stateCounter = entryState % 128;
            try {
                App.isShowDebug(activity, -1L);
                // An even counter value ends in the generic failure below.
                if (entryState % 2 == 0) {
                    throw new NullPointerException();
                }
                // Register: a new output object is created with the persona and given the
                // request's aaid and username. A method named values is then invoked on it with
                // the activity, the request and the status code, and its byte array is the reply.
                if (baseTlv instanceof TlvV1_0_RegInTlv) {
                    BaseTlv rtlv;
                    try {
                        // The output classes are resolved through the obfuscated class lookup.
                        float minVolume = AudioTrack.getMinVolume();
                        rtlv = (BaseTlv) ((Class<?>) AsmClassLookup.lookup(738 - TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 68,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getDeclaredConstructor(HyprPersona.class).newInstance(persona);
                    } catch (Throwable t) {
                        // Reflection failures are rethrown as their cause.
                        Throwable cause = t.getCause();
                        // A failure here comes before the try that starts with the request cast.
                        // Only a NullPointerException is handled in this method, by the generic
                        // handler that reports 112526; anything else leaves through sneakyThrow.
                        throw cause != null ? cause : t;
                    }
                    // Only aaid and username are copied onto the new object; the request itself is
                    // handed to the invoked method below.
                    rtlv.setAaid(baseTlv.getAaid());
                    rtlv.setUsername(baseTlv.getUsername());

                    try {
                        // The cast cannot fail, since the instanceof check above chose this
                        // branch.
                        TlvV1_0_RegInTlv regInTlv = (TlvV1_0_RegInTlv) baseTlv;
                        try {
                            return (byte[]) ((Class<?>) AsmClassLookup.lookup(738 - Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 68,
                                    (char) Color.argb(0, 0, 0, 0)))
                                    .getMethod("values", Activity.class, TlvV1_0_RegInTlv.class, short.class)
                                    .invoke(rtlv, activity, regInTlv, statusCode);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            // Because the cause of a failed reflective call is rethrown,
                            // exceptions raised inside the invoked method reach the typed catch
                            // clauses below as themselves.
                            throw cause != null ? cause : t;
                        }
                    } catch (NullPointerException | NoSuchAlgorithmException | InvalidKeyException
                            | InvalidKeySpecException | NoSuchProviderException | IOException | KeyStoreException
                            | CertificateException | UnrecoverableKeyException | SignatureException | InvalidAlgorithmParameterException e) {
                        // Errors while building the register reply are logged with the exception
                        // and reported as 112518. NullPointerException is in this list too, so
                        // here it is handled by this clause rather than by the generic handler.
                        String msg = "getTlvResult reg - Exception: " + e.toString();
                        HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, e);
                        AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112518, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_reg_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return null;
                    }
                } else if (baseTlv instanceof TlvV1_0_AuthInTlv) {
                    BaseTlv atlv;
                    try {
                        atlv = (BaseTlv) ((Class<?>) AsmClassLookup.lookup(672 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                View.MeasureSpec.getMode(0) + 66,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getDeclaredConstructor(HyprPersona.class).newInstance(persona);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    // Unlike the register path, the username is not copied from the request; it is
                    // derived from the stored data below.
                    atlv.setAaid(baseTlv.getAaid());

                    // This variable is switched to the deprecated alias on fallback, so the later
                    // lookups and log messages use whichever alias produced data.
                    String rawKeyHandle = baseTlv.getAlias();

                    Object rawKeyStore;
                    try {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float length = PointF.length(0.0F, 0.0F);
                        rawKeyStore = ((Class<?>) AsmClassLookup.lookup((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 604,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 68,
                                (char) (TextUtils.indexOf("", '0', 0) + 35243)))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    byte[] bValue;
                    try {
                        // A method named valueOf on the looked-up class takes the context and
                        // alias and returns a byte array; an empty array counts as nothing found
                        // and triggers the fallback below.
                        bValue = (byte[]) ((Class<?>) AsmClassLookup.lookup(Color.blue(0) + 604,
                                67 - TextUtils.lastIndexOf("", '0'),
                                (char) (TextUtils.getOffsetAfter("", 0) + 35242)))
                                .getDeclaredMethod("valueOf", Context.class, String.class)
                                .invoke(rawKeyStore, activity, rawKeyHandle);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }

                    // On an empty result a fresh instance is created and queried with the
                    // deprecated alias; if that is empty too, the method stops with 112519.
                    if (bValue.length == 0) {
                        rawKeyHandle = baseTlv.getDeprecatedAlias();
                        Object deprecatedKeyStore;
                        try {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            deprecatedKeyStore = ((Class<?>) AsmClassLookup.lookup(605 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    View.combineMeasuredStates(0, 0) + 68,
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 35242)))
                                    .getDeclaredConstructor().newInstance();
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        try {
                            bValue = (byte[]) ((Class<?>) AsmClassLookup.lookup(Color.alpha(0) + 604,
                                    68 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (35242 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                    .getMethod("valueOf", Context.class, String.class)
                                    .invoke(deprecatedKeyStore, activity, rawKeyHandle);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        if (bValue.length == 0) {
                            String msg = "getTlvResult auth empty rawkeyhandle - alias: " + rawKeyHandle;
                            HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                            AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112519, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_auth_empty_rawkey), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                            stateCounter = (stateSlot + 107) % 128;
                            return null;
                        }
                        // The flag is set on the incoming request, not on atlv; applyAliasSettings
                        // reads the same flag on the deregister path.
                        baseTlv.setUseDeprecated(true);
                        stateSlot = (stateCounter + 71) % 128;
                    }

                    Object keyIdSource;
                    try {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        keyIdSource = ((Class<?>) AsmClassLookup.lookup((byte) KeyEvent.getModifierMetaStateMask() + 605,
                                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 67,
                                (char) (35242 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    byte[] keyId;
                    try {
                        // The key id is derived from the bytes just loaded and the alias in use;
                        // an empty array stops with 112520 before the username is looked up.
                        keyId = (byte[]) ((Class<?>) AsmClassLookup.lookup(603 - TextUtils.indexOf("", '0'),
                                KeyEvent.keyCodeFromString("") + 68,
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 35242)))
                                .getDeclaredMethod("values", Context.class, byte[].class, String.class)
                                .invoke(keyIdSource, activity, bValue, rawKeyHandle);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    if (keyId.length == 0) {
                        String msg = "getTlvResult auth empty keyId - alias: " + rawKeyHandle;
                        HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                        AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112520, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_auth_empty_keyid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return null;
                    }

                    Object usernameSource;
                    try {
                        usernameSource = ((Class<?>) AsmClassLookup.lookup(604 - Color.blue(0), 68 - Color.blue(0),
                                (char) (35241 - android.os.Process.getGidForName(""))))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    String username;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // The username comes from the same bytes and alias through a method named
                        // setAdvertiseDnsService.
                        username = (String) ((Class<?>) AsmClassLookup.lookup(View.resolveSizeAndState(0, 0, 0) + 604,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 67,
                                (char) (View.MeasureSpec.getSize(0) + 35242)))
                                .getDeclaredMethod("setAdvertiseDnsService", Context.class, byte[].class, String.class)
                                .invoke(usernameSource, activity, bValue, rawKeyHandle);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    // TextUtils.isEmpty treats null as empty, so a null username also stops here
                    // with 112521.
                    if (TextUtils.isEmpty(username)) {
                        String msg = "getTlvResult auth empty username - alias: " + rawKeyHandle;
                        HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                        AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112521, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_auth_empty_username), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return null;
                    }
                    atlv.setUsername(username);

                    try {
                        TlvV1_0_AuthInTlv authInTlv = (TlvV1_0_AuthInTlv) baseTlv;
                        try {
                            // The reply comes from the new object's setAdvertiseDnsService, called
                            // with the original request, the key id and the status code.
                            return (byte[]) ((Class<?>) AsmClassLookup.lookup(View.resolveSize(0, 0) + 672,
                                    TextUtils.indexOf("", "", 0) + 66,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("setAdvertiseDnsService", Context.class, TlvV1_0_AuthInTlv.class,
                                            byte[].class, short.class)
                                    .invoke(atlv, activity, authInTlv, keyId, statusCode);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                    } catch (NullPointerException | NoSuchAlgorithmException | InvalidKeySpecException | NoSuchProviderException | IOException | InvalidKeyException | KeyStoreException | CertificateException | UnrecoverableKeyException | SignatureException e) {
                        // Only the final invoke is inside this try, so failures in the key, key id
                        // and username lookups above are not reported as 112522.
                        // InvalidAlgorithmParameterException is not listed here, unlike the
                        // register clause, so on this path it leaves through sneakyThrow.
                        String msg = "getTlvResult auth - Exception: " + e.toString();
                        HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, e);
                        AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112522, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_auth_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return null;
                    }
                } else if (baseTlv instanceof TlvV1_0_DeregInTlv) {
                    String rawKeyHandle = baseTlv.getAlias();
                    Object rawKeyStore;
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        rawKeyStore = ((Class<?>) AsmClassLookup.lookup(604 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 68,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35242)))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    byte[] bValue;
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        bValue = (byte[]) ((Class<?>) AsmClassLookup.lookup(604 - (android.os.Process.myTid() >> 22),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 68,
                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35242)))
                                .getMethod("valueOf", Context.class, String.class)
                                .invoke(rawKeyStore, activity, rawKeyHandle);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    if (bValue.length == 0) {
                        String deprecatedHandle = baseTlv.getDeprecatedAlias();
                        Object deprecatedKeyStore;
                        try {
                            float complexValue = TypedValue.complexToFloat(0);
                            deprecatedKeyStore = ((Class<?>) AsmClassLookup.lookup(604 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                    68 - Color.alpha(0),
                                    (char) (35242 - TextUtils.getTrimmedLength(""))))
                                    .getDeclaredConstructor().newInstance();
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        byte[] deprecatedValue;
                        try {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            deprecatedValue = (byte[]) ((Class<?>) AsmClassLookup.lookup(TextUtils.getOffsetBefore("", 0) + 604,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 68,
                                    (char) (35242 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                    .getMethod("valueOf", Context.class, String.class)
                                    .invoke(deprecatedKeyStore, activity, deprecatedHandle);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            throw cause != null ? cause : t;
                        }
                        // The flag is set only when the deprecated alias actually holds data.
                        if (deprecatedValue.length != 0) {
                            stateCounter = (stateSlot + 29) % 128;
                            baseTlv.setUseDeprecated(true);
                        }
                    }

                    Object dtlv;
                    try {
                        // The reply object comes from TlvClassLookup and is built with the
                        // persona; its values method below takes only the status code.
                        dtlv = ((Class<?>) TlvClassLookup.lookup(View.resolveSize(0, 0) + 69,
                                (char) (30088 - TextUtils.getOffsetBefore("", 0)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 185))
                                .getDeclaredConstructor(HyprPersona.class).newInstance(persona);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                    // This must run after the alias choice above, since applyAliasSettings picks
                    // its alias and database prefix from isUseDeprecated. It also runs before the
                    // reply is built.
                    applyAliasSettings(activity, baseTlv, persona);
                    try {
                        float complexValue = TypedValue.complexToFloat(0);
                        tlvResponse = (byte[]) ((Class<?>) TlvClassLookup.lookup(69 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (ImageFormat.getBitsPerPixel(0) + 30089),
                                185 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)))
                                .getMethod("values", short.class).invoke(dtlv, statusCode);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        throw cause != null ? cause : t;
                    }
                } else {
                    // Any other request type: two runtime-resolved classes are checked with
                    // isInstance so that each gets its own error, 112523 and 112524, before the
                    // generic 112525.
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    long uptime = SystemClock.uptimeMillis();
                    if (((Class<?>) TlvClassLookup.lookup(70 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                            254 - Color.blue(0))).isInstance(baseTlv)) {
                        String msg = "getTlvResult - TlvV1_0_GetInfoInTlv Should not get executed.";
                        HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                        AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112523, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_get_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return null;
                    }
                    int pidShift = 57 - (android.os.Process.myPid() >> 22);
                    char mirrored = (char) (AndroidCharacter.getMirror('0') + 53612);
                    long uptimeAgain = SystemClock.uptimeMillis();
                    if (((Class<?>) TlvClassLookup.lookup(pidShift, mirrored,
                            381 - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1))).isInstance(baseTlv)) {
                        String msg = "getTlvResult - TlvV1_0_OpenSettingsInTlv Should not get executed.";
                        HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                        AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112524, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_set_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        stateCounter = (stateSlot + 55) % 128;
                        return null;
                    }
                    // Reached when the request matches none of the handled classes; for example, a
                    // null baseTlv fails every instanceof and isInstance check and ends here.
                    String msg = "Invalid baseTlv instanceOf";
                    HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, null);
                    AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112525, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    int invalidState = stateCounter + 41;
                    stateSlot = invalidState % 128;
                    if (invalidState % 2 != 0) {
                        int trap = 35 / 0;
                    }
                    return null;
                }
            } catch (NullPointerException e) {
                // Catches a NullPointerException from the branches above that no inner clause
                // took, including the counter check at the top and reflective calls whose cause
                // was a NullPointerException; it is reported as 112526.
                String msg = "getTlvResult - Exception: " + e.toString();
                HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, e);
                AsmAuthErrorHandling.finishAuthenticatorOnError(activity, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, msg, 112526, activity.getString(R.string.hypr_error_display_auth_tlvproc_res_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return null;
            }
            // Only the deregister path gets here. stateCounter plus 23 is kept in stateSlot, and
            // an odd sum throws NullPointerException; that throw is outside the handler above, so
            // it leaves through sneakyThrow.
            int deregState = stateCounter + 23;
            stateSlot = deregState % 128;
            if (deregState % 2 != 0) {
                throw new NullPointerException();
            }
            return tlvResponse;
        } catch (Throwable t) {
            // The throwable is rethrown unchanged; writing throw lets the compiler treat the
            // method as ending here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the GetInfo reply without going through processTlvCommand. A runtime-resolved object
     * is created with the persona, and its setAdvertiseUdpBroadcast is invoked with the context,
     * aaid, status code, counter, uvm and algorithm list. The byte array it returns is the reply.
     * Any exception, checked or not, is rethrown through sneakyThrow, so callers can see more than
     * the declared UnsupportedEncodingException.
     */
    @NonNull
    public final byte[] processGetInfoCommand(@NonNull Context context, @NonNull String aaid, short statusCode, int iCounter,
                                        short uvm, @NonNull List<Short> authenticationAlgList, @NonNull HyprPersona persona) throws UnsupportedEncodingException {
        try {
            Object gitlv;
            try {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                gitlv = ((Class<?>) TlvClassLookup.lookup(57 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 28580),
                        324 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                        .getDeclaredConstructor(HyprPersona.class).newInstance(persona);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw cause != null ? cause : t;
            }
            byte[] response;
            try {
                Class<?> getInfoClass = (Class<?>) TlvClassLookup.lookup((ViewConfiguration.getTapTimeout() >> 16) + 57,
                        (char) (28579 - android.os.Process.getGidForName("")),
                        323 - ((android.os.Process.getThreadPriority(0) + 20) >> 6));
                response = (byte[]) getInfoClass.getMethod("setAdvertiseUdpBroadcast", Context.class, String.class,
                        short.class, int.class, short.class, List.class)
                        .invoke(gitlv, context, aaid, statusCode, iCounter, uvm, authenticationAlgList);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw cause != null ? cause : t;
            }
            // stateCounter plus 1 must be even for the reply to be returned; e.g. with
            // stateCounter 49 after an authenticate parse, nextState is 50, stateSlot becomes 50
            // and the reply is returned.
            int nextState = stateCounter + 1;
            stateSlot = nextState % 128;
            if (nextState % 2 != 0) {
                throw new NullPointerException();
            }
            return response;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the OpenSettings reply from a runtime-resolved object created with the persona, by
     * calling its no-argument valueOf. The persona is the only input, and failures leave through
     * sneakyThrow.
     */
    @NonNull
    public final byte[] processOpenSettingsCommand(@NonNull HyprPersona persona) {
        try {
            Object osotlv;
            try {
                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                osotlv = ((Class<?>) TlvClassLookup.lookup(58 - Color.argb(0, 0, 0, 0),
                        (char) (TextUtils.getOffsetAfter("", 0) + 20957),
                        438 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)))
                        .getDeclaredConstructor(HyprPersona.class).newInstance(persona);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw cause != null ? cause : t;
            }
            byte[] response;
            try {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                response = (byte[]) ((Class<?>) TlvClassLookup.lookup(58 - ExpandableListView.getPackedPositionType(0L),
                        (char) (20958 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                        437 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getMethod("valueOf").invoke(osotlv);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw cause != null ? cause : t;
            }
            // stateSlot plus 75 is kept in stateCounter and must be odd for the reply to be
            // returned; with stateSlot 52 the sum is 127, so it passes.
            int nextState = stateSlot + 75;
            stateCounter = nextState % 128;
            if (nextState % 2 == 0) {
                throw new NullPointerException();
            }
            return response;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Called only from the deregister path of getTlvResult. It picks an alias and a database
     * prefix from the request, then invokes a method named Fido2Authenticator on a
     * runtime-resolved object with the context, alias and prefix. The boolean it returns is not
     * used, and the listed checked exceptions are only logged, so a failure here does not stop the
     * deregister reply from being built.
     */
    private void applyAliasSettings(@NonNull Activity activity, @NonNull BaseTlv baseTlv, @NonNull HyprPersona persona) {
        try {
            stateCounter = (stateSlot + 63) % 128;
            // The prefix stays empty when the deprecated alias is in use or the persona is
            // invalid; only a current alias with a valid persona gets persona.getUserDbPrefix().
            String dbPrefix = "";
            if (!baseTlv.isUseDeprecated()) {
                stateCounter = (stateSlot + 81) % 128;
                if (persona.isValid()) {
                    stateSlot = (stateCounter + 37) % 128;
                    dbPrefix = persona.getUserDbPrefix();
                }
            }

            // The alias follows the same flag: the deprecated alias replaces the current one when
            // isUseDeprecated is true.
            String alias = baseTlv.getAlias();
            if (baseTlv.isUseDeprecated()) {
                int aliasState = stateSlot + 115;
                stateCounter = aliasState % 128;
                alias = baseTlv.getDeprecatedAlias();
                if (aliasState % 2 == 0) {
                    int trap = 16 / 0;
                }
                stateSlot = (stateCounter + 27) % 128;
            }

            try {
                Object rawKeyEntityDeleter;
                try {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    rawKeyEntityDeleter = ((Class<?>) AsmClassLookup.lookup(652 - AndroidCharacter.getMirror('0'),
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 67,
                            (char) (TextUtils.indexOf("", "", 0) + 35242)))
                            .getDeclaredConstructor().newInstance();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
                // The alias and prefix are passed together, so both come from the same
                // isUseDeprecated decision above.
                try {
                    ((Boolean) ((Class<?>) AsmClassLookup.lookup(604 - (ViewConfiguration.getScrollBarSize() >> 8),
                            Drawable.resolveOpacity(0, 0) + 68,
                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35242)))
                            .getDeclaredMethod("Fido2Authenticator", Context.class, String.class, String.class)
                            .invoke(rawKeyEntityDeleter, activity, alias, dbPrefix)).booleanValue();
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw cause != null ? cause : t;
                }
            } catch (HyprException | KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
                // These exceptions are logged but not passed to AsmAuthErrorHandling; any other
                // throwable leaves through sneakyThrow to the caller.
                String msg = "TLVProc rKFD failed exception: " + e.toString();
                HyprSupportLog.addEntry(activity, 1L, msg, this.logTag, 65553L, e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown with its own type;
        // the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

// Counters for the integrity checks; some values make a method throw.
private static int stateCounter = 1;
/**
 * stateSlot starts at 0 and stateCounter at 1. Each update adds a positive constant to one of them
 * and takes the result modulo 128, so both stay within 0 to 127.
 */
private static int stateSlot;
}
