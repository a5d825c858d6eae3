/*
 * Base activity for a FIDO UAF client screen. It holds a ClientDataModel and an IntentManagerBase,
 * which subclasses create or rebuild. Both are written to the saved-state bundle and read back in
 * onCreate and onRestoreInstanceState, and restoreDb lets launching-intent extras replace the
 * model and persona. On resume it picks a mode from the current operation and runs a reflectively
 * located check for its own package. Depending on the result, it either starts a background
 * runnable on the app executor or ends the process. Discovery and AAID selection run as child
 * activities that carry the model, their results are forwarded to the intent manager, and the
 * finish paths build a UAF client result intent, clear intent data and call finish.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.ClientDataModel;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.internal.ClassLocator;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFidoClientResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.io.Serializable;

public abstract class HyprBaseClientActivity extends HyprBaseActivity implements HyprFidoClientInterface {
    // Opaque counters stepped on every call.
    private static int counter = 1;
    /**
     * Shared state for the current operation. It is saved under DATA_MODEL_KEY, may be replaced
     * from intent extras in restoreDb, and is read by every result path through
     * getClientDataModel, which returns it without a null check.
     */
    public ClientDataModel clientDataModel;

    /**
     * Comes from the subclass through getNewIntentManager, or is rebuilt from the bundle by
     * restoreIntentManager. onActivityResult forwards child results to it, and
     * getReturnIntentTypeName reads it without a null check.
     */
    public IntentManagerBase intentManager;
    private static int sequence = 0;


    /**
     * Static accessor for the activity's mIsRestoreDbNeeded flag. The counter step uses (a & b) +
     * (a | b), which equals a + b. For example, counter 1 gives next = 1 + 0x49 = 74 and sequence
     * 74, and counter then becomes (74 + 0x43) % 128 = 141 % 128 = 13.
     */
    public static boolean isRestoreDbNeeded(HyprBaseClientActivity afterRegistrationActivity) {
        int current = counter;
        int next = (current & 0x49) + (current | 0x49);
        int wrapped = next % 128;
        sequence = wrapped;
        int parity = next % 2;
        boolean restoreDbNeeded = afterRegistrationActivity.mIsRestoreDbNeeded;
        if (parity != 0) {
            throw null;
        }
        counter = ((wrapped ^ 0x43) + ((wrapped & 0x43) << 1)) % 128;
        return restoreDbNeeded;
    }

    /**
     * Stores the flag on the given activity and returns the same value passed in. For example,
     * counter 13 gives wrapped = (13 + 0x11) % 128 = 30 and next = 30 + 0x43 = 97, which leaves
     * counter at 97.
     */
    public static boolean setRestoreDbNeeded(HyprBaseClientActivity afterRegistrationActivity, boolean restoreDbNeeded) {
        int current = counter;
        int wrapped = ((current & 0x11) + (current | 0x11)) % 128;
        sequence = wrapped;
        afterRegistrationActivity.mIsRestoreDbNeeded = restoreDbNeeded;
        int next = (wrapped & 0x43) + (wrapped | 0x43);
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return restoreDbNeeded;
    }

    /**
     * Static bridge that lets code outside the class read the private per-class log tag.
     */
    public static String logTagOf(HyprBaseClientActivity afterRegistrationActivity) {
        int current = counter;
        sequence = ((current & 0x5f) + (current | 0x5f)) % 128;
        String logTagOf = afterRegistrationActivity.logTag();
        int next = sequence + 99;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return logTagOf;
    }

    /**
     * Returns this activity as the base activity. startDiscovery and openChooseAaidActivity still
     * null-check the value before using it to launch children.
     */
    @Override
    @Nullable
    public HyprBaseActivity getBaseActivity() {
        int current = sequence;
        int next = current + 7;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        counter = ((current ^ 0x3f) + ((current & 0x3f) << 1)) % 128;
        return this;
    }

    /**
     * Writes the model and manager as Serializable values before calling super. restoreBundle
     * reads the same two keys, so a key renamed on one side only would make restore yield null.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int next = counter + 61;
        sequence = next % 128;
        if (next % 2 != 0) {
            bundle.putSerializable("DATA_MODEL_KEY", this.clientDataModel);
            bundle.putSerializable("INTENT_MANAGER_KEY", this.intentManager);
            super.onSaveInstanceState(bundle);
            int trap = 41 / 0;
        } else {
            bundle.putSerializable("DATA_MODEL_KEY", this.clientDataModel);
            bundle.putSerializable("INTENT_MANAGER_KEY", this.intentManager);
            super.onSaveInstanceState(bundle);
        }
    }

    /**
     * Subclass factory for the intent manager; restoreDb calls it only when no manager exists yet.
     */
    public abstract IntentManagerBase getNewIntentManager();

    /**
     * Makes sure a model and a manager exist, then lets the launching intent override the model
     * and set the persona. The persona step runs last, so when both extras are present it lands on
     * the model taken from the intent, not the one built or restored earlier.
     */
    public void restoreDb() {
        int next = counter + 59;
        sequence = next % 128;
        ensureModel:
        {
            if (next % 2 != 0) {
                ClientDataModel model = this.clientDataModel;
                int trap = 55 / 0;
                if (model != null) {
                    break ensureModel;
                }
            } else if (this.clientDataModel != null) {
                break ensureModel;
            }
            // Reached only when no model was restored; a fresh model is built with this activity
            // as its argument.
            this.clientDataModel = new ClientDataModel(this);
        }
        if (this.intentManager == null) {
            int current = counter;
            sequence = (((current | 0x5b) << 1) - (current ^ 0x5b)) % 128;
            this.intentManager = getNewIntentManager();
        }
        Intent intent = getIntent();
        // A model sent by a launching activity under this key replaces whatever was restored or
        // created above. startDiscovery and startChooseAaidActivityFromIntent write this same key.
        if (intent.hasExtra("INTENT_KEY_CLIENT_DATA_MODEL")) {
            sequence = (counter + 121) % 128;
            this.clientDataModel = (ClientDataModel) intent.getSerializableExtra("INTENT_KEY_CLIENT_DATA_MODEL");
            int current = sequence;
            counter = ((current & 0x13) + (current | 0x13)) % 128;
        }
        // The persona is applied only when the extra exists and is non-null; otherwise the model
        // keeps its current persona.
        if (intent.hasExtra("INTENT_KEY_PERSONA_DATA") && intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null) {
            this.clientDataModel.setHyprPersona((HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA"));
            int current = counter;
            sequence = ((current ^ 0x47) + ((current & 0x47) << 1)) % 128;
        }
    }

    /**
     * The answer follows the counter: it is true when counter is even, because counter + 35 is
     * then odd.
     */
    public boolean isIgnoreResultDataOnResume() {
        int next = counter + 35;
        sequence = next % 128;
        return !(next % 2 == 0);
    }

    /**
     * Restores the model and manager from a non-null saved bundle right after super. On a first
     * launch the bundle is null and the fields are left as they are.
     */
    @Override
    public void onCreate(Bundle bundle) {
        sequence = (counter + 7) % 128;
        super.onCreate(bundle);
        restoreBundle(bundle);
        counter = (sequence + 91) % 128;
    }

    /**
     * Reapplies the saved model and manager through restoreBundle after the framework's own state
     * restore.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        int next = counter + 125;
        sequence = next % 128;
        if (next % 2 != 0) {
            super.onRestoreInstanceState(bundle);
            restoreBundle(bundle);
            int trap = 31 / 0;
        } else {
            super.onRestoreInstanceState(bundle);
            restoreBundle(bundle);
        }
        int after = counter + 15;
        sequence = after % 128;
        if (after % 2 != 0) {
            int trap = 79 / 0;
        }
    }

    /**
     * Has no effect here beyond stepping the counters.
     */
    public void onResumeSteadyState() {
        int next = sequence + 63;
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * Builds a failure result with the UAF client MIME type, the intent type name, the status
     * error code narrowed to short, the flattened component name and the full status object.
     * Narrowing wraps large codes: 70000 becomes 70000 - 65536 = 4464.
     */
    @Override
    public void returnFailFinish(@NonNull String intentTypeName, @NonNull HyprStatusResult hyprStatusResult) {
        Intent intent = new Intent();
        intent.setType("application/fido.uaf_client+json");
        intent.putExtra("UAFIntentType", intentTypeName);
        intent.putExtra("errorCode", (short) hyprStatusResult.getErrorCode());
        intent.putExtra("componentName", getComponentName().flattenToString());
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        if (App.isShowDebug(this, -1L)) {
            int next = counter + 119;
            sequence = next % 128;
            if (next % 2 != 0) {
                logTag();
                getClientDataModel().getCurrentOpAaids().size();
                throw null;
            }
            logTag();
            getClientDataModel().getCurrentOpAaids().size();
            counter = (sequence + 19) % 128;
        }
        // The current-operation AAIDs are attached only when the list is non-empty. A failure
        // before any authenticator was chosen therefore carries no INTENT_KEY_FIDO_CLIENT_DATA.
        if (getClientDataModel().getCurrentOpAaids().size() > 0) {
            intent.putExtra("INTENT_KEY_FIDO_CLIENT_DATA", new HyprFidoClientResultData(getClientDataModel().getCurrentOpAaids()));
        }
        // RESULT_CANCELED reports the failure to the caller. Intent data and the persisted current
        // operation are then cleared before finish, so a later launch does not inherit them.
        setResult(RESULT_CANCELED, intent);
        getClientDataModel().resetIntentData();
        if (App.isShowDebug(this, -1L)) {
            sequence = (counter + 85) % 128;
            logTag();
            sequence = (counter + 117) % 128;
        }
        getClientDataModel().resetCurOpPersist(this);
        finish();
        int current = sequence;
        counter = ((current & 0x63) + (current | 0x63)) % 128;
    }

    /**
     * Runs the parent resume, works out a mode, then gates further work on a package comparison
     * and a reflective check.
     */
    @Override
    public void onActivityResume() {
        // Any Throwable from the reflective steps is rethrown unchecked through sneakyThrow, so
        // checked exceptions reach the caller without being declared.
        try {
            int current = counter;
            sequence = ((current ^ 9) + ((current & 9) << 1)) % 128;
            super.onActivityResume();
            IntentManagerBase manager = this.intentManager;
            // Mode is 2 when the operation manager reports Reg or Auth. It is 3 when there is no
            // intent manager, no operation manager, or any other operation; for example,
            // Operation.Auth gives 2.
            int mode;
            if (manager != null) {
                sequence = (counter + 93) % 128;
                if (manager.getOperationManager() != null) {
                    int next = sequence + 89;
                    counter = next % 128;
                    if (next % 2 == 0) {
                        this.intentManager.getOperationManager().getOperation();
                        Operation registration = Operation.Reg;
                        throw null;
                    }
                    if (this.intentManager.getOperationManager().getOperation() != Operation.Reg) {
                        int step = counter;
                        sequence = ((step & 0x69) + (step | 0x69)) % 128;
                        if (this.intentManager.getOperationManager().getOperation() != Operation.Auth) {
                            mode = 3;
                        } else {
                            mode = 2;
                        }
                    } else {
                        mode = 2;
                    }
                } else {
                    mode = 3;
                }
            } else {
                mode = 3;
            }
            // True only when the component named by the launching intent belongs to this
            // application's package.
            boolean equals = getIntent().getComponent().getPackageName()
                    .equals(getApplicationContext().getPackageName());
            Object appControl;
            // The class comes from ClassLocator with three computed arguments and is built through
            // its no-argument constructor. Reflection wraps constructor failures, so the cause is
            // unwrapped and thrown when there is one.
            try {
                appControl = ((Class) ClassLocator.locate(View.MeasureSpec.makeMeasureSpec(0, 0) + 3507,
                        (char) (android.os.Process.myPid() >> 22), TextUtils.indexOf("", '0', 0) + 76))
                        .getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Continues only for this app's own package when the check returns false; otherwise the process ends.
            if (equals) {
                String logTag = logTag();
                boolean checkResult;
                try {
                    // Arguments match the looked-up signature (Context, String, int, Handler,
                    // Runnable): this activity, its log tag, the mode, and null for the handler
                    // and the runnable.
                    Object[] args = new Object[5];
                    args[4] = null;
                    args[3] = null;
                    args[2] = mode;
                    args[1] = logTag;
                    args[0] = this;
                    checkResult = (Boolean) ((Class) ClassLocator.locate((android.os.Process.myPid() >> 22) + 3507,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            75 - View.combineMeasuredStates(0, 0)))
                            .getDeclaredMethod("setAdvertiseDnsService", Context.class, String.class, int.class,
                            Handler.class, Runnable.class).invoke(appControl, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A false result starts the background task and returns early. That return is the
                // only way out of this method that skips the process kill below.
                if (!checkResult) {
                    int step = sequence;
                    int next = ((step | 0x39) << 1) - (step ^ 0x39);
                    counter = next % 128;
                    if (next % 2 == 0) {
                        launchBackgroundTask();
                        int trap = 53 / 0;
                    } else {
                        launchBackgroundTask();
                    }
                    return;
                }
            }
            // Reached when the package differs or the check returns true. The process is killed,
            // and System.exit(1) follows as a second stop.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            int last = counter;
            int next = (last & 0x29) + (last | 0x29);
            sequence = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Starts HyprDiscoverActivity for a result from the base activity. It passes the model and,
     * when valid, the persona under the keys restoreDb reads.
     */
    @Override
    public void startDiscovery() throws HyprException {
        sequence = (counter + 121) % 128;
        if (App.isShowDebug(this, -1L)) {
            logTag();
            getClientDataModel().isDiscoveryStarted();
            int current = sequence;
            counter = ((current & 0x7d) + (current | 0x7d)) % 128;
        }
        ComponentActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            Intent intent = new Intent(baseActivity, HyprDiscoverActivity.class);
            intent.putExtra("INTENT_KEY_CLIENT_DATA_MODEL", getClientDataModel());
            if (getClientDataModel().getHyprPersona().isValid()) {
                int next = counter + 77;
                sequence = next % 128;
                if (next % 2 != 0) {
                    intent.putExtra("INTENT_KEY_PERSONA_DATA", getClientDataModel().getHyprPersona());
                    throw null;
                }
                intent.putExtra("INTENT_KEY_PERSONA_DATA", getClientDataModel().getHyprPersona());
            }
            // When the app is backgrounded, throwIfBackgrounded throws and the exception goes to
            // handleHyprException. Nothing is launched and the discovery flag is not changed.
            try {
                HyprException.throwIfBackgrounded(baseActivity);
            } catch (HyprException e) {
                handleHyprException(e);
                return;
            }
            int wrapped = (counter + 71) % 128;
            sequence = wrapped;
            int next = (wrapped & 0xb) + (wrapped | 0xb);
            counter = next % 128;
            ClientDataModel model;
            boolean discoveryStarted;
            // The request code and the discovery flag follow the counter parity: 20209 with the
            // flag false, or 11060 with the flag true. In both branches the perf timestamp is
            // recorded just before the launch.
            if (next % 2 == 0) {
                HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.START_DISCOVERY, 16777216L, null, logTag(), "Discovery Start", "");
                baseActivity.startActivityForResult(intent, 20209);
                model = getClientDataModel();
                discoveryStarted = false;
            } else {
                HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.START_DISCOVERY, 16777216L, null, logTag(), "Discovery Start", "");
                baseActivity.startActivityForResult(intent, 11060);
                model = getClientDataModel();
                discoveryStarted = true;
            }
            model.setDiscoveryStarted(discoveryStarted);
        }
        counter = (sequence + 19) % 128;
    }

    /**
     * Records a UI timestamp, then opens an AAID chooser. A class named by a string resource is
     * tried first, and the built-in HyprChooseAaidActivity is used when Class.forName cannot load
     * that name.
     */
    @Override
    public void openChooseAaidActivity() throws HyprException {
        int current = counter;
        sequence = ((current & 0x53) + (current | 0x53)) % 128;
        HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.SHOW_UI_AAID_PICK, 16777216L, null, logTag(), "Show UI AAID Pick", "");
        HyprBaseActivity baseActivity = getBaseActivity();
        // With no base activity, this throws a HyprException with status type FIDO_CLIENT, 255,
        // code 113008, a localized display string and a contact-support action.
        if (baseActivity == null) {
            Log.e(logTag(), "openChooseAaidActivity activity null");
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255, "openChooseAaidActivity activity null", 113008, getBaseActivity().getString(R.string.hypr_error_display_fc_aaid_act_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        try {
            String className = baseActivity.getString(R.string.hypr_fido_client_choose_aaid_activity_class_override);
            // Class.forName serves only to test that the override class can be loaded; the intent
            // then targets that class by name.
            Class.forName(className);
            Intent intent = new Intent();
            intent.setClassName(baseActivity, className);
            startChooseAaidActivityFromIntent(baseActivity, intent);
        } catch (ClassNotFoundException e) {
            startChooseAaidActivityFromIntent(baseActivity, new Intent(getBaseActivity(), HyprChooseAaidActivity.class));
            return;
        }
        int step = sequence;
        counter = (((step | 0x13) << 1) - (step ^ 0x13)) % 128;
    }

    /**
     * Puts the model, and a valid persona, on the intent, then starts it for a result from the
     * given activity. Nothing is started when the app is backgrounded, in which case the exception
     * goes to handleHyprException.
     */
    public void startChooseAaidActivityFromIntent(@NonNull AppCompatActivity hyprBaseActivity, @NonNull Intent intent) {
        int next = counter + 93;
        sequence = next % 128;
        addPersona:
        {
            if (next % 2 != 0) {
                intent.putExtra("INTENT_KEY_CLIENT_DATA_MODEL", getClientDataModel());
                boolean valid = getClientDataModel().getHyprPersona().isValid();
                int trap = 45 / 0;
                if (!valid) {
                    break addPersona;
                }
            } else {
                intent.putExtra("INTENT_KEY_CLIENT_DATA_MODEL", getClientDataModel());
                if (!getClientDataModel().getHyprPersona().isValid()) {
                    break addPersona;
                }
            }
            int current = sequence;
            int step = (current ^ 0x69) + ((current & 0x69) << 1);
            counter = step % 128;
            if (step % 2 == 0) {
                intent.putExtra("INTENT_KEY_PERSONA_DATA", getClientDataModel().getHyprPersona());
                throw null;
            }
            intent.putExtra("INTENT_KEY_PERSONA_DATA", getClientDataModel().getHyprPersona());
        }
        if (App.isShowDebug(this, -1L)) {
            int current = counter;
            sequence = ((current & 0x3d) + (current | 0x3d)) % 128;
            logTag();
            getClientDataModel().getHyprPersona().isValid();
            logTag();
            getClientDataModel().getHyprPersona();
        }
        try {
            HyprException.throwIfBackgrounded(hyprBaseActivity);
        } catch (HyprException e) {
            handleHyprException(e);
            return;
        }
        int current = counter;
        // sequence becomes counter + 0x5f mod 128, and requestStep adds 59 to it. For example,
        // counter 10 gives sequence 105 and requestStep 164, which is even, so the request code is
        // 7479; an odd step gives 11080.
        int requestStep = (sequence = ((current & 0x5f) + (current | 0x5f)) % 128) + 59;
        counter = requestStep % 128;
        hyprBaseActivity.startActivityForResult(intent, requestStep % 2 == 0 ? 7479 : 11080);
    }

    /**
     * Skips all work when the app is backgrounded and otherwise sets a default FIDO_CLIENT status
     * with code 3. It then builds a Runnable from a class found by Fido2Authenticator.locateClass
     * and runs it on the app executor.
     */
    private void launchBackgroundTask() {
        try {
            int current = counter;
            sequence = ((current & 0x21) + (current | 0x21)) % 128;
            try {
                HyprException.throwIfBackgrounded(this);
            } catch (HyprException e) {
                handleHyprException(e);
                return;
            }
            counter = (sequence + 1) % 128;
            setDefaultIntentStatus(HyprStatusResult.StatusType.FIDO_CLIENT, 3);
            Runnable runnable;
            try {
                // The located constructor takes (HyprBaseClientActivity, HyprFidoClientInterface),
                // and this activity fills both slots.
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = this;
                char key = (char) (48 - AndroidCharacter.getMirror('0'));
                int index = (ViewConfiguration.getEdgeSlop() >> 16) + 212;
                // The sign of uptimeMillis is folded into -1, 0 or 1 and added to 74 to form the
                // third locateClass argument.
                long uptimeMillis = SystemClock.uptimeMillis();
                runnable = (Runnable) ((Class) com.mirinix.hyprandroidcommon.crypto.Fido2Authenticator.locateClass(key, index,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 74))
                        .getDeclaredConstructor(HyprBaseClientActivity.class, HyprFidoClientInterface.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // execute hands the runnable to the executor, so this method does not wait for it to
            // finish.
            App.getExecutorService().execute(runnable);
            int step = sequence;
            counter = ((step & 0x13) + (step | 0x13)) % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The tag is a fixed prefix plus the runtime simple class name, so each subclass logs under
     * its own tag.
     */
    @NonNull
    private String logTag() {
        String tag = new StringBuilder("ACME_CM_").append(getClass().getSimpleName()).toString();
        int current = sequence;
        int next = (current ^ 0x71) + ((current & 0x71) << 1);
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return tag;
    }

    /**
     * Delegates to the five-argument form with a new, empty Intent.
     */
    @Override
    public void processActivityFinishResult(@NonNull String intentType, @Nullable String extraKey, @Nullable String extraValue, @Nullable HyprStatusResult hyprStatusResult) {
        processActivityFinishResult(intentType, extraKey, extraValue, hyprStatusResult, new Intent());
        int current = sequence;
        counter = (((current | 0x3f) << 1) - (current ^ 0x3f)) % 128;
    }

    /**
     * Builds a success result with the MIME type, intent type, error code 0, component name and
     * optional status. One extra pair is added only when both key and value are non-empty, so the
     * empty strings from processResetActivityFinishResult add nothing.
     */
    @Override
    public void processActivityFinishResult(@NonNull String intentType, @Nullable String extraKey, @Nullable String extraValue, @Nullable HyprStatusResult hyprStatusResult, @NonNull Intent intent) {
        intent.setType("application/fido.uaf_client+json");
        intent.putExtra("UAFIntentType", intentType);
        intent.putExtra("errorCode", (short) 0);
        intent.putExtra("componentName", getComponentName().flattenToString());
        if (hyprStatusResult != null) {
            int next = counter + 81;
            sequence = next % 128;
            if (next % 2 != 0) {
                intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
                App.isShowDebug(this, -1L);
                throw null;
            }
            intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
            if (App.isShowDebug(this, -1L)) {
                logTag();
                sequence = (counter + 15) % 128;
            }
        }
        if (App.isShowDebug(this, -1L)) {
            sequence = (counter + 57) % 128;
            logTag();
        }
        if (!TextUtils.isEmpty(extraKey) && !TextUtils.isEmpty(extraValue)) {
            intent.putExtra(extraKey, extraValue);
        }
        if (App.isShowDebug(this, -1L)) {
            logTag();
            getClientDataModel().getCurrentOpAaids().size();
        }
        // AAIDs are attached only when the list is non-empty, as in returnFailFinish.
        if (getClientDataModel().getCurrentOpAaids().size() > 0) {
            intent.putExtra("INTENT_KEY_FIDO_CLIENT_DATA", new HyprFidoClientResultData(getClientDataModel().getCurrentOpAaids()));
            counter = (sequence + 117) % 128;
        }
        // A completion status of 1106 is passed through as the result code; any other status gives
        // RESULT_OK.
        if (getClientDataModel().getCompletionStatusMessage().getStatusCode() == 1106) {
            setResult(1106, intent);
            int current = counter;
            sequence = (((current | 0x35) << 1) - (current ^ 0x35)) % 128;
        } else {
            setResult(RESULT_OK, intent);
        }
        // Intent data is reset after setResult has taken the intent. The persisted current
        // operation is cleared only for UAF_OPERATION_COMPLETION_STATUS, so other intent types
        // keep it.
        getClientDataModel().resetIntentData();
        if (intentType.equals(UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name())) {
            int current = counter;
            int next = (current ^ 3) + ((current & 3) << 1);
            sequence = next % 128;
            if (next % 2 != 0) {
                App.isShowDebug(this, -1L);
                throw null;
            }
            if (App.isShowDebug(this, -1L)) {
                logTag();
                int step = sequence;
                counter = (((step | 0x2b) << 1) - (step ^ 0x2b)) % 128;
            }
            getClientDataModel().resetCurOpPersist(this);
        }
        finish();
    }

    /**
     * Finishes as UAF_OPERATION_RESULT with empty extras and a new FIDO_CLIENT status. The result
     * code is RESULT_OK unless the model's completion status is 1106.
     */
    @Override
    public void processResetActivityFinishResult() {
        processActivityFinishResult(UafIntentType.UAF_OPERATION_RESULT.name(), "", "", new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT));
        int current = counter;
        int next = (current ^ 0x19) + ((current & 0x19) << 1);
        sequence = next % 128;
        if (next % 2 != 0) {
            int trap = 45 / 0;
        }
    }

    /**
     * Forwards child-activity results to the intent manager. When no manager exists, it adds a
     * support-log entry with code 65665 and drops the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int next = counter + 85;
        sequence = next % 128;
        int current;
        if (next % 2 != 0) {
            super.onActivityResult(requestCode, resultCode, intent);
            IntentManagerBase manager = this.intentManager;
            int trap = 93 / 0;
            if (manager == null) {
                HyprSupportLog.addEntry(this, 1L, "onActivityResult mIntentManager null", logTag(), 65665L, null);
                current = sequence;
                counter = (((current | 0x4b) << 1) - (current ^ 0x4b)) % 128;
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (this.intentManager == null) {
                HyprSupportLog.addEntry(this, 1L, "onActivityResult mIntentManager null", logTag(), 65665L, null);
                current = sequence;
                counter = (((current | 0x4b) << 1) - (current ^ 0x4b)) % 128;
                return;
            }
        }
        int after = counter + 89;
        sequence = after % 128;
        if (after % 2 != 0) {
            this.intentManager.onActivityResult(this, requestCode, resultCode, intent);
            throw null;
        }
        this.intentManager.onActivityResult(this, requestCode, resultCode, intent);
    }

    /**
     * Reads the two keys written by onSaveInstanceState. restoreIntentManager receives the raw
     * Serializable, which Bundle returns as null when the key is absent, and a null bundle leaves
     * both fields untouched.
     */
    public void restoreBundle(Bundle bundle) {
        int current = counter;
        int wrapped = ((current & 3) + (current | 3)) % 128;
        sequence = wrapped;
        if (bundle != null) {
            counter = (((wrapped | 0x41) << 1) - (wrapped ^ 0x41)) % 128;
            this.clientDataModel = (ClientDataModel) bundle.getSerializable("DATA_MODEL_KEY");
            this.intentManager = restoreIntentManager(bundle.getSerializable("INTENT_MANAGER_KEY"));
        }
        int step = sequence;
        int next = ((step | 0x6b) << 1) - (step ^ 0x6b);
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Subclass hook that turns the saved Serializable back into a manager; it is called from
     * restoreBundle.
     */
    public abstract IntentManagerBase restoreIntentManager(Serializable serializable);

    @Override
    public ClientDataModel getClientDataModel() {
        int current = counter;
        ClientDataModel model = this.clientDataModel;
        sequence = (((current | 0x6b) << 1) - (current ^ 0x6b)) % 128;
        return model;
    }

    /**
     * Returns the manager's intent type name, used when building results; intentManager must
     * already be set.
     */
    @Override
    public String getReturnIntentTypeName() {
        int current = sequence;
        counter = ((current & 0x57) + (current | 0x57)) % 128;
        String returnIntentTypeName = this.intentManager.getIntentTypeName();
        counter = (sequence + 113) % 128;
        return returnIntentTypeName;
    }

    /**
     * Returns the parent's result data unchanged.
     */
    @Override
    public ActivityResultData getActivityResultData() {
        int current = counter;
        sequence = ((current ^ 0x59) + ((current & 0x59) << 1)) % 128;
        ActivityResultData activityResultData = super.getActivityResultData();
        int next = sequence + 101;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return activityResultData;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
