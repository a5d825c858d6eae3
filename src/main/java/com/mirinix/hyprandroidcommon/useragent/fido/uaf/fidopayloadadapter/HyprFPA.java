/*
 * Builds serialized registration, authentication and deregistration messages. Each method hands
 * its inputs to a new RegisterOperation, AuthenticateOperation or DeregisterOperation and returns
 * the resulting JSON as a string. The three request builders also read an app-level override flag
 * through HyprAppProperties and the current app profile's negotiated RP version from HyprSetup's
 * data model. A JSONException is optionally logged and then rethrown as a HyprException with a
 * user-agent status, a localized display message and a contact-support action. Two static counters
 * are shared by all instances and calls, and their updates keep stateA even and stateB odd.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidopayloadadapter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.AuthenticateOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.DeregisterOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.RegisterOperation;

import java.util.List;

import org.json.JSONException;

/**
 * Implementation of {@link HyprFPAInterface}.
 */
@Keep
public final class HyprFPA implements HyprFPAInterface
{
   /**
    * Static, so it is shared by every instance and call. It starts at 0 and is only ever set to
    * stateB plus an odd constant, mod 128, so with stateB odd it stays even (stateB 1 gives (1 +
    * 55) % 128 = 56).
    */
   private static int stateA = 0;

   /**
    * The tag used by Log.e on JSON failures; every instance holds the same value,
    * "HYPR_CM_HyprFPA".
    */
   private final String logTag = "HYPR_CM_" + HyprFPA.class.getSimpleName();

   /**
    * Starts at 1 and is only ever set to stateA plus an odd constant, mod 128, so it stays odd
    * while stateA stays even.
    */
   private static int stateB = 1;

   /**
    * Builds the registration request from user, account, policy tag, both override flags, the
    * optional remote device and session data, and the negotiated RP version. The operation's JSON
    * result is returned as a string, or a HyprException is thrown if the JSON step fails.
    */
   @Override
   public String getRegisterRequest(
         @NonNull Context context,
         @NonNull String userName,
         @NonNull String accountName,
         @NonNull String authenticatorPolicyTag,
         boolean localPolicyOverride,
         boolean getFromPolicy,
         @Nullable HyprRemoteDevice remoteDevice,
         @Nullable HyprSessionData sessionData)
         throws HyprException
   {
      String serializedRegRequest;
      try {
         RegisterOperation registerOperation = new RegisterOperation();
         // The first boolean is the app-level override read from the hypr_local_policy_override
         // string resource, passed alongside the caller's localPolicyOverride. The RP version
         // lookup needs HyprSetup's data model to have a current app profile.
         serializedRegRequest = registerOperation.getInitialRequest(
               context,
               userName,
               accountName,
               authenticatorPolicyTag,
               (new HyprAppProperties(context))
                     .isStringResIdOverrideEnabled(context, R.string.hypr_local_policy_override),
               localPolicyOverride,
               getFromPolicy,
               remoteDevice,
               sessionData,
               HyprSetup.getHyprDataModel(context)
                     .getAppProfiles()
                     .getCurAppProfile()
                     .getNegotiatedRpVersion(context))
               .toString();
      } catch (JSONException jsonExc) {
         String errMsg = "getRegisterRequest exception " + jsonExc.toString();

         // Logging depends on App.isShowRelease with this code; the HyprException below is thrown
         // either way.
         if (App.isShowRelease(context, 66561L)) {
            Log.e(logTag, errMsg, jsonExc);
         }

         // The JSONException is not attached as the cause, so its text reaches callers only
         // through errMsg. The text shown to the user comes from the
         // hypr_error_display_fpa_json_exception resource.
         throw new HyprException(
               new HyprStatusResult(
                     HyprStatusResult.StatusType.HYPR_USER_AGENT,
                     1004,
                     errMsg,
                     114140,
                     context.getString(R.string.hypr_error_display_fpa_json_exception),
                     HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
      }

      // Runs only on success. Because stateB is odd, stateA becomes even, for example (1 + 55) %
      // 128 = 56.
      stateA = (stateB + 55) % 128;

      return serializedRegRequest;
   }

   /**
    * Builds the registration completion response from the server challenge via
    * RegisterOperation.getCompRespJson. Unlike the request methods, it reads no app properties and
    * no RP version.
    */
   @Override
   public String getRegisterResponse(
         @NonNull Context context,
         @NonNull String challenge,
         boolean processLocationTag,
         boolean localPolicyOverride,
         @NonNull String username)
         throws HyprException
   {
      String serializedRegResponse;
      try {
         RegisterOperation registerOperation = new RegisterOperation();
         serializedRegResponse = registerOperation.getCompRespJson(
               context,
               challenge,
               processLocationTag,
               localPolicyOverride,
               username)
               .toString();
      } catch (JSONException jsonExc) {
         String errMsg = "getRegisterRequest exception " + jsonExc.toString();

         if (App.isShowRelease(context, 66561L)) {
            Log.e(logTag, errMsg, jsonExc);
            // This update runs only on failure with logging enabled, just before the throw. An odd
            // stateB keeps stateA even.
            stateA = (stateB + 35) % 128;
         }

         throw new HyprException(
               new HyprStatusResult(
                     HyprStatusResult.StatusType.HYPR_USER_AGENT,
                     1004,
                     errMsg,
                     114140,
                     context.getString(R.string.hypr_error_display_fpa_json_exception),
                     HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
      }

      return serializedRegResponse;
   }

   /**
    * Builds the authentication request, including transaction data, its display status and the
    * transaction confirmation policy flag. It uses the same override flag and RP version lookups
    * as the registration request.
    */
   @Override
   public String getAuthenticateRequest(
         @NonNull Context context,
         @NonNull String userName,
         @Nullable String who,
         @NonNull String tag,
         @NonNull String data,
         @NonNull String tcDisplayStatus,
         boolean txConfPolicy,
         boolean matchDcOnly,
         @Nullable HyprRemoteDevice remoteDevice,
         @Nullable HyprSessionData sessionData)
         throws HyprException
   {
      String serializedAuthRequest;
      try {
         AuthenticateOperation authOperation = new AuthenticateOperation();
         serializedAuthRequest = authOperation.getInitialRequest(
               context,
               userName,
               who,
               tag,
               data,
               tcDisplayStatus,
               (new HyprAppProperties(context))
                     .isStringResIdOverrideEnabled(context, R.string.hypr_local_policy_override),
               txConfPolicy,
               matchDcOnly,
               remoteDevice,
               sessionData,
               "",
               HyprSetup.getHyprDataModel(context)
                     .getAppProfiles()
                     .getCurAppProfile()
                     .getNegotiatedRpVersion(context))
               .toString();
      } catch (JSONException jsonExc) {
         String errMsg = "getRegisterRequest exception " + jsonExc.toString();

         if (App.isShowRelease(context, 66561L)) {
            Log.e(logTag, errMsg, jsonExc);
            // From an even stateA, stateB becomes odd, for example (56 + 63) % 128 = 119.
            stateB = (stateA + 63) % 128;
         }

         throw new HyprException(
               new HyprStatusResult(
                     HyprStatusResult.StatusType.HYPR_USER_AGENT,
                     1004,
                     errMsg,
                     114140,
                     context.getString(R.string.hypr_error_display_fpa_json_exception),
                     HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
      }

      return serializedAuthRequest;
   }

   /**
    * Turns the auth message into the authentication completion response via
    * AuthenticateOperation.getCompRespJson, then advances stateB from stateA.
    */
   @Override
   public String getAuthenticateResponse(
         @NonNull Context context,
         @NonNull String username,
         boolean processLocationTag,
         boolean localPolicyOverride,
         @NonNull String auth)
         throws HyprException
   {
      String serializedAuthResponse;
      try {
         AuthenticateOperation authOperation = new AuthenticateOperation();

         serializedAuthResponse = authOperation.getCompRespJson(
               context,
               username,
               processLocationTag,
               localPolicyOverride,
               auth)
               .toString();

      } catch (JSONException JsonExc) {
         String errMsg = "getRegisterRequest exception " + JsonExc.toString();

         if (App.isShowRelease(context, 66561L)) {
            Log.e(logTag, errMsg, JsonExc);
         }

         throw new HyprException(
               new HyprStatusResult(
                     HyprStatusResult.StatusType.HYPR_USER_AGENT,
                     1004,
                     errMsg,
                     114140,
                     context.getString(R.string.hypr_error_display_fpa_json_exception),
                     HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
      }

      // stateA always stays even, so this branch is never taken
      int nextState = stateA + 7;
      // Worked example: stateA 56 gives nextState 63 and stateB 63, so the check fails and the
      // string is returned. A throw null would surface as a NullPointerException.
      stateB = nextState % 128;
      if (nextState % 2 == 0) {
         throw null;
      }

      return serializedAuthResponse;
   }

   /**
    * Builds a deregistration request from the user name, the optional verification method tags,
    * the DeregAaidKey list, the who and when values, both override flags, the optional remote
    * device and the negotiated RP version. No session data is passed here.
    */
   @Override
   public String getDeregister(
         @NonNull Context context,
         @NonNull String username,
         @Nullable List<String> userVerificationMethodTags,
         @NonNull List<DeregAaidKey> deregAAIDKeyIDs,
         @NonNull String who,
         @NonNull String when,
         boolean localPolicyOverride,
         boolean processFromPolicy,
         @Nullable HyprRemoteDevice remoteDevice)
         throws HyprException
   {
      String serializedDeregRequest;
      try {
         DeregisterOperation deregisterOperation = new DeregisterOperation();
         serializedDeregRequest = deregisterOperation.getInitialRequest(
               context,
               username,
               userVerificationMethodTags,
               deregAAIDKeyIDs,
               who,
               when,
               (new HyprAppProperties(context))
                     .isStringResIdOverrideEnabled(context, R.string.hypr_local_policy_override),
               localPolicyOverride,
               processFromPolicy,
               remoteDevice,
               HyprSetup.getHyprDataModel(context)
                     .getAppProfiles()
                     .getCurAppProfile()
                     .getNegotiatedRpVersion(context))
               .toString();
      } catch (JSONException jsonExc) {
         String errMsg = "getRegisterRequest exception " + jsonExc.toString();

         if (App.isShowRelease(context, 66561L)) {
            Log.e(logTag, errMsg, jsonExc);
            // From an odd stateB, stateA stays even, for example (119 + 29) % 128 = 20.
            stateA = (stateB + 29) % 128;
         }

         throw new HyprException(
               new HyprStatusResult(
                     HyprStatusResult.StatusType.HYPR_USER_AGENT,
                     1004,
                     errMsg,
                     114140,
                     context.getString(R.string.hypr_error_display_fpa_json_exception),
                     HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
      }

      // stateA always stays even, so this branch is never taken
      int nextState = stateA + 13;
      // With stateA 20, nextState is 33 and stateB becomes 33, which is odd, so the serialized
      // request is returned.
      stateB = nextState % 128;
      if (nextState % 2 == 0) {
         throw null;
      }

      return serializedDeregRequest;
   }

}
