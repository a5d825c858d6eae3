/*
 * Runs one ASM request in process for the hosting activity and reports the outcome by setting the
 * activity result and finishing it. processIntent reads the request from the interface's data
 * model and turns its Request type into a case number through an int array read from a
 * runtime-loaded class. It then either answers from stored registrations or creates an operation
 * object by reflection, invokes it, and passes the response to returnIntentResult.
 * finishRegistration deregisters keys after a failed registration and notifies a registrations
 * object after a successful one. Reflective failures are unwrapped to their cause and rethrown
 * unchecked through sneakyThrow.
 */
package com.mirinix.hyprandroidcommon.asm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticator;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticatorListener;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.AppRegistration;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticateIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregisterIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegistrationsOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegisterIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprConformanceLogger;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The intent manager is responsible for calling asm in process and handling results.
 * <p/>
 * The asm operations, registration store and listeners are resolved at runtime through
 * ProtectedClassLoader and ProtectedClassLookup and called by reflection.
 */
@Keep
final public class AsmIntentManager implements Serializable {

    /**
     * A fixed stream version for the Serializable contract, so serialized instances do not depend
     * on a compiler-computed id.
     */
    private static final long serialVersionUID = 42L;
    /**
     * Log tag used by every Log.e call and by the support log entry here; it is the HYPR_CM_
     * prefix followed by the simple class name.
     */
    private final String tag = "HYPR_CM_" + AsmIntentManager.class.getSimpleName();

    /**
     * Deregisters keys on the authenticator whose aaid matches the completion status aaid:
     * the pending deregistration key ids if there are any, otherwise all keys registered
     * for the completion status app id.
     */
    private void processCompStatusDereg(@NonNull final HyprAsmInterface hai,
                                        @NonNull String completionStatusAaid) {

        if (App.isShowDebug(hai.getBaseActivity(), -1L)) {
            hai.getAsmDataModel().getCompStatusDeregKeyIds().size();
        }

        HyprAuthenticator hyprAuthenticator;

        try {

            // The authenticator set is walked by its short index list. The index of each matching
            // authenticator becomes the ASM authenticator index of that authenticator's deregister
            // requests.
            final HyprBaseAsmAuthenticators hyprBaseAsmAuthenticators = hai.getHyprAuthenticators();

            if (App.isShowDebug(hai.getBaseActivity(), -1L)) {
                hyprBaseAsmAuthenticators.getIndexList();
            }

            for (short index : hyprBaseAsmAuthenticators.getIndexList()) {

                App.isShowDebug(hai.getBaseActivity(), -1L);

                hyprAuthenticator = hyprBaseAsmAuthenticators.getHyprAuthenticator(index);

                // Index slots with no authenticator are skipped rather than failing the whole
                // walk.
                if (hyprAuthenticator == null) {
                    continue;
                }

                // Every authenticator whose aaid equals the completion status aaid gets the
                // deregistrations, so two matching entries each receive the same key ids. A null
                // aaid throws here and is caught by the catch below, which ends the walk.
                if (hyprAuthenticator.getAaid().equals(completionStatusAaid)) {

                    // Without pending key ids, deregister every key registered for the completion status app id.
                    if (hai.getAsmDataModel().getCompStatusDeregKeyIds().size() == 0) {
                        // Registrations are matched by app id against the completion status
                        // message. All key ids of every matching registration are deregistered,
                        // one call per key.
                        for (final AppRegistration appRegistration : hai.getAsmDataModel().getAppRegistrations()) {
                            if (appRegistration.getAppId().equals(hai.getAsmDataModel().getCompletionStatusMessage().getAppId())) {
                                for (final String keyId : appRegistration.getKeyIds()) {
                                    // deregisterKey rethrows any failure unchecked. The catch
                                    // below handles Exception, so the first failing key ends
                                    // processing and the keys after it are not attempted.
                                    deregisterKey(hai, completionStatusAaid, keyId, index);
                                }
                            }
                        }
                    } else {
                        // Pending key ids take priority; the stored registrations are not
                        // consulted in this branch.
                        for (final String keyId : hai.getAsmDataModel().getCompStatusDeregKeyIds()) {
                            deregisterKey(hai, completionStatusAaid, keyId, index);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // just log
            if (App.isShowDebug(hai.getBaseActivity(), -1L)) {
                // Exceptions are only logged, and only when debug output is on. The caller then
                // goes on to finish the activity.
                Log.e(tag, "processCompStatusDereg not handling exception", exception);
            }
        }
    }

    /**
     * Deregisters one key id by building a Deregister ASMRequest for the completion status app id
     * and running it through a reflectively created operation object. It then removes the aaid
     * from the data model. The aaid argument is used only for that final data model step; the
     * request carries the app id, key id and asmIndex.
     */
    private void deregisterKey(@NonNull final HyprAsmInterface hai,
                               @NonNull final String aaid, @NonNull final String keyId,
                               final Short asmIndex) throws HyprException {
        try {
            // The request is built locally and serves only as the source of the index and
            // DeregisterIn read back below.
            final ASMRequest deregRequest = new ASMRequest<>(
                    Request.Deregister,
                    HyprUafFidoData.HYPR_ASM_VERSION,
                    asmIndex,
                    new DeregisterIn(hai.getAsmDataModel().getCompletionStatusMessage().getAppId(),
                            keyId));

            Object deregOperation;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The operation class comes from ProtectedClassLoader with arguments computed from
                // ViewConfiguration values. A new instance is created through its no-argument
                // constructor for every key deregistered.
                deregOperation = ((Class) ProtectedClassLoader.loadClass(493
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 28920),
                        57 - (ViewConfiguration.getTouchSlop() >> 8))).getDeclaredConstructor().newInstance();
            } catch (Throwable throwable) {
                // Reflection wraps failures, for example in InvocationTargetException, so
                // rethrowing the cause surfaces the underlying exception. Any throwable that has a
                // cause is unwrapped this way, not only reflection wrappers.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            try {

                // A fresh status result is handed to the operation, and its contents are not read
                // afterwards. An error the operation records there does not stop the data model
                // step.
                final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM);
                int authenticatorIndex = deregRequest.getAuthenticatorIndex();
                // Arguments are read back from the request object rather than from the parameters,
                // so the operation sees exactly what the request holds.
                DeregisterIn deregisterIn = (DeregisterIn) deregRequest.getArgs();
                HyprPersona hyprPersona = hai.getAsmDataModel().getHyprPersona();
                // Invokes the declared method named values on the operation instance with status,
                // interface, index, DeregisterIn and persona. Its return value is ignored, and a
                // second loader call supplies the class used to find the Method.
                try {
                    float length = PointF.length(0.0F, 0.0F);
                    int classOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 492;
                    char classKey = (char) (28921 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    ((Class) ProtectedClassLoader.loadClass(classOffset, classKey,
                            58 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .getDeclaredMethod("values", HyprStatusResult.class, HyprAsmInterface.class, int.class,
                                    DeregisterIn.class, HyprPersona.class)
                            .invoke(deregOperation, hyprStatusResult, hai, authenticatorIndex, deregisterIn, hyprPersona);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }

            } catch (UnsupportedEncodingException exception) {
                // just log
                if (App.isShowDebug(hai.getBaseActivity(), -1L)) {
                    // An UnsupportedEncodingException from the operation, after unwrapping, is
                    // only logged, and deregistration continues with the data model step below.
                    Log.e(tag, "processCompStatusDereg not handling exception", exception);
                }
            }

            // Reached only after the operation returned or threw UnsupportedEncodingException; any
            // other failure skips this step.
            hai.getAsmDataModel().deregister(hai, aaid);
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave through sneakyThrow, so callers see the
            // underlying type even though only HyprException is declared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called after a successful registration. It creates a registrations object from a
     * runtime-loaded class and invokes its public valueOf method with the activity as Context, the
     * user name, the app id and the aaid. The return value is discarded, and any failure
     * propagates unchecked to finishRegistration.
     */
    private static void notifyAuthenticator(@NonNull final HyprAsmInterface hai, @NonNull String aaid, @NonNull String appId) throws HyprException {
        try {
            App.isShowDebug(hai.getBaseActivity(), -1L);

            // new registration complete, notify authenticator
            Object registrationsCache;
            // A new instance is made on every call through the no-argument constructor; nothing is
            // kept between notifications.
            try {
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                float maxVolume = AudioTrack.getMaxVolume();
                registrationsCache = ((Class) ProtectedClassLoader.loadClass((decDegrees > 0.0 ? 1
                        : decDegrees == 0.0 ? 0 : -1) + 277,
                        (char) (54722 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 43 - Color.alpha(0)))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            // The user name comes from the data model, while the app id and aaid come from the
            // caller, which passes the completion status values.
            HyprBaseActivity baseActivity = hai.getBaseActivity();
            String userName = hai.getAsmDataModel().getUserName();
            // getMethod finds only public methods, including inherited ones, unlike the
            // getDeclaredMethod lookups used in other methods here.
            try {
                int classOffset = 277 - (KeyEvent.getMaxKeyCode() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) ProtectedClassLoader.loadClass(classOffset,
                        (char) (54722 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        43 - TextUtils.getTrimmedLength("")))
                        .getMethod("valueOf", Context.class, String.class, String.class, String.class)
                        .invoke(registrationsCache, baseActivity, userName, appId, aaid);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Complete the registration and finish the activity.
     */
    public final void finishRegistration(@NonNull final HyprAsmInterface hyprAsmInterface) throws HyprException {

        // On a failed registration deregister the keys, on success notify the authenticator.
        if (hyprAsmInterface.getAsmDataModel().getCompletionStatusMessage().getRequestType().equals(Request.Register.name())) {
            // Status code 0 marks success. For example, a Register completion with status code 1
            // deregisters keys for the completion aaid, while status code 0 notifies the
            // registrations object instead. Non-Register completions skip both steps.
            if (hyprAsmInterface.getAsmDataModel().getCompletionStatusMessage().getStatusCode() != 0) {
                // Exceptions inside this call are logged and swallowed, so finishing the activity
                // still happens.
                processCompStatusDereg(hyprAsmInterface, hyprAsmInterface.getAsmDataModel().getCompletionStatusMessage().getAaid());
            } else {
                // Unlike the deregister branch, a failure here propagates, and the activity is not
                // finished.
                notifyAuthenticator(hyprAsmInterface, hyprAsmInterface.getAsmDataModel().getCompletionStatusMessage().getAaid(), hyprAsmInterface.getAsmDataModel().getCompletionStatusMessage().getAppId());
            }
        }

        // The result intent carries no extras, and RESULT_OK is set whether the registration
        // succeeded or failed, so the outcome is not reported through this intent.
        Intent returnIntent = new Intent();

        hyprAsmInterface.getBaseActivity().setResult(Activity.RESULT_OK, returnIntent);
        // finish runs after setResult so that the result set above is the one delivered to the
        // caller.
        hyprAsmInterface.getBaseActivity().finish();
    }

    /**
     * Process the current asm request
     *
     * @param hai HyprAsmInterface
     */
    @SuppressWarnings("unchecked")
    public final void processIntent(@NonNull final HyprAsmInterface hai) {
        try {

            // The request and its type come from the shared data model rather than from
            // parameters, so the model must hold the request before this call.
            final ASMRequest asmRequest = hai.getAsmDataModel().getAsmRequest();
            final Request requestType = asmRequest.getRequestType();
            // One status result is shared by the reflective operations below, and they may mark it
            // failed. Its state decides the error path when no response is produced or an
            // exception occurs.
            final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM);

            App.isShowDebug(hai.getBaseActivity(), -1L);

            // A missing type finishes with error 112014 before any class is loaded.
            if (requestType == null) {

                AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hai,
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM,
                                1, "processIntent type null", 112014,
                                hai.getBaseActivity().getString(R.string.hypr_error_display_asm_intentmanager_intenttype_null),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                return;
            }

            // Stays null when Register finds no authenticator; otherwise it holds whatever the
            // invoked operation or built response returned.
            ASMResponse outmessage = null;

            try {
                // The case number comes from an int array in a static field named valueOf on a
                // class from ProtectedClassLoader, indexed by the Request ordinal. The case
                // comments give the request each number is handled as. An ordinal beyond the array
                // throws and reaches the catch below.
                switch (((int[]) ((Class) ProtectedClassLoader.loadClass(222 - Color.red(0),
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 59010),
                        55 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getDeclaredField("valueOf").get(null))[requestType.ordinal()]) {
                    // GetInfo resolves its class with ProtectedClassLookup.findClass, as
                    // OpenSettings does, rather than the loader used for Register, Authenticate
                    // and Deregister.
                    case 1: {
                        // GetInfo
                        Object getInfoOperation;
                        try {
                            int classOffset = View.MeasureSpec.getMode(0) + 288;
                            int classLength = 48 - View.resolveSizeAndState(0, 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            getInfoOperation = ((Class) ProtectedClassLookup.findClass(classOffset, classLength,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getDeclaredConstructor().newInstance();
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        // The activity is passed as the Context argument of the invoked
                        // setAdvertiseDnsService method.
                        HyprBaseActivity baseActivity = hai.getBaseActivity();
                        HyprPersona hyprPersona = hai.getAsmDataModel().getHyprPersona();
                        try {
                            int classOffset = TextUtils.indexOf("", "") + 288;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // The result is cast to ASMResponse. A null return leaves outmessage
                            // null, and the shared status result then decides the outcome.
                            outmessage = (ASMResponse) ((Class) ProtectedClassLookup.findClass(classOffset,
                                    49 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) TextUtils.indexOf("", "", 0, 0)))
                                    .getDeclaredMethod("setAdvertiseDnsService", Context.class,
                                            HyprStatusResult.class, HyprAsmInterface.class, HyprPersona.class)
                                    .invoke(getInfoOperation, baseActivity, hyprStatusResult, hai, hyprPersona);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        // Conformance logging is best-effort. Any exception, including the
                        // NullPointerException from a null response, is swallowed and does not
                        // change the response.
                        try {
                            if (HyprConformanceLogger.isOn()) {
                                HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                        "HyprFidoClientAsmLogs.txt",
                                        "AsmGetInfoReq:" + asmRequest.getJsonObject().toString());

                                HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                        "HyprFidoClientAsmLogs.txt",
                                        "AsmGetInfoResp:" + outmessage.getJsonObject().toString());
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        break;
                    }
                    // GetRegistrations is answered from stored registrations without any
                    // reflective call. The response uses status code 0, and the shared status
                    // result stays as created.
                    case 5: {
                        // GetRegistrations
                        final List<AppRegistration> appRegistrations = hai.getAsmDataModel().getAppRegistrations();
                        outmessage = new ASMResponse<>(0, new GetRegistrationsOut(appRegistrations));
                        try {
                            if (HyprConformanceLogger.isOn()) {
                                HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                        "HyprFidoClientAsmLogs.txt",
                                        "AsmGetRegsReq:" + asmRequest.getJsonObject().toString());
                                HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                        "HyprFidoClientAsmLogs.txt",
                                        "AsmGetRegsResp:" + outmessage.getJsonObject().toString());
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        break;
                    }
                    // OpenSettings passes the request's authenticator index straight to the
                    // operation instead of resolving an authenticator object.
                    case 6: {
                        // OpenSettings
                        Object settingsOperation;
                        try {
                            int classOffset = View.MeasureSpec.getSize(0) + 336;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            settingsOperation = ((Class) ProtectedClassLookup.findClass(classOffset,
                                    (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 57,
                                    (char) (31257 - MotionEvent.axisFromString(""))))
                                    .getDeclaredConstructor().newInstance();
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        int authenticatorIndex = asmRequest.getAuthenticatorIndex();
                        HyprPersona hyprPersona = hai.getAsmDataModel().getHyprPersona();
                        try {
                            outmessage = (ASMResponse) ((Class) ProtectedClassLookup.findClass(336 - Color.alpha(0),
                                    58 - Color.alpha(0),
                                    (char) (31258 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                    .getDeclaredMethod("setAdvertiseUdpBroadcast", HyprStatusResult.class,
                                            HyprAsmInterface.class, int.class, HyprPersona.class)
                                    .invoke(settingsOperation, hyprStatusResult, hai, authenticatorIndex, hyprPersona);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        try {
                            if (HyprConformanceLogger.isOn()) {
                                HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                        "HyprFidoClientAsmLogs.txt",
                                        "AsmOpenSettingsReq:" + asmRequest.getJsonObject().toString());
                                HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                        "HyprFidoClientAsmLogs.txt",
                                        "AsmOpenSettingsResp:" + outmessage.getJsonObject().toString());
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        break;
                    }
                    // Deregister invokes the public values method found with getMethod on the
                    // request taken straight from the caller. This branch itself makes no data
                    // model call, unlike deregisterKey.
                    case 4: {
                        // Deregister
                        Object deregOperation;
                        try {
                            deregOperation = ((Class) ProtectedClassLoader.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 493,
                                    (char) (28921 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                    57 - Color.green(0))).getDeclaredConstructor().newInstance();
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        int authenticatorIndex = asmRequest.getAuthenticatorIndex();
                        DeregisterIn deregisterIn = (DeregisterIn) asmRequest.getArgs();
                        HyprPersona hyprPersona = hai.getAsmDataModel().getHyprPersona();
                        try {
                            outmessage = (ASMResponse) ((Class) ProtectedClassLoader.loadClass(492 - View.resolveSize(0, 0),
                                    (char) (28920 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    Color.argb(0, 0, 0, 0) + 57))
                                    .getMethod("values", HyprStatusResult.class, HyprAsmInterface.class, int.class,
                                            DeregisterIn.class, HyprPersona.class)
                                    .invoke(deregOperation, hyprStatusResult, hai, authenticatorIndex, deregisterIn, hyprPersona);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        // Only the request is written to the conformance log for Deregister; the
                        // response is not.
                        try {
                            if (HyprConformanceLogger.isOn()) {
                                HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                        "HyprFidoClientAsmLogs.txt",
                                        "AsmDeregReq:" + asmRequest.getJsonObject().toString());
                            }
                        } catch (Exception e) {
                            //ignore
                        }
                        break;
                    }
                    // Register calls two methods on one registrations object with the same user,
                    // app id and aaid, and their results choose the needPermission flag for
                    // buildRegisterResponse.
                    case 2: {
                        // Register
                        final HyprAuthenticator hyprAuthenticator = hai.getHyprAuthenticators().getHyprAuthenticator(asmRequest.getAuthenticatorIndex());
                        // With no authenticator at the request index, only a support log entry is
                        // written, and outmessage stays null.
                        if (hyprAuthenticator != null) {
                            Object registrationsCache;
                            try {
                                int classOffset = 276 - android.os.Process.getGidForName("");
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                registrationsCache = ((Class) ProtectedClassLoader.loadClass(classOffset,
                                        (char) (54721 - (complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 43))
                                        .getDeclaredConstructor().newInstance();
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            HyprBaseActivity baseActivity = hai.getBaseActivity();
                            String userName = hai.getAsmDataModel().getUserName();
                            // The app id comes from the RegisterIn arguments. If the request holds
                            // another argument type, the cast throws and reaches the generic
                            // exception path.
                            String appId = ((RegisterIn) asmRequest.getArgs()).getAppId();
                            String aaid = hyprAuthenticator.getAaid();
                            Object registration;
                            try {
                                // values returns an object or null, and a null result skips the
                                // second call below.
                                registration = ((Class) ProtectedClassLoader.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 277,
                                        (char) (54721 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        43 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                        .getMethod("values", Context.class, String.class, String.class, String.class)
                                        .invoke(registrationsCache, baseActivity, userName, appId, aaid);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            // needPermission is true only when values returned non-null and
                            // setAdvertiseUdpBroadcast then returned true. For example, a non-null
                            // result with false, or a null result, both build the response with
                            // false.
                            if (registration != null) {
                                HyprBaseActivity confirmActivity = hai.getBaseActivity();
                                String confirmUserName = hai.getAsmDataModel().getUserName();
                                String confirmAppId = ((RegisterIn) asmRequest.getArgs()).getAppId();
                                String confirmAaid = hyprAuthenticator.getAaid();
                                boolean registered;
                                try {
                                    int classOffset = 277 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    // The Boolean is unboxed, so a null return throws
                                    // NullPointerException, which lands in the generic exception
                                    // path.
                                    registered = (Boolean) ((Class) ProtectedClassLoader.loadClass(classOffset,
                                            (char) (54722 - (elapsedRealtimeNanos < 0L ? -1
                                                    : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            44 - (zoomControlsTimeout < 0L ? -1
                                                    : zoomControlsTimeout == 0L ? 0 : 1)))
                                            .getMethod("setAdvertiseUdpBroadcast", Context.class, String.class,
                                                    String.class, String.class)
                                            .invoke(registrationsCache, confirmActivity, confirmUserName, confirmAppId, confirmAaid);
                                } catch (Throwable throwable) {
                                    Throwable cause = throwable.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw throwable;
                                }
                                if (registered) {
                                    outmessage = buildRegisterResponse(hai, hyprStatusResult, asmRequest, true);
                                } else {
                                    outmessage = buildRegisterResponse(hai, hyprStatusResult, asmRequest, false);
                                }
                            } else {
                                outmessage = buildRegisterResponse(hai, hyprStatusResult, asmRequest, false);
                            }
                        } else {
                            // No response and no status change follow. processIntent then ends
                            // without setting a result unless the shared status result already
                            // reports failure.
                            HyprSupportLog.addEntry(hai.getBaseActivity(), 1L, "ASMIntentManager Authenticator Null", tag, 65601L, null);
                        }
                        break;
                    }
                    // Authenticate runs the same setAdvertiseUdpBroadcast check as Register but
                    // without the values call. The authenticator is not null-checked here, so a
                    // missing one throws at getAaid and reaches the generic exception handler.
                    case 3: {
                        // Authenticate
                        final HyprAuthenticator hyprAuthenticator = hai.getHyprAuthenticators().getHyprAuthenticator(asmRequest.getAuthenticatorIndex());
                        Object registrationsCache;
                        try {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            registrationsCache = ((Class) ProtectedClassLoader.loadClass(278
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", "", 0) + 54721),
                                    42 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getDeclaredConstructor().newInstance();
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        HyprBaseActivity baseActivity = hai.getBaseActivity();
                        String userName = hai.getAsmDataModel().getUserName();
                        // The app id comes from the AuthenticateIn arguments, cast the same way as
                        // RegisterIn in the Register case.
                        String appId = ((AuthenticateIn) asmRequest.getArgs()).getAppId();
                        String aaid = hyprAuthenticator.getAaid();
                        boolean registered;
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            registered = (Boolean) ((Class) ProtectedClassLoader.loadClass((packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 277,
                                    (char) (54721 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    43 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("setAdvertiseUdpBroadcast", Context.class, String.class,
                                            String.class, String.class)
                                    .invoke(registrationsCache, baseActivity, userName, appId, aaid);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        if (registered) {
                            outmessage = buildAuthResponse(hai, hyprStatusResult, asmRequest);
                        } else {
                            // A false result fills the shared status result with error code 1 and
                            // display code 114030. The method then finishes with that status and
                            // returns before returnIntentResult.
                            hyprStatusResult.setErrorCode(1);
                            hyprStatusResult.setExtraInfo("processIntent token not confirmed");
                            hyprStatusResult.setDisplayText(hai.getBaseActivity().getString(R.string.hypr_error_display_not_registered));
                            hyprStatusResult.setDisplayCode(114030);

                            AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hai, hyprStatusResult);

                            return;
                        }
                        break;
                    }
                    // Request kinds with no case here finish with error 112015.
                    default:
                        AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hai,
                                new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM,
                                        1, "processIntent invalid requestType:" + requestType, 112015,
                                        hai.getBaseActivity().getString(R.string.hypr_error_display_asm_intentmanager_requesttype_invalid),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                        return;
                }
            } catch (Exception exception) {

                if (App.isShowDebug(hai.getBaseActivity(), -1L)) {
                    Log.e(tag, "processIntent exception", exception);
                }

                // If an operation marked the shared status result failed before throwing, that
                // status is reported instead of the generic 112016 error, which keeps the
                // operation's own codes.
                if (!hyprStatusResult.isSuccess()) {
                    AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hai, hyprStatusResult);
                    return;
                }

                AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hai,
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM,
                                1, "processIntent exception:" + exception.toString(), 112016,
                                hai.getBaseActivity().getString(R.string.hypr_error_display_asm_intentmanager_exception),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                return;
            }

            // A response is returned even when the shared status result reports failure;
            // returnIntentResult stores both.
            if(outmessage != null) {
                returnIntentResult(hyprStatusResult, hai, outmessage);
            } else {
                // With no response and a successful status, nothing is reported, and the activity
                // is left running.
                if (!hyprStatusResult.isSuccess()) {
                    AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hai, hyprStatusResult);
                }
            }
        } catch (Throwable throwable) {
            // Errors and other non-Exception throwables bypass the handling above and propagate
            // unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Creates an authentication operation from a runtime-loaded class and invokes its declared
     * Fido2Authenticator method with the shared status result, interface, request index,
     * AuthenticateIn and persona. It returns whatever that method returns, which may be null.
     * processIntent calls it only after the registration check passes.
     */
    @Nullable
    private static ASMResponse buildAuthResponse(@NonNull final HyprAsmInterface hai, @NonNull final HyprStatusResult hyprStatusResult, @NonNull final ASMRequest asmRequest) throws UnsupportedEncodingException, HyprException {
        try {
            Object authOperation;
            try {
                int classOffset = TextUtils.getOffsetBefore("", 0) + 378;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // A new operation instance is created on every call through the no-argument
                // constructor.
                authOperation = ((Class) ProtectedClassLoader.loadClass(classOffset,
                        (char) (51102 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            int authenticatorIndex = asmRequest.getAuthenticatorIndex();
            AuthenticateIn authenticateIn = (AuthenticateIn) asmRequest.getArgs();
            HyprPersona hyprPersona = hai.getAsmDataModel().getHyprPersona();
            ASMResponse authenticateResponse;
            try {
                // The Method comes from a second loader call, and the invocation result is cast
                // straight to ASMResponse.
                authenticateResponse = (ASMResponse) ((Class) ProtectedClassLoader.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 378,
                        (char) (51101 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 56))
                        .getDeclaredMethod("Fido2Authenticator", HyprStatusResult.class, HyprAsmInterface.class,
                                int.class, AuthenticateIn.class, HyprPersona.class)
                        .invoke(authOperation, hyprStatusResult, hai, authenticatorIndex, authenticateIn, hyprPersona);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            try {
                final JSONObject requestJsonObject = asmRequest.getJsonObject();

                // Logging happens only when conformance logging is on and the request has a JSON
                // form. Failures are swallowed, so the response is returned regardless.
                if (HyprConformanceLogger.isOn()) {
                    if (requestJsonObject != null) {
                        HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                "HyprFidoClientAsmLogs.txt",
                                "AsmAuthReq:" + requestJsonObject.toString());

                        HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                "HyprFidoClientAsmLogs.txt",
                                "AsmAuthResp:" + authenticateResponse.getJsonObject().toString());
                    }
                }
            } catch (Exception e) {
                //ignore
            }

            return authenticateResponse;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Follows the same pattern as buildAuthResponse for Register, invoking the declared
     * setAdvertiseDnsService method with RegisterIn. needPermission is passed through as the final
     * boolean argument; processIntent passes true only when both registrations calls succeeded.
     */
    @Nullable
    private static ASMResponse buildRegisterResponse(@NonNull final HyprAsmInterface hai, @NonNull final HyprStatusResult hyprStatusResult, @NonNull final ASMRequest asmRequest, boolean needPermission) throws UnsupportedEncodingException, HyprException {
        try {
            Object registerOperation;
            try {
                int classOffset = 608 - View.MeasureSpec.getSize(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                // A fresh operation instance is created on each call through the no-argument
                // constructor.
                registerOperation = ((Class) ProtectedClassLoader.loadClass(classOffset,
                        (char) (65082 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        ExpandableListView.getPackedPositionType(0L) + 47))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            int authenticatorIndex = asmRequest.getAuthenticatorIndex();
            RegisterIn registerIn = (RegisterIn) asmRequest.getArgs();
            HyprPersona hyprPersona = hai.getAsmDataModel().getHyprPersona();
            ASMResponse registerResponse;
            try {
                int classOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 608;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The Method is looked up on a class from a second loader call, and the result is
                // cast to ASMResponse without checks.
                registerResponse = (ASMResponse) ((Class) ProtectedClassLoader.loadClass(classOffset,
                        (char) (65082 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                        View.MeasureSpec.getSize(0) + 47))
                        .getDeclaredMethod("setAdvertiseDnsService", HyprStatusResult.class, HyprAsmInterface.class,
                                int.class, RegisterIn.class, HyprPersona.class, boolean.class)
                        .invoke(registerOperation, hyprStatusResult, hai, authenticatorIndex, registerIn, hyprPersona,
                                needPermission);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            try {
                final JSONObject requestJsonObject = asmRequest.getJsonObject();

                // Request and response are logged together only when the request JSON is non-null;
                // a null response throws inside the try and is ignored.
                if (HyprConformanceLogger.isOn()) {
                    if(requestJsonObject != null) {
                        HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                "HyprFidoClientAsmLogs.txt",
                                "AsmRegReq:" + requestJsonObject.toString());

                        HyprConformanceLogger.logToFile(hai.getBaseActivity(),
                                "HyprFidoClientAsmLogs.txt",
                                "AsmRegResp:" + registerResponse.getJsonObject().toString());
                    }
                }
            } catch (Exception e) {
                //ignore
            }

            return registerResponse;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Put operation output into intent, set return code, then finish activity.
     */
    public final void returnIntentResult(@NonNull final HyprStatusResult hyprStatusResult, @NonNull final HyprAsmInterface hai,
                                         @Nullable final ASMResponse outMessage) {

        // The response JSON goes in the message extra and the status result in
        // INTENT_KEY_HYPR_STATUS_RESULT. The result code is RESULT_OK whatever the status, so
        // callers read success from the status extra.
        Intent returnIntent = new Intent();

        try {
            if(App.isShowDebug(hai.getBaseActivity(), -1L)) {
                outMessage.getJsonObject();
            }
        } catch (Exception e) {
            //ignore
        }

        // A null response adds no message extra, while a response whose JSON conversion throws
        // adds an empty string, so the two cases stay distinguishable.
        if (outMessage != null) {
            String outMessageStr = "";

            try {
                outMessageStr = outMessage.getJsonObject().toString();
            } catch (JSONException e) {

                if (App.isShowDebug(hai.getBaseActivity(), -1L)) {
                    Log.e(tag, "returnIntentResult json exception returning empty string.", e);
                }
            }

            returnIntent.putExtra("message", outMessageStr);
        }

        // The status extra is added in every case, including a null response.
        returnIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);

        hai.getBaseActivity().setResult(Activity.RESULT_OK, returnIntent);
        hai.getBaseActivity().finish();
    }

    /**
     * Builds the deregister listener from a runtime-loaded class through its (AsmIntentManager,
     * HyprAsmInterface) constructor, passing this manager and the interface. If that class does
     * not implement HyprAuthenticatorListener, the cast throws and propagates unchecked.
     */
    @NonNull
    private HyprAuthenticatorListener createDeregListener(@NonNull final HyprAsmInterface hyprAsmInterface) {
        try {
            try {
                return (HyprAuthenticatorListener) ((Class) ProtectedClassLoader.loadClass(167 - View.combineMeasuredStates(0, 0),
                        (char) (Color.argb(0, 0, 0, 0) + 61727),
                        55 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getDeclaredConstructor(AsmIntentManager.class, HyprAsmInterface.class)
                        .newInstance(this, hyprAsmInterface);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the authenticate listener the same way with its own loader arguments; each call
     * creates a new listener holding this manager.
     */
    @NonNull
    private HyprAuthenticatorListener createAuthListener(@NonNull final HyprAsmInterface hyprAsmInterface) {
        try {
            try {
                return (HyprAuthenticatorListener) ((Class) ProtectedClassLoader.loadClass(113 - Color.green(0),
                        (char) (48 - AndroidCharacter.getMirror('0')),
                        TextUtils.getOffsetBefore("", 0) + 54))
                        .getDeclaredConstructor(AsmIntentManager.class, HyprAsmInterface.class)
                        .newInstance(this, hyprAsmInterface);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the register listener the same way, through the same two-argument constructor
     * signature.
     */
    @NonNull
    private HyprAuthenticatorListener createRegisterListener(@NonNull final HyprAsmInterface hyprAsmInterface) {
        try {
            try {
                return (HyprAuthenticatorListener) ((Class) ProtectedClassLoader.loadClass(59 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (33866 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        Color.red(0) + 54))
                        .getDeclaredConstructor(AsmIntentManager.class, HyprAsmInterface.class)
                        .newInstance(this, hyprAsmInterface);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Creates the authenticator listener for register, authenticate and deregister requests.
     * For any other request type an error is reported and null is returned.
     */
    @Nullable
    public final HyprAuthenticatorListener getHyprAuthenticatorListener(@NonNull final HyprAsmInterface hyprAsmInterface) {
        try {
            // Reads the request from the data model as processIntent does; a null type finishes
            // with error 112017 and returns null.
            final ASMRequest asmRequest = hyprAsmInterface.getAsmDataModel().getAsmRequest();
            final Request requestType = asmRequest.getRequestType();

            if (requestType == null) {
                AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hyprAsmInterface,
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM,
                                1, "getHyprAuthenticatorListener type null", 112017,
                                hyprAsmInterface.getBaseActivity().getString(R.string.hypr_error_display_asm_intentmanager_requesttype_null),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

                return null;
            }

            // Uses the same case numbers as processIntent, but through the public field lookup
            // getField. Cases 2, 3 and 4 are the Register, Authenticate and Deregister numbers
            // labelled there.
            switch (((int[]) ((Class) ProtectedClassLoader.loadClass(222 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (char) (View.getDefaultSize(0, 0) + 59010),
                    103 - AndroidCharacter.getMirror('0')))
                    .getField("valueOf").get(null))[requestType.ordinal()]) {
                case 2:
                    return createRegisterListener(hyprAsmInterface);
                case 3:
                    return createAuthListener(hyprAsmInterface);
                case 4:
                    return createDeregListener(hyprAsmInterface);
                // Other requests finish with error 112018 and return null, so callers must handle
                // a null listener after the activity has already been finished.
                default:
                    AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(hyprAsmInterface,
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM,
                                    1, "getHyprAuthenticatorListener should not be called for requestType:" + requestType, 112018,
                                    hyprAsmInterface.getBaseActivity().getString(R.string.hypr_error_display_asm_intentmanager_listener_requesttype_invalid),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return null;
            }
        } catch (Throwable throwable) {
            // Unlike processIntent, reflection failures here are not turned into an error status;
            // they propagate unchecked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, and the cast is erased, so the
        // underlying throwable is thrown unchanged without the compiler requiring a checked
        // declaration. The method never returns; its RuntimeException return type lets callers
        // write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
