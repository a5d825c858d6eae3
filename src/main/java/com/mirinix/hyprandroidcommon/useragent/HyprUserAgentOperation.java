/*
 * Acts as a singleton facade that turns app-level requests into calls on the HyprUafUserAgent
 * singleton. Each perform method builds a fresh HyprUafOperationData, either from the shared data
 * model returned by HyprSetup.getHyprDataModel or from a HyprAppProfile the caller passes in. Most
 * methods check the negotiated relying-party version first and then wrap the caller's
 * HyprOperationCallback in a HyprUserAgentCallback before handing off. Precondition failures are
 * thrown as HyprException by some methods and reported through onFail by others, so callers must
 * handle both. The license device setup path also rewrites persistent profile data from the server
 * response, which may switch, create or reconfigure the current app profile.
 */
package com.mirinix.hyprandroidcommon.useragent;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobLicenseDeviceSetupResponseV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobLicenseDeviceSetupResponseV2;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprUafOobRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Operation Facade. Handles the flow of all the operations
 *
 */
@Keep
public final class HyprUserAgentOperation
{
    /**
     * Created lazily by getInstance and then reused. The class keeps no other state, so every
     * operation reads its inputs from the data model or from the arguments on each call.
     */
    private static HyprUserAgentOperation sInstance;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private HyprUserAgentOperation(){
    }

    /**
     * Caller-facing result callback. The user agent's HyprUserAgentCallback has an extra onSuccess
     * variant that carries a result object. Every wrapper in this class folds both variants into
     * the single onSuccess here or into onFail, so a caller never receives that result object.
     */
    @Keep
    public interface HyprOperationCallback
    {
        /**
         * The wrappers forward the activity that the user agent hands back to them, not the one
         * first given to the perform method.
         */
        void onSuccess(@NonNull HyprBaseActivity activity);
        /**
         * statusResult either comes unchanged from the user agent or is built in this class when a
         * version, input or response check fails. Results built here always carry
         * ResolveAction.CONTACT_SUPPORT.
         */
        void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult);
    }

    /**
     * Returns the singleton instance of this Class.
     *
     * @return class instance.
     */
    @NonNull
    public static HyprUserAgentOperation getInstance(){

        // The instance is created on the first call only; every later call returns that same
        // object.
        if (null == sInstance) {
            sInstance = new HyprUserAgentOperation();
        }
        return sInstance;
    }

    /**
     * Asks the user agent to cancel an authentication, using the data model's FIDO data and the
     * current app profile's user and persona. The negotiated version must be 4 or higher. Below
     * that, the method throws HyprException synchronously instead of calling cb.onFail, so callers
     * must catch the exception as well as handle the callback.
     */
    public final void performAuthenticationCancel(@NonNull final HyprBaseActivity activity,
                                                  @NonNull final HyprOperationCallback cb)
        throws HyprException
    {
        // The AAIDs of the current operation are cleared before the version check, so they end up
        // cleared even when the method then throws.
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        //Preconditions
        int negotiatedVersion = HyprSetup.getHyprDataModel(activity)
                .getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
        // Version gate. For example, a negotiated version of 4 or 5 builds and sends the cancel,
        // while 3 falls to the else branch and throws.
        if(negotiatedVersion >= 4) {
            // The wrapper maps both success variants to cb.onSuccess and passes failures through
            // unchanged.
            HyprUserAgentCallback hyprUserAgentCallback = wrapAuthenticationCancelCallback(cb);

            HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
            // The relying-party adapter wraps the same UafFidoData object that setFidoData
            // receives next, so the adapter and the operation see one shared FIDO state.
            hyprUafOperationData.setRelyingParty(
                    new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity)
                            .getUafFidoData()));
            hyprUafOperationData.setFidoData(HyprSetup.getHyprDataModel(activity)
                    .getUafFidoData());
            hyprUafOperationData.setHyprUserData(HyprSetup.getHyprDataModel(activity)
                    .getAppProfiles().getCurAppProfile().getCurUserProfile());
            hyprUafOperationData.setPersona(HyprSetup.getHyprDataModel(activity)
                    .getAppProfiles().getCurAppProfile().getHyprPersona());

            // The outcome of the cancel reaches the caller only through hyprUserAgentCallback;
            // this method itself returns nothing.
            getUafUserAgent().authenticationCancel(activity, hyprUafOperationData,
                    hyprUserAgentCallback);
        }
        else {
            //OOB not supported by this Relying Party
            final String errMessage = // intentional usage of string concat without sb
                    "performRegistrationCancel failed, current negotiated version does not support cancel";
            // Uses status type HYPR_UI_ADAPTER with codes 1307 and 114013, the same status every
            // version-4 gate in this class throws. The display text is loaded through the
            // activity's string resources.
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1307, errMessage,
                    114013,
                    activity.getString(R.string.hypr_error_display_server_api_version_too_low),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

        }
    }

    /**
     * Mirrors performAuthenticationCancel for a registration cancel. The version check is written
     * as an early throw, so anything below 4 never reaches the operation data or the user agent
     * call.
     */
    public final void performRegistrationCancel(@NonNull final HyprBaseActivity activity,
                                                @NonNull final HyprOperationCallback cb)
        throws HyprException
    {
        // AAIDs are cleared first, so they are also cleared when the version gate throws.
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        //Preconditions
        int negotiatedVersion = HyprSetup.getHyprDataModel(activity)
                .getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
        // A version below 4 throws. For example, 3 throws and 4 continues.
        if(negotiatedVersion < 4) {
            //OOB not supported by this Relying Party
            final String errMessage = // intentional usage of string concat without sb
                    "performRegistrationCancel failed, current negotiated version does not support cancel";
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1307, errMessage,
                    114013,
                    activity.getString(R.string.hypr_error_display_server_api_version_too_low),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The wrapper maps both success variants to cb.onSuccess and forwards failures unchanged.
        HyprUserAgentCallback hyprUserAgentCallback = wrapRegistrationCancelCallback(cb);

        // Operation data comes from the data model's FIDO data and from the current app profile's
        // user and persona. The persona is set here whether or not app profiles are enabled.
        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity)
                        .getUafFidoData()));
        hyprUafOperationData.setFidoData(HyprSetup.getHyprDataModel(activity)
                .getUafFidoData());
        hyprUafOperationData.setHyprUserData(HyprSetup.getHyprDataModel(activity)
                .getAppProfiles().getCurAppProfile().getCurUserProfile());
        hyprUafOperationData.setPersona(HyprSetup.getHyprDataModel(activity)
                .getAppProfiles().getCurAppProfile().getHyprPersona());

        // The cancel result reaches the caller only through hyprUserAgentCallback.
        getUafUserAgent().registrationCancel(activity, hyprUafOperationData,
                hyprUserAgentCallback);
    }

    /**
     * Starts an OOB device registration through the V2 user agent call. Its callback turns every
     * success into a failure. Both onSuccess variants call cb.onFail with code 1010 and display
     * code 116010, and only onFail forwards the user agent's own status. So this method never
     * calls cb.onSuccess. A version of 1 or lower is reported through cb.onFail rather than
     * thrown.
     */
    public final void performOobDeviceRegistration(@NonNull final HyprBaseActivity activity,
                                                   @NonNull final HyprOperationCallback cb)
        throws HyprException
    {

        HyprUserAgentCallback hyprUserAgentCallback = new HyprUserAgentCallback()
        {


            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                // A single-argument success is reported to the caller as a failure with a fixed
                // message.
                final String errMsg =
                        "performOobDeviceRegistration onSuccess not expected";
                cb.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1010, errMsg,
                        116010,
                        activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object response)
            {
                // A success that carries a response object is reported as failure too, with the
                // same codes as the single-argument variant but a different message.
                cb.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1010,
                        "performOobDeviceRegistration: not allowed on OOB Mobile",
                        116010,
                        activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }


            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                               @NonNull HyprStatusResult statusResult) {
                // Failures from the user agent are passed through untouched.
                cb.onFail(activity, statusResult);
            }
        };

        // The operation data is built before the version check, so it is created even when the
        // version check then fails.
        HyprUafOperationData hyprOpData = new HyprUafOperationData();
        hyprOpData.setRelyingParty(new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity)
                .getUafFidoData()));
        hyprOpData.setFidoData(HyprSetup.getHyprDataModel(activity).getUafFidoData());
        hyprOpData.setHyprUserData(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile());
        // When app profiles are disabled the persona stays unset on the operation data, unlike the
        // cancel operations, which always set it.
        if(HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled())
        {
            hyprOpData.setPersona(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());
        }
        final int negotiatedVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
        // Only versions above 1 use the V2 call. For example, 1 fails and 2 proceeds.
        if(negotiatedVersion > 1){
            getUafUserAgent().oobDeviceRegistrationV2(activity, hyprOpData, hyprUserAgentCallback);
        }
        else {//OOB not supported by this Relying Party
            final String errMessage = // intentional usage of string concat without sb
                    "performOobDeviceRegistration unsupported OOB Version: " + negotiatedVersion;
            // A version failure here goes through the callback, not through a thrown
            // HyprException.
            cb.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1020, errMessage,
                    116012,
                    activity.getString(R.string.hypr_error_display_uao_apiver_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Sets up a relying-party device over OOB for the profile the caller passes in, not the data
     * model's current profile. The OOB pin, channel id and push id are placed on the operation
     * data. Both success variants become cb.onSuccess, and failures pass through.
     */
    public final void performOobRpDeviceSetup(@NonNull final HyprBaseActivity activity,
                                              @NonNull String oobPin,
                                              @NonNull String channelId,
                                              @NonNull String pushId,
                                              @NonNull final HyprOperationCallback cb,
                                              @NonNull final HyprAppProfile curAppProfile)
        throws HyprException
    {
        HyprUserAgentCallback hyprUserAgentCallback = new HyprUserAgentCallback()
        {
            // A single-argument success goes straight to the caller.
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            // Any result object is dropped; the caller only learns that setup succeeded.
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            // Failures from the user agent are forwarded unchanged.
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };

        HyprUafOperationData hyprOpData = new HyprUafOperationData();
        // Every field is taken from curAppProfile, including its FIDO data for both the adapter
        // and fidoData, so this works on a profile that is not current in the data model.
        hyprOpData.setRelyingParty(new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprOpData.setFidoData(curAppProfile.getUafFidoData());
        hyprOpData.setHyprUserData(curAppProfile.getCurUserProfile());
        // The profile itself is attached as well, so the user agent receives the exact profile
        // being set up along with its parts.
        hyprOpData.setHyprAppProfile(curAppProfile);
        hyprOpData.setOobPin(oobPin);
        hyprOpData.setChannelId(channelId);
        hyprOpData.setPushId(pushId);
        hyprOpData.setPersona(curAppProfile.getHyprPersona());

        // The version is read from the passed profile, not from the data model's current profile.
        final int negotiatedVersion = curAppProfile.getNegotiatedRpVersion(activity);
        if(negotiatedVersion > 1)
        {
            // Event data is filled only on the version-passing path and before the V2 call. The
            // failure branch leaves events untouched.
            HyprSetup.getHyprDataModel(activity).getHyprEvents().populateCurHyprEvent(activity);
            getUafUserAgent().oobRpDeviceSetupV2(activity, hyprOpData, hyprUserAgentCallback);
        }
        else
        {
            // A version of 1 or lower is reported through the callback with codes 1020 and 116012.
            final String errMessage = "performOobRpDeviceSetup unsupported OOB Version: " + negotiatedVersion;
            cb.onFail(activity,
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1020, errMessage,
                            116012,
                            activity.getString(R.string.hypr_error_display_uao_apiver_invalid),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Sends the OOB pin for license device setup and, on success, stores the server's
     * relying-party settings into an app profile. The success handler dispatches on the response
     * type. A V1 response updates the current profile in place. A V2 response first chooses a
     * profile by switching, creating or reusing one, and then configures it. Persistent changes
     * happen before callback.onSuccess, so the caller sees the updated data model.
     */
    public final void performOobLicenseDeviceSetup(@NonNull final HyprBaseActivity activity,
                                                   @NonNull String oobPin,
                                                   @NonNull final HyprOperationCallback callback)
            throws HyprException
    {

        HyprUserAgentCallback hyprUserAgentCallback = new HyprUserAgentCallback()
        {

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity) {
                // This path expects a response object, so a success without one is reported as
                // failure with codes 1010 and 116010.
                final String errMsg =
                        "performOobLicenseDeviceSetup onSuccess not expected";
                callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1010, errMsg,
                        116010,
                        activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object response)
            {
                // Dispatch on the concrete response class. A null response fails both instanceof
                // tests and lands in the final else branch as an invalid-response failure.
                if(response instanceof ServerOobLicenseDeviceSetupResponseV1)
                {
                    try
                    {
                        ServerOobLicenseDeviceSetupResponseV1 oobLicenseDeviceSetupResponse = (ServerOobLicenseDeviceSetupResponseV1) response;

                        // V1 writes into whatever profile is current, with no lookup or switch:
                        // base URL, app id, display name and the V1 customer UI config.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().setBaseDomainUrl(activity, oobLicenseDeviceSetupResponse.getRpUrl());
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().setRpAppId(activity, oobLicenseDeviceSetupResponse.getRpAppId());
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().setRpDisplayName(activity, oobLicenseDeviceSetupResponse.getRpDisplayName());
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().setCustomerConfigV1(activity, oobLicenseDeviceSetupResponse.getServerOobUiConfigV1());

                        if(App.isShowDebug(activity, -1L))
                        {
                            final String debugStr = //intentional concat of string each time log is used so debug log comp can detect
                                    "sslOn: " + HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().isSslOn(activity) + "\n" +
                                            "responseRpUrl: " + oobLicenseDeviceSetupResponse.getRpUrl() + "\n" +
                                            "dataModelBaseDomainUrl: " + HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().getBaseDomainUrl(activity);
                        }

                        // When SSL is on, only the host part of the RP URL becomes the SSL
                        // pattern. new URL throws MalformedURLException for text without a known
                        // protocol, and the catch below handles that.
                        if(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().isSslOn(activity))
                        {
                            URL rpUrl = new URL(oobLicenseDeviceSetupResponse.getRpUrl());
                            String hostname = rpUrl.getHost();
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().setSslPattern(activity, hostname);
                        }

                        // SSL pins are stored whether or not SSL is on.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().setSslPins(activity, oobLicenseDeviceSetupResponse.getSslPins());

                        // The remote-device session moves to the VerifyCode state before the
                        // caller is told of success, so the caller's next step sees that state.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData()
                                .setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.VerifyCode);


                        //Give back control and allow caller to proceed/continue their operation
                        callback.onSuccess(activity);
                    } catch (MalformedURLException exc) {
                        // A malformed V1 URL is reported with codes 1016 and 114071. Unlike the V2
                        // path, no support log entry is written here.
                        final String errMsg = "performOobLicenseDeviceSetup V1 onSuccess exception: " + exc.toString();
                        HyprStatusResult exStatusResult = new HyprStatusResult(
                                HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                1016, errMsg,
                                114071,
                                activity.getString(R.string.hypr_error_display_malformed_url),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                        callback.onFail(activity, exStatusResult);
                    }
                    catch (HyprException hyprException) {
                        // A HyprException from the data-model setters is logged, and its own
                        // status result, not a new one, is forwarded to the caller.
                        String errMsg = "performOobLicenseDeviceSetup V1 onSuccess hyprException: " + hyprException.toString();
                        HyprSupportLog.addEntry(activity, 1L, errMsg,
                                "HYPR_CM_HyprUAOperation", 67585L,
                                hyprException);
                        callback.onFail(activity, hyprException.getStatusResult());
                    }
                }
                else if(response instanceof ServerOobLicenseDeviceSetupResponseV2)
                {
                    try
                    {
                        ServerOobLicenseDeviceSetupResponseV2 oobLicenseDeviceSetupResponse = (ServerOobLicenseDeviceSetupResponseV2) response;

                        // From here on the stripped URL is used for the profile lookup, the
                        // profile switch, the stored base URL and the SSL host. All four therefore
                        // see the same form of the URL.
                        String responseRpUrl = oobLicenseDeviceSetupResponse.getRpUrl();
                        //Ensure consistency with web/ios that strip the trailing slash
                        //True only if string is not "" and has trailing slash
                        if(!responseRpUrl.isEmpty() && responseRpUrl.endsWith("/"))
                        {
                            // Removes exactly one trailing slash. For example, "abc/" becomes
                            // "abc", "abc//" becomes "abc/", and "/" becomes "". An empty string
                            // is left alone by the isEmpty guard.
                            responseRpUrl = responseRpUrl.substring(0, responseRpUrl.length() - 1);
                        }

                        if(App.isShowDebug(activity, -1L))
                        {
                            String debugStr = //intentional concat of string each time log is used so debug log comp can detect
                                    "serverRpAppId: " + oobLicenseDeviceSetupResponse.getRpAppId() + "\n" +
                                            "serverRpDisplayName: " + oobLicenseDeviceSetupResponse.getRpDisplayName() + "\n" +
                                            "serverMachineType: " + oobLicenseDeviceSetupResponse.getMachineType() + "\n" +
                                            "datamodel rpBaseDomainUrl: " + HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().getRpUrlNoCheckNoTrailSlash() + "\n" +
                                            "datamodel rpAppId: " + HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().getRpAppId() + "\n" +
                                            "profileKeys: (" + HyprSetup.getHyprDataModel(activity).getAppProfiles().getAppProfileNames() + ")" + "\n";
                        }

                        // The lookup is by stripped RP URL plus RP app id. The initial OOB setup
                        // pin is read on the next line, before any switch or add, so it can be
                        // copied onto whichever profile is current afterwards.
                        final boolean appProfileExists = HyprSetup.getHyprDataModel(activity).getAppProfiles().isAppProfileExists(responseRpUrl, oobLicenseDeviceSetupResponse.getRpAppId());
                        //Taken from the AppProfile that was current before any switch
                        final String transferInitialOobDeviceSetupPin = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getInitialOobDeviceSetupPin();

                        // The version is read from the profile that is current before any switch.
                        int negotiatedVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
                        // Caps the version at 3 for the value stored on the session. For example,
                        // 5 becomes 3, while 2 and 3 stay unchanged.
                        if(negotiatedVersion > 3)
                        {
                            //the negotiated version is capped at 3 for this setup
                            negotiatedVersion = 3;
                        }

                        if(App.isShowDebug(activity, -1L))
                        {
                            String debugStr = //intentional concat of string each time log is used so debug log comp can detect;
                                    "appProfileExists: " + appProfileExists + "\n" +
                                            "negotiatedVersion: " + negotiatedVersion;
                        }

                        // There are three outcomes. A profile that already exists is switched to.
                        // When none exists and the current profile is valid, a new profile is
                        // added. When none exists and the current profile is not valid, the
                        // current profile is kept and reconfigured below.
                        if (!appProfileExists)
                        {
                            // The current profile counts as valid only when both its RP app id and
                            // its RP URL are non-empty. TextUtils.isEmpty treats null as empty.
                            final boolean isDataModelValid = !TextUtils.isEmpty(HyprSetup.getHyprDataModel(activity).getAppProfiles().
                                    getCurAppProfile().getUafFidoData().getRpAppId())
                                    && !TextUtils.isEmpty(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUafFidoData().getRpUrlNoCheckNoTrailSlash());
                            if(isDataModelValid) {
                                //New AppProfile - and Current is valid, so keep it and create a new AppProfile
                                if(App.isShowDebug(activity, -1L))
                                {
                                    String debugStr =
                                            "OOB New AppProfile - Current load is valid";
                                }
                                // The name comes from the server's display name. If "Name" is
                                // taken, it becomes "Name-2", then "Name-3", and so on.
                                String newAppProfileName = uniqueAppProfileName(activity, oobLicenseDeviceSetupResponse.getRpDisplayName());
                                if(App.isShowDebug(activity, -1L))
                                {
                                    String debugStr = //intentional concat of string each time log is used so debug log comp can detect;
                                            "addingAppProfileNewIdCreated: " + newAppProfileName;
                                }
                                // The server's machine type string is mapped through
                                // HyprRpAppType.getAppType before the profile is added.
                                HyprSetup.getHyprDataModel(activity).getAppProfiles().addAppProfile(activity, newAppProfileName,
                                        HyprRpAppType.getAppType(oobLicenseDeviceSetupResponse.getMachineType()));
                            }
                            else
                            {
                                //New AppProfile - and Current is not valid, so the current one gets configured below
                                if(App.isShowDebug(activity, -1L))
                                {
                                    String debugStr =
                                            "OOB New AppProfile - Current load is not valid";
                                }
                            }
                        }
                        else
                        {
                            if(App.isShowDebug(activity, -1L))
                            {
                                String debugStr =
                                        "OOB Existing AppProfile - SWITCHING CONTEXT TO THE SERVERS APPPROFILE.......";
                            }
                            // Makes the server's matching profile current, keyed by the same
                            // stripped URL and app id used for the existence check.
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().setCurAppProfile(activity, responseRpUrl, oobLicenseDeviceSetupResponse.getRpAppId());
                        }

                        //This will be an update operation for that response - reconfiguring the Fido
                        final HyprAppProfile curProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

                        // Copies the pin read before the branch onto the now-current profile, so
                        // it survives a profile switch or add.
                        curProfile.setInitialOobDeviceSetupPin(activity, transferInitialOobDeviceSetupPin);

                        if(App.isShowDebug(activity, -1L))
                        {
                            String debugStr = //intentional concat of string each time log is used so debug log comp can detect;
                                    "newServerRpUrl: " + responseRpUrl;
                        }

                        // Marks the profile as a RelayFido relying party, then overwrites URL, app
                        // id and display name with the server's values.
                        curProfile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.RelayFido);
                        curProfile.getUafFidoData().setBaseDomainUrl(activity, responseRpUrl);
                        curProfile.getUafFidoData().setRpAppId(activity, oobLicenseDeviceSetupResponse.getRpAppId());
                        curProfile.getUafFidoData().setRpDisplayName(activity, oobLicenseDeviceSetupResponse.getRpDisplayName());
                        // The name of the current profile is set to the RP app id.
                        curProfile.setAppProfileName(activity,oobLicenseDeviceSetupResponse.getRpAppId());
                        //Note not doing anything with servers custom ui adapter

                        if(curProfile.getUafFidoData().isSslOn(activity))
                        {
                            // Same host extraction as the V1 path, here on the stripped URL.
                            URL rpUrl = new URL(responseRpUrl);
                            String hostname = rpUrl.getHost();
                            curProfile.getUafFidoData().setSslPattern(activity, hostname);
                        }

                        // Pins are stored whether or not SSL is on.
                        curProfile.getUafFidoData().setSslPins(activity, oobLicenseDeviceSetupResponse.getSslPins());

                        //set the remote device to verify code step
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.VerifyCode);
                        // The capped version is stored on the session, and event data is then
                        // populated before success is reported.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobNegotiatedVersion(negotiatedVersion);
                        HyprSetup.getHyprDataModel(activity).getHyprEvents().populateCurHyprEvent(activity);

                        //Give back control and allow caller to proceed/continue their operation
                        callback.onSuccess(activity);

                    } catch (MalformedURLException exc) {
                        // A malformed V2 URL is written to the support log and then reported with
                        // codes 1016 and 114071.
                        final String errMsg = "performOobLicenseDeviceSetup V2 onSuccess exception: " + exc.toString();
                        HyprSupportLog.addEntry(activity, 1L, errMsg,
                                "HYPR_CM_HyprUAOperation", 67585L, exc);
                        HyprStatusResult exStatusResult = new HyprStatusResult(
                                HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                1016, errMsg,
                                114071,
                                activity.getString(R.string.hypr_error_display_malformed_url),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                        callback.onFail(activity, exStatusResult);
                    } catch (HyprException hyprException) {
                        // Data-model failures are logged and their own status result is passed to
                        // the caller.
                        String errMsg = "performOobLicenseDeviceSetup V2 onSuccess hyprException: " + hyprException.toString();
                        HyprSupportLog.addEntry(activity, 1L, errMsg,
                                "HYPR_CM_HyprUAOperation", 67585L,
                                hyprException);
                        callback.onFail(activity, hyprException.getStatusResult());
                    }
                }
                else
                {
                    // Neither V1 nor V2, null included, is reported with codes 1003 and 116011.
                    final String errMessage = "performOobLicenseDeviceSetup object not valid ServerOobLicenseDeviceSetupResponse" ;
                    callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1003, errMessage,
                            116011,
                            activity.getString(R.string.hypr_error_display_uao_licdevsetup_inst_invalid),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }

            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult) {
                // The caller is told of the failure first, and cleanup follows. If the current
                // remote device is missing or invalid, it is hard reset. A HyprException during
                // cleanup is only logged, since the caller already has its onFail.
                callback.onFail(activity, statusResult);
                //Clear the cur remote device if it is not valid

                try
                {
                    if(!HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isExistAndValidCurRemoteDevice()) {

                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().hardResetCurRemoteDevice(activity);
                    }
                }
                catch (HyprException hyprException)
                {
                    final String errMsg = "performOobLicenseDeviceSetup onFail hyprException: " + hyprException.toString();
                    HyprSupportLog.addEntry(activity, 1L, errMsg,
                            "HYPR_CM_HyprUAOperation", 67585L, hyprException);
                }
            }
        };

        // The request is built from the data model's state as it is before the call. Any profile
        // switch happens only later, in the success handler.
        HyprUafOperationData hyprOpData = new HyprUafOperationData();
        hyprOpData.setRelyingParty(new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity).getUafFidoData()));
        hyprOpData.setFidoData(HyprSetup.getHyprDataModel(activity).getUafFidoData());
        hyprOpData.setHyprUserData(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile());
        hyprOpData.setOobPin(oobPin);
        // The persona is attached only when app profiles are enabled.
        if(HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled())
        {
            hyprOpData.setPersona(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());
        }

        final int negotiatedVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
        // Versions above 1 use the V2 call. A version of 1 or lower is reported through the
        // callback, not thrown.
        if(negotiatedVersion > 1)
        {
            getUafUserAgent().oobLicenseDeviceSetupV2(activity, hyprOpData, hyprUserAgentCallback);
        }
        else
        {
            final String errMessage = "performOobLicenseDeviceSetup unsupported OOB Version: " + negotiatedVersion;
            callback.onFail(activity,
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1020, errMessage,
                            116012,
                            activity.getString(R.string.hypr_error_display_uao_apiver_invalid),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }


    }

    /**
     * Sends an OOB magic-link request with the pin. The persona is always set, whether or not app
     * profiles are enabled. The negotiated version must be 4 or higher, but a lower version goes
     * to callback.onFail with codes 1020 and 116012 instead of being thrown as in the cancel
     * methods.
     */
    public final void performOobMagicLink(@NonNull final HyprBaseActivity activity,
                                          @NonNull String oobPin,
                                          @NonNull final HyprOperationCallback callback)
    throws HyprException {

        HyprUafOperationData hyprOpData = new HyprUafOperationData();
        hyprOpData.setRelyingParty(new HyprUafOobRelyingPartyAdapter(
                HyprSetup.getHyprDataModel(activity).getUafFidoData()));
        hyprOpData.setFidoData(HyprSetup.getHyprDataModel(activity).getUafFidoData());
        hyprOpData.setHyprUserData(HyprSetup.getHyprDataModel(activity).getAppProfiles()
                .getCurAppProfile().getCurUserProfile());
        hyprOpData.setOobPin(oobPin);

        hyprOpData.setPersona(HyprSetup.getHyprDataModel(activity).getAppProfiles()
                .getCurAppProfile().getHyprPersona());


        final int negotiatedVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles()
                .getCurAppProfile().getNegotiatedRpVersion(activity);
        if(negotiatedVersion >= 4) {
            // The wrapper maps both success variants to callback.onSuccess.
            getUafUserAgent().oobMagicLinkV4(activity, hyprOpData, wrapOobMagicLinkCallback(callback));
        }
        else {
            final String errMessage = "performOobMagicLink unsupported OOB Version: " + negotiatedVersion;
            callback.onFail(activity,
                    new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                            1020, errMessage,
                            116012,
                            activity.getString(R.string.hypr_error_display_uao_apiver_invalid),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Runs a general UAF operation of the given requestType through the user agent's uafOperation.
     * At most one AAID may be given. Optional prefetch request, deregistration AAIDs, transaction
     * context and persona extra data are attached when present. A progress spinner may be shown
     * before the call.
     */
    @SuppressWarnings({"PMD.CyclomaticComplexity","PMD.NPathComplexity"})
    public final void performOperation(@NonNull final HyprBaseActivity activity, @NonNull final Request requestType,
                                       @Nullable List<String> aaidsList,
                                       @NonNull final HyprOperationCallback callback,
                                       @Nullable List<String> aaidsForDeregistration,
                                       @Nullable String transactionContext,
                                       @Nullable HyprPersonaExtraData personaExtraData,
                                       @Nullable String uafPrefetchRequest)
            throws HyprException
    {
        // Clears the current operation's AAIDs before validation, so they are cleared even if the
        // AAID check fails.
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();

        //Initialize common members of uaoperationdata
        HyprUserData userData = HyprSetup.getHyprDataModel(activity).getUserData();
        // Stays empty when aaidsList is null or has no items, so no specific AAID is requested.
        String aaidsRequestedProfile = "";

        // Check to confirm only one AAID, if it is passed in
        if(null != aaidsList) {
            // Exactly one item becomes the requested AAID, zero items keep "", and two or more
            // fail.
            if(aaidsList.size() == 1) {
                //If only one item, set it to the profile
                aaidsRequestedProfile = aaidsList.get(0);
            }
            else if (aaidsList.size() > 1){
                final String errMessage =
                        "performOperation failed. Non-policy matching multiple AAIDs passed in during registration or authentication is not supported.";
                callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1010, errMessage,
                        116020,
                        activity.getString(R.string.hypr_error_display_uao_fidoop_aaidlist_notsupported),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                // Returns before any operation data is built or any spinner is shown.
                return;
            }
        }

        //Initialize UAFData elements
        HyprUafOperationData hyprOperationData = new HyprUafOperationData(userData,
                requestType, HyprSetup.getHyprDataModel(activity).getUafFidoData(),
                aaidsRequestedProfile);

        // Only null is skipped, so an empty string is still set as the prefetch request.
        if(uafPrefetchRequest!=null){
            hyprOperationData.setPreFetchRequest(uafPrefetchRequest);
        }

        //Add the list of current registration dereg aaids to the deregaaids
        if(aaidsForDeregistration != null && !aaidsForDeregistration.isEmpty()) {
            // An empty deregistration list is treated the same as null and is not set.
            hyprOperationData.setDeregAaids(aaidsForDeregistration);
        }

        // Both null and "" are skipped by TextUtils.isEmpty.
        if(!TextUtils.isEmpty(transactionContext))
        {
            hyprOperationData.setTransactionContext(transactionContext);
        }

        //Show the Spinner
        if(HyprSetup.getHyprDataModel(activity).getUafFidoData().isOobEnabled() ){
            // With OOB enabled, the spinner shows only when a mobile-initiated machine unlock has
            // started, push authorization has not started, and a valid current remote device
            // exists. For example, an unlock that is already in push authorization shows no
            // spinner.
            if(userData.getRemoteDeviceDatas().getCurSessionData().isOobMobileInitiatedMachineUnlockStarted() &&
                    !userData.getRemoteDeviceDatas().getCurSessionData().isOobPushAuthorizationStarted() &&
                    userData.getRemoteDeviceDatas().isExistAndValidCurRemoteDevice()) {
                activity.displaySpinner(R.layout.hypr_common_view_progress_spinner);
            }
        }
        else
        {
            // Without OOB the spinner is always shown.
            activity.displaySpinner(R.layout.hypr_common_view_progress_spinner);
        }

        if(App.isShowDebug(activity, -1L))
        {
            HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled();
        }
        if(HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled())
        {
            if(App.isShowDebug(activity, -1L))
            {
                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona();
            }

            // Extra data, when given, is set on the persona returned by the current profile before
            // that persona is attached. With app profiles disabled, personaExtraData is ignored.
            HyprPersona hyprPersona = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona();
            if(null != personaExtraData){
                hyprPersona.setExtraData(personaExtraData);
            }
            hyprOperationData.setPersona(hyprPersona);
        }

        // Success handling depends on which variant the user agent calls. The single-argument
        // onSuccess always reaches the caller.
        getUafUserAgent().uafOperation(activity, hyprOperationData, new HyprUserAgentCallback(){

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity ) {
                callback.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object resultObj) {
                // With a result object, the caller is told of success only when the object is null
                // and the request is Authenticate or Register. Any other combination forwards
                // nothing to callback from this branch.
                if(resultObj==null){
                    if(requestType==Request.Authenticate ||
                            requestType==Request.Register){
                        callback.onSuccess(activity);
                    }
                }
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                               @NonNull HyprStatusResult statusResult) {
                // Failures pass through unchanged.
                callback.onFail(activity, statusResult);
            }
        });
    }

    /**
     * Asks the user agent for the machine status of the passed profile. No version check is made.
     * takeOnlyExistValidCurRdFidoToken is passed on as the use-API-endpoint-token flag.
     */
    public final void performMachineStatus(@NonNull final HyprBaseActivity activity,
                                           @NonNull final HyprOperationCallback cb,
                                           @NonNull final HyprAppProfile curAppProfile,
                                           boolean takeOnlyExistValidCurRdFidoToken)
        throws HyprException
    {
        // Clears the AAIDs on the data model's FIDO data, while the operation itself uses
        // curAppProfile's FIDO data.
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();

        HyprUserAgentCallback hyprUserAgentCallback = wrapMachineStatusCallback(cb);

        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprUafOperationData.setFidoData(curAppProfile.getUafFidoData());
        hyprUafOperationData.setPersona(curAppProfile.getHyprPersona());

        // Both the profile and its current user profile are attached, so the user agent can read
        // the machine state for that user.
        hyprUafOperationData.setHyprAppProfile(curAppProfile);

        //Getting the current state of the machine
        hyprUafOperationData.setHyprUserData(curAppProfile.getCurUserProfile());

        hyprUafOperationData.setUseApiEndpointToken(takeOnlyExistValidCurRdFidoToken);

        getUafUserAgent().machineStatus(activity, hyprUafOperationData, hyprUserAgentCallback);

    }


    /**
     * Wrapper for machine status. Both success variants become cb.onSuccess, and any result object
     * is dropped.
     */
    private HyprUserAgentCallback wrapMachineStatusCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity ) {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object resultObj) {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                               @NonNull HyprStatusResult statusResult) {
                cb.onFail(activity, statusResult);
            }
        };
    }

    /**
     * Wrapper for registration cancel. It forwards success and failure unchanged and drops any
     * result object.
     */
    private HyprUserAgentCallback wrapRegistrationCancelCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity,statusResult);
            }
        };
    }

    /**
     * Wrapper for authentication cancel, with the same pass-through mapping as the
     * registration-cancel wrapper.
     */
    private HyprUserAgentCallback wrapAuthenticationCancelCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }



    /**
     * Wrapper for workstation lock. Both success variants become cb.onSuccess.
     */
    private HyprUserAgentCallback wrapWorkstationLockCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }

    /**
     * Locks the workstation for the passed profile. A version below 4 throws HyprException before
     * anything is sent. The operation data mirrors machine status: FIDO data, persona, profile,
     * current user and the token flag.
     */
    public final void performWorkstationLock( @NonNull final HyprBaseActivity activity,
                                              @NonNull final HyprOperationCallback cb,
                                              @NonNull final HyprAppProfile curAppProfile,
                                              boolean takeOnlyExistValidCurRdFidoToken)
        throws HyprException
    {
        // AAIDs are cleared on the data model's FIDO data before the version check.
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        //Preconditions
        int negotiatedVersion = curAppProfile.getNegotiatedRpVersion(activity);
        // For example, a version of 3 throws and 4 proceeds.
        if(negotiatedVersion < 4) {
            //OOB not supported by this Relying Party
            final String errMessage = // intentional usage of string concat without sb
                    "performWorkstationLock failed, current negotiated version does not support workstation lock";
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1307, errMessage,
                    114013,
                    activity.getString(R.string.hypr_error_display_server_api_version_too_low),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        HyprUserAgentCallback hyprUserAgentCallback = wrapWorkstationLockCallback(cb);


        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprUafOperationData.setFidoData(curAppProfile.getUafFidoData());
        hyprUafOperationData.setPersona(curAppProfile.getHyprPersona());

        hyprUafOperationData.setHyprAppProfile(curAppProfile);
        //Getting the current state of the machine
        hyprUafOperationData.setHyprUserData(curAppProfile.getCurUserProfile());

        // The caller's flag controls whether only an existing, valid current remote-device FIDO
        // token is used, via the API endpoint token setting.
        hyprUafOperationData.setUseApiEndpointToken(takeOnlyExistValidCurRdFidoToken);

        getUafUserAgent().workstationLock(activity, hyprUafOperationData, hyprUserAgentCallback);

    }

    /**
     * Wrapper for push-token update, with pass-through mapping.
     */
    private HyprUserAgentCallback wrapUpdatePushTokenCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }

    /**
     * Sends a new push token for one user and remote device. It checks in order and throws at the
     * first failure: an empty token (1306 and 116018), then an invalid profile or FIDO data (1306
     * and 116019), then a remote-device version below 4 (1307 and 114013). No AAIDs are cleared in
     * this method.
     */
    public final void performUpdatePushToken(@NonNull final HyprBaseActivity activity,
                                  @NonNull final HyprOperationCallback cb,
                                  @NonNull String firebaseToken,
                                  @NonNull final HyprAppProfile curAppProfile,
                                  @NonNull final HyprUserProfile operatingUser,
                                  @NonNull final HyprRemoteDevice targetRemoteDevice)
        throws HyprException
    {

        //Precondition - no firebase token
        if(TextUtils.isEmpty(firebaseToken))
        {
            // Null and "" both fail this check, since it uses TextUtils.isEmpty.
            final String errMsg = "performUpdateFirebaseToken failed, empty Firebase Token";
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1306, errMsg,
                    116018,
                    activity.getString(R.string.hypr_error_display_uao_updatepushtoken_empty),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        //Verify the AppProfile and the FidoData is valid
        if(!curAppProfile.isValid() || !curAppProfile.getUafFidoData().isValid())
        {
            // Either the profile or its FIDO data being invalid is enough to fail.
            final String errMessage = "performUpdatePushToken failed, invalid AppProfile";
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1306, errMessage,
                    116019,
                    activity.getString(R.string.hypr_error_display_uao_updatepushtoken_apppro_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }



        //Check the version
        int negotiatedVersion = targetRemoteDevice.getOobNegotiatedVersion();
        // The version comes from the target remote device's stored OOB version, not from the
        // profile.
        if(negotiatedVersion < 4) {
            //OOB not supported by this Relying Party
            final String errMessage = // intentional usage of string concat without sb
                    "performUpdatePushToken failed, current negotiated version does not support update push token";
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1307, errMessage,
                    114013,
                    activity.getString(R.string.hypr_error_display_server_api_version_too_low),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        HyprUserAgentCallback hyprUserAgentCallback = wrapUpdatePushTokenCallback(cb);


        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprUafOperationData.setFidoData(curAppProfile.getUafFidoData());
        // The caller's operatingUser is used rather than the profile's current user.
        hyprUafOperationData.setHyprUserData(operatingUser);
        // The token is carried to the user agent as the push id.
        hyprUafOperationData.setPushId(firebaseToken);
        hyprUafOperationData.setPersona(curAppProfile.getHyprPersona());

        getUafUserAgent().updatePushToken(activity, hyprUafOperationData, hyprUserAgentCallback);

    }

    /**
     * Wrapper for feature refresh, with pass-through mapping.
     */
    private HyprUserAgentCallback wrapRefreshFeaturesCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }

    /**
     * Refreshes features for the passed profile and needs version 4 or higher, otherwise it
     * throws. Unlike the other profile-based operations, no user profile is set on the operation
     * data.
     */
    public final void performRefreshFeatures(@NonNull final HyprBaseActivity activity,
                                             @NonNull final HyprOperationCallback cb,
                                             @NonNull final HyprAppProfile curAppProfile)
            throws HyprException
    {
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        int negotiatedVersion = curAppProfile.getNegotiatedRpVersion(activity);
        // For example, a version of 3 throws and 4 proceeds.
        if(negotiatedVersion < 4) {
            //OOB not supported by this Relying Party
            final String errMessage = // intentional usage of string concat without sb
                    "performRefreshFeatures failed, current negotiated version does not support cancel";
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1307, errMessage,
                    114013,
                    activity.getString(R.string.hypr_error_display_server_api_version_too_low),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        HyprUserAgentCallback hyprUserAgentCallback = wrapRefreshFeaturesCallback(cb);

        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprUafOperationData.setFidoData(curAppProfile.getUafFidoData());
        hyprUafOperationData.setPersona(curAppProfile.getHyprPersona());

        hyprUafOperationData.setHyprAppProfile(curAppProfile);


        getUafUserAgent().features(activity, hyprUafOperationData, hyprUserAgentCallback);
    }


    /**
     * Wrapper for the pending authentication check, with pass-through mapping.
     */
    private HyprUserAgentCallback wrapPendingAuthCheckCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }

    /**
     * Checks for a pending authentication on the passed profile. It needs version 4 or higher and
     * throws below that. The profile and its current user are both attached.
     */
    public final void performPendingAuthenticationCheck(@NonNull final HyprBaseActivity activity,
                                                        @NonNull final HyprOperationCallback cb,
                                                        @NonNull final HyprAppProfile curAppProfile)
                throws HyprException
    {
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        //Preconditions
        int negotiatedVersion = curAppProfile.getNegotiatedRpVersion(activity);
        // For example, a version of 3 throws and 4 proceeds.
        if(negotiatedVersion < 4) {
            //OOB not supported by this Relying Party
            final String errMessage = // intentional usage of string concat without sb
                    "performPendingAuthenticationCheck failed, current negotiated version does not support pending authentication check";
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1307, errMessage,
                    114013,
                    activity.getString(R.string.hypr_error_display_server_api_version_too_low),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        HyprUserAgentCallback hyprUserAgentCallback = wrapPendingAuthCheckCallback(cb);

        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprUafOperationData.setFidoData(curAppProfile.getUafFidoData());
        hyprUafOperationData.setPersona(curAppProfile.getHyprPersona());
        hyprUafOperationData.setHyprAppProfile(curAppProfile);
        hyprUafOperationData.setHyprUserData(curAppProfile.getCurUserProfile());


        getUafUserAgent().pendingAuthenticationCheck(activity, hyprUafOperationData, hyprUserAgentCallback);
    }


    /**
     * Wrapper for unlock completion, with pass-through mapping.
     */
    private HyprUserAgentCallback wrapUnlockCompleteCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }

    /**
     * Completes a workstation unlock for the passed profile. No AAIDs are cleared. The operation
     * data is built before the version check, and a version of 1 or lower fails through cb.onFail
     * with codes 1020 and 116012 rather than being thrown.
     */
    public final void performWorkstationUnlockComplete(@NonNull final HyprBaseActivity activity,
                                                       @NonNull final HyprOperationCallback cb,
                                                       @NonNull final HyprAppProfile curAppProfile,
                                                       boolean takeOnlyExistValidCurRdFidoToken)
        throws HyprException
    {
        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprUafOperationData.setFidoData(curAppProfile.getUafFidoData());
        hyprUafOperationData.setHyprUserData(curAppProfile.getCurUserProfile());
        hyprUafOperationData.setHyprAppProfile(curAppProfile);
        hyprUafOperationData.setPersona(curAppProfile.getHyprPersona());
        hyprUafOperationData.setUseApiEndpointToken(takeOnlyExistValidCurRdFidoToken);
        
        //Unlock Complete requires V2, not supported on V1
        int negotiatedVersion = curAppProfile.getNegotiatedRpVersion(activity);
        // Versions above 1 use the V2 call. For example, 1 fails and 2 proceeds.
        if(negotiatedVersion > 1)
        {
            getUafUserAgent().workstationUnlockCompleteV2(activity, hyprUafOperationData, wrapUnlockCompleteCallback(cb));
        }
        else
        {
            final String errMessage = "performWorkstationUnlockComplete unsupported OOB Version: " + negotiatedVersion;
            cb.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1020, errMessage,
                    116012,
                    activity.getString(R.string.hypr_error_display_uao_apiver_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        
    }


    /**
     * Wrapper for workstation unlock, with pass-through mapping.
     */
    private HyprUserAgentCallback wrapWorkstationUnlockCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }

    /**
     * Starts a workstation unlock for the passed profile with no version check. The token flag is
     * passed through as in lock and machine status.
     */
    public final void performWorkstationUnlock(@NonNull final HyprBaseActivity activity,
                                               @NonNull final HyprOperationCallback cb,
                                               @NonNull final HyprAppProfile curAppProfile,
                                               boolean takeOnlyExistValidCurRdFidoToken)
            throws HyprException
    {
        // AAIDs are cleared on the passed profile's FIDO data, not on the data model's as most
        // other methods do.
        curAppProfile.getUafFidoData().resetCurrentOpAaids();

        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(curAppProfile.getUafFidoData()));
        hyprUafOperationData.setFidoData(curAppProfile.getUafFidoData());
        hyprUafOperationData.setHyprUserData(curAppProfile.getCurUserProfile());
        hyprUafOperationData.setHyprAppProfile(curAppProfile);
        hyprUafOperationData.setPersona(curAppProfile.getHyprPersona());
        hyprUafOperationData.setUseApiEndpointToken(takeOnlyExistValidCurRdFidoToken);

        getUafUserAgent().workstationUnlock(activity, hyprUafOperationData, wrapWorkstationUnlockCallback(cb));
    }

    /**
     * Cancels a workstation unlock using the data model's FIDO data and current user. The persona
     * is added only when app profiles are enabled. Both success variants become cb.onSuccess.
     */
    public final void performWorkstationUnlockCancel(@NonNull final HyprBaseActivity activity,
                                                     @NonNull final HyprOperationCallback cb,
                                                     boolean useApiEndpointToken)
        throws HyprException
    {
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        HyprUserAgentCallback hyprUserAgentCallback = new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity){
                cb.onSuccess(activity);
            }
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object resultObj){
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                               @NonNull HyprStatusResult statusResult) {
                cb.onFail(activity, statusResult);
            }
        };

        HyprUafOperationData hyprOpData = new HyprUafOperationData();
        hyprOpData.setRelyingParty(new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity)
                .getUafFidoData()));
        hyprOpData.setFidoData(HyprSetup.getHyprDataModel(activity).getUafFidoData());
        hyprOpData.setHyprUserData(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile());

        if(HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled())
        {
            hyprOpData.setPersona(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());
        }
        // The caller's flag is passed through unchanged as the endpoint-token setting.
        hyprOpData.setUseApiEndpointToken(useApiEndpointToken);

        getUafUserAgent().workstationUnlockCancel(activity, hyprOpData, hyprUserAgentCallback);
    }


    /**
     * Performs an offline workstation unlock by replaying the UAF request stored on the current
     * remote device as the prefetch request of an Authenticate operation. A missing remote device
     * or an empty stored request throws HyprException before the user agent is called.
     */
    public final void performWorkstationOfflineUnlock(@NonNull final HyprBaseActivity activity,
                                               @NonNull final HyprOperationCallback cb)
        throws HyprException
    {
        // Cleared first, so the AAIDs are reset even if a check below throws.
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        
        //Set up the operation Data
        HyprRemoteDevice curRemoteDevice = HyprSetup.getHyprDataModel(activity)
                .getAppProfiles().getCurAppProfile().getCurUserProfile()
                .getRemoteDeviceDatas().getCurRemoteDevice();
        // Throws with codes 1305 and 116013 before the callback wrapper is built.
        if(curRemoteDevice == null)
        {
            final String errMessage = "performWorkstationOfflineUnlock curRemoteDevice null";
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305, errMessage,
                    116013,
                    activity.getString(R.string.hypr_error_display_uao_offunlock_rd_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        
        HyprUserAgentCallback hyprUserAgentCallback = new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
        
        //Make the actual offlineUnlock call
        HyprUafOperationData hyprUafOperationData = new HyprUafOperationData();
        hyprUafOperationData.setRelyingParty(
                new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity).getUafFidoData()));
        hyprUafOperationData.setFidoData(HyprSetup.getHyprDataModel(activity).getUafFidoData());
        hyprUafOperationData.setHyprUserData(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile());
        // The request type is fixed to Authenticate, because the stored request is sent as an
        // authentication.
        hyprUafOperationData.setRequest(Request.Authenticate);


        final String offlineUnlockUafRequest = curRemoteDevice.getOfflineUnlockUafRequest();
        if(App.isShowDebug(activity, -1L))
        {
            String debug = "curAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice().getOfflineUnlockUafRequest(): " + offlineUnlockUafRequest;
        }

        // Null or "" throws with codes 1305 and 116014.
        if(TextUtils.isEmpty(offlineUnlockUafRequest))
        {
            //The offline unlock request is prerequisite info that must already be present on the remote device
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1305,
                    "performWorkstationOfflineUnlock OfflineUnlockUafRequest empty",
                    116014,
                    activity.getString(R.string.hypr_error_display_uao_offunlock_prereq_emtpy),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The stored request becomes the prefetch request, so the user agent works from it rather
        // than fetching a new one.
        hyprUafOperationData.setPreFetchRequest(offlineUnlockUafRequest);
        if(HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled())
        {
            hyprUafOperationData.setPersona(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());
        }
        
        

        getUafUserAgent().workstationOfflineUnlock(activity, hyprUafOperationData, hyprUserAgentCallback);
    }


    /**
     * Wrapper for the magic link, used by performOobMagicLink, with pass-through mapping.
     */
    private HyprUserAgentCallback wrapOobMagicLinkCallback(@NonNull final HyprOperationCallback cb) {

        return new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity,  @Nullable Object resultObj)
            {
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,  @NonNull HyprStatusResult statusResult)
            {
                cb.onFail(activity, statusResult);
            }
        };
    }


    /**
     * Deregisters the remote-device records named by remoteDeviceDataDbIds through the user
     * agent's website deregistration call. The operation uses the data model's current state, and
     * the persona is set only when app profiles are enabled.
     */
    public final void performWebsiteDeregister(@NonNull final HyprBaseActivity activity,
                                               @NonNull final HyprOperationCallback cb,
                                               @NonNull List<String> remoteDeviceDataDbIds,
                                               boolean useApiEndpointToken)
        throws HyprException
    {
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        HyprUserAgentCallback hyprUserAgentCallback = new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity){
                cb.onSuccess(activity);

            }
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object resultObj){
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                               @NonNull HyprStatusResult statusResult) {
                cb.onFail(activity, statusResult);
            }
        };

        HyprUafOperationData hyprOpData = new HyprUafOperationData();
        hyprOpData.setRelyingParty(new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity)
                .getUafFidoData()));
        hyprOpData.setFidoData(HyprSetup.getHyprDataModel(activity).getUafFidoData());
        hyprOpData.setHyprUserData(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile());
        // The list is handed over as given; no empty or duplicate checks are made here.
        hyprOpData.setRemoteDeviceDataDbIds(remoteDeviceDataDbIds);


        if(HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled())
        {
            hyprOpData.setPersona(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());
        }

        hyprOpData.setUseApiEndpointToken(useApiEndpointToken);
        
        getUafUserAgent().websiteDeregister(activity, hyprOpData, hyprUserAgentCallback);
        
    }


    /**
     * Same setup as performWebsiteDeregister, but it calls the user agent's workstation
     * deregistration.
     */
    public final void performWorkstationDeregister(@NonNull final HyprBaseActivity activity,
                                                   @NonNull final HyprOperationCallback cb,
                                                   @NonNull List<String> remoteDeviceDataDbIds,
                                                   boolean useApiEndpointToken)
        throws HyprException
    {
        HyprSetup.getHyprDataModel(activity).getUafFidoData().resetCurrentOpAaids();
        HyprUserAgentCallback hyprUserAgentCallback = new HyprUserAgentCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity){
                cb.onSuccess(activity);

            }
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @Nullable Object resultObj){
                cb.onSuccess(activity);
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity,
                               @NonNull HyprStatusResult statusResult) {
                cb.onFail(activity, statusResult);
            }
        };

        HyprUafOperationData hyprOpData = new HyprUafOperationData();
        hyprOpData.setRelyingParty(new HyprUafOobRelyingPartyAdapter(HyprSetup.getHyprDataModel(activity)
                .getUafFidoData()));
        hyprOpData.setFidoData(HyprSetup.getHyprDataModel(activity).getUafFidoData());
        hyprOpData.setHyprUserData(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile());
        // The list is passed through without checks.
        hyprOpData.setRemoteDeviceDataDbIds(remoteDeviceDataDbIds);

        if(HyprSetup.getHyprDataModel(activity).isAppProfilesEnabled())
        {
            hyprOpData.setPersona(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprPersona());
        }
        hyprOpData.setUseApiEndpointToken(useApiEndpointToken);

        getUafUserAgent().workstationDeregister(activity, hyprOpData, hyprUserAgentCallback);
    }

    /**
     * Starts the search at 1, so the first suffixed name tried is "-2".
     */
    @SuppressWarnings({"PMD.NPathComplexity", "PMD.CyclomaticComplexity"})
    private String uniqueAppProfileName(@NonNull Context context, @NonNull String name)
    {
        return uniqueAppProfileName(context, name, 1);
    }

    // Returns name if it is free, else the first free "name-N" with N above increment
    @SuppressWarnings({"PMD.NPathComplexity", "PMD.CyclomaticComplexity"})
    private String uniqueAppProfileName(@NonNull Context context, @NonNull String name, int increment)
    {
        // Worked example with name "Acme" and increment 1. If "Acme" is free it is returned at
        // once. If "Acme" is taken, "Acme-2" is built, and the loop continues only while the
        // candidate is also taken. So with "Acme" and "Acme-2" both taken, the result is "Acme-3".
        String candidate;
        do
        {
            // The base name is checked again on every pass, so it is returned whenever it is free
            // at the time of the check.
            if (!HyprSetup.getHyprDataModel(context).getAppProfiles().isAppProfileExists(name))
            {
                return name;
            }
            increment++;
            // The counter is incremented before the candidate is built, which is why a start of 1
            // gives "-2" first.
            candidate = name + "-" + increment;
        }
        while (HyprSetup.getHyprDataModel(context).getAppProfiles().isAppProfileExists(candidate));
        return candidate;

    }

    /**
     * Returns HyprUafUserAgent.getInstance() on each call instead of keeping a reference here.
     */
    private static HyprUafUserAgent getUafUserAgent()
    {
        return HyprUafUserAgent.getInstance();
    }

}
