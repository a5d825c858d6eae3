/*
 * Runs FIDO UAF ASM discovery over Android intents. It finds activities that handle the FIDO
 * operation intent with the UAF ASM MIME type, sends each one a GetInfo request, and reports the
 * collected authenticators back as a discovery result. execute builds the filtered list of ASM
 * activities once per discovery, stores it in the shared client data model, and hands off to
 * finishDiscover. finishDiscover either launches the next pending ASM for a result or, when the
 * model returns none, returns DiscoveryData JSON plus the AAID map. complete handles each ASM
 * reply, merges its authenticator infos into the model and calls finishDiscover again, so
 * discovery advances one ASM per activity round trip.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidoclient.model.DiscoverIntentInfo;
import com.mirinix.hyprandroidcommon.fidoclient.model.HyprSpecific;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.Authenticator;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.DiscoveryData;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetInfoOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * A discover mode FIDO ASM interaction over Intent.
 */
@Keep
public final class IntentTypeDiscover extends IntentTypeBase
{
    // Parity counters; the branches they guard are never taken.
    private static int counter;

    private static final long serialVersionUID = 42L;

    // Filter mode deciding which ASM activities are accepted during discovery.
    private static final Enum samePackageOnly;

    private static int state;

    /**
     * Built per instance from the simple class name, so log entries carry the tag
     * "EXAMPLE_CM_IntentTypeDiscover".
     */
    private final String logTag = "EXAMPLE_CM_" + IntentTypeDiscover.class.getSimpleName();

    /**
     * Runs once, when the class is first initialized. Any failure goes through sneakyThrow, so the
     * class fails to initialize: the JVM wraps a non-Error throwable in
     * ExceptionInInitializerError, and every later use of the class then fails.
     */
    static
    {
        try
        {
            state = 1;
            // Reads the static enum constant SAME_PACKAGE_ONLY from a class that ClassResolver
            // returns at runtime. get(null) is used because the field is static. queryAsmIntents
            // later uses only its ordinal.
            samePackageOnly = (Enum) ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", "", 0, 0) + 141,
                    (byte) KeyEvent.getModifierMetaStateMask() + 93,
                    (char) (-1 - TextUtils.lastIndexOf("", '0')))).getField("SAME_PACKAGE_ONLY").get(null);
            int currentCounter = counter;
            int next = (currentCounter & 0x4d) + (currentCounter | 0x4d);
            state = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Drives one step of discovery and is the shared continuation of both execute and complete. It
     * fails the flow when the list of ASMs to query is empty. Otherwise it either launches the
     * next ASM or, when none is left, delivers the final result.
     */
    private void finishDiscover(@NonNull final HyprFidoClientInterface hyprFidoClientInterface) {
        state = (counter + 49) % 128;
        if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L))
        {
            int currentCounter = counter;
            int next = ((currentCounter | 0x2f) << 1) - (currentCounter ^ 0x2f);
            state = next % 128;
            if (next % 2 == 0) {
                hyprFidoClientInterface.getClientDataModel().getAaidAsmIntentInfos().size();
                hyprFidoClientInterface.getClientDataModel().getDiscoverAsmIntentInfos().size();
                throw null;
            }
            hyprFidoClientInterface.getClientDataModel().getAaidAsmIntentInfos().size();
            hyprFidoClientInterface.getClientDataModel().getDiscoverAsmIntentInfos().size();
        }

        // An empty list means queryAsmIntents matched no activity, filtered every match out, or
        // hit an exception on every entry. Discovery cannot proceed, so it ends here with a
        // support log entry and a CONTACT_SUPPORT failure.
        if (hyprFidoClientInterface.getClientDataModel().getDiscoverAsmIntentInfos().size() <= 0)
        {

            HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(), 1L, "discover process - no valid asm intents.",
                    logTag, 65665L, null);

            hyprFidoClientInterface.returnFailFinish(getIntentTypeName(), new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 1117,
                    "discover process - no valid asm intents.", 114012,
                    hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_discovery_failed),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else {
            int next = state + 47;
            counter = next % 128;
            if (next % 2 != 0) {
                hyprFidoClientInterface.getClientDataModel().getNextDiscoverAsmIntentInfo();
                throw null;
            }
            // A null answer from the model is treated as the end of discovery and leads to the
            // result branch. A non-null answer leads to another GetInfo round trip.
            AsmIntentInfo asmIntentInfo = hyprFidoClientInterface.getClientDataModel().getNextDiscoverAsmIntentInfo();
            if (asmIntentInfo != null) {
                // Only launches the request; the ASM's reply comes back later through complete,
                // which calls this method again.
                discoverAsmRequest(hyprFidoClientInterface, asmIntentInfo.getPackageName(), asmIntentInfo.getActivityName());
            } else {
                // The result intent carries the AAID map collected from all responses under
                // INTENT_KEY_DISCOVER_RESULTS. The same data also goes out as DiscoveryData JSON
                // in the message argument below.
                final Intent returnIntent = new Intent();
                final DiscoverIntentInfo resultDiscoverInfo = new DiscoverIntentInfo();
                resultDiscoverInfo.setAaidAsmIntentInfos(hyprFidoClientInterface.getClientDataModel().getAaidAsmIntentInfos());
                returnIntent.putExtra("INTENT_KEY_DISCOVER_RESULTS", resultDiscoverInfo);
                // Arguments in order: the DISCOVER_RESULT type name, the key "discoveryData", the
                // JSON built by createMessageExtraResult, null, and the result intent.
                hyprFidoClientInterface.processActivityFinishResult(
                        UafIntentType.DISCOVER_RESULT.name(),
                        "discoveryData",
                        createMessageExtraResult(hyprFidoClientInterface),
                        null,
                        returnIntent);
                int currentCounter = counter;
                state = ((currentCounter & 0x4b) + (currentCounter | 0x4b)) % 128;
            }
        }
    }

    /**
     * Accepts every activity it is given, with no filter; it is the branch for filter mode 1 in
     * queryAsmIntents. Only package and activity class are recorded; the other two constructor
     * arguments are an empty string and null.
     */
    private static void addAsmIntentInfo(@NonNull List<AsmIntentInfo> asmIntentInfos, @NonNull ActivityInfo activityInfo) throws Exception {
        asmIntentInfos.add(new AsmIntentInfo(activityInfo.packageName, activityInfo.name, "", null));
        int next = state + 73;
        counter = next % 128;
        if (next % 2 != 0) {
            int unused = 45 / 0;
        }
    }

    /**
     * Handles one ASM reply delivered as a JSON string. It deserializes the reply into an
     * ASMResponse and merges a successful GetInfo result into the model. It then calls
     * finishDiscover to move on to the next ASM.
     */
    @Override
    final public void complete(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull final String messageExtra) {
        try {
            int currentState = state;
            int next = ((currentState | 1) << 1) - (currentState ^ 1);
            counter = next % 128;
            if (next % 2 != 0) {
                TextUtils.isEmpty(messageExtra);
                throw null;
            }
            // An empty or null reply skips parsing entirely; the ASM contributes nothing and
            // discovery continues with the next one.
            if (!TextUtils.isEmpty(messageExtra)) {
                final Gson gson = new Gson();
                // Type token for the ASM response, created by reflection
                Object typeToken;
                try {
                    // The resolved class's constructor takes an IntentTypeDiscover, so the
                    // instance is created bound to this object; its getType result supplies the
                    // generic type Gson needs below.
                    Object[] constructorArgs = {this};
                    typeToken = ((Class) ClassResolver.resolveClass(View.getDefaultSize(0, 0),
                            70 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getDeclaredConstructor(IntentTypeDiscover.class).newInstance(constructorArgs);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown inside the constructor in
                    // InvocationTargetException. Rethrowing the cause surfaces the real exception,
                    // while lookup failures with no cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final Type messageType;
                try {
                    // Invokes getType with no arguments on the object built above; the returned
                    // java.lang.reflect.Type tells Gson the full response type, including its
                    // generic response data.
                    messageType = (Type) ((Class) ClassResolver.resolveClass(-1 - MotionEvent.axisFromString(""),
                            TextUtils.lastIndexOf("", '0') + 71,
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                            .getMethod("getType", null).invoke(typeToken, null);
                } catch (Throwable e) {
                    // Same unwrapping as above. Note that a failure in either reflective step
                    // escapes through the outer catch, so finishDiscover is not reached for that
                    // reply.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Failures from here on, in Gson parsing or in processAsmResponse, are caught
                // below and do not stop discovery.
                try {
                    final ASMResponse response = (ASMResponse) gson.fromJson(messageExtra, messageType);
                    // Only status code 0 is merged; any other status drops this ASM's
                    // authenticators without an error.
                    if (response.getStatusCode() == 0) {
                        int responseState = state;
                        counter = ((responseState ^ 0x11) + ((responseState & 0x11) << 1)) % 128;
                        // The response data is cast to GetInfoOut because discoverAsmRequest only
                        // ever sends GetInfo requests.
                        processAsmResponse(hyprFidoClientInterface, (GetInfoOut) response.getResponseData());
                        counter = (state + 125) % 128;
                    }
                } catch (final Exception e) {
                    // Malformed replies are swallowed and logged only in debug builds, so one
                    // misbehaving ASM cannot abort discovery of the others.
                    if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                        Log.e(logTag,
                                "processActivityResult ignoring a non-EXAMPLE ASM that didn't implement FIDO error messaging correctly - messageExtra:"
                                .concat(String.valueOf(messageExtra)));
                        int errorState = state;
                        counter = ((errorState & 0x53) + (errorState | 0x53)) % 128;
                    }
                }
            }

            // Reached after any reply, whether it was parsed, rejected or empty, and advances to
            // the next ASM or to the final result.
            finishDiscover(hyprFidoClientInterface);

            int finalState = state;
            int finalNext = ((finalState | 0x6f) << 1) - (finalState ^ 0x6f);
            counter = finalNext % 128;
            if (finalNext % 2 != 0) {
                int unused = 24 / 0;
            }
        } catch (Throwable throwable) {
            // Rethrows anything from the reflective steps or from finishDiscover unchanged,
            // without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Entry point of the discover operation. The first call per discovery builds the ASM list;
     * every call then continues through finishDiscover.
     */
    @Override
    final public void execute(@NonNull final HyprFidoClientInterface hyprFidoClientInterface) {
        int currentCounter = counter;
        int next = (currentCounter & 0x1d) + (currentCounter | 0x1d);
        state = next % 128;
        if (next % 2 == 0) {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            throw null;
        }
        if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
            counter = (state + 55) % 128;
            hyprFidoClientInterface.getClientDataModel().isDiscoveryStarted();
            int debugCounter = counter;
            state = ((debugCounter & 0x3f) + (debugCounter | 0x3f)) % 128;
        }


        // The started flag makes the query happen once per discovery. A repeated execute call
        // skips straight to finishDiscover and continues with whatever list the model already
        // holds.
        if (!hyprFidoClientInterface.getClientDataModel().isDiscoveryStarted())
        {
            int currentState = state;
            counter = ((currentState & 0x51) + (currentState | 0x51)) % 128;
            // Order: mark discovery started, reset the model for this discovery, query the package
            // manager, then store the new list in the model.
            hyprFidoClientInterface.getClientDataModel().setDiscoveryStarted(true);
            hyprFidoClientInterface.getClientDataModel().resetForDiscovery(hyprFidoClientInterface.getBaseActivity());
            final List<AsmIntentInfo> asmIntentInfoList = queryAsmIntents(hyprFidoClientInterface);
            hyprFidoClientInterface.getClientDataModel().setDiscoverAsmIntentInfos(asmIntentInfoList);
        }


        finishDiscover(hyprFidoClientInterface);
    }

    /**
     * Builds the JSON message returned with the discovery result. Vendor, client version and
     * supported UAF versions are always filled in. Authenticators are taken from the AAID map only
     * when the model reports the discovery as valid.
     */
    @NonNull
    private String createMessageExtraResult(@NonNull HyprFidoClientInterface hyprFidoClientInterface) {
        DiscoveryData discoveryData = new DiscoveryData();
        discoveryData.setClientVendor("ExampleVendor");
        discoveryData.setClientVersion(HyprSpecific.HYPR_CLIENT_VERSION);
        discoveryData.setSupportedUafVersions(HyprSpecific.HYPR_SUPPORTED_UPV_VERSIONS);
        List<Authenticator> authenticators = new ArrayList<>();
        // When discovery is not valid, availableAuthenticators is never set, not even to an empty
        // list. The JSON then shows whatever DiscoveryData holds by default.
        if (hyprFidoClientInterface.getClientDataModel().isDiscoveryValid(hyprFidoClientInterface.getBaseActivity())) {
            int currentCounter = counter;
            state = ((currentCounter & 0x7b) + (currentCounter | 0x7b)) % 128;
            Iterator<AsmIntentInfo> iterator = hyprFidoClientInterface.getClientDataModel().getAaidAsmIntentInfos().values().iterator();
            while (iterator.hasNext()) {
                int currentState = state;
                int next = ((currentState | 0x19) << 1) - (currentState ^ 0x19);
                counter = next % 128;
                AsmIntentInfo asmIntentInfo = iterator.next();
                boolean showDebug = App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                if (next % 2 != 0) {
                    int unused = 48 / 0;
                }
                if (showDebug) {
                    int debugState = state;
                    int debugNext = (debugState ^ 0x5b) + ((debugState & 0x5b) << 1);
                    counter = debugNext % 128;
                    asmIntentInfo.getAaid();
                    asmIntentInfo.getAuthenticatorInfo().getAuthenticatorIndex();
                    if (debugNext % 2 != 0) {
                        throw null;
                    }
                }
                // Entries without authenticator info are skipped and logged. For example, a map of
                // three entries with one null info yields two authenticators.
                if (asmIntentInfo.getAuthenticatorInfo() != null) {
                    authenticators.add(new Authenticator(asmIntentInfo.getAuthenticatorInfo()));
                    continue;
                }
                HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(), 1L, "createMessageExtraResult authInfo was null",
                        logTag, 65665L, null);
                state = (counter + 117) % 128;
            }
            discoveryData.setAvailableAuthenticators(authenticators);
        } else if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
            int currentCounter = counter;
            int next = (currentCounter & 0x41) + (currentCounter | 0x41);
            state = next % 128;
            Log.e(logTag, "createMessageExtraResult discovery not valid");
            if (next % 2 == 0) {
                throw null;
            }
        }
        String result;
        try {
            // A JSONException yields an empty string rather than a failure, so the caller still
            // receives a finish result, just with no discovery JSON.
            result = discoveryData.getJsonObject().toString();
        } catch (JSONException e) {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            result = "";
        }
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
        int finalCounter = counter;
        state = ((finalCounter ^ 0x19) + ((finalCounter & 0x19) << 1)) % 128;
        return result;
    }

    /**
     * Default filter, used when the mode is neither 1 nor 2. It accepts an activity only if it
     * lives in this app's own package and its class name contains the fixed marker checked below.
     * Every other activity, including any from another package, is dropped without a log entry.
     */
    private static void addHyprAsmIntentInfo(@NonNull HyprFidoClientInterface hyprFidoClientInterface,
            @NonNull List<AsmIntentInfo> asmIntentInfos, @NonNull ActivityInfo activityInfo) throws Exception {
        int currentState = state;
        int next = (currentState ^ 0x2f) + ((currentState & 0x2f) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            activityInfo.packageName.equals(hyprFidoClientInterface.getBaseActivity().getApplicationContext().getPackageName());
            throw null;
        }
        if (activityInfo.packageName.equals(hyprFidoClientInterface.getBaseActivity().getApplicationContext().getPackageName())) {
            int packageState = state;
            counter = (((packageState | 0x5f) << 1) - (packageState ^ 0x5f)) % 128;
            // The check is a case-sensitive substring test on the activity's class name.
            if (activityInfo.name.contains("Hypr")) {
                int nameCounter = counter;
                state = ((nameCounter ^ 0x77) + ((nameCounter & 0x77) << 1)) % 128;
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    int debugState = state;
                    int debugNext = ((debugState | 0x79) << 1) - (debugState ^ 0x79);
                    counter = debugNext % 128;
                    if (debugNext % 2 != 0) {
                        int unused = 53 / 0;
                    }
                }
                asmIntentInfos.add(new AsmIntentInfo(activityInfo.packageName, activityInfo.name, "", null));
                int addedCounter = counter;
                int addedNext = ((addedCounter | 0x45) << 1) - (addedCounter ^ 0x45);
                state = addedNext % 128;
                if (addedNext % 2 == 0) {
                    throw null;
                }
                return;
            }
        }
        if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
            int debugState = state;
            counter = ((debugState ^ 0x5d) + ((debugState & 0x5d) << 1)) % 128;
            counter = ((debugState ^ 0x73) + ((debugState & 0x73) << 1)) % 128;
        }
        int finalState = state;
        counter = ((finalState ^ 0xf) + ((finalState & 0xf) << 1)) % 128;
    }

    /**
     * Asks the PackageManager for every activity that can handle a FIDO operation intent carrying
     * the UAF ASM MIME type. It then filters the matches by the configured mode and returns the
     * accepted ones in the order the PackageManager lists them.
     */
    @NonNull
    private List<AsmIntentInfo> queryAsmIntents(@NonNull HyprFidoClientInterface hyprFidoClientInterface) {
        ArrayList<AsmIntentInfo> asmIntentInfos = new ArrayList<>();
        PackageManager packageManager = hyprFidoClientInterface.getBaseActivity().getPackageManager();
        // An activity matches only if its intent filter declares both this action and this MIME
        // type.
        Intent intent = new Intent("org.fidoalliance.intent.FIDO_OPERATION");
        intent.setType("application/fido.uaf_asm+json");
        // Flags 0 apply no extra match restrictions. An empty result gives an empty list, which
        // makes finishDiscover fail the discovery.
        Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, 0).iterator();
        while (iterator.hasNext()) {
            int currentState = state;
            int next = (currentState ^ 0x2b) + ((currentState & 0x2b) << 1);
            counter = next % 128;
            ResolveInfo resolveInfo = iterator.next();
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            // The try sits inside the loop, so an exception while filtering one entry, including
            // the reflective lookup below, skips only that entry.
            try {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (next % 2 != 0) {
                    App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                    throw null;
                }
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    int debugNext = state + 27;
                    counter = debugNext % 128;
                    hyprFidoClientInterface.getBaseActivity().getApplicationContext();
                    if (debugNext % 2 != 0) {
                        int unused = 97 / 0;
                    }
                }
                // Packages whose name contains this fixed marker are excluded before the filter
                // mode is consulted, whatever the mode is.
                if (!activityInfo.packageName.contains("crucialsoft")) {
                    // Maps the configured filter mode to the matching branch
                    int mode = ((int[]) ((Class) ClassResolver.resolveClass((ViewConfiguration.getScrollBarSize() >> 8) + 70,
                            MotionEvent.axisFromString("") + 72,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54962)))
                            .getDeclaredField("setAdvertiseDnsService").get(null))[samePackageOnly.ordinal()];
                    // The mode comes from the int array read above, indexed by the ordinal of the
                    // configured constant. With 1, every activity is accepted. With 2, activities
                    // from the same package or with the marker name are accepted. Any other value
                    // falls through to the own-package rule in addHyprAsmIntentInfo.
                    if (mode == 1) {
                        addAsmIntentInfo(asmIntentInfos, activityInfo);
                        continue;
                    }
                    if (mode == 2) {
                        addSamePackageOrSamsungAsmIntentInfo(hyprFidoClientInterface, asmIntentInfos, activityInfo);
                        continue;
                    }
                    addHyprAsmIntentInfo(hyprFidoClientInterface, asmIntentInfos, activityInfo);
                    int addedCounter = counter;
                    state = ((addedCounter & 7) + (addedCounter | 7)) % 128;
                } else {
                    int skipState = state;
                    int skipNext = ((skipState | 5) << 1) - (skipState ^ 5);
                    counter = skipNext % 128;
                    if (skipNext % 2 != 0) {
                        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                        throw null;
                    }
                    if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                        // Skipped packages are logged only in debug builds; otherwise they are
                        // dropped without a trace.
                        Log.e(logTag, "queryAsmIntents skipping:" + activityInfo.packageName);
                        continue;
                    }
                }
                int finalCounter = counter;
                state = ((finalCounter & 0x7b) + (finalCounter | 0x7b)) % 128;
            } catch (Exception e) {
                // The failed entry is simply left out; no support log entry is written and the
                // loop goes on to the next activity.
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    Log.e(logTag, "queryAsmIntents not adding asmIntent exception", e);
                }
                state = (counter + 85) % 128;
            }
        }
        int finalState = state;
        counter = (((finalState | 0xb) << 1) - (finalState ^ 0xb)) % 128;
        return asmIntentInfos;
    }

    /**
     * Merges the authenticators from one GetInfo reply into the model's AAID map, attributing each
     * to the ASM the model records as current.
     */
    private void processAsmResponse(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull GetInfoOut getInfoOut) {
        if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
            int next = counter + 125;
            state = next % 128;
            getInfoOut.getAuthenticatorInfos();
            if (next % 2 == 0) {
                throw null;
            }
        }
        // A null array throws here; complete catches the exception and moves on, so none of this
        // reply's authenticators are added.
        AuthenticatorInfo[] authenticatorInfos = getInfoOut.getAuthenticatorInfos();
        int length = authenticatorInfos.length;
        int index = 0;
        while (index < length) {
            state = (counter + 53) % 128;
            AuthenticatorInfo authenticatorInfo = authenticatorInfos[index];
            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                authenticatorInfo.getAaid();
                authenticatorInfo.getAuthenticatorIndex();
            }
            // This app's own package name, compared below with the package of the ASM that is
            // current in the model.
            String packageName = hyprFidoClientInterface.getBaseActivity().getPackageName();
            AsmIntentInfo currentAsmIntentInfo = hyprFidoClientInterface.getClientDataModel().getCurrentAsmIntentInfo();
            if (currentAsmIntentInfo != null) {
                int currentCounter = counter;
                state = (((currentCounter | 0x1b) << 1) - (currentCounter ^ 0x1b)) % 128;
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    int debugState = state;
                    counter = ((debugState & 0x47) + (debugState | 0x47)) % 128;
                    currentAsmIntentInfo.getPackageName();
                }
                // An AAID seen for the first time is added whatever package reported it. For an
                // AAID already in the model, the add happens only when the current ASM belongs to
                // this app. For example, if this app's ASM reports AAID X first, a later report of
                // X from another package is ignored.
                if (hyprFidoClientInterface.getClientDataModel().isAaidExist(authenticatorInfo.getAaid())) {
                    // A known AAID is only replaced by this app's own ASM
                    if (packageName.equals(currentAsmIntentInfo.getPackageName())) {
                        int addState = state;
                        counter = (((addState | 0x51) << 1) - (addState ^ 0x51)) % 128;
                        hyprFidoClientInterface.getClientDataModel().addAaidAsmIntentInfo(hyprFidoClientInterface.getBaseActivity(), authenticatorInfo);
                        int addedState = state;
                        counter = (((addedState | 0x23) << 1) - (addedState ^ 0x23)) % 128;
                    }
                } else {
                    hyprFidoClientInterface.getClientDataModel().addAaidAsmIntentInfo(hyprFidoClientInterface.getBaseActivity(), authenticatorInfo);
                }
            } else if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                Log.e(logTag, "processAsmResponse getCurrentAsmIntentInfo null");
            }
            index++;
            int loopState = state;
            counter = (((loopState | 0x1b) << 1) - (loopState ^ 0x1b)) % 128;
        }
    }

    /**
     * Sends a GetInfo request to one ASM activity and waits for its result. The reply is routed
     * back to complete.
     */
    private void discoverAsmRequest(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull String packageName, @NonNull String activityName) {
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
        Intent intent = new Intent();
        // An explicit component intent, so only the activity chosen during discovery receives the
        // request.
        intent.setClassName(packageName, activityName);
        ASMRequest request = new ASMRequest<>();
        // GetInfo asks the ASM to list its authenticators, and the ASM version tells it which
        // protocol version the client speaks.
        request.setRequestType(Request.GetInfo);
        request.setAsmVersion(HyprUafFidoData.HYPR_ASM_VERSION);
        try {
            // When the app is in the background, no request is launched and returnFailFinish is
            // not called. handleHyprException on the activity decides what happens next.
            HyprException.throwIfBackgrounded(hyprFidoClientInterface.getBaseActivity());
        } catch (HyprException e) {
            hyprFidoClientInterface.getBaseActivity().handleHyprException(e);
            return;
        }
        int next = (state + 83) % 128;
        counter = next;
        int requestNext = ((next | 0x79) << 1) - (next ^ 0x79);
        state = requestNext % 128;
        try {
            // Both paths send the same serialized GetInfo message; only the request code given to
            // startActivityForResult differs.
            if (requestNext % 2 == 0) {
                intent.putExtra("message", request.getJsonObject().toString());
                hyprFidoClientInterface.getBaseActivity().startActivityForResult(intent, 17050);
                return;
            }
            intent.putExtra("message", request.getJsonObject().toString());
            hyprFidoClientInterface.getBaseActivity().startActivityForResult(intent, 12120);
        } catch (JSONException e) {
            String message = "discoverAsmRequest JSONException:" + e.toString();
            HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(), 1L, message, logTag, 65665L, e);
            hyprFidoClientInterface.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255, message, 113040,
                    hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_itdis_json_exception),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } catch (ActivityNotFoundException e) {
            HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(), 1L,
                    "discoverAsmRequest ActivityNotFoundException - no FIDO ASM Activity found.",
                    logTag, 65665L, e);
            hyprFidoClientInterface.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                    "discoverAsmRequest ActivityNotFoundException - no FIDO ASM Activity found.", 113041,
                    hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_fc_itdis_actnotfound_exception),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } catch (SecurityException e) {
            HyprSupportLog.addEntry(hyprFidoClientInterface.getBaseActivity(), 1L,
                    "discoverAsmRequest SecurityException - target activity not exported in manifest",
                    logTag, 65665L, e);
            hyprFidoClientInterface.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                    "discoverAsmRequest SecurityException - target activity not exported in manifest", 114012,
                    hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_discovery_failed),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Filter mode 2. It accepts any activity in this app's own package, and otherwise only
     * activities whose class name contains the fixed lowercase marker. The test is case-sensitive,
     * so a class name holding the marker only in other letter case is rejected.
     */
    private static void addSamePackageOrSamsungAsmIntentInfo(@NonNull HyprFidoClientInterface hyprFidoClientInterface,
            @NonNull List<AsmIntentInfo> asmIntentInfos, @NonNull ActivityInfo activityInfo) throws Exception {
        int next = state + 125;
        counter = next % 128;
        boolean samePackage = activityInfo.packageName.equals(hyprFidoClientInterface.getBaseActivity().getApplicationContext().getPackageName());
        if (next % 2 != 0) {
            int unused = 44 / 0;
        }
        if (samePackage) {
            asmIntentInfos.add(new AsmIntentInfo(activityInfo.packageName, activityInfo.name, "", null));
            int addedCounter = counter;
            state = ((addedCounter ^ 0x6d) + ((addedCounter & 0x6d) << 1)) % 128;
            return;
        }
        if (activityInfo.name.contains("samsung")) {
            asmIntentInfos.add(new AsmIntentInfo(activityInfo.packageName, activityInfo.name, "", null));
            return;
        }
        if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
            int debugNext = state + 121;
            counter = debugNext % 128;
            if (debugNext % 2 != 0) {
                throw null;
            }
        }
        int finalCounter = counter;
        state = (((finalCounter | 3) << 1) - (finalCounter ^ 3)) % 128;
    }

    /**
     * The name reported with every failure and with the discover result, taken from the
     * DISCOVER_RESULT constant of UafIntentType.
     */
    @NonNull
    @Override
    public final String getIntentTypeName() {
        int currentState = state;
        counter = ((currentState & 0x5d) + (currentState | 0x5d)) % 128;
        String dataString = UafIntentType.DISCOVER_RESULT.name();
        int resultState = state;
        int next = ((resultState | 7) << 1) - (resultState ^ 7);
        counter = next % 128;
        if (next % 2 != 0) {
            int unused = 93 / 0;
        }
        return dataString;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and type erasure makes the cast a
        // no-op. The original throwable, checked or not, therefore propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
