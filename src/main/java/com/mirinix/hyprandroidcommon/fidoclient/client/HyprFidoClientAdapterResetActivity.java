package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidoclient.model.ClientDataModel;
import com.mirinix.hyprandroidcommon.fidoclient.model.DiscoverIntentInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.AppRegistration;
import com.mirinix.hyprandroidcommon.fidomodel.data.CompletionStatusMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegAndDeregOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

/**
 * Runs discovery, fetches the registrations and then deregisters each of them in turn.
 */
@Keep
public final class HyprFidoClientAdapterResetActivity extends HyprBaseActivity {

    // control-flow counter
    private static int counterA = 0;

    // control-flow counter
    private static int counterB = 1;

    // log tag for messages
    private final String logTag = "HYPR_CM_" + HyprFidoClientAdapterResetActivity.class.getSimpleName();

    // data model containing all data
    private ClientDataModel clientDataModel;

    // holds current index of Dereg
    private int deregIndex;

    // holds get registration and deregister out
    private GetRegAndDeregOut regAndDeregOut;


    /**
     * Opens up the GetRegistrations activity
     */
    private void openGetRegistrations() {


        // create intent to start activity
        final Intent intent = new Intent(this, HyprGetRegistrationsActivity.class);

        // add data model to intent
        intent.putExtra("INTENT_KEY_CLIENT_DATA_MODEL", clientDataModel);

        // send persona in intent
        if (clientDataModel.getHyprPersona().isValid()) {
            int i = counterA + 31;
            counterB = i % 128;
            if (i % 2 == 0) {
                intent.putExtra("INTENT_KEY_PERSONA_DATA", clientDataModel.getHyprPersona());
                throw null;
            }
            intent.putExtra("INTENT_KEY_PERSONA_DATA", clientDataModel.getHyprPersona());
        }


        // Same background check. On failure the registrations screen is not opened.
        try {
            //AndroidCommon Throw an exception if the app is background and process was killed
            HyprException.throwIfBackgrounded(this);
        } catch (HyprException hyprException) {
            handleHyprException(hyprException);
            return;
        }
        // (a ^ b) + ((a & b) << 1) also equals a + b. With counterA 0 this gives 0x67, which is
        // 103.
        int i2 = (counterA ^ 0x67) + ((counterA & 0x67) << 1);
        counterB = i2 % 128;
        startActivityForResult(intent, i2 % 2 == 0 ? 12383 : 11130);
        counterA = (((counterB | 0x3b) << 1) - (counterB ^ 0x3b)) % 128;
    }


    /**
     * Will restore the previous activity state
     *
     * @param savedInstanceState intent data containing saved state
     */
    private void restoreState(final Bundle savedInstanceState) {
        // Equals counterB + 3, because ((a | b) << 1) - (a ^ b) is a + b. With counterB 1 this
        // gives 6 - 2 = 4, and % 128 keeps the result below 128.
        int i = (((counterB | 3) << 1) - (counterB ^ 3)) % 128;
        counterA = i;
        // check if state has been saved to bundle
        if (savedInstanceState != null) {
            int i1 = (i & 3) + (i | 3);
            counterB = i1 % 128;
            int i2 = i1 % 2;
            clientDataModel = (ClientDataModel) savedInstanceState.getSerializable("DATA_MODEL_KEY");
            // Defaults to 0 when the key is absent, so deregistration starts from the first key.
            deregIndex = savedInstanceState.getInt("DEREG_AAID_INDEX_KEY", 0);
            regAndDeregOut = (GetRegAndDeregOut) savedInstanceState.getSerializable("GetRegAndDeregOut_KEY");

        } else {
            deregIndex = 0;
            counterA = ((counterB & 0x6f) + (counterB | 0x6f)) % 128;
        }

        // if state was not restored then data model will be null
        if (clientDataModel == null) {
            clientDataModel = new ClientDataModel(this);
            regAndDeregOut = null;
        }

        // grab any info that was passed in the intent: persona
        final Intent intent = getIntent();

        // pass in the HyprPersona in intent
        if (intent.hasExtra("INTENT_KEY_PERSONA_DATA")) {
            // The persona in the launching intent replaces any restored one. Both onCreate and
            // onRestoreInstanceState call this method, so the replacement happens on each call.
            if (intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null) {
                counterA = (((counterB | 7) << 1) - (counterB ^ 7)) % 128;
                final HyprPersona persona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                clientDataModel.setHyprPersona(persona);

            }
        }


        counterA = (counterB + 107) % 128;
    }


    /**
     * Opens up the discover activity
     */
    private void openDiscover() throws HyprException {
        counterA = (((counterB | 0x75) << 1) - (counterB ^ 0x75)) % 128;
        if (App.isShowDebug(this, -1L)) {
            counterA = (counterB + 71) % 128;
            this.clientDataModel.isDiscoveryStarted();
            counterB = ((counterA ^ 0x1b) + ((counterA & 0x1b) << 1)) % 128;
        }

        //AndroidCommon Create intent to start the discover activity
        final Intent intent = new Intent(this, HyprDiscoverActivity.class);

        // add data model to intent
        intent.putExtra("INTENT_KEY_CLIENT_DATA_MODEL", clientDataModel);

        // send persona in intent
        if (clientDataModel.getHyprPersona().isValid()) {
            //AndroidCommon Send HyprPersona to discover. Data should never be altered once sent.
            intent.putExtra("INTENT_KEY_PERSONA_DATA", clientDataModel.getHyprPersona());
            counterA = (counterB + 31) % 128;
        }

        // If the app is backgrounded, discovery is not launched and the exception is handled
        // instead.
        try {
            //AndroidCommon Throw an exception if the app is background and process was killed
            HyprException.throwIfBackgrounded(this);
        } catch (HyprException e) {
            handleHyprException(e);
            return;
        }
        int i = (counterA & 0x39) + (counterA | 0x39);
        counterB = i % 128;
        if (i % 2 == 0) {
            startActivityForResult(intent, 31389);
            clientDataModel.setDiscoveryStarted(false);
        } else {
            startActivityForResult(intent, 11060);
            clientDataModel.setDiscoveryStarted(true);
        }
    }


    /**
     * Process the activity result
     *
     * @param activityResultData data about the activity result
     */
    private void handleActivityResult(@NonNull ActivityResultData activityResultData) {

        int i = counterA + 35;
        counterB = i % 128;
        if (i % 2 == 0) {
            this.clientDataModel.restoreCurOpPersist(this);
            activityResultData.getMessageExtra();
            activityResultData.getRequestCode();
            throw null;
        }
        //AndroidCommon Restore persisted data as activity could have been killed
        this.clientDataModel.restoreCurOpPersist(this);

        // get message data
        final String messageExtra = activityResultData.getMessageExtra();
        // get message request code
        final int requestCode = activityResultData.getRequestCode();

        switch (requestCode) {
            // One deregistration has returned, so the loop continues with the next key.
            case HyprActivityResultData.HYPR_ACT_COMP_STATUS_FC_REQ_CODE:
                //AndroidCommon After completion of deregistration we need to check and see if we have more
                // deregistrations to continue with.
                processNextDereg();
                counterB = (counterA + 3) % 128;
                break;

            // Result of the registration-list request. The UAF message is parsed first, then its
            // protocol message.
            case HyprActivityResultData.HYPR_ACT_GETREG_POLICY_REQ_CODE:
                try {
                    //AndroidCommon Parse the UafMessage
                    final Gson gson = new Gson();
                    // Gson returns null for null or empty input, which the check below turns into
                    // finish().
                    final UafMessage uafMessage = gson.fromJson(messageExtra, UafMessage.class);

                    if (uafMessage == null) {
                        if (App.isShowDebug(this, -1L)) {
                            counterB = (((counterA | 0x1d) << 1) - (counterA ^ 0x1d)) % 128;
                            Log.e(logTag, "processActivityResult uafMessage was null, skipping");
                        }

                        //AndroidCommon Cant continue, so exit activity
                        finish();
                        counterA = ((counterB ^ 0x5b) + ((counterB & 0x5b) << 1)) % 128;
                        return;
                    }
                    int i1 = (counterA & 0x11) + (counterA | 0x11);
                    counterB = i1 % 128;
                    if (i1 % 2 != 0) {
                        //AndroidCommon Obtain the RegistrationRecords
                        regAndDeregOut = gson.fromJson(uafMessage.getUafProtocolMessage(), GetRegAndDeregOut.class);
                        App.isShowDebug(this, -1L);
                        //AndroidCommon Start processing de-registrations
                        processNextDereg();
                        return;
                    }
                    regAndDeregOut = gson.fromJson(uafMessage.getUafProtocolMessage(), GetRegAndDeregOut.class);
                    App.isShowDebug(this, -1L);
                    //AndroidCommon Start processing de-registrations
                    processNextDereg();
                    int i3 = 89 / 0;
                } catch (final JsonSyntaxException e2) {
                    //Log error and exit activity
                    if (App.isShowDebug(this, -1L)) {
                        Log.e(logTag, "processActivityResult exception", e2);
                    }

                    //AndroidCommon Cant continue, so exit
                    finish();
                }
                break;

            default:
                break;
        }
    }


    /**
     * This method determines the next de-registration, if any, and then kicks off the
     * deregistration process.
     */
    private void processNextDereg() {
        while (true) {
            App.isShowDebug(this, -1L);
            // A null or empty key list ends the loop and finishes the activity. So does an index
            // past the end of the list.
            if (this.regAndDeregOut == null || this.regAndDeregOut.getDeregAaidKeys().size() <= 0) {
                break;
            }
            counterA = (counterB + 19) % 128;
            if (this.deregIndex >= this.regAndDeregOut.getDeregAaidKeys().size()) {
                break;
            }
            int i = ((counterB | 0x5f) << 1) - (counterB ^ 0x5f);
            counterA = i % 128;
            if (i % 2 != 0) {
                final DeregAaidKey deregAaidKey = this.regAndDeregOut.getDeregAaidKeys().get(this.deregIndex);
                final String aaid = deregAaidKey.getAaid();
                final String appIdForKey = this.findAppIdForKey(deregAaidKey);
                //AndroidCommon Increment dereg index so we know to process next dereg
                this.deregIndex = (deregIndex & 1) + (deregIndex | 1);
                // A key whose deregistration cannot be started is skipped, and the loop tries the
                // next index.
                if (!this.startDeregistration(aaid, appIdForKey)) {
                    counterB = (((counterA | 0x75) << 1) - (counterA ^ 0x75)) % 128;
                    continue;
                }
            } else {
                final DeregAaidKey deregAaidKey2 = this.regAndDeregOut.getDeregAaidKeys().get(this.deregIndex);
                final String aaid2 = deregAaidKey2.getAaid();
                final String appIdForKey2 = this.findAppIdForKey(deregAaidKey2);
                //AndroidCommon Increment dereg index so we know to process next dereg
                this.deregIndex = (deregIndex & 1) + (deregIndex | 1);
                if (!this.startDeregistration(aaid2, appIdForKey2)) {
                    counterB = (((counterA | 0x75) << 1) - (counterA ^ 0x75)) % 128;
                    continue;
                }
            }
            counterB = (((counterA | 0x2d) << 1) - (counterA ^ 0x2d)) % 128;
            // Only one deregistration is started at a time. Its result comes back under 11100 and
            // re-enters this loop.
            return;
        }

        //AndroidCommon If there are no more deregistrations, this activity can be finished.
        finish();
        counterA = (((counterB | 0x59) << 1) - (counterB ^ 0x59)) % 128;

    }


    /**
     * Locate the application that has the aaid and keyId
     *
     * @param deregAaidKey deregistration request
     * @return non-null string of appId, or empty string if not found
     */
    @NonNull
    private String findAppIdForKey(@NonNull final DeregAaidKey deregAaidKey) {
        counterA = (((counterB | 0x53) << 1) - (counterB ^ 0x53)) % 128;
        counterA = (counterB + 35) % 128;
        // The first key id found in any app registration decides the appId. An empty string is
        // returned when no key matches.
        for (final String keyId : deregAaidKey.getKeyIds()) {
            counterB = ((counterA ^ 0x75) + ((counterA & 0x75) << 1)) % 128;
            for (final AppRegistration appRegistration : regAndDeregOut.getAppRegistrations()) {
                if (!appRegistration.getKeyIds().contains(keyId)) {
                    counterB = (counterA + 87) % 128;
                    continue;
                }
                int i = ((counterB | 0x73) << 1) - (counterB ^ 0x73);
                counterA = i % 128;
                if (i % 2 != 0) {
                    appRegistration.getAppId();
                    throw null;
                }
                // AndroidCommon Key id found so return the appId
                return appRegistration.getAppId();
            }
            counterA = (((counterB | 0x73) << 1) - (counterB ^ 0x73)) % 128;
        }
        counterA = ((counterB & 0x55) + (counterB | 0x55)) % 128;
        return "";
    }


    /**
     * Start the deregistration API
     *
     * @param aaid  aaid for deregistration
     * @param appId app id for deregistration
     * @return true if the deregistration request was started, false otherwise
     */
    private boolean startDeregistration(@NonNull final String aaid, @NonNull final String appId) {
        App.isShowDebug(this, -1L);
        // AndroidCommon Get the UAF thirdParty info
        final AsmIntentInfo asmIntentInfo = clientDataModel.getAsmIntentInfo(aaid);

        // Without discovery info for this aaid there is no authenticator to launch, so returning
        // false lets the caller move on.
        if (asmIntentInfo != null) {
            final String packageName = asmIntentInfo.getPackageName();
            final String activityName = asmIntentInfo.getActivityName();

            // AndroidCommon Create the intent to send the deregistration data
            final Intent intent = new Intent();
            // The authenticator is addressed by the explicit package and activity names obtained
            // during discovery.
            intent.setClassName(packageName, activityName);

            try {
                if (clientDataModel.getHyprPersona().isValid()) {
                    counterA = (((counterB | 0x33) << 1) - (counterB ^ 0x33)) % 128;
                    // AndroidCommon Send HyprPersona to the authenticator. Data should never be altered once sent.
                    intent.putExtra("INTENT_KEY_PERSONA_DATA", clientDataModel.getHyprPersona());
                    counterB = ((counterA & 0x7d) + (counterA | 0x7d)) % 128;
                }

                final CompletionStatusMessage completionStatusMessage = new CompletionStatusMessage(Request.Register.name(),
                        1000, aaid, appId);

                completionStatusMessage.setAaid(aaid);
                completionStatusMessage.setAppId(appId);

                // AndroidCommon Put the completion status message in the intent
                intent.putExtra("INTENT_KEY_COMP_STATUS_MESSAGE", completionStatusMessage.getJsonObject().toString());

                // When the app is backgrounded, the exception is handled here and false is
                // returned, so the caller goes on to the next key.
                try {
                    //AndroidCommon Throw an exception if the app is background and process was killed
                    HyprException.throwIfBackgrounded(this);
                } catch (HyprException hyprException) {
                    handleHyprException(hyprException);
                    return false;
                }

                counterB = (counterA + 121) % 128;
                startActivityForResult(intent, HyprActivityResultData.HYPR_ACT_COMP_STATUS_FC_REQ_CODE);

                return true;
            } catch (final Exception e) {
                if (App.isShowDebug(this, -1L)) {
                    Log.e(logTag, "process failed for msg so not dereg exception", e);
                }
                counterA = (counterB + 7) % 128;
            }
        } else {
            if (App.isShowDebug(this, -1L)) {
                counterA = (counterB + 71) % 128;
                Log.e(logTag, "process asmIntentInfo was null for aaid:" + aaid);
            }
        }

        counterB = (counterA + 9) % 128;
        return false;
    }


    /**
     * Only discovery results are applied here. Deregistration and registration-list results are
     * just flagged, and onActivityResume handles them after the data model has been restored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        int i5 = (counterB ^ 0x1f) + ((counterB & 0x1f) << 1);
        counterA = i5 % 128;
        if (i5 % 2 != 0) {
            super.onActivityResult(requestCode, resultCode, intent);
            throw null;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case HyprActivityResultData.HYPR_ACT_COMP_STATUS_FC_REQ_CODE:
                //AndroidCommon Mark flag as true so the activity results are processed only when
                // onResume is called.
                getActivityResultData().setProcessActivityResult(true);
                return;
            case HyprActivityResultData.HYPR_ACT_DISCOVER_REG_REQ_CODE:
                // A missing intent or missing discover extra falls through to the final counter
                // update. A null DiscoverIntentInfo leaves the model unchanged.
                if (intent != null) {
                    int i6 = (counterA & 0x2f) + (counterA | 0x2f);
                    counterB = i6 % 128;
                    if (i6 % 2 == 0) {
                        intent.hasExtra("INTENT_KEY_DISCOVER_RESULTS");
                        throw null;
                    }
                    if (intent.hasExtra("INTENT_KEY_DISCOVER_RESULTS")) {
                        // get the third party info
                        final DiscoverIntentInfo discoverIntentInfo = (DiscoverIntentInfo) intent.getSerializableExtra("INTENT_KEY_DISCOVER_RESULTS");

                        if (discoverIntentInfo != null) {
                            counterB = ((counterA & 0x31) + (counterA | 0x31)) % 128;
                            // pass the third party info to the data model
                            this.clientDataModel.setAaidAsmIntentInfos(discoverIntentInfo.getAaidAsmIntentInfos());
                            // AndroidCommon Send the discovery version to the data model to be set in the client settings.
                            final String sdkVersion = getString(R.string.hypr_sdk_version);
                            this.clientDataModel.setDiscoverySdkVersion(this, sdkVersion);
                            counterA = (((counterB | 0x13) << 1) - (counterB ^ 0x13)) % 128;
                        }
                        return;
                    }
                }
                break;
            case HyprActivityResultData.HYPR_ACT_GETREG_POLICY_REQ_CODE:
                //AndroidCommon Mark flag as true so the activity results are processed only when
                // onResume is called.
                getActivityResultData().setProcessActivityResult(true);
                int i3 = counterA + 29;
                counterB = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return;

            // Unknown request codes end the activity, since there is no result to process.
            default:
                final String str3 = this.logTag;
                Log.e(str3, "onActivityResult invalid request code: " + String.valueOf(requestCode));
                //AndroidCommon Cant continue without result so exit activity immediately
                finish();

                break;
        }
        counterA = (counterB + 49) % 128;
    }


    /**
     * The steps run in a fixed order: discovery first, then any pending activity result, then
     * fetching the registrations. Any other state finishes the activity.
     */
    @Override
    public final void onActivityResume() {
        // call super
        super.onActivityResume();

        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER));
        // The result is set before any branch so that every later finish() returns this status to
        // the caller.
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, intent);
        // get the data
        final ActivityResultData activityResultData = getActivityResultData();

        App.isShowDebug(this, -1L);

        // if discovery is needed then start the discover activity
        if (!this.clientDataModel.isDiscoveryValid(this)) {
            int i = counterA + 7;
            counterB = i % 128;
            // A discovery failure finishes the activity, since no later step can run without it.
            try {
                if (i % 2 != 0) {
                    openDiscover();
                    return;
                }
                openDiscover();
                int i2 = 99 / 0;
                return;
            } catch (HyprException e) {
                if (App.isShowDebug(this, -1L)) {
                    Log.e(logTag, "onActivityResume HyprException", e);
                    counterA = (counterB + 31) % 128;
                }
                // AndroidCommon If we fail discover, then there is nothing we can do but exit
                if (App.isShowDebug(this, -1L)) {
                    Log.e(logTag, "onActivityResume discovery failed");
                    counterB = (counterA + 87) % 128;
                }
                // exit flow as there's nothing we can do
                finish();
                int i3 = ((counterB | 0x15) << 1) - (counterB ^ 0x15);
                counterA = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return;
            }
        }

        // if activity results need to be processed
        if (activityResultData != null && activityResultData.isProcessActivityResult()) {
            App.isShowDebug(this, -1L);
            handleActivityResult(activityResultData);
            int i = (counterA & 0x77) + (counterA | 0x77);
            counterB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }

        // No registrations have been loaded yet, so they are fetched. Their result arrives under
        // 11130.
        if (regAndDeregOut == null) {
            int i4 = counterA + 45;
            counterB = i4 % 128;
            if (i4 % 2 == 0) {
                App.isShowDebug(this, -1L);
                openGetRegistrations();
                int i1 = 27 / 0;
            } else {
                App.isShowDebug(this, -1L);
                openGetRegistrations();
            }
            return;
        }

        if (App.isShowDebug(this, -1L)) {
            counterA = (counterB + 75) % 128;
            Log.e(logTag, "onActivityResume not processing and regs not populated yet, so invalid state. Just returning.");
        }
        finish();
    }


    /**
     * super is not called, so the back button has no effect here.
     */
    @Override
    public final void onBackPressed() {
        // do not allow
        int i = (counterA & 0x63) + (counterA | 0x63);
        counterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 3 / 0;
        }
    }


    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        int i = counterB + 15;
        counterA = i % 128;
        if (i % 2 != 0) {
            super.onCreate(savedInstanceState);
            restoreState(savedInstanceState);
            throw null;
        }
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        int i4 = ((counterA | 0x41) << 1) - (counterA ^ 0x41);
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i2 = 51 / 0;
        }
    }


    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        int i = (counterB & 9) + (counterB | 9);
        counterA = i % 128;
        if (i % 2 != 0) {
            super.onRestoreInstanceState(savedInstanceState);
            restoreState(savedInstanceState);
            throw null;
        }
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
        int i3 = ((counterB | 0x63) << 1) - (counterB ^ 0x63);
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * These keys must match the ones read in restoreState. deregIndex is read back there with
     * getInt.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        int i = (counterB ^ 0x19) + ((counterB & 0x19) << 1);
        counterA = i % 128;
        outState.putSerializable("DATA_MODEL_KEY", this.clientDataModel);
        outState.putSerializable("DEREG_AAID_INDEX_KEY", deregIndex);
        outState.putSerializable("GetRegAndDeregOut_KEY", regAndDeregOut);
        super.onSaveInstanceState(outState);
        if (i % 2 != 0) {
            int i1 = 81 / 0;
        }
        int i3 = (counterA & 9) + (counterA | 9);
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }
}
