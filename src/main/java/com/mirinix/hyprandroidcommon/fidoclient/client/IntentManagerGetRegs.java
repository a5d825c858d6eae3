/*
 * Collects the app registrations for a get-registrations request and returns them to the host,
 * together with the aaid and key ids of each one. onSetup runs processOperationIntent, which
 * checks discovery, runs an OperationManagerGetReg, reads the stored registrations of each
 * available aaid through an ASM interface built by reflection, and hands the lists to
 * operationIsFinished. A second path handles an ASM activity result: onActivityResult validates
 * the returned intent, and updateResultData parses its message extra, adds its registrations under
 * the string returned by the last execute call, and then either finishes or starts another round.
 * Failures are reported with a HyprStatusResult, either through returnFailFinish or on the
 * activity result data. The two registration lists live on the instance and are never cleared, so
 * they accumulate across rounds.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.asm.AsmDataModel;
import com.mirinix.hyprandroidcommon.asm.HyprAsmInterface;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.AppRegistration;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegAndDeregOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@Keep
@SuppressWarnings({"EqualsDoesntCheckParameterClass", "FieldCanBeLocal",
        "SimplifiableConditionalExpression", "unchecked", "ConstantConditions", "unused"})
public final class IntentManagerGetRegs extends IntentManagerBase {

    // Static counters shared by every instance. Most methods replace one of them with an
    // arithmetic mix of the other, reduced modulo 128, so both stay between 0 and 127 and their
    // values depend on the order in which methods have run.
    private static int stateA = 0;
    private static int stateB = 1;


    // Version id checked by Java serialization; changing it makes previously serialized instances
    // fail to deserialize.
    private static final long serialVersionUID = 42L;

    /**
     * Registrations collected for the result.
     */
    private List<AppRegistration> registrations;

    /**
     * Aaid and key ids of every collected registration.
     */
    private List<DeregAaidKey> deregKeys;

    /**
     * Returned by the operation manager; used as the aaid of registrations read from an ASM response.
     */
    private String operationResult;

    // Created on the first processOperationIntent call and reused afterwards, including for the
    // hasMoreAaids check in processAsmIntent.
    private OperationManagerGetReg operationManager;

    // Evaluates to HYPR_CM_IntentManagerGetRegs and is passed with every support log entry this
    // class writes.
    private final String tag = "HYPR_CM_" + IntentManagerGetRegs.class.getSimpleName();


    /**
     * populates this.registrations with AppRegistration
     * <b><aside class="warning">If the aaid is empty, call:</aside></b>
     * {@link HyprFidoClientInterface#returnFailFinish(String, HyprStatusResult)}
     * if invalid, tell host we are done, return, nothing else should happen.
     * @param uafMessage the registration to add
     * @return boolean success
     */
    private boolean populateAppRegistration(@NonNull HyprFidoClientInterface hfc, @NonNull AppRegistration uafMessage,
                                            @NonNull String saveAaid) {

        // The expression equals stateA + 67, because doubling the OR and subtracting the XOR adds
        // the two values; from the initial stateA of 0 it gives 67, so stateB becomes 67.
        int sum = ((stateA | 67) << 1) - (stateA ^ 67);
        stateB = sum % 128;

        boolean hasRegistrations;
        if (sum % 2 == 0) {
            hasRegistrations = registrations != null;
            int trap = 62 / 0;
        } else {
            hasRegistrations = registrations != null;
        }
        // Both lists are created lazily on the first registration, so if none is ever collected
        // they are still null when operationIsFinished builds GetRegAndDeregOut.
        if (!hasRegistrations) {
            registrations = new ArrayList<>();
            stateA = (((stateB & 37) + ((stateB | 37))) % 128);
        }
        if(deregKeys == null) {
            deregKeys = new ArrayList<>();
        }
        // The registration is added before the aaid is checked, so with an empty aaid it stays in
        // registrations while no DeregAaidKey is added, and the two lists then differ in length.
        registrations.add(uafMessage);
        if (!TextUtils.isEmpty(saveAaid)) {
            // Pairs the aaid with the registration's key ids, so deregKeys gets one entry for each
            // registration added with a non-empty aaid.
            deregKeys.add(new DeregAaidKey(saveAaid, uafMessage.getKeyIds()));
        } else {
            HyprSupportLog.addEntry(
                    hfc.getBaseActivity(),
                    1L,
                    "populateAppRegistrations invalid empty currentAaid", tag,
                    65665L,
                    null
            );
            // Reported with failure code 113028. processAsmIntent stops adding registrations when
            // this method returns false; populateRegistrations does not check the result.
            hfc.returnFailFinish(
                    getIntentTypeName(),
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            "populateAppRegistrations invalid empty currentAaid",
                            113028,
                            hfc.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_popappreg_aaid_empty),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                    )
            );
            int failSum = (stateB ^ 1) + ((stateB & 1) << 1);
            stateA = failSum % 128;
            if (failSum % 2 != 0) {
                int trap = 88 / 0;
            }
        return false;
        }
    return true;
    }

    @Override
    @NonNull
    public final String getIntentTypeName() {
        // The method always returns the name of UAF_OPERATION_RESULT, which every failure report
        // in this class passes to returnFailFinish and which matches the intent type sent on
        // success in operationIsFinished.
        stateB = ((stateA + 39)) % 128;
        String resultName = UafIntentType.UAF_OPERATION_RESULT.name();
        stateB = ((stateA ^ 9) + ((stateA & 9) << 1)) % 128;
        return resultName;
    }

    @Override
    public final void updateResultData(@NonNull HyprFidoClientInterface
                                             hyprFidoClientInterface,
                                     @NonNull ActivityResultData activityResultData) {
        stateB = ((((stateA & 99) << 1) + ((stateA ^ 99)))) % 128;
        // Hands the message extra, a JSON ASM response, to processAsmIntent, which either adds its
        // registrations or reports a failure.
        processAsmIntent(hyprFidoClientInterface, activityResultData.getMessageExtra());
        int endSum = stateA + 71;
        stateB = endSum % 128;
        if (endSum % 2 == 0) {
            int trap = 40 / 0;
        }
    }

    /**
     * get reg, get dereg
     * this will start by getting all the AAIDs
     * and then read the app registrations stored for each of them
     */
    @Override
    @SuppressWarnings("unused")
    public final void onSetup(@NonNull HyprFidoClientInterface hyprFidoClientInterface) {
        int sum = (stateA & 75) + (stateA | 75);
        stateB = sum % 128;
        // Starts the first round; later rounds are started from processAsmIntent when hasMoreAaids
        // returns false.
        processOperationIntent(hyprFidoClientInterface);

        if (sum % 2 == 0) {
            throw null;
        }
    }

    /**
     * Runs the get-registrations operation and populates the registrations
     * of every available aaid.
     * @param hyprFidoClientInterface the client interface used for communication with host
     */
    @SuppressWarnings("unchecked")
    private void processOperationIntent(@NonNull HyprFidoClientInterface
                                                hyprFidoClientInterface) {
        // Like the other state updates, this works out to stateB + 91 taken modulo 128.
        int sum = (stateB & 91) + (stateB | 91);
        stateA = sum % 128;
        boolean discoveryInvalid = false;
        try {
            if (sum % 2 != 0) {
                throw null;
            }
            // Lazy creation keeps one OperationManagerGetReg for the life of this instance, so
            // every later round reuses the same object.
            if (operationManager == null) {
                operationManager = new OperationManagerGetReg();
                stateA = (((((stateB | 57) << 1) - ((stateB ^ 57))) % 128));
            }

            // Without valid discovery, no operation runs: the failure is reported with code 113029
            // and execute is never called.
            if (!hyprFidoClientInterface.getClientDataModel().isDiscoveryValid(hyprFidoClientInterface.getBaseActivity())) {
                HyprSupportLog.addEntry(
                        hyprFidoClientInterface.getBaseActivity(),
                        1L,
                        "processOperationIntent starting discovery due to activity.getClientDataModel().getAaidAsmIntentInfos() size 0", tag,
                        65665L,
                        null
                );
                hyprFidoClientInterface.returnFailFinish(getIntentTypeName(),
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                "processOperationIntent starting discovery due to activity.getClientDataModel().getAaidAsmIntentInfos() size 0",
                                113029,
                                hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_procopint_disc_invalid),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                        )
                );
                discoveryInvalid = true;
            } else {
                int resultSum = (stateB ^ 93) + ((stateB & 93) << 1);
                stateA = resultSum % 128;

                // The returned string is kept in operationResult, and processAsmIntent later uses
                // it as the aaid of each registration it collects.
                operationResult = operationManager.execute(hyprFidoClientInterface);

                hyprFidoClientInterface.getBaseActivity();
                // Reads the stored registrations directly and finishes the operation. Because this
                // call runs inside the try, an exception other than HyprException escaping it is
                // reported below with code 113031.
                populateRegistrations(hyprFidoClientInterface);
                if (resultSum % 2 != 0) {
                    int trap = 55 / 0;
                }
            }
        } catch(ActivityNotFoundException e) {
            // ActivityNotFoundException is a RuntimeException, so it is caught ahead of Exception
            // in order to report it with its own code, 113030.
            HyprSupportLog.addEntry(
                    hyprFidoClientInterface.getBaseActivity(),
                    1L,
                    "processOperationIntent ActivityNotFoundException - no FIDO ASM Activity found.", tag,
                    65665L,
                    e
            );

            hyprFidoClientInterface.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            "processOperationIntent ActivityNotFoundException" +
                                    " - no FIDO ASM Activity found.",
                            113030,
                            hyprFidoClientInterface.getBaseActivity().
                                    getString(R.string.hypr_error_display_fc_procopint_actnotfound_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                    )
            );
        } catch(HyprException e) {
            // A HyprException already carries a status result, which is passed to the host
            // unchanged.
            HyprSupportLog.addEntry(
                    hyprFidoClientInterface.getBaseActivity(),
                    1L,
                    "processOperationIntent HyprException", tag,
                    65665L,
                    e
            );
            hyprFidoClientInterface.returnFailFinish(
                    getIntentTypeName(), e.getStatusResult()
            );
        } catch(Exception e) {
            // Any other exception is reported with code 113031 and its toString in the message,
            // e.g. processOperationIntent Exception: java.lang.NullPointerException.
            String errorMsg = "processOperationIntent Exception: " + e.toString();
            HyprSupportLog.addEntry(
                    hyprFidoClientInterface.getBaseActivity(),
                    1L,
                    errorMsg, tag,
                    65665L,
                    e
            );
            hyprFidoClientInterface.returnFailFinish(
                    getIntentTypeName(),
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            errorMsg,
                            113031,
                            hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_procopint_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                    )
            );
        }
        if (discoveryInvalid) {
            int failSum = (stateB & 43) + (stateB | 43);
            stateA = failSum % 128;
            if (failSum % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Handles the result of the ASM activity.
     * The data will have Extra "message" -> String
     *
     * @param activity activity
     * @param requestCode our request code
     * @param resultCode the result code
     * @param data intent data
     */
    @SuppressWarnings({"InstantiationOfUtilityClass"})
    @Override
    public final void onActivityResult(
            @NonNull HyprFidoClientInterface activity,
            int requestCode, int resultCode,
            @Nullable Intent data) {

        int sum = (stateA & 65) + (stateA | 65);
        stateB = sum % 128;

        App.isShowDebug(activity.getBaseActivity(), -1L);
        if (sum % 2 == 0) {
            throw null;
        }

        // Only request code 12120 is handled. handleResult is consulted first, and the intent
        // data is checked only when it returns false.
        if(requestCode == HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE && !handleResult(activity, resultCode, data)) {
            stateB = ((stateA + 75)) % 128;
            // When the intent is invalid, the process flag is left unset, and isAsmIntentValid has
            // already put the failure's status result on the activity result data.
            if(isAsmIntentValid(activity, data)) {
                stateA = (((((stateB | 69) << 1) - (((stateB ^ 69))))) % 128);
                // Marks the result for processing only after every check in isAsmIntentValid has
                // passed.
                activity.getActivityResultData().setProcessActivityResult(true);
                stateB = ((stateA + 55)) % 128;
            }
        }

    }

    /**
     * Checks the ASM result intent; on failure the status result is set on
     * the activity result data.
     * @param activity activity
     * @param data intent data, may be null
     * @return true if valid, false if invalid
     */
    private boolean isAsmIntentValid(@NonNull HyprFidoClientInterface activity, @Nullable Intent data) {

        stateB = ((((stateA & 45) + (stateA | 45)))) % 128;

        // The checks run in this order: null intent, missing extra, empty extra, then ASM status
        // code. The first failing check stores its status result and returns false, using codes
        // 113020 to 113023.
        if(data == null) {
            activity.getActivityResultData().setHyprStatusResult(
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            "isAsmIntentValid no intent data",
                            113020,
                            activity.getBaseActivity().
                                    getString(R.string.hypr_error_display_fc_imgetreg_intent_data_null),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return false;
        }

        if(!data.hasExtra("message")) {
            activity.getActivityResultData().setHyprStatusResult(
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255, "isAsmIntentValid missing extra: "
                            + "message",
                                113021,
                            activity.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_intent_message_empty),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return false;
        }

        String messageExtra = data.getStringExtra("message");

        // A missing and an empty message extra share code 113021 and the same display text; they
        // differ only in the log message.
        if(TextUtils.isEmpty(messageExtra)) {
            activity.getActivityResultData().setHyprStatusResult(
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255, "isAsmIntentValid extra: " +
                            "message" + " was empty.",
                                113021,
                            activity.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_intent_message_empty),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            stateB = (((((stateA ^ 57) + ((stateA & 57) << 1)))) % 128);
            return false;
        } else {
            // parse the response to check its status code
            Gson gson = new Gson();
            try {
                // Parsed with the raw ASMResponse class only to read its status code; the typed
                // parse of the payload happens in processAsmIntent.
                ASMResponse asmResponse = gson.fromJson(messageExtra, ASMResponse.class);
                int statusCode = asmResponse.getStatusCode();
                // Any non-zero code fails; for example, status 1 gives the message
                // isAsmIntentValid asmStatusCode: 1 with code 113022.
                if(statusCode != 0) {
                    String errMsg = "isAsmIntentValid asmStatusCode: " + statusCode;
                    activity.getActivityResultData().setHyprStatusResult(
                            new HyprStatusResult(
                                    HyprStatusResult.StatusType.FIDO_CLIENT,
                                    255,
                                    errMsg,
                                    113022,
                                    activity.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_intent_fail),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return false;
                }
            } catch (Exception e) {
                // Covers malformed JSON, and also a JSON null whose parse result is null, so that
                // getStatusCode throws a NullPointerException caught here; the failure is logged
                // and stored with code 113023.
                String errMsg = "isAsmIntentValid gson exception: " + e.toString();

                HyprSupportLog.addEntry(activity.getBaseActivity(),
                        1L,
                        errMsg, tag,
                        65665L, e);

                activity.getActivityResultData().setHyprStatusResult(
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                errMsg,
                                113023,
                                activity.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_intent_exception),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return false;
            }
        }
        stateB = ((stateA + 9)) % 128;
        return true;
    }


    private HyprAsmInterface createAsmInterface(@NonNull HyprBaseActivity hyprBaseActivity,
                                                @NonNull String saveAaid) {
        try {
            HyprAsmInterface hyprAsmInterface;
            try {
                // The arguments are in the order of the constructor looked up below: this manager,
                // the activity and the aaid.
                Object[] ctorArgs = {this, hyprBaseActivity, saveAaid};
                // the ASM interface class is looked up at runtime
                char c = (char) (ExpandableListView.getPackedPositionType(0L) + 13918);
                float mv = AudioTrack.getMaxVolume();
                int x = 574 + (mv > 0 ? 1 : (mv == 0 ? 0 : -1));
                int y = 72 - (android.os.Process.myPid() >> 22);
                // resolveClass returns the class to instantiate; its three arguments are computed
                // from the platform calls just above.
                Class<?> hyprAsmClass = (Class<?>) com.mirinix.hyprandroidcommon.crypto.Fido2Authenticator.resolveClass(c, x, y);

                // The resolved class must declare a constructor taking IntentManagerGetRegs,
                // HyprBaseActivity and String; otherwise NoSuchMethodException is thrown and
                // passed on to the caller.
                Constructor<?> ctors = hyprAsmClass.getDeclaredConstructor(IntentManagerGetRegs.class, HyprBaseActivity.class, String.class);

                hyprAsmInterface = (HyprAsmInterface) ctors.newInstance(ctorArgs);
            } catch (Throwable e) {
                // A reflective failure such as InvocationTargetException wraps the constructor's
                // own exception, and that cause is rethrown instead, so callers see, for example,
                // the HyprException itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateA = ((stateB + 13) % 128);
            return hyprAsmInterface;
        } catch (Throwable undeclaredThrowable) {
            // sneakyThrow lets a checked Throwable leave this method without a throws clause.
            // populateRegistrations catches a HyprException from it, and other exceptions reach
            // the catch blocks of processOperationIntent.
            throw sneakyThrow(undeclaredThrowable);
        }

    }


    /**
     * Reads the stored registrations of every available aaid from the
     * database, then finishes the operation.
     * @param hyprFidoClientInterface the client interface used for communication with host
     */
    private void populateRegistrations(@NonNull HyprFidoClientInterface hyprFidoClientInterface) {
        stateB = (((((stateA | 91) << 1) - (((stateA ^ 91))))) % 128);
        // Each aaid is handled in its own try, so a HyprException for one aaid is logged and the
        // loop goes on with the next.
        for (String aaid : hyprFidoClientInterface.getClientDataModel().getAvailAaids()) {
            try {
                // A new AsmDataModel and a new ASM interface are built for every aaid, and the
                // interface is bound to that aaid through its constructor.
                AsmDataModel asmDataModel = new AsmDataModel(hyprFidoClientInterface.getClientDataModel().getHyprPersona());
                HyprAsmInterface hyprAsmInterface = createAsmInterface(hyprFidoClientInterface.getBaseActivity(), aaid);
                for (AppRegistration appRegistration : asmDataModel.restoreAppRegistrations(hyprAsmInterface, aaid)) {
                    int sum = stateB + 39;
                    stateA = sum % 128;
                    // Each registration is stored under the aaid it was read for, which also
                    // becomes the aaid of its DeregAaidKey.
                    populateAppRegistration(hyprFidoClientInterface, appRegistration, aaid);
                    if (sum % 2 != 0) {
                        int trap = 27 / 0;
                    }
                    stateB = (((((stateA | 31) << 1) - (((stateA ^ 31))))) % 128);
                }
                stateA = (((stateB | 83) << 1) - (stateB ^ 83)) % 128;
            } catch(HyprException hyprException) {
                String errMsg = "getRegDirectFromDb hyprException: " + hyprException.toString();
                HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(),
                        1L,
                        errMsg, tag,
                        65665L, hyprException);
            }
        }
    // Runs after the loop even when a HyprException was logged for every aaid, so the host then
    // receives whatever was collected, possibly null lists.
    operationIsFinished(hyprFidoClientInterface);
        int endSum = (stateB & 101) + (stateB | 101);
        stateA = endSum % 128;
        if (endSum % 2 != 0) {
            int trap = 79 / 0;
        }
    }


    /**
     * Parses the ASM response carried in the message extra and collects
     * its registrations.
     * @param data the message extra
     */
    private void processAsmIntent(@NonNull HyprFidoClientInterface hyprFidoClientInterface,
                                  @NonNull String data) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
        // GetRegAndDeregOut for the response data instead of a plain map.
        TypeToken<ASMResponse<GetRegAndDeregOut>> token = new TypeToken<ASMResponse<GetRegAndDeregOut>>(){};
        ASMResponse<GetRegAndDeregOut> appResponse;
        try {
            appResponse = gson.fromJson(data, token.getType());
        } catch(Exception e) {
            String errMsg = "processAsmIntent gson exception: " + e.toString();
            HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(),
                    1L,
                    errMsg, tag,
                    65665L, e);
            // Unparseable JSON is reported with code 113024, and nothing is collected.
            hyprFidoClientInterface.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            errMsg,
                            113024,
                            hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_proc_json),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }

        int sum = (stateA ^ 85) + ((stateA & 85) << 1);
        stateB = sum % 128;
        int statusCode = appResponse.getStatusCode();
        if (sum % 2 == 0) {
            int trap = 19 / 0;
        }
        // Only status 0 continues. Any other value, e.g. 2, is logged as processAsmIntent invalid
        // status code:2 and reported with code 113025.
        if(!(statusCode == 0)) {
            String errMsg = "processAsmIntent invalid status code:" + appResponse.getStatusCode();
            HyprSupportLog.addEntry(
                    hyprFidoClientInterface.getBaseActivity(),
                    1L,
                    errMsg, tag,
                    65665L,
                    null
            );
            hyprFidoClientInterface.returnFailFinish(
                    getIntentTypeName(), new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            errMsg,
                            113025,
                            hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_proc_code),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            stateA = ((stateB + 1)) % 128;
            return;
        }

        // Each registration is stored under operationResult, the string returned by the last
        // execute call, not under an aaid read from the response.
        for(AppRegistration a : appResponse.getResponseData().getAppRegistrations()) {
            stateB = (((stateA | 71) << 1) - (stateA ^ 71)) % 128;
            // Stops at the first registration whose aaid is empty. populateAppRegistration has
            // already reported that failure, and registrations added before it stay in the lists.
            if(!populateAppRegistration(hyprFidoClientInterface, a, operationResult)) {
                int failSum = stateA + 49;
                stateB = failSum % 128;
                if (failSum % 2 == 0) {
                    throw null;
                }
            return;
            }
        }

        // hasMoreAaids decides whether this was the last round. If it is not, another round is run
        // on the same operationManager.
        if(operationManager.hasMoreAaids(hyprFidoClientInterface)) {
            int finishSum = (stateA & 41) + (stateA | 41);
            stateB = finishSum % 128;
            // Sends everything gathered over all rounds, because the lists are never cleared.
            operationIsFinished(hyprFidoClientInterface);
            if (finishSum % 2 == 0) {
                throw null;
            }
        } else {
            // Starts another round, which calls execute again and then populateRegistrations; that
            // adds stored registrations to the same lists before finishing.
            processOperationIntent(hyprFidoClientInterface);
            stateB = (((stateA | 7) << 1) - (stateA ^ 7)) % 128;
        }
    }

    /**
     * Hands the collected registrations to the host as a
     * {@link UafIntentType#UAF_OPERATION_RESULT} whose "message" extra
     * holds a {@link UafMessage} of {@link GetRegAndDeregOut}.
     *
     * @param hyprFidoClientInterface the interface to the host activity
     *
     */
    private void operationIsFinished(@NonNull HyprFidoClientInterface hyprFidoClientInterface) {
        try {
            // GetRegAndDeregOut is first serialized to a JSON string and wrapped as the body of a
            // UafMessage, whose own JSON becomes the message extra; the second UafMessage argument
            // is passed as null.
            BaseJsonObject baseJsonObject = new UafMessage(new GetRegAndDeregOut(registrations, deregKeys).getJsonObject().toString(), null);

            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

            String messageExtra = baseJsonObject.getJsonObject().toString();


            // An empty serialized message is treated as a failure with code 113026, and nothing is
            // sent to the host.
            if(TextUtils.isEmpty(messageExtra)) {
                hyprFidoClientInterface.returnFailFinish(
                        getIntentTypeName(),
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                "operationIsFinished messageExtra was null",
                                113026,
                                hyprFidoClientInterface.getBaseActivity().
                                        getString(R.string.hypr_error_display_fc_imgetreg_opfin_message_empty),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                int failSum = ((stateA | 89) << 1) - (stateA ^ 89);
                stateB = failSum % 128;
                if (failSum % 2 == 0) {
                    int trap = 25 / 0;
                }
            return;
            }

            // On success, the host receives intent type UAF_OPERATION_RESULT with the JSON under
            // the extra key message, the same key that isAsmIntentValid reads.
            hyprFidoClientInterface.processActivityFinishResult(
                    UafIntentType.UAF_OPERATION_RESULT.name(),
                    "message",
                    messageExtra, null);
            stateB = (((stateA + 31)) % 128);
        } catch(JSONException e) {
            // A JSONException from either getJsonObject call is logged and reported with code
            // 113027.
            String errMsg = "operationIsFinished json exception: " + String.valueOf(e);
            HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(),
                    1L,
                    errMsg, tag,
                    65665L, e);
            hyprFidoClientInterface.returnFailFinish(
                    getIntentTypeName(), new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            errMsg,
                            113027,
                            hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_imgetreg_opfin_message_json),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler requires no throws
        // clause, and the erased cast throws the original Throwable unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // treats that branch as ending there.
        throw (T) thrown;
    }

}
