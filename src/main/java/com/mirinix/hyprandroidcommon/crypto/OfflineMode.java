/*
 * Handles the device side of offline login material: it creates or reads a mobile EC key-agreement
 * key, derives temporary encryption and HMAC keys from it by ECDH against a peer key, and uses
 * those keys to seal, unseal, reseal or inspect a PKCS#12 login certificate. It also converts,
 * counts, merges, stores and consumes offline tokens kept on a HyprRemoteDevice as URL-safe base64
 * JSON. Key work goes through the TrustCommandInterface from HyprInit, with StrictMode relaxed and
 * the GMS Core OpenSSL provider removed while it runs; both are restored on the normal,
 * HyprException and Exception paths. Token conversion, salt and check steps are done by methods
 * looked up by name on a class from ClassLookup and invoked on the shared helper instance.
 * Failures are logged to HyprSupportLog and rethrown as HyprException with a status code.
 */
package com.mirinix.hyprandroidcommon.crypto;

import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mirinix.crypto.ADPInternalNames;
import com.mirinix.crypto.CipherOptions;
import com.mirinix.crypto.ParamSpecEC;
import com.mirinix.crypto.TrustCommandInterface;
import com.mirinix.crypto.Utilities;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.HyprInit;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Apart from logTag, helper is the only state, and it is set once in the constructor; the
 * temporary key aliases are fixed strings shared by all the key methods below.
 */
public final class OfflineMode {
    /**
     * Tag for Log output and HyprSupportLog entries, giving "HYPR_CM_OfflineMode".
     */
    private final String logTag = "HYPR_CM_" + OfflineMode.class.getSimpleName();
    
    // instance of the class resolved through ClassLookup, used for the offline token operations
    private Object helper;

    public OfflineMode() {
        try {
            try {
                // Builds the helper through the no-argument constructor of the class that
                // ClassLookup.find returns; the same find arguments are used before most
                // reflective calls below, so those calls target this instance's class.
                helper = ((Class<?>) ClassLookup.find((char) 0, 59, 45)).getDeclaredConstructor().newInstance();
            } catch (Throwable t) {
                // Reflection wraps a failing constructor in InvocationTargetException; rethrowing
                // the cause surfaces the constructor's own error instead of the wrapper. A
                // throwable with no cause, such as NoSuchMethodException for a missing no-arg
                // constructor, is rethrown as is.
                if (t.getCause() != null) {
                    throw t.getCause();
                } else {
                    throw t;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked throwable escape a constructor that declares none, so
            // creating an OfflineMode fails outright when the helper cannot be built.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Performs key agreement with the mobile public key to derive a temporary encryption alias,
     * opens the pkcs12 with it and checks its certificate for the number of days until expiry.
     * Deletes the temporary keys created to support this process.
     *
     * @return Returns the number of days until the pkcs12 cert expires
     */
    public final long getPKCS12CertRemainingDays(@NonNull final Context context, @NonNull final String machineUserName, @NonNull final String deviceId, @NonNull final String currentLivePkcs12Base64, @NonNull final String currentLiveCounterHex, @NonNull final String currentLiveMobilePublicKeyAgreementBase64) throws HyprException {
        App.isShowDebug(context, -1L);
        final String opName = "getPKCS12CertExpireDays";
        // The provider filter and the original policy are captured before the try so that each
        // catch below can restore them.
        final GmsCoreOpenSslProviderFilter gmsCoreOpenSslProviderFilter = new GmsCoreOpenSslProviderFilter();

        final StrictMode.ThreadPolicy originalStrictPolicy = StrictMode.getThreadPolicy();
        final StrictMode.ThreadPolicy tempStrictPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll lifts thread policy checks while keystore and key work runs on the calling
        // thread; originalStrictPolicy is put back before the return and in each catch.
        StrictMode.setThreadPolicy(tempStrictPolicy);
        try {
            // The PKCS#12 arrives in standard base64 while the peer key arrives URL-safe without
            // padding or wrapping; a mismatched form makes decode throw IllegalArgumentException,
            // which ends in the generic catch below.
            final byte[] live_pkcs12 = Base64.decode(currentLivePkcs12Base64, Base64.DEFAULT);
            final byte[] live_mobilePublicKeyAgreementDecoded = Base64.decode(currentLiveMobilePublicKeyAgreementBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            gmsCoreOpenSslProviderFilter.removeGmsCoreOpenSslProvider(context);

            // Fetched after the provider is removed; a null interface is reported as its own
            // HyprException.
            TrustCommandInterface trustCommandInterface = HyprInit.getInstance().getTrustData().getCommandInterface();

            if (trustCommandInterface == null) {
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                HyprSupportLog.addEntry(context, 1L, opName + " TrustCommandInterface null", logTag, 66561L, null);
                // Status 1306 with detail 115200 is shared with the generic catch and with
                // getPkcs12CertDays, so every failure of this check shows the same display text.
                // This throw is caught by the HyprException handler below, which restores provider
                // and policy again and adds a second log entry.
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1306, opName + " TrustCommandInterface null", 115200, context.getString(R.string.hypr_error_display_pkcs12_cert_expiry_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

            } else {
                // The same fixed names are used by getLoginCertAuthV3, getLoginCertAuthQr and
                // getLoginCertRegV3; deleteTempAliases in the catches relies on these exact
                // strings.
                final String currentEncAlias = "tmpEncKeyAliasToBeDeleted";
                final String currentHmacAlias = "tmpHMACKeyAliasToBeDeleted";

                // ECDH between the stored mobile key-agreement key and the decoded peer key, with
                // the hash from hashAlgorithmFromKeysize(256) and no counter input (null), derives
                // keys stored under the two temporary aliases.
                trustCommandInterface.ecdh(keyAgreementAlias(), live_mobilePublicKeyAgreementDecoded, ADPInternalNames.hashAlgorithmFromKeysize(256), null, toAliasBytes(context, machineUserName, deviceId), currentEncAlias, currentHmacAlias);

                // Must run before the deletes below, because it reads material stored under
                // currentEncAlias.
                final long days = getPkcs12CertDays(context, trustCommandInterface, live_pkcs12, currentEncAlias);

                // Deletion happens here on the success path. On an exception the catch blocks below
                // delete both aliases.
                trustCommandInterface.delete(currentEncAlias);
                trustCommandInterface.delete(currentHmacAlias);

                // Provider and policy are restored only after all key work, including the deletes,
                // has finished.
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                return days;
            }
        } catch (HyprException hypr) {
            // Deletes only aliases that still exist, so it also works when the failure came before
            // ecdh or after the success-path deletes.
            deleteTempAliases("tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            HyprSupportLog.addEntry(context, 1L, opName + " exception: " + hypr.toString(), logTag, 66561L, hypr);
            throw hypr;
        } catch (Exception e) {
            // Any other exception, including base64 decode errors and ecdh failures, is wrapped
            // with the same 1306/115200 status as the null case.
            deleteTempAliases("tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            String msg = opName + " exception:" + e.toString();
            HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1306, msg, 115200, context.getString(R.string.hypr_error_display_pkcs12_cert_expiry_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Opens the pkcs12 with the password kept under "currentEncAlias_vdi" and returns the number of
     * days until the first certificate found expires (0 if already expired), or -1 if none is found.
     */
    public final long getPkcs12CertDays(@NonNull final Context context, @NonNull final TrustCommandInterface trustCommandInterface, @NonNull final byte[] pkcs12, @NonNull final String currentEncAlias) throws Exception {
        try {
            // The @NonNull annotations are not enforced at run time, so null and empty inputs are
            // checked here; the IllegalArgumentException becomes a HyprException in the catch
            // below.
            if (pkcs12 == null || pkcs12.length == 0) {
                throw new IllegalArgumentException(OfflineMode.class.getSimpleName() + " pkcs12 parameter was null or zero length");
            }
            if (currentEncAlias == null || currentEncAlias.length() == 0) {
                throw new IllegalArgumentException(OfflineMode.class.getSimpleName() + " currentEncAlias parameter was null or zero length");
            }
            // The keystore password is the bytes stored under currentEncAlias + "_vdi",
            // base64-encoded without line breaks, so ecdh must already have run for that alias, as
            // getPKCS12CertRemainingDays does.
            String password = Base64.encodeToString(trustCommandInterface.retrieve(currentEncAlias + "_vdi"), Base64.NO_WRAP);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // A wrong password or corrupt data makes load throw, which ends in the HyprException
            // below.
            keyStore.load(new ByteArrayInputStream(pkcs12), password.toCharArray());
            Enumeration<String> aliases = keyStore.aliases();
            // Only the first alias with a non-empty chain counts; later aliases are not inspected.
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                App.isShowDebug(context, -1L);
                // KeyStore returns null here for an alias without a certificate chain; the length
                // check then throws and the catch below reports it.
                Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                if (certificateChain.length > 0) {
                    // The leaf certificate sits at index 0 of the chain.
                    X509Certificate certificate = (X509Certificate) certificateChain[0];
                    App.isShowDebug(context, -1L);
                    // Milliseconds until notAfter; a certificate already past expiry gives a
                    // negative value, clamped to 0 just below.
                    long remainingMillis = certificate.getNotAfter().getTime() - System.currentTimeMillis();
                    if (remainingMillis < 0L) {
                        remainingMillis = 0L;
                    }
                    // toDays truncates: 36 hours left (129,600,000 ms) gives 1, and anything under
                    // 24 hours gives 0, the same as an expired certificate.
                    return TimeUnit.MILLISECONDS.toDays(remainingMillis);
                }
            }
            // Reached when no alias has a non-empty chain, including an empty keystore.
            return -1L;
        } catch (Exception e) {
            // Every failure, including the argument checks above, is wrapped with status 1306 and
            // detail 115200.
            String msg = "getPKCS12CertExpire exception:" + e.toString();
            HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1306, msg, 115200, context.getString(R.string.hypr_error_display_pkcs12_cert_expiry_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }


    /**
     * Compares two hex counters as signed 64-bit values: "1f" (31) against "0a" (10) gives true,
     * and equal counters give false. Leading zeros are ignored; an empty or non-hex string throws
     * NumberFormatException, and so does any value above 7fffffffffffffff, because parseLong in
     * radix 16 does not accept the sign bit as a digit.
     */
    public final boolean isNewCounterLargerThanExisting(@NonNull final String newCounterHex, @NonNull final String existingCounterHex) throws Exception {
        boolean aLarger = false;
        long a = Long.parseLong(newCounterHex, 16);
        long b = Long.parseLong(existingCounterHex, 16);
        if (a > b) {
            aLarger = true;
        }
        return aLarger;
    }

    /**
     * Merges the new offline tokens into the current set of existing ones and saves them.
     */
    public final void addOfflineTokens(@NonNull final Context context, @NonNull final HyprRemoteDevice hyprRemoteDevice, @NonNull final String newOfflineTokensBase64Url) throws HyprException {
        String opName = "addOfflineTokens";
        try {
            try {
                // An empty or null string is an error here, unlike getOfflineTokenCount, which
                // returns 0 for it.
                if (!TextUtils.isEmpty(newOfflineTokensBase64Url)) {

                    OfflineTokens newOfflineTokens;
                    try {
                        // Turns the token string into OfflineTokens through the helper's
                        // "setAdvertiseDnsService(String)"; getMethod finds only public methods,
                        // inherited ones included.
                        Class<?> cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);

                        Method infoMethod = cls.getMethod("setAdvertiseDnsService", String.class);
                        newOfflineTokens = (OfflineTokens) infoMethod.invoke(helper, newOfflineTokensBase64Url);
                    } catch (Throwable t) {
                        // Method.invoke wraps the helper's own failure in
                        // InvocationTargetException; its cause is rethrown so the catches below
                        // log the real error.
                        if (t.getCause() != null) {
                            throw t.getCause();
                        } else {
                            throw t;
                        }
                    }
                    final OfflineTokens existingOfflineTokens;
                    // With no stored tokens the merge starts from an empty list carrying the new
                    // payload's version; when tokens exist, the stored version is kept.
                    if (TextUtils.isEmpty(hyprRemoteDevice.getOfflineTokens())) {
                        existingOfflineTokens = new OfflineTokens(newOfflineTokens.getVersion(), new ArrayList<>());
                    } else {
                        try {
                            Class<?> cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);

                            Method infoMethod = cls.getMethod("setAdvertiseDnsService", String.class);
                            // The stored string is converted with the same helper method as the
                            // new payload.
                            existingOfflineTokens = (OfflineTokens) infoMethod.invoke(helper, hyprRemoteDevice.getOfflineTokens());
                        } catch (Throwable t) {
                            if (t.getCause() != null) {
                                throw t.getCause();
                            } else {
                                throw t;
                            }
                        }
                    }
                    // Nothing is saved when the new payload holds no tokens, so the stored string
                    // stays as it was.
                    if (newOfflineTokens.getOfflineTokens().size() > 0) {
                        App.isShowDebug(context, -1L);
                        // Appends in payload order after the existing tokens with no duplicate
                        // check: adding the same two-token payload twice to one stored token
                        // leaves five. getNextOfflineTokenPin takes from index 0, so older tokens
                        // are used first.
                        for (int i = 0; i < newOfflineTokens.getOfflineTokens().size(); i++) {
                            existingOfflineTokens.getOfflineTokens().add(newOfflineTokens.getOfflineTokens().get(i));
                        }

                        if (App.isShowDebug(context, -1L)) {
                            Log.e(logTag, opName + " added existOfflineTokens size: " + existingOfflineTokens.getOfflineTokens().size());
                        }
                        // The merged set replaces the whole stored string on the device.
                        saveOfflineTokens(context, hyprRemoteDevice, existingOfflineTokens);
                    } else if (App.isShowDebug(context, -1L)) {
                        Log.e(logTag, opName + " newOfflineTokens size 0");
                    }
                } else {
                    App.isShowDebug(context, -1L);
                    // Status 1305 with detail 115250; the HyprException catch just below logs it
                    // and rethrows it unchanged.
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, opName + " newOfflineTokensBase64Url empty", 115250, context.getString(R.string.hypr_error_display_crypto_offmode_add_new_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                }
            } catch (HyprException up) {
                HyprSupportLog.addEntry(context, 1L, opName + " exception:" + up.toString(), logTag, 66561L, up);
                throw up;
            } catch (Exception e) {
                String msg = opName + " exception:" + e.toString();
                HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
                // Other failures, including unwrapped helper exceptions, become status 1305 with
                // detail 115251.
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, msg, 115251, context.getString(R.string.hypr_error_display_crypto_offmode_add_new_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } catch (Throwable undeclared) {
            // Throwables that are not Exceptions, such as Errors or a non-Exception cause rethrown
            // above, pass through sneakyThrow without a log entry.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Serializes the token set with Gson, encodes the JSON bytes (platform default charset) as
     * URL-safe base64 without padding or line breaks, and stores the result on the device.
     * Exceptions from Gson or setOfflineTokens reach the caller unwrapped.
     */
    public final void saveOfflineTokens(@NonNull final Context context, @NonNull final HyprRemoteDevice hyprRemoteDevice, @NonNull final OfflineTokens offlineTokens) throws HyprException {
        String offlineTokenJson = new Gson().toJson(offlineTokens);
        String _tokens = new String(Base64.encode(offlineTokenJson.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        hyprRemoteDevice.setOfflineTokens(context, _tokens);
    }

    @NonNull
    public final String getNextOfflineTokenPin(@NonNull final Context context, @NonNull final HyprRemoteDevice hyprRemoteDevice) throws HyprException {
        try {
            try {
                String nextPin;

                // The key-agreement alias, the device's stored key-agreement public key and the
                // "user-device" alias bytes feed the helper's "values" method, whose result is the
                // object the token is later read through.
                final String tmpKeyAgreementKeyId = keyAgreementAlias();
                final String keyAgreementPublicKey = hyprRemoteDevice.getKeyAgreementPublicKey();
                final byte[] aliasBytes = toAliasBytes(context, hyprRemoteDevice.getMachineUserName(), hyprRemoteDevice.getDeviceId(context));

                Object tmpSalt;
                try {
                    Class<?> cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);
                    // getDeclaredMethod searches only methods declared on that class itself, not
                    // inherited ones, unlike the getMethod lookups elsewhere.
                    Method getSalt = cls.getDeclaredMethod("values", Context.class, String.class, String.class, byte[].class);
                    // Built even when no tokens remain, so a failure here throws before the empty
                    // case is reached.
                    tmpSalt = getSalt.invoke(helper, context, tmpKeyAgreementKeyId, keyAgreementPublicKey, aliasBytes);
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }

                OfflineTokens existingOfflineTokens;
                try {
                    Class<?> cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);
                    Method infoMethod = cls.getDeclaredMethod("setAdvertiseDnsService", String.class);
                    // The stored string goes to the helper without an empty check, unlike
                    // addOfflineTokens, which checks before converting.
                    existingOfflineTokens = (OfflineTokens) infoMethod.invoke(helper, hyprRemoteDevice.getOfflineTokens());
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }

                if (existingOfflineTokens.getOfflineTokens().size() > 0) {
                    // Removes the oldest token; the shortened list is saved only after the PIN is
                    // read, so a failure in the read below leaves the stored tokens unchanged.
                    OfflineToken nextToken = existingOfflineTokens.getOfflineTokens().remove(0);

                    try {
                        // A different class from ClassLookup, whose "values(Context,
                        // OfflineToken)" is invoked on tmpSalt to turn the token into the PIN
                        // string.
                        Class<?> tokenCls = (Class<?>) ClassLookup.find((char) 64980, 104, 47);
                        Method decryptMethod = tokenCls.getMethod("values", Context.class, OfflineToken.class);
                        nextPin = (String) decryptMethod.invoke(tmpSalt, context, nextToken);
                    } catch (Throwable t) {
                        if (t.getCause() != null) {
                            throw t.getCause();
                        } else {
                            throw t;
                        }
                    }
                    App.isShowDebug(context, -1L);
                    // Saving here is what consumes the token: with three tokens stored, one call
                    // returns the first token's PIN and leaves two.
                    saveOfflineTokens(context, hyprRemoteDevice, existingOfflineTokens);
                } else {
                    App.isShowDebug(context, -1L);
                    // An empty string, not an exception, signals that no tokens are left.
                    nextPin = "";
                }
                return nextPin;
            } catch (Exception e) {
                String msg = "getNextOfflineTokenPin exception:" + e.toString();
                HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
                // Any failure, including one from saveOfflineTokens, becomes status 1305 with
                // detail 115249.
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, msg, 115249, context.getString(R.string.hypr_error_display_crypto_offmode_next_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Counts the tokens in a payload without storing anything; empty or null input returns 0
     * rather than an error, and a payload that fails to convert is reported as status 1305 with
     * detail 115252.
     */
    public final int getOfflineTokenCount(@NonNull final Context context, @NonNull final String newOfflineTokensBase64Url) throws HyprException {
        try {
            try {
                if (!TextUtils.isEmpty(newOfflineTokensBase64Url)) {

                    OfflineTokens tokens;
                    try {
                        Class<?> cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);

                        Method artIntStr = cls.getMethod("setAdvertiseDnsService", String.class);
                        tokens = (OfflineTokens) artIntStr.invoke(helper, newOfflineTokensBase64Url);
                    } catch (Throwable t) {
                        if (t.getCause() != null) {
                            throw t.getCause();
                        } else {
                            throw t;
                        }
                    }

                    App.isShowDebug(context, -1L);
                    return tokens.getOfflineTokens().size();
                }

                return 0;

            } catch (Exception e) {
                String msg = "getOfflineTokenCount exception:" + e.toString();
                HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, msg, 115252, context.getString(R.string.hypr_error_display_crypto_offmode_get_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * @return Returns a base64 encoded Registration/Login Client Key Agreement Public Key.
     */
    @NonNull
    public final String getMobileKeyAgreementPublicKey(@NonNull final Context context) throws HyprException {
        final String opName = "getMobileKeyAgreementPublicKey";

        // Set up outside the try so every exit path below can undo them.
        final GmsCoreOpenSslProviderFilter gmsCoreOpenSslProviderFilter = new GmsCoreOpenSslProviderFilter();
        final StrictMode.ThreadPolicy originalStrictPolicy = StrictMode.getThreadPolicy();
        final StrictMode.ThreadPolicy tempStrictPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(tempStrictPolicy);
        try {
            try {

                gmsCoreOpenSslProviderFilter.removeGmsCoreOpenSslProvider(context);

                TrustCommandInterface trustCommandInterface = HyprInit.getInstance().getTrustData().getCommandInterface();

                // Thrown inside the inner try, so the HyprException catch below restores provider
                // and policy a second time and logs again.
                if (trustCommandInterface == null) {
                    gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                    StrictMode.setThreadPolicy(originalStrictPolicy);
                    HyprSupportLog.addEntry(context, 1L, opName + " TrustCommandInterface null", logTag, 66561L, null);
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, opName + " TrustCommandInterface null", 115240, context.getString(R.string.hypr_error_display_crypto_offmode_mobkeypub_tci_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }

                String mobilePublicKeyAgreementBase64;
                PublicKey publicKey;
                // The key pair is created on first use and reused afterwards, so repeated calls
                // return the same encoded key while the alias exists; the ecdh calls in the other
                // methods use this same alias as their private key.
                if (!trustCommandInterface.exists(keyAgreementAlias())) {

                    ParamSpecEC paramSpecEC = new ParamSpecEC(keyAgreementAlias(), 1, ParamSpecEC.KeyUsage.KEY_AGREEMENT);
                    // generateKeyPair returns the public half; the private key stays behind the
                    // trust interface under keyAgreementAlias().
                    publicKey = trustCommandInterface.generateKeyPair(paramSpecEC);

                    byte[] bn;
                    try {
                        Class<?> cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);
                        // The PublicKey overload of "setAdvertiseDnsService" turns the key into
                        // the bytes returned to the caller; the String overload used for tokens is
                        // a different method.
                        Method artIntStr = cls.getDeclaredMethod("setAdvertiseDnsService", PublicKey.class);
                        bn = (byte[]) artIntStr.invoke(helper, publicKey);
                    } catch (Throwable t) {
                        if (t.getCause() != null) {
                            throw t.getCause();
                        } else {
                            throw t;
                        }
                    }
                    // URL-safe, unpadded and unwrapped, the same form the other methods decode
                    // peer keys from.
                    mobilePublicKeyAgreementBase64 = Base64.encodeToString(bn, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

                } else {
                    // Reads the existing public key; both branches then encode it the same way.
                    publicKey = trustCommandInterface.getPublicKey(new ParamSpecEC(keyAgreementAlias(), 0));

                    byte[] bn;
                    try {
                        Class<?> cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);
                        // Same helper method as in the branch above, found with getMethod here
                        // instead of getDeclaredMethod.
                        Method artIntStr = cls.getMethod("setAdvertiseDnsService", PublicKey.class);
                        bn = (byte[]) artIntStr.invoke(helper, publicKey);
                    } catch (Throwable t) {
                        if (t.getCause() != null) {
                            throw t.getCause();
                        } else {
                            throw t;
                        }
                    }
                    mobilePublicKeyAgreementBase64 = Base64.encodeToString(bn, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                }
                App.isShowDebug(context, -1L);
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                return mobilePublicKeyAgreementBase64;
            } catch (HyprException hypr) {
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                HyprSupportLog.addEntry(context, 1L, opName + " exception: " + hypr.toString(), logTag, 66561L, hypr);
                throw hypr;
            } catch (Exception e) {
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                String msg = opName + " exception: " + e.toString();
                HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
                // Any other failure becomes status 1305 with detail 115241; this method creates no
                // temporary aliases, so nothing is deleted.
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, msg, 115241, context.getString(R.string.hypr_error_display_crypto_offmode_mobkeypub_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @NonNull
    public final LoginCertInfo getLoginCertAuthV3(@NonNull final Context context, @NonNull final String machineUserName, @NonNull final String deviceId, @NonNull final String currentLivePkcs12Base64, @NonNull final String newLiveCounterHex, @NonNull final String newLiveMobilePublicKeyAgreementBase64) throws HyprException {
        final String opName = "getLoginCertAuthV3";
        App.isShowDebug(context, -1L);

        final GmsCoreOpenSslProviderFilter gmsCoreOpenSslProviderFilter = new GmsCoreOpenSslProviderFilter();
        final StrictMode.ThreadPolicy originalStrictPolicy = StrictMode.getThreadPolicy();
        final StrictMode.ThreadPolicy tempStrictPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(tempStrictPolicy);
        try {
            // A fresh 16-byte IV from SecureRandom on each call; it is returned with the
            // ciphertext so the receiver can decrypt.
            final Random rnd = new SecureRandom();
            byte[] iv = new byte[16];
            rnd.nextBytes(iv);
            // Standard base64 for the PKCS#12, URL-safe unpadded for the peer key.
            byte[] pkcs12 = Base64.decode(currentLivePkcs12Base64, Base64.DEFAULT);

            byte[] peerPublicKey = Base64.decode(newLiveMobilePublicKeyAgreementBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            gmsCoreOpenSslProviderFilter.removeGmsCoreOpenSslProvider(context);

            TrustCommandInterface trustCommandInterface = HyprInit.getInstance().getTrustData().getCommandInterface();

            App.isShowDebug(context, -1L);
            if (trustCommandInterface == null) {
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                HyprSupportLog.addEntry(context, 1L, opName + " TrustCommandInterface null", logTag, 66561L, null);
                // Status 1305 with detail 115245; the catch below also runs deleteTempAliases,
                // whose exists check skips aliases not yet created.
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, opName + " TrustCommandInterface null", 115245, context.getString(R.string.hypr_error_display_crypto_offmode_auth_tci_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

            } else {
                final String currentKDFInputText = newLiveCounterHex;

                // The counter becomes a 32-byte value passed to ecdh as KDF input; hex "2a" gives
                // 0x2a followed by 31 zero bytes.
                byte[] currentKDFInputAsBytes = hexToPaddedBytes(currentKDFInputText);

                final String currentEncAlias = "tmpEncKeyAliasToBeDeleted";
                final String currentHmacAlias = "tmpHMACKeyAliasToBeDeleted";

                // Unlike getPKCS12CertRemainingDays, this ecdh call passes the counter bytes as
                // KDF input.
                trustCommandInterface.ecdh(keyAgreementAlias(), peerPublicKey, ADPInternalNames.hashAlgorithmFromKeysize(256), currentKDFInputAsBytes, toAliasBytes(context, machineUserName, deviceId), currentEncAlias, currentHmacAlias);
                App.isShowDebug(context, -1L);

                // CBC with PKCS7 padding over the whole PKCS#12, under the derived encryption key
                // and the random IV.
                final byte[] currentEncPkcs12 = trustCommandInterface.encrypt(currentEncAlias, CipherOptions.Mode.CBC, CipherOptions.Padding.PKCS7, pkcs12, iv, null);

                // The HMAC covers the ciphertext, not the plaintext; getLoginCertRegV3 checks it
                // the same way before decrypting.
                final byte[] currentPkcs12Hmac = trustCommandInterface.hmac(currentHmacAlias, ADPInternalNames.hashAlgorithmFromKeysize(256), currentEncPkcs12);

                // Deleted as soon as both outputs exist; the catch blocks delete them if anything
                // earlier fails.
                trustCommandInterface.delete(currentEncAlias);
                trustCommandInterface.delete(currentHmacAlias);

                String newLiveAuthCertBase64 = new String(Base64.encode(currentEncPkcs12, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));

                String newLiveAuthCertHmacBase64 = new String(Base64.encode(currentPkcs12Hmac, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
                String newLiveAuthCertIvBase64 = new String(Base64.encode(iv, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
                // This flow never reseals the PKCS#12, so the fourth LoginCertInfo field is empty;
                // getLoginCertAuthQr fills it only when the keys differ.
                String newLiveAuthCertPkcs12Base64 = "";
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                return new LoginCertInfo(newLiveAuthCertBase64, newLiveAuthCertHmacBase64, newLiveAuthCertIvBase64, newLiveAuthCertPkcs12Base64);
            }
        } catch (HyprException hypr) {
            deleteTempAliases("tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            HyprSupportLog.addEntry(context, 1L, opName + " exception: " + hypr.toString(), logTag, 66561L, hypr);
            throw hypr;
        } catch (Exception e) {
            deleteTempAliases("tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            String msg = opName + " exception:" + e.toString();
            HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, msg, 115246, context.getString(R.string.hypr_error_display_crypto_offmode_auth_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    @NonNull
    public final LoginCertInfo getLoginCertAuthQr(@NonNull final Context context, @NonNull final String machineUserName, @NonNull final String deviceId, @NonNull final String currentLivePkcs12Base64, @NonNull final String newLiveCounterHex, @NonNull final String newLiveMobilePublicKeyAgreementBase64, @NonNull final String newClientENVMobilePublicKeyAgreementBase64) throws HyprException {
        final String opName = "getLoginCertAuthQr";
        App.isShowDebug(context, -1L);

        final GmsCoreOpenSslProviderFilter gmsCoreOpenSslProviderFilter = new GmsCoreOpenSslProviderFilter();
        final StrictMode.ThreadPolicy originalStrictPolicy = StrictMode.getThreadPolicy();
        final StrictMode.ThreadPolicy tempStrictPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(tempStrictPolicy);
        try {
            final Random rnd = new SecureRandom();
            byte[] iv = new byte[16];
            rnd.nextBytes(iv);
            // Held in a variable because it is replaced by the resealed PKCS#12 when the keys
            // differ.
            byte[] pkcs12 = Base64.decode(currentLivePkcs12Base64, Base64.DEFAULT);

            // The live mobile key is the one the PKCS#12 is protected for now; peerPublicKey, the
            // Client ENV key, is used both for resealing and for the final encryption.
            byte[] currentLiveMobilePublicKeyAgreementDecoded = Base64.decode(newLiveMobilePublicKeyAgreementBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            byte[] peerPublicKey = Base64.decode(newClientENVMobilePublicKeyAgreementBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            gmsCoreOpenSslProviderFilter.removeGmsCoreOpenSslProvider(context);

            TrustCommandInterface trustCommandInterface = HyprInit.getInstance().getTrustData().getCommandInterface();

            App.isShowDebug(context, -1L);
            if (trustCommandInterface == null) {
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                HyprSupportLog.addEntry(context, 1L, opName + " TrustCommandInterface null", logTag, 66561L, null);
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, opName + " TrustCommandInterface null", 115247, context.getString(R.string.hypr_error_display_crypto_offmode_authqr_tci_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            } else {
                //  IF PUBLIC KEYS CHANGED
                // pkcs12 payload is resealed with the new Client ENV Public Key
                String newLiveAuthCertPkcs12Base64 = "";
                // Compares the base64 texts, not decoded keys: the same key written in a different
                // base64 form still triggers a reseal, and identical strings skip it.
                if (!newLiveMobilePublicKeyAgreementBase64.equals(newClientENVMobilePublicKeyAgreementBase64)) {

                    final String currentLiveEncAlias = "tmpOrigEncKeyAliasToBeDeleted";
                    final String currentLiveHmacAlias = "tmpOrigHMACKeyAliasToBeDeleted";

                    // Keys derived from the live mobile key, with no counter input, unlock the
                    // PKCS#12 in its present form.
                    trustCommandInterface.ecdh(keyAgreementAlias(), currentLiveMobilePublicKeyAgreementDecoded, ADPInternalNames.hashAlgorithmFromKeysize(256), null, toAliasBytes(context, machineUserName, deviceId), currentLiveEncAlias, currentLiveHmacAlias);
                    App.isShowDebug(context, -1L);

                    final String newClientENVEncAlias = "tmpNewEncKeyAliasToBeDeleted";
                    final String newClientENVHmacAlias = "tmpNewHMACKeyAliasToBeDeleted";

                    // Keys derived from the Client ENV key, also with no counter input, become the
                    // new protection for the PKCS#12.
                    trustCommandInterface.ecdh(keyAgreementAlias(), peerPublicKey, ADPInternalNames.hashAlgorithmFromKeysize(256), null, toAliasBytes(context, machineUserName, deviceId), newClientENVEncAlias, newClientENVHmacAlias);
                    App.isShowDebug(context, -1L);
                    App.isShowDebug(context, -1L);

                    //  pkcs12 payload is resealed with the new Client ENV Public Key
                    pkcs12 = trustCommandInterface.changePKCS12Key(pkcs12, currentLiveEncAlias, newClientENVEncAlias);
                    // Standard base64, the same form the PKCS#12 arrives in, returned as the
                    // fourth field so the caller can keep the resealed copy.
                    newLiveAuthCertPkcs12Base64 = encodeStd(pkcs12);

                    // All four reseal aliases are deleted here, before the main ecdh writes the
                    // tmpEnc and tmpHMAC names.
                    trustCommandInterface.delete(currentLiveEncAlias);
                    trustCommandInterface.delete(currentLiveHmacAlias);
                    trustCommandInterface.delete(newClientENVEncAlias);
                    trustCommandInterface.delete(newClientENVHmacAlias);
                }

                // From here the flow matches getLoginCertAuthV3, except that the peer key is
                // always the Client ENV key.
                final String currentEncAlias = "tmpEncKeyAliasToBeDeleted";
                final String currentHmacAlias = "tmpHMACKeyAliasToBeDeleted";

                // With matching keys the original PKCS#12 is encrypted; otherwise the resealed one
                // is.
                trustCommandInterface.ecdh(keyAgreementAlias(), peerPublicKey, ADPInternalNames.hashAlgorithmFromKeysize(256), hexToPaddedBytes(newLiveCounterHex), toAliasBytes(context, machineUserName, deviceId), currentEncAlias, currentHmacAlias);

                final byte[] currentEncPkcs12 = trustCommandInterface.encrypt(currentEncAlias, CipherOptions.Mode.CBC, CipherOptions.Padding.PKCS7, pkcs12, iv, null);

                final byte[] currentPkcs12Hmac = trustCommandInterface.hmac(currentHmacAlias, ADPInternalNames.hashAlgorithmFromKeysize(256), currentEncPkcs12);

                trustCommandInterface.delete(currentEncAlias);
                trustCommandInterface.delete(currentHmacAlias);

                String newLiveAuthCertBase64 = encodeUrlSafe(currentEncPkcs12);
                String newLiveAuthCertHmacBase64 = encodeUrlSafe(currentPkcs12Hmac);
                String newLiveAuthCertIvBase64 = encodeUrlSafe(iv);
                App.isShowDebug(context, -1L);
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);

                return new LoginCertInfo(newLiveAuthCertBase64, newLiveAuthCertHmacBase64, newLiveAuthCertIvBase64, newLiveAuthCertPkcs12Base64);
            }
        } catch (HyprException hypr) {
            // Lists all six temporary aliases because the failure can come in either stage;
            // aliases never created or already deleted are skipped by the exists check.
            deleteTempAliases("tmpOrigEncKeyAliasToBeDeleted", "tmpOrigHMACKeyAliasToBeDeleted", "tmpNewEncKeyAliasToBeDeleted", "tmpNewHMACKeyAliasToBeDeleted", "tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            HyprSupportLog.addEntry(context, 1L, opName + " exception: " + hypr.toString(), logTag, 66561L, hypr);
            throw hypr;
        } catch (Exception e) {
            deleteTempAliases("tmpOrigEncKeyAliasToBeDeleted", "tmpOrigHMACKeyAliasToBeDeleted", "tmpNewEncKeyAliasToBeDeleted", "tmpNewHMACKeyAliasToBeDeleted", "tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            String msg = opName + " exception:" + e.toString();
            HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, msg, 115248, context.getString(R.string.hypr_error_display_crypto_offmode_authqr_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Checks an offline token payload through two helper methods and returns their Boolean result;
     * failures throw HyprException instead of returning false, unlike
     * isValidRegLoginCertKeyAgreementPayloadV3.
     */
    public final boolean isValidOfflineTokenPayloadV3(@NonNull final Context context, @NonNull final String currentOfflineTokenDataBase64, @NonNull final String currentOfflineTokenIvBase64, @NonNull final String currentOfflineTokenHmacBase64) throws HyprException {
        try {
            try {
                byte[] offlineTokenDataBase64 = Base64.decode(currentOfflineTokenDataBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                byte[] offlineTokenIvBase64 = Base64.decode(currentOfflineTokenIvBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                byte[] offlineTokenHmacBase64 = Base64.decode(currentOfflineTokenHmacBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

                Class<?> cls = null;
                Method vdiMethod;
                try {
                    cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);

                    // "Fido2Authenticator(byte[])" turns the decoded data into the object passed
                    // as the PublicKey argument of "valueOf".
                    vdiMethod = cls.getMethod("Fido2Authenticator", byte[].class);
                    final Object salt = vdiMethod.invoke(helper, offlineTokenDataBase64);

                    Method getSalt = cls.getDeclaredMethod("valueOf", Context.class, PublicKey.class, byte[].class, byte[].class);
                    // Arguments go in the order IV then HMAC; the registration check below passes
                    // HMAC then IV to its method.
                    return (Boolean) getSalt.invoke(helper, context, salt, offlineTokenIvBase64, offlineTokenHmacBase64);
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
            } catch (HyprException e) {
                HyprSupportLog.addEntry(context, 1L, "isValidOfflineTokenPayloadV3 exception: " + e.toString(), logTag, 66561L, e);
                throw e;
            } catch (Exception e) {
                // The full stack trace goes into the log message and the status text, with status
                // 1306 and detail 114426.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                String sStackTrace = sw.toString(); // stack trace as a string
                String msg = "isValidOfflineTokenPayloadV3 exception: " + e.toString() + " stacktrace: " + sStackTrace;
                HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1306, msg, 114426, context.getString(R.string.hypr_error_display_operation_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @NonNull
    public final String keyAgreementAlias() {
        // One fixed alias for the mobile key-agreement key pair; getMobileKeyAgreementPublicKey
        // and every ecdh call use it, so changing it leaves an existing key pair unused.
        return "MobileKeyAgreementPublicKey";
    }

    @NonNull
    public final String encodeUrlSafe(@NonNull final byte[] bytes) {
        // Same flags as the inline encodes in this class: bytes 0xfb 0xff give "-_8" rather than
        // the standard "+/8=".
        return new String(Base64.encode(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE));
    }

    @NonNull
    public final String encodeStd(@NonNull final byte[] bytes) {
        // Base64.DEFAULT pads with '=' and inserts line breaks, matching the DEFAULT decode used
        // for incoming PKCS#12 data.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @NonNull
    public final byte[] hexToPaddedBytes(@NonNull final String counterHex) {
        StringBuilder counter = new StringBuilder(counterHex);
        for (int i = 0; i < (64 - counterHex.length()); i++) {
            counter.append("0");
        }
        byte[] counterBytes = Utilities.hexStringToBytes(counter.toString());
        byte[] bytes = new byte[32];
        // With 64 digits counterBytes is 32 long and the destination offset is 0, so this is a
        // plain copy.
        System.arraycopy(counterBytes, 0, bytes, bytes.length - counterBytes.length, counterBytes.length);
        return bytes;
    }

    @NonNull
    public final byte[] toAliasBytes(@NonNull final Context context, @NonNull final String machineUserName, @NonNull final String deviceId) {
        // Joins with '-', so ("user", "dev1") gives the UTF-8 bytes of "user-dev1"; every ecdh
        // call in this class passes these bytes.
        String aliasString = machineUserName + "-" + deviceId;
        App.isShowDebug(context, -1L);

        byte[] aliasStringAsBytes = aliasString.getBytes(StandardCharsets.UTF_8);
        return aliasStringAsBytes;
    }

    /**
     * Reverses getLoginCertAuthV3: derives keys from the server key and the counter, checks the
     * HMAC over the received ciphertext, and only then decrypts and returns the PKCS#12 in
     * standard base64.
     */
    @NonNull
    public final String getLoginCertRegV3(@NonNull final Context context, @NonNull final String machineUserName, @NonNull final String deviceId, @NonNull final String receivedAuthCertBase64, @NonNull final String receivedAuthCertHmacBase64, @NonNull final String receivedAuthCertIvBase64, @NonNull final String newLiveCounterHex, @NonNull final String newLiveServerPublicKeyAgreementBase64) throws HyprException {
        final String opName = "getLoginCertRegV3";
        App.isShowDebug(context, -1L);

        final GmsCoreOpenSslProviderFilter gmsCoreOpenSslProviderFilter = new GmsCoreOpenSslProviderFilter();
        final StrictMode.ThreadPolicy originalStrictPolicy = StrictMode.getThreadPolicy();
        final StrictMode.ThreadPolicy tempStrictPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(tempStrictPolicy);
        try {
            // All four inputs are URL-safe unpadded base64; the IV is the one sent with the
            // ciphertext.
            byte[] serverPublicKey = Base64.decode(newLiveServerPublicKeyAgreementBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            byte[] encPkcs12 = Base64.decode(receivedAuthCertBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            byte[] pkcs12Hmac = Base64.decode(receivedAuthCertHmacBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            byte[] pkcs12IV = Base64.decode(receivedAuthCertIvBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

            gmsCoreOpenSslProviderFilter.removeGmsCoreOpenSslProvider(context);

            TrustCommandInterface trustCommandInterface = HyprInit.getInstance().getTrustData().getCommandInterface();
            if (trustCommandInterface == null) {
                gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                StrictMode.setThreadPolicy(originalStrictPolicy);
                HyprSupportLog.addEntry(context, 1L, opName + " TrustCommandInterface null", logTag, 66561L, null);
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, opName + " TrustCommandInterface null", 115243, context.getString(R.string.hypr_error_display_crypto_offmode_reg_tci_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

            } else {
                final String newLiveKDFInputText = newLiveCounterHex;

                byte[] newLiveKDFInputAsBytes = hexToPaddedBytes(newLiveKDFInputText);

                final String currentEncAlias = "tmpEncKeyAliasToBeDeleted";
                final String currentHmacAlias = "tmpHMACKeyAliasToBeDeleted";

                trustCommandInterface.ecdh(keyAgreementAlias(), serverPublicKey, ADPInternalNames.hashAlgorithmFromKeysize(256), newLiveKDFInputAsBytes, toAliasBytes(context, machineUserName, deviceId), currentEncAlias, currentHmacAlias);

                // Recomputed over the ciphertext as getLoginCertAuthV3 produces it; a different
                // counter or server key gives a different value.
                final byte[] computedHmac = trustCommandInterface.hmac(currentHmacAlias, ADPInternalNames.hashAlgorithmFromKeysize(256), encPkcs12);

                // Decryption only happens after the HMAC matches, so a payload that fails the
                // check is never decrypted.
                if (Arrays.equals(computedHmac, pkcs12Hmac)) {
                    final byte[] currentPkcs12Decpayload = trustCommandInterface.decrypt(currentEncAlias, CipherOptions.Mode.CBC, CipherOptions.Padding.PKCS7, encPkcs12, pkcs12IV, null);

                    // The success path deletes here; the mismatch path leaves deletion to the
                    // catch.
                    trustCommandInterface.delete(currentEncAlias);
                    trustCommandInterface.delete(currentHmacAlias);

                    App.isShowDebug(context, -1L);
                    gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
                    StrictMode.setThreadPolicy(originalStrictPolicy);

                    // Standard base64, the form getPKCS12CertRemainingDays and getLoginCertAuthV3
                    // decode PKCS#12 data from.
                    final String pkcs12A = encodeStd(currentPkcs12Decpayload);
                    return pkcs12A;

                } else {
                    // The catch below deletes both temporary aliases on this path.
                    HyprSupportLog.addEntry(context, 1L, opName + " validation failed", logTag, 66561L, null);
                    throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, opName + " validation failed", 115242, context.getString(R.string.hypr_error_display_crypto_offmode_reg_fail), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
            }
        } catch (HyprException hypr) {
            deleteTempAliases("tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            HyprSupportLog.addEntry(context, 1L, opName + " exception: " + hypr.toString(), logTag, 66561L, hypr);
            throw hypr;
        } catch (Exception e) {
            deleteTempAliases("tmpEncKeyAliasToBeDeleted", "tmpHMACKeyAliasToBeDeleted");
            gmsCoreOpenSslProviderFilter.restoreGmsCoreOpenSslProvider(context);
            StrictMode.setThreadPolicy(originalStrictPolicy);
            String msg = opName + " exception:" + e.toString();
            HyprSupportLog.addEntry(context, 1L, msg, logTag, 66561L, e);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, msg, 115244, context.getString(R.string.hypr_error_display_crypto_offmode_reg_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Logs and returns false on any Exception instead of throwing; only non-Exception throwables
     * escape, through sneakyThrow.
     */
    public final boolean isValidRegLoginCertKeyAgreementPayloadV3(@NonNull final Context context, @NonNull final String receivedAuthCertKeyAgreementBase64, @NonNull final String receivedAuthCertKeyAgreementHmacBase64, @NonNull final String receivedAuthCertKeyAgreementIvBase64) {
        try {
            try {
                byte[] receivedAuthCertKeyAgreementDecoded = Base64.decode(receivedAuthCertKeyAgreementBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                byte[] receivedAuthCertKeyAgreementHmacDecoded = Base64.decode(receivedAuthCertKeyAgreementHmacBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                byte[] receivedAuthCertKeyAgreementIvDecoded = Base64.decode(receivedAuthCertKeyAgreementIvBase64, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

                Class<?> cls = null;
                Method vdiMethod;
                try {
                    cls = (Class<?>) ClassLookup.find((char) 0, 59, 45);

                    // Same conversion as in isValidOfflineTokenPayloadV3, though found with
                    // getDeclaredMethod here.
                    vdiMethod = cls.getDeclaredMethod("Fido2Authenticator", byte[].class);
                    final Object salt = vdiMethod.invoke(helper, receivedAuthCertKeyAgreementDecoded);

                    Method getSalt = cls.getDeclaredMethod("setAdvertiseUdpBroadcast", Context.class, PublicKey.class, byte[].class, byte[].class);
                    // Passes HMAC before IV, the reverse of the offline token check.
                    return (Boolean) getSalt.invoke(helper, context, salt, receivedAuthCertKeyAgreementHmacDecoded, receivedAuthCertKeyAgreementIvDecoded);
                } catch (Throwable t) {
                    if (t.getCause() != null) {
                        throw t.getCause();
                    } else {
                        throw t;
                    }
                }
            } catch (Exception e) {
                HyprSupportLog.addEntry(context, 1L, "isValidRegLoginCertKeyAgreementPayloadV3 exception: " + e.toString(), logTag, 66561L, e);
            }
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Deletes the given temporary aliases where they exist, ignoring any failure so the original
     * error is kept.
     */
    private void deleteTempAliases(final String... aliases) {
        try {
            // A null interface means nothing can be deleted, so the call does nothing.
            final TrustCommandInterface trustCommandInterface = HyprInit.getInstance().getTrustData().getCommandInterface();
            if (trustCommandInterface != null) {
                for (String alias : aliases) {
                    // The exists check lets callers list aliases that were never created or were
                    // already deleted.
                    if (trustCommandInterface.exists(alias)) {
                        trustCommandInterface.delete(alias);
                    }
                }
            }
        } catch (Exception ignored) {
            // Cleanup is best effort here.
        }
    }

    /**
     * Rethrows the given throwable without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable, checked or
        // not, is thrown unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }

}
