/*
 * Runs the shared lifecycle of an authenticator screen that takes a TLV command byte array from
 * its launching intent and ends with an activity result. Each resume goes through
 * onActivityResume, which stops early if permissionsFailed is set, checks that the app is not
 * backgrounded, and runs a reflected check that can end the process. It then either handles the
 * TLV intent (launch activities) or starts a background task (other activities). handleTlvIntent
 * parses the command through setBaseTlv, then starts a child UI activity, finishes a
 * deregistration, or fails. A child result caught in onActivityResult is stored in authUiResult
 * and forwarded on the next handleTlvIntent pass. Every outcome ends in finishWithResult or in a
 * finishSuccess or finishFail call that sets an INTENT_KEY_AUTH_UI_RESULT extra and finishes.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmAuthenticators;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.internal.InternalClassResolver;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Subclasses supply the data model, the authenticator list, the AAID and the restore hooks, and
 * isLaunchActivity decides which of the two resume paths this class takes.
 */
@Keep
public abstract class HyprBaseAuthActivity extends HyprBaseActivity {

    /**
     * Shared by every instance; nearly every method rewrites it modulo 128, so its values stay in
     * 0..127 and feed only parity tests and one request-code choice in this class.
     */
    private static int opCounter = 1;
    /**
     * Paired with opCounter; the two counters are each derived from the other's current value, so
     * their sequence depends on the order of method calls across all instances.
     */
    private static int opCounterAlt;

    /**
     * Set only by onActivityResult on the launch path; while true, handleTlvIntent forwards
     * authUiResult instead of dispatching the TLV command again.
     */
    private boolean hasAuthUiResult = false;
    /**
     * Written only by setBaseTlv, which sets false first and true only after a BaseTlv has been
     * stored; handleTlvIntent reads it to learn whether setBaseTlv already finished the activity.
     */
    private boolean baseTlvSet = false;
    /**
     * Result returned by the child UI activity, read from the INTENT_KEY_AUTH_UI_RESULT extra; it
     * can be null even when hasAuthUiResult is true, and handleAuthUiResult fails with status code
     * 1 in that case.
     */
    private HyprAuthUiResult authUiResult;

    /**
     * True routes onActivityResume to handleTlvIntent and lets onActivityResult keep a child's
     * auth UI result; false routes resume to launchAuthenticatorTask.
     */
    public abstract boolean isLaunchActivity();

    public abstract HyprBaseAuthDataModel getAuthDataModel();

    public abstract HyprBaseAsmAuthenticators getAsmAuthenticators();

    public abstract void onResumeSteadyState();

    /**
     * Used to find this screen's authenticator in getAsmAuthenticators and, in executeResultTask,
     * stamped onto every outgoing status as the failed AAID.
     */
    public abstract String getAaid();

    /**
     * Called first in handleTlvIntent, even when the intent carries no TLV extra.
     */
    public abstract void restoreDb();

    public abstract void restoreBundle(Bundle savedInstanceState);

    /**
     * When true, onActivityResume returns right after the base class resume, so no checks, TLV
     * handling or task launch happen.
     */
    private boolean permissionsFailed = false;
    private boolean permissionsCheck = false;

    /**
     * Returns this instance typed as the base activity.
     */
    public HyprBaseActivity getBaseActivity(){
        int oc = opCounterAlt;
        opCounter = ((oc & 97) + (oc | 97)) % 128;
        opCounterAlt = ((opCounter) + 51) % 128;
        return this;
    }

    /**
     * Static access to buildCmName for callers holding an instance.
     */
    public static String cmNameOf(HyprBaseAuthActivity hba) {
        int i = opCounterAlt + 21;
        opCounter = i % 128;
        int parity = i % 2;
        String b = hba.buildCmName();
        if (parity == 0) {
            int q = 17 / 0;
        }
        int j = opCounterAlt;
        int k = (j ^ 17) + ((j & 17) << 1);
        opCounter = k % 128;
        if (k % 2 == 0) {
            int q = 13 / 0;
        }
        return b;
    }

    /**
     * Static read of the inherited mIsRestoreDbNeeded flag of the given activity.
     */
    public static boolean isRestoreDbNeeded(HyprBaseAuthActivity ha) {
        int x = opCounterAlt;
        opCounter = (x + 51) % 128;
        boolean o0 = ha.mIsRestoreDbNeeded;
        int j = opCounter;
        opCounterAlt = ((j & 19) + (j | 19)) % 128;
        return o0;
    }

    /**
     * Writes the flag and returns the same value it was given, so a call can be used inline as the
     * new value.
     */
    public static boolean setRestoreDbNeeded(HyprBaseAuthActivity ha,boolean o1) {
        int j = opCounter;
        int z = (j ^ 49) + ((j & 49) << 1);
        opCounterAlt = z % 128;
        int parity = z % 2;
        ha.mIsRestoreDbNeeded = o1;
        if (parity != 0) {
            int q = 81 / 0;
        }
        return o1;
    }

    @NonNull
    private String buildCmName() {
        // getClass gives the runtime subclass, so a subclass named FooActivity yields
        // "HYPR_CM_FooActivity"; an anonymous subclass has an empty simple name and yields just
        // "HYPR_CM_".
        String simpleName = getClass().getSimpleName();
        String cmName = "HYPR_CM_" + simpleName;
        int g = opCounter;
        opCounterAlt = ((g & 123) + (g | 123)) % 128;
        return cmName;
    }

    /**
     * Builds a success result with tlv status 0 and a default FIDO_AUTHENTICATOR_TLV status that
     * carries the given action. It returns result code 10012 and finishes without the reflected
     * check that finishWithResult runs.
     */
    public void finishSuccess(@NonNull HyprAuthUiResult.TlvRunnableAction tlvRunnableAction) {
        HyprAuthUiResult hyprAuthUiResult = new HyprAuthUiResult(
                HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS,
                (short) 0,
                new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV),
                tlvRunnableAction
        );

        Intent data = new Intent();
        data.putExtra("INTENT_KEY_AUTH_UI_RESULT", hyprAuthUiResult);
        setResult(10012,data);
        this.finish();
        int h = opCounter;
        int r = ((h | 111) << 1) - (h ^ 111);
        opCounterAlt = r % 128;
        if (r % 2 != 0) {
            int q = 19 / 0;
        }
    }


    /**
     * Shows the progress spinner, then builds a Runnable by reflection and runs it on the shared
     * App executor. The spinner stays up for that task to manage.
     */
    private void launchAuthenticatorTask() {
        try {
            displaySpinner(R.layout.hypr_common_view_progress_spinner);
            Runnable o;
            try {
                Object[] objArrCreateHsm = new Object[]{this};
                // The three resolver arguments are computed from framework calls at run time. The
                // resolved class must declare a constructor that takes a single
                // HyprBaseAuthActivity.
                Class<?> clsAuthenticatorAsyncTask = (Class<?>)
                        AuthTaskClassResolver
                                .resolveClass(69 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (0 | ExpandableListView.getPackedPositionType(0L)), (Process.getThreadPriority(0) + 20) >> 6);
                Constructor<?> constructor = clsAuthenticatorAsyncTask.getDeclaredConstructor(HyprBaseAuthActivity.class);
                o = (Runnable) constructor.newInstance(objArrCreateHsm);
            } catch (Throwable e) {
                // Reflection wraps constructor failures, so the cause is thrown when present and
                // the raw throwable otherwise; rethrow then passes it out unchecked.
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }
            App.getExecutorService().execute(o);
            int u = opCounter;
            opCounterAlt = (u + 55) % 128;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Dispatches the command in INTENT_KEY_TLV. Order matters: restoreDb runs first, setBaseTlv
     * must succeed before anything else, and a stored child result takes priority over the command
     * tag.
     */
    private void handleTlvIntent() {
        int c = opCounterAlt;
        opCounter = (((c | 45) << 1) - (c ^ 45)) % 128;
        restoreDb();

        Intent intent = getIntent();
        // Without the extra, the method returns without setting a result or finishing, leaving the
        // activity as it is.
        if (!intent.hasExtra("INTENT_KEY_TLV")) {
            int b = opCounter + 91;
            opCounterAlt = b % 128;
            if (b % 2 != 0) {
                int q = 88 / 0;
            }
            return;
        }

        TlvProcessor tlvProcessor = new TlvProcessor();
        byte[] tlvCmd = intent.getByteArrayExtra("INTENT_KEY_TLV");

        // The extra key exists but maps to no byte array, so the activity fails with tlv status 6
        // and error 112502.
        if (tlvCmd == null) {
            finishWithResult(
                    HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL,
                    (short) 6,
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                            6,
                            "Invalid tlv cmd - was null",
                            112502,
                            getString(R.string.hypr_error_display_auth_base_tlv_null),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                    ),
                    null
            );
            return;
        }

        setBaseTlv(tlvProcessor,tlvCmd);
        // setBaseTlv has already called finishWithResult on each path that leaves this false, so
        // returning here avoids ending the activity twice.
        if (!baseTlvSet) {
            return;
        }

        if (App.isShowDebug(this,-1L)) {
            int p1 = opCounterAlt;
            opCounter = (((p1 | 3) << 1) - (p1 ^ 3)) % 128;

            // The returned name is discarded; only the counter update inside buildCmName has an
            // effect here.
            buildCmName();
            int y = opCounter;
            opCounterAlt = ((y & 47) + (y | 47)) % 128;
        }

        // Set when a child UI activity returned a result, so the command is not dispatched a
        // second time; the stored result is forwarded instead.
        if (hasAuthUiResult) {
            int v = opCounterAlt + 35;
            opCounter = v % 128;
            if (v % 2 == 0) {
                handleAuthUiResult();
                throw null;
            }

            handleAuthUiResult();

            int y = opCounterAlt;
            opCounter = ((y & 121) + (y | 121)) % 128;
            return;
        }

        // Tags 13313, 13314, 13315 and 13318 open the authenticator's UI activity, 13316 finishes
        // as a deregistration, and any other tag fails with tlv status 6 and error 112503.
        switch (tlvProcessor.getTagCommand(tlvCmd)) {
            case 13313:
            case 13314:
            case 13315:
            case 13318:
                // The activity does not finish here; it waits for the child's result in
                // onActivityResult.
                startTlvActivity(tlvCmd, getAuthDataModel().getHyprPersona());
                int k = opCounter;
                int r = (k & 79) + (k | 79);
                opCounterAlt = r % 128;
                if (r % 2 != 0) {
                    int q = 42 / 0;
                }
                return;
            case 13316:
                finishDereg();
                return;
            default:
                finishWithResult(
                        HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL,
                        (short) 6,
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                                6,
                                "Invalid tlv cmd",
                                112503,
                                getString(R.string.hypr_error_display_auth_base_tlv_invalid),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                        ),
                        null
                );
                break;
        }

        int n = opCounter + 91;
        opCounterAlt = n % 128;
        if (n % 2 != 0) {
            int q = 88 / 0;
        }
    }

    /**
     * Ends successfully with tlv status 0 and the DEREG action through finishWithResult, so the
     * reflected check runs before the result task.
     */
    private void finishDereg() {
        finishWithResult(
                HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS,
                (short) 0,
                new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV),
                HyprAuthUiResult.TlvRunnableAction.DEREG
        );
        int j = opCounterAlt;
        opCounter = (((j | 43) << 1) - (j ^ 43))%128;
    }

    /**
     * Every internal outcome passes through here. An object is built by reflection, then its
     * "values" method is called with this activity, the CM name, 3 and two nulls. A true result
     * ends the process, and false hands the arguments unchanged to executeResultTask.
     */
    private void finishWithResult(
            int activityCode,
            short tlvCode,
            @NonNull HyprStatusResult hyprStatusResult,
            @Nullable HyprAuthUiResult.TlvRunnableAction tlvRunnableAction
    ) {
        try {
            Object obj;
            try {
                float length = PointF.length(0.0f, 0.0f);
                int first = (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 2970;
                char second = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                // Both resolver calls use arguments computed from framework calls; the class must
                // have a public no-argument constructor, and its "values" method must accept
                // Context, String, int, Handler and Runnable.
                Class<?> clazz = (Class<?>)
                        InternalClassResolver
                                .resolveClass(first, second, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 68);
                obj = clazz.getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }

            boolean x;

            String str = buildCmName();

            try {
                Object objArrUseDbCallback[] = {this, str, 3, null, null};
                Class<?> clazz = (Class<?>)
                        InternalClassResolver
                                .resolveClass(Gravity.getAbsoluteGravity(0, 0) + 2970, (char) Color.red(0), 68 - ImageFormat.getBitsPerPixel(0));
                Method m = clazz.getMethod("values",
                        Context.class, String.class, int.class,
                        Handler.class, Runnable.class);
                // The return value is cast to Boolean and unboxed, so a non-Boolean or null return
                // throws and leaves through rethrow without executeResultTask running.
                Object ok = m.invoke(obj, objArrUseDbCallback);
                Boolean orig = (Boolean) ok;
                x = orig;
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }

            // The process is terminated when the check returns true
            if (x) {
                Process.killProcess(Process.myPid());
                // Reached only if killProcess returns; it ends the VM as a second step.
                System.exit(1);
                int i = opCounter;
                opCounterAlt = (i + 101) % 128;
            } else {
                int w = opCounterAlt;
                int p = (w ^ 107) + ((w & 107) << 1);
                opCounter = p % 128;
                if (p % 2 == 0) {
                    executeResultTask(activityCode, tlvCode, hyprStatusResult, tlvRunnableAction);
                    throw null;
                }
                executeResultTask(activityCode, tlvCode, hyprStatusResult, tlvRunnableAction);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Opens the authenticator's own UI activity and hands it the raw TLV command, plus the persona
     * when that persona is valid.
     */
    private void startTlvActivity(@NonNull byte[] tlvCmd, @NonNull HyprPersona hyprPersona) {
        HyprAuthenticator hyprAuthenticator = getAsmAuthenticators().getHyprAuthenticatorFromAaid(getAaid());
        // With no authenticator for this AAID, nothing is started and no result is set.
        if (hyprAuthenticator == null) {
            int u = opCounterAlt;
            int r = ((u | 35) << 1) - (u ^ 35);
            opCounter = r % 128;
            if (r % 2 == 0) {
                throw null;
            }
            return;
        }

        // Copies the authenticator's UI intent so that added extras do not change the intent it
        // returned.
        Intent tlvIntent = new Intent(hyprAuthenticator.getActivityUiIntent(this));
        tlvIntent.putExtra("INTENT_KEY_TLV", tlvCmd);

        if (hyprPersona.isValid()) {
            int c = opCounter;
            opCounterAlt = (((c | 43) << 1) - (c ^ 43))%128;
            tlvIntent.putExtra("INTENT_KEY_PERSONA_DATA", hyprPersona);
            int x = opCounter;
            opCounterAlt = ((x + 7) % 128);
        }

        try {
            // If the app is backgrounded, handleHyprException takes over and no child activity is
            // started.
            HyprException.throwIfBackgrounded(this);
        } catch (HyprException he) {
            handleHyprException(he);
            return;
        }

        int k = opCounter;
        int kk = ((k & 45) + (k | 45)) % 128;
        opCounterAlt = kk;
        int l = (kk ^ 7) + ((kk & 7) << 1);
        opCounter = l % 128;
        // The request code depends on counter parity (example: kk = 10 gives l = 17, odd, so
        // 11010). onActivityResult does not inspect the request code, so either value is handled
        // the same way.
        startActivityForResult(tlvIntent, (l % 2 == 0) ? 29511 : 11010);

        int s = opCounterAlt;
        int r = ((s | 35) << 1) - (s ^ 35);
        opCounter = r % 128;
        if (r % 2 == 0) {
            throw null;
        }
    }

    /**
     * Same as the other finishSuccess, except that the caller supplies the status object; result
     * code 10012, tlv status 0, and no reflected check.
     */
    public void finishSuccess(@NonNull HyprStatusResult hyprStatusResult,@NonNull HyprAuthUiResult.TlvRunnableAction tlvRunnableAction) {
        HyprAuthUiResult hyprAuthUiResult = new HyprAuthUiResult(
                HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS,
                (short) 0,
                hyprStatusResult,
                tlvRunnableAction
        );
        Intent data = new Intent();
        data.putExtra("INTENT_KEY_AUTH_UI_RESULT", hyprAuthUiResult);
        setResult(10012,data);
        this.finish();
        int d = opCounter + 93;
        opCounterAlt = d % 128;
        if (d % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stamps the AAID on the status, then builds a Runnable by reflection from the activity,
     * status, tlv code, activity code and action, and runs it on the shared executor. The
     * constructor signature must match these five types in this order.
     */
    private void executeResultTask(
            int activityCode,
            short tlvCode,
            @NonNull HyprStatusResult hyprStatusResult,
            @Nullable HyprAuthUiResult.TlvRunnableAction tlvRunnableAction
    ) {
        try {
            hyprStatusResult.setFailedAaid(getAaid());
            Runnable o;
            try {
                Object[] objArrCreateHsm = new Object[]{this, hyprStatusResult, tlvCode, activityCode, tlvRunnableAction};
                // Resolver arguments are computed from framework calls; the resolved class must
                // implement Runnable, or the cast fails and goes to rethrow.
                Class<?> clsAuthenticatorAsyncTask = (Class<?>)
                        ResultTaskClassResolver
                                .resolveClass(1 + TextUtils.indexOf("", '0',0,0), (char) (47604 - AndroidCharacter.getMirror('0')), 68 + (ViewConfiguration.getTapTimeout() >> 16));
                Constructor<?> constructor = clsAuthenticatorAsyncTask.getDeclaredConstructor(HyprBaseAuthActivity.class, HyprStatusResult.class, short.class, int.class, HyprAuthUiResult.TlvRunnableAction.class);
                o = (Runnable) constructor.newInstance(objArrCreateHsm);
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null) {
                    throw t;
                }
                throw e;
            }

            App.getExecutorService().execute(o);
            int d = opCounter;
            opCounterAlt = (d + 45) % 128;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Forwards the child's stored result through finishWithResult, so even a child's success
     * passes through the reflected check and the result task.
     */
    private void handleAuthUiResult() {
        int e = opCounterAlt;
        int p = (e & 87) + (e | 87);
        opCounter = p % 128;
        if (p % 2 == 0) {
            App.isShowDebug(this, -1L);
            throw null;
        }
        // buildCmName is called only for its counter side effect; the name is not used.
        if (App.isShowDebug(this,-1L)) {
            buildCmName();
            int x = opCounter;
            opCounterAlt = ((x + 29) % 128);
        }

        if (authUiResult != null) {
            int l = opCounterAlt;
            int q = (l ^ 79) + ((l & 79) << 1);
            opCounter = q % 128;
            if (q % 2 == 0) {
                App.isShowDebug(this, -1L);
                throw null;
            }
            if (App.isShowDebug(this, -1L)) {
                int a = opCounterAlt;
                int r = (a ^ 85) + ((a & 85) << 1);
                opCounter = r % 128;
                if (r % 2 == 0) {
                    buildCmName();
                    throw null;
                }
                buildCmName();
                int v = opCounterAlt;
                opCounter = (((v | 35) << 1) - (v ^ 35))%128;
            }

            // Passes the child's result code, tlv status, status object and action through
            // unchanged.
            finishWithResult(
                    authUiResult.getResultCode(),
                    authUiResult.getTlvStatus(),
                    authUiResult.getHyprStatusResult(),
                    authUiResult.getTlvRunnableAction()
            );
            return;
        }

        // hasAuthUiResult was set but the extra held null, so the activity fails with tlv status 1
        // and error 112504.
        finishWithResult(
                HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL,
                (short) 1,
                new HyprStatusResult(
                        HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                        1,
                        "onResumeCreateTlvAuthUiActivityResult mHyprAuthUiResult was null",
                        112504,
                        getString(R.string.hypr_error_display_auth_base_auth_ui_result_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                ),
                null
        );
    }

    /**
     * Sets result code HYPR_ACT_RES_CODE_FAIL with the caller's tlv status and action and finishes
     * directly, without the reflected check or the result task.
     */
    public void finishFail(
            short tlvStatus,
            @NonNull HyprStatusResult hyprStatusResult,
            @NonNull HyprAuthUiResult.TlvRunnableAction tlvRunnableAction
    ) {
        HyprAuthUiResult hyprAuthUiResult = new HyprAuthUiResult(
                HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL,
                tlvStatus,
                hyprStatusResult,
                tlvRunnableAction
        );

        Intent data = new Intent();
        data.putExtra("INTENT_KEY_AUTH_UI_RESULT", hyprAuthUiResult);
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, data);
        this.finish();
        int n = opCounter;
        opCounterAlt = (n + 41) % 128;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int b = opCounter;
        int p = ((b | 13) << 1) - (b ^ 13);
        opCounterAlt = p % 128;
        super.onActivityResult(requestCode, resultCode, data);
        boolean launchActivity = isLaunchActivity();
        if (p % 2 != 0) {
            int q = 98 / 0;
        }
        if (launchActivity) {
            int c = opCounter;
            int cc = (((c | 31) << 1) - (c ^ 31)) % 128;
            opCounterAlt = cc;
            if (data != null) {
                int h = (cc ^ 113) + ((cc & 113) << 1);
                opCounter = h % 128;
                boolean hasResult = data.hasExtra("INTENT_KEY_AUTH_UI_RESULT");
                if (h % 2 == 0) {
                    int q = 54 / 0;
                }
                if (hasResult) {
                    // The flag is set even if the deserialized value is null; handleAuthUiResult
                    // covers that case with its 112504 failure.
                    hasAuthUiResult = true;
                    authUiResult =
                            (HyprAuthUiResult) data.getSerializableExtra(
                                    "INTENT_KEY_AUTH_UI_RESULT"
                            );
                    if (App.isShowDebug(this,-1L)) {
                        buildCmName();
                        // Returns without finishing, so the stored result is forwarded by
                        // handleTlvIntent when that method next runs.
                        return;
                    }
                    int g = opCounterAlt;
                    opCounter = ((g ^ 59) + ((g & 59) << 1)) % 128;
                    return;
                }
            }
        }

        // A fresh intent is used so that only the status extra is passed up, never the child's
        // other extras; with null data the caller gets resultCode and an empty intent.
        Intent intent = new Intent();
        if (data != null) {
            int r = opCounter + 53;
            opCounterAlt = r % 128;
            boolean hasStatus = data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT");
            if (r % 2 != 0) {
                int q = 60 / 0;
            }
            if (hasStatus) {
                HyprStatusResult hyprStatusResult =
                        (HyprStatusResult) data.getSerializableExtra(
                                "INTENT_KEY_HYPR_STATUS_RESULT")
                        ;

                if (App.isShowDebug(this,-1L)) {
                    int x = opCounter;
                    int s = (x & 9) + (x | 9);
                    opCounterAlt = s % 128;
                    if (s % 2 != 0) {
                        buildCmName();
                        throw null;
                    }

                    buildCmName();
                }
                intent.putExtra(
                        "INTENT_KEY_HYPR_STATUS_RESULT",
                        hyprStatusResult
                );
            }
        }
        setResult(resultCode, intent);
        this.finish();
        int f = opCounter;
        opCounterAlt = ((f & 91) + (f | 91)) % 128;
        int q = opCounterAlt;
        opCounter = ((q ^ 59) + ((q & 59) << 1)) % 128;
    }

    /**
     * Parses the command into a BaseTlv using the AAID, the user name, the authenticator and the
     * persona, and stores it on the auth user data. It finishes the activity when the
     * authenticator or the parsed value is missing.
     */
    public void setBaseTlv(@NonNull TlvProcessor tlvProcessor,@NonNull byte[] tlvCmd) {
        int i = opCounterAlt;
        int p = (i & 101) + (i | 101);
        // Reset first, so each early-finish path below leaves the flag false for handleTlvIntent
        // to see.
        baseTlvSet = false;
        opCounter = p % 128;
        HyprAuthenticator hyprAuthenticator =
                getAsmAuthenticators().getHyprAuthenticatorFromAaid(getAaid());
        if (p % 2 == 0) {
            int q = 13 / 0;
        }
        if (hyprAuthenticator != null) {
            int l = opCounter;
            opCounterAlt = (((l | 63) << 1) - (l ^ 63)) % 128;
            BaseTlv baseTlv =
                    tlvProcessor.processTlvCommand(

                            this,
                            tlvCmd,
                            getAaid(),
                            getAuthDataModel().getHyprAuthUserData().getUserName(),
                            hyprAuthenticator,
                            getAuthDataModel().getHyprPersona()
                    );
            // processTlvCommand gave no result, so the activity fails with tlv status 1 and error
            // 112505.
            if (baseTlv == null) {
                finishWithResult(
                        HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL,
                        (short) 1,
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                                1,
                                "setBaseTlv baseTlv was null",
                                112505,
                                getString(R.string.hypr_error_display_auth_base_base_tlv_null),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                        ),
                        null
                );
                int a = opCounterAlt;
                opCounter = ((a + 71) % 128);
                return;
            }

            int v = opCounter;
            opCounterAlt = ((v & 11) + (v | 11)) % 128;
            // The parsed command is stored on the shared user data before the flag is raised.
            getAuthDataModel().getHyprAuthUserData().setBaseTlv(baseTlv);
            baseTlvSet = true;
            int m = opCounter + 21;
            opCounterAlt = m % 128;
            if (m % 2 != 0) {
                throw null;
            }
            return;
        }

        // No authenticator is registered for this AAID, so the activity fails with tlv status 1
        // and error 112506.
        finishWithResult(
                HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL,
                (short) 1,
                new HyprStatusResult(
                        HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                        1,
                        "setBaseTlv authenticator was null",
                        112506,
                        getString(R.string.hypr_error_display_auth_base_auth_null),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                ),
                null
        );
        int k = opCounter + 19;
        opCounterAlt = k % 128;
        if (k % 2 != 0) {
            throw null;
        }
    }

    /**
     * Read-only view of the flag that makes onActivityResume stop early.
     */
    public boolean isPermissionsFailed() {
        int w = opCounterAlt + 37;
        opCounter = w % 128;
        if (w % 2 == 0) {
            throw null;
        }
        return permissionsFailed;
    }

    /**
     * Setting true makes the next onActivityResume return right after the base class resume.
     */
    public void setPermissionsFailed(boolean permissionsFailed) {
        int a = opCounterAlt;
        int c = opCounter = ((a & 19) + (a | 19)) % 128;
        this.permissionsFailed = permissionsFailed;
        int u = c + 59;
        opCounterAlt = u % 128;
        if (u % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the stored flag; nothing else in this class reads it.
     */
    public boolean isPermissionsCheck() {
        int k = opCounterAlt;
        boolean check = this.permissionsCheck;
        int r = ((k | 47) << 1) - (k ^ 47);
        opCounter = r % 128;
        if (r % 2 == 0) {
            throw null;
        }
        return check;
    }

    /**
     * Stores the flag only; this class has no other use for it.
     */
    public void setPermissionsCheck(boolean permissionsCheck) {
        int e = opCounterAlt + 53;
        int b = e % 128;
        opCounter = b;
        int parity = e % 2;
        this.permissionsCheck = permissionsCheck;
        if (parity == 0) {
            int q = 83 / 0;
        }
        b += 49;
        opCounterAlt = b % 128;
    }

    @Override
    public void onActivityResume() {
        try {
            int d = opCounter;
            opCounterAlt = ((d & 53) + (d | 53)) % 128;
            super.onActivityResume();
            if (permissionsFailed) {
                int d0 = opCounterAlt;
                int p = (d0 & 57) + (d0 | 57);
                opCounter = p % 128;
                if (p % 2 == 0) {
                    int q = 2 / 0;
                }
                return;
            }

            // Sets a default status of type FIDO_AUTHENTICATOR_TLV with code 5 in the base class
            // before any later step can finish the activity.
            setDefaultIntentStatus(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 5);

            try {
                // When the app is backgrounded, handleHyprException handles it and neither the
                // check nor the route runs.
                HyprException.throwIfBackgrounded(this);
            } catch (HyprException he) {
                handleHyprException(he);
                return;
            }

            Constructor<?> ctor;
            Object obj;

            try {
                // Same construction as in finishWithResult: resolver arguments come from framework
                // calls, and the resolved class is built with its no-argument constructor.
                Class<?> clazz = (Class<?>)
                        InternalClassResolver
                                .resolveClass(2970 + (ViewConfiguration.getScrollBarSize() >> 8), (char)(0 + KeyEvent.getDeadChar(0,0)), 69 - (ViewConfiguration.getScrollBarSize() >> 8));
                ctor = clazz.getDeclaredConstructor();
                obj = ctor.newInstance();
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null)
                    throw t;
                throw e;
            }

            boolean x;

            String str = buildCmName();

            try {
                Object objArrUseDbCallback[] = {this, str, 3, null, null};
                int first = Color.argb(0, 0, 0, 0) + 2970;
                long elapsedCpuTime = Process.getElapsedCpuTime();
                Class<?> clazz = (Class<?>)
                        InternalClassResolver
                                .resolveClass(first, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 68 - TextUtils.indexOf("", '0', 0));

                // getDeclaredMethod is used here, so "values" must be declared on the resolved
                // class itself, while finishWithResult uses getMethod, which also finds public
                // inherited methods.
                Method m = clazz.getDeclaredMethod("values",
                        Context.class, String.class, int.class,
                        Handler.class, Runnable.class);

                Object ok = m.invoke(obj, objArrUseDbCallback);
                Boolean orig = (Boolean) ok;

                x = orig;
            } catch (Throwable e) {
                Throwable t = e.getCause();
                if (t != null)
                    throw t;
                throw e;
            }

            // The process is terminated when the check returns true
            if (x) {
                Process.killProcess(Process.myPid());
                System.exit(1);
                return;
            }

            int j = opCounter;
            opCounterAlt = ((j ^ 31) + ((j & 31) << 1)) % 128;
            // Launch activities handle their TLV intent; all other subclasses start the background
            // authenticator task instead.
            if (isLaunchActivity()) {
                int y = opCounter;
                opCounterAlt = (((y | 39) << 1) - (y ^ 39))%128;
                handleTlvIntent();
                return;
            }
            launchAuthenticatorTask();
            int f = opCounter;
            int r = ((f | 31) << 1) - (f ^ 31);
            opCounterAlt = r % 128;
            if (r % 2 != 0) {
                int q = 36 / 0;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable object is thrown as it is, checked or
        // not. The RuntimeException return type is never produced; it only lets callers write
        // throw rethrow(e).
        throw (T) thrown;
    }
}
