/*
 * A base relying-party adapter whose request methods are empty hooks, plus shared request
 * bookkeeping and error reporting for subclasses. One RxJava subscription slot and one in-progress
 * flag are static, so every adapter instance reads and changes the same pair. resetDisposable,
 * cancelRequest and onDestroy all act on that shared slot. reportError turns any failure into a
 * HyprStatusResult, refining it from an HTTP error body when there is one, and always hands it to
 * the caller's callback.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerErrorResponse;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import io.reactivex.disposables.Disposable;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Base relying party adapter whose requests do nothing; subclasses override the calls they support.
 */
@Keep
public class BaseFidoRelyingPartyAdapter implements Serializable {
    /**
     * Java serialization compares this id when reading an instance back, so changing it makes
     * previously serialized adapters fail to load.
     */
    private static final long serialVersionUID = 42L;
    /**
     * Set once per instance from the runtime class, so a subclass named FooAdapter logs under
     * "HYPR_CM_FooAdapter".
     */
    private final String logTag;
    /**
     * Package-private, so only code in this package, including same-package subclasses, reads the
     * FIDO data directly.
     */
    HyprUafFidoData endpoints;
    /**
     * Static fields are not written by Java serialization, so this slot is neither saved nor
     * restored with an adapter and is shared by all instances.
     */
    static Disposable requestDisposable;
    /**
     * Public and static, so any code can set it; in the code here only the constructor writes it
     * (to false) and onDestroy reads it.
     */
    public static boolean requestInProgress;

    /**
     * Creates an adapter for the given FIDO data and marks the adapter as not in use.
     * @param fidoData the FIDO data this adapter works with
     */
    public BaseFidoRelyingPartyAdapter(@NonNull HyprUafFidoData fidoData) {
        logTag = "HYPR_CM_" + getClass().getSimpleName();
        this.endpoints = fidoData;
        // requestInProgress is static, so constructing any adapter clears the flag for every existing adapter
        // too.
        requestInProgress = false;
    }

    public static Disposable getDisposable() {
        return requestDisposable;
    }

    public static boolean isInUse() {
        return requestInProgress;
    }

    /**
     * Same result as isInUse; it only delegates.
     */
    public static boolean isIsInUse() {
        return isInUse();
    }

    /**
     * Overwrites the slot without disposing whatever it held before.
     */
    public static void setDisposable(Disposable disposable) {
        BaseFidoRelyingPartyAdapter.requestDisposable=disposable;
    }

    /**
     * Because the slot is static, this disposes the subscription stored by whichever adapter set
     * it last, not necessarily one started by this instance.
     */
    public void cancelRequest() {
        resetDisposable();
    }

    /**
     * First step of every send. It touches neither the in-progress flag nor the stored
     * subscription, which each send replaces itself.
     */
    void prepareRequest() {
        App.isDebug();
    }

    public void onDeregisterComplete() {
    }

    public void onDeregisterFail() {
    }

    public void onDestroy() {
        App.isDebug();

        // While requestInProgress is true the shared subscription survives this adapter's destruction, so an
        // in-flight request can still complete.
        if (!requestInProgress) {
            resetDisposable();
        }
    }

    public void onOobFidoDeregisterComplete() {
    }

    public void onOobFidoDeregisterFail() {
    }

    /**
     * In this class the send methods do nothing: the callback is never called and no HyprException
     * is thrown; only an override gives them behaviour.
     */
    public void sendAudit(Activity context, BaseJsonObjectCallback consumesAnchor, JsonArray auditEvents, String accountKey) throws HyprException {
    }

    public void sendAuthenticationCancel(Activity context, BaseJsonObjectCallback consumesAnchor, String token) throws HyprException {
    }

    public void sendAuthenticationRequest(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendAuthenticationResponse(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendBrowserDeregister(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String token, String accountKey) throws HyprException {
    }

    public void sendDeregisterRequest(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendFeatures(Activity context, BaseJsonObjectCallback consumesAnchor, String lang, String magicLink) throws HyprException {
    }

    public void sendOobDeviceRegistrationV2(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String url) throws HyprException {
    }

    public void sendOobDeviceRegistrationV3(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String url) throws HyprException {
    }

    public void sendOobFidoAuthenticationRequest(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String url) throws HyprException {
    }

    public void sendOobFidoAuthenticationResponse(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String url) throws HyprException {
    }

    public void sendOobFidoDeregisterRequest(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String url) throws HyprException {
    }

    public void sendOobFidoRegistrationRequest(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String url) throws HyprException {
    }

    public void sendOobFidoRegistrationResponse(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String url) throws HyprException {
    }

    public void sendOobLicenseDeviceSetupV2(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendOobMagicLinkV4(@NonNull Activity context, BaseJsonObjectCallback consumesAnchor, String magicToken, String magicId) throws HyprException {
    }

    public void sendOobRpDeviceSetupV2(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendOobRpDeviceSetupV3(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendPendingAuthenticationCheck(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String token) throws HyprException {
    }

    /**
     * This is the only send method without throws HyprException, so an override of it cannot throw
     * that checked exception.
     */
    public void sendPreFetchAuthenticationRequest(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) {
    }

    public void sendRegistrationCancel(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String token) throws HyprException {
    }

    public void sendRegistrationRequest(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendRegistrationResponse(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject) throws HyprException {
    }

    public void sendServerInfo(@NonNull Activity context, @NonNull BaseJsonObjectCallback consumesAnchor, @NonNull String serviceUrl) throws HyprException {
    }

    public void sendUpdatePushToken(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String token) throws HyprException {
    }

    public void sendWorkstationDeregister(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String token, String accountKey) throws HyprException {
    }

    public void sendWorkstationLockV4(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String workstationId, String sessionToken) throws HyprException {
    }

    public void sendWorkstationStatus(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String token, String sessionToken) throws HyprException {
    }

    public void sendWorkstationUnlockCancel(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String sessionToken, String justification) throws HyprException {
    }

    public void sendWorkstationUnlockCompleteV2(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String sessionToken) throws HyprException {
    }

    public void sendWorkstationUnlockCompleteV3(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String sessionToken, String justification) throws HyprException {
    }

    public void sendWorkstationUnlockV1(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String sessionToken) throws HyprException {
    }

    public void sendWorkstationUnlockV3(Activity context, BaseJsonObjectCallback consumesAnchor, JsonObject jsonObject, String sessionToken, String justification) throws HyprException {
    }

    /**
     * Always ends with exactly one consumesAnchor.onFail call, whether error is null, an
     * HttpException or anything else.
     */
    public void reportError(@NonNull Context context, @NonNull BaseJsonObjectCallback consumesAnchor, @Nullable Throwable error) {
        // Console logging is gated by App.isShowRelease; Log.e accepts a null throwable, so this
        // line runs before the null check.
        if (App.isShowRelease(context, 66049L)) {
            Log.e(logTag, "onSubscribeError error:", error);
        }
        // With a non-null error the support log gets up to three entries, and only the first
        // carries the throwable object itself.
        if (error != null) {
            HyprSupportLog.addEntry(context, 1L, "onSubscribeError-toString: " + error.toString(), logTag, 66049L, error);
            if (error.getStackTrace() != null) {
                // The full printed trace, including any cause chain printed by printStackTrace, is
                // captured as text because the entry below passes no throwable.
                StringWriter errors = new StringWriter();
                error.printStackTrace(new PrintWriter(errors));
                HyprSupportLog.addEntry(context, 1L, "onSubscribeError-printStackTrace: " + errors.toString(), logTag, 66049L, null);
            }
            if (error.getCause() != null) {
                // Records only the immediate cause's toString, one level deep.
                HyprSupportLog.addEntry(context,1L,"onSubscribeError-getCause: " + error.getCause().toString(),logTag,66049L,null);
            }
        }
        // Defaults used unchanged for null or non-HTTP errors: status 1002, "Server Error",
        // display code 114060, the localized server-error string and a contact-support action.
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1002, "Server Error", 114060, context.getString(R.string.hypr_error_display_server_error), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        // instanceof is false for null, so a null error keeps the defaults above.
        if (error instanceof HttpException) {
            // Exception text is stored first so it remains as extra info if the body below is
            // missing or fails to parse.
            hyprStatusResult.setExtraInfo(error.toString());
            hyprStatusResult.setHttpExceptionErrorCode(((HttpException) error).code());
            try {
                Gson gson = new Gson();
                // Any exception thrown while reading or parsing the body is caught below; the HTTP
                // code set above stays in the result.
                ResponseBody responseBody = ((HttpException) error).response().errorBody();
                if (responseBody != null) {
                    // OkHttp lets a response body be read only once, so it is consumed here. An
                    // empty body makes Gson return null, and the getTitle call then throws into
                    // the catch.
                    ServerErrorResponse errorResponse = gson.fromJson(responseBody.string(), ServerErrorResponse.class);
                    // Replaces the exception text with title, detail and type, each joined by a
                    // newline and two spaces.
                    hyprStatusResult.setExtraInfo(errorResponse.getTitle() + "\n  " + errorResponse.getDetail() + "\n  " + errorResponse.getType());
                    // Only a non-negative server code replaces 114060: errorCode 0 becomes the
                    // display code, while -1 leaves 114060.
                    if (errorResponse.getErrorCode() >= 0) {
                        hyprStatusResult.setDisplayCode(errorResponse.getErrorCode());
                    }
                }
            } catch (Exception parseErrorException) {
                // Parse failures go only to the gated console log, not the support log, and do not
                // stop the onFail call below.
                if (App.isShowRelease(context, 66049L)) {
                    Log.e(logTag, "onSubscribeError exception", parseErrorException);
                }
            }
        }
        consumesAnchor.onFail(hyprStatusResult);
    }

    public void resetDisposable() {
        App.isDebug();
        // A null or already disposed subscription is left alone, so calling this again after the
        // first call only re-clears the slot.
        if (getDisposable() != null && !getDisposable().isDisposed()) {
            getDisposable().dispose();
        }
        // The slot is cleared even when nothing was disposed; requestInProgress is not changed
        // here.
        setDisposable(null);
    }
}
