/*
 * OkHttp interceptor that adds relying-party headers, an optional bearer token and device
 * description headers to each outgoing request, then copies the response headers back into the
 * current app profile. The context, extra headers and token are mutable fields set from outside,
 * and intercept fails with an IOException when no context has been set. When debug output is
 * enabled it logs request and response details, with the Authorization header removed first. After
 * the call it flattens the response headers into a map, stores it, and passes the same map to
 * setTraceIdFromHeader so the current event gets the trace id.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.utils.DeviceUtils;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class HeaderInterceptor implements Interceptor {
    protected Context mContext = null;

    public void setContext(@Nullable Context context) {
        this.mContext = context;
    }

    public void resetContext() {
        this.mContext = null;
    }

    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();

    /**
     * Extra headers applied to every request before the token and device headers; null means none
     * are added.
     */
    private Map<String, String> rpSendHeaders = null;

    public void setRpSendHeaders(@Nullable Map<String, String> rpSendHeaders) {
        this.rpSendHeaders = rpSendHeaders;
    }

    /**
     * Looks up the current event from the data model for mContext and gives it the x-b3-traceid
     * value. If the event or the header is missing, nothing is set and a debug message is logged
     * instead. The key is matched exactly, so this relies on the lowercase keys built in
     * intercept.
     */
    private void setTraceIdFromHeader(@NonNull Map<String, String> headersMap) {
        HyprEvent hyprEvent = HyprSetup.getHyprDataModel(this.mContext).getHyprEvents().getCurHyprEvent();
        String traceId = headersMap.get("x-b3-traceid");
        if (hyprEvent != null && traceId != null) {
            hyprEvent.setTraceId(this.mContext, traceId);
            return;
        }
        if (App.isShowDebug(this.mContext, -1L)) {
            Log.e(this.logTag, "setCurEventTraceIdFromHeader failed to set traceId for current event");
        }
    }

    private String token = null;

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Context context = this.mContext;
        // Without a context the interceptor cannot read settings or store headers, so the call
        // fails before it reaches the network.
        if (context == null) {
            throw new IOException("No context is set");
        }
        boolean showDebug = App.isShowDebug(context, -1L);
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // header() replaces any earlier value with the same name, so the order of these steps sets
        // precedence. An Authorization entry here is replaced when a token is set, and
        // HYPR-Device-* entries are always replaced by the values below.
        Map<String, String> sendHeaders = rpSendHeaders;
        if (sendHeaders != null) {
            for (Map.Entry<String, String> sendHeaderEntry : sendHeaders.entrySet()) {
                requestBuilder.header(sendHeaderEntry.getKey(), sendHeaderEntry.getValue());
            }
        }
        // isEmpty treats null and "" alike, so no Authorization header is added until setToken
        // gives a non-empty value.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.header("Authorization", "Bearer " + token);
        }
        requestBuilder.header("HYPR-Device-OS", "Android");
        DeviceUtils deviceUtils = new DeviceUtils();
        VersionUtils versionUtils = new VersionUtils();
        requestBuilder.header("HYPR-Device-OS-Version", deviceUtils.getOsVersion());
        requestBuilder.header("HYPR-Device-Release-Version", versionUtils.getHyprVersion(this.mContext));
        requestBuilder.header("HYPR-Device-Model", deviceUtils.getManufacturerModel());
        // Rebuilds with the original method and body so only the headers differ from the incoming
        // request.
        Request request = requestBuilder.method(originalRequest.method(), originalRequest.body()).build();
        Response response = chain.proceed(request);
        if (showDebug) {
            try {
                Log.e(logTag, "getRestClient request:" + request.toString());
                // The bearer token is kept out of the log
                Log.e(logTag, "getRestClient request.headers:"
                        + request.headers().newBuilder().removeAll("Authorization").build().toString());
                if (request.body() != null) {
                    Request bodyRequest = request.newBuilder().build();
                    if (bodyRequest.body() != null) {
                        Buffer buffer = new Buffer();
                        // Writing the body into a separate Buffer yields its text for the log.
                        bodyRequest.body().writeTo(buffer);
                        Log.e(logTag, "getRestClient request.body:" + buffer.readUtf8());
                    }
                }
                Log.e(logTag, "getRestClient response:" + response.toString());
                Log.e(logTag, "getRestClient response.headers:" + response.headers().toString());
                // peekBody copies up to the given byte count without consuming the response, so
                // the caller can still read the full body.
                Log.e(logTag, "getRestClient response.body:" + response.peekBody(Long.MAX_VALUE).string());
            } catch (Exception e) {
                // Failures while writing debug output are ignored
            }
        }
        Headers headers = response.headers();
        Map<String, String> receiveHeaders = new HashMap<>();
        // toMultimap gives each lowercased header name its list of values, and these are joined;
        // for example, two values "a" and "b" become "a,b".
        for (Map.Entry<String, List<String>> entry : headers.toMultimap().entrySet()) {
            receiveHeaders.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
        }
        try {
            // Storing is skipped when isFca() is true. A missing profile or data object surfaces
            // as a HyprException or NullPointerException, which is caught so the response is still
            // returned.
            if (!HyprSetup.isFca()) {
                HyprSetup.getHyprDataModel(this.mContext).getAppProfiles().getCurAppProfile().getUafFidoData()
                        .getRpHeaders().setRpReceiveHeaders(this.mContext, receiveHeaders);
                setTraceIdFromHeader(receiveHeaders);
            }
        } catch (HyprException | NullPointerException e) {
            if (showDebug) {
                Log.e(logTag, "getRestClient intercept hyprException", e);
            }
        }
        return response;
    }
}
