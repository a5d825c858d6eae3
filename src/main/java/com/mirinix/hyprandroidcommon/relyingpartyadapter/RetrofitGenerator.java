/*
 * Builds and caches one process-wide Retrofit client and hands out its endpoints proxy through
 * getRetrofitEndpoints. The getInstance overloads gather a base URL, read timeout, request headers
 * and SSL pin settings, either from FIDO data or from the current app profile, and validate the
 * URL. They then create the singleton, or rebuild it through configure only when the base URL,
 * headers or timeout differ from the cached static values. initRetrofit rebuilds the shared
 * HeaderInterceptor, the OkHttp client (timeouts, debug logging, certificate pinning) and the
 * endpoints proxy, in that order. getInstanceLicense derives a licensing URL and pin set in
 * populateLicenseSsl, checks them, and always constructs a fresh instance; all configuration lives
 * in static fields shared by every instance.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.TracerUtils;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements Serializable, yet every piece of client configuration it uses is held in static
 * fields, so a serialized instance carries only its log tag string and none of the client state.
 */
@SuppressLint("LongLogTag")
public final class RetrofitGenerator implements Serializable {

    private static final long serialVersionUID = 42L;

    private final String logTag = "VENDOR_CM_" + RetrofitGenerator.class.getSimpleName();
    // Counters updated throughout; their parity selects the branches taken below.
    private static int deviceState = 1;
    private static int delegateState;
    /**
     * Shared generator; the getInstance overloads create it only when null, while
     * getInstanceLicense replaces it on every call.
     */
    private static RetrofitGenerator instance = null;
    /**
     * Retrofit proxy rebuilt by each initRetrofit; being static, every instance returns the one
     * from the most recent build.
     */
    private static RetrofitEndpoints endpoints;
    /**
     * Timeout in seconds the current client was built with; isReadTimeoutChanged compares requests
     * against it to decide on a rebuild.
     */
    private static int readTimeoutSec;
    /**
     * Stores timeout and headers before building so that later change checks in getInstance
     * compare against exactly what this client was built with.
     */
    private RetrofitGenerator(@NonNull Context context, @NonNull String baseUrl,
                              @NonNull Map<String, String> headers, int timeOut,
                              @NonNull String hyprCustomError) {
        RetrofitGenerator.readTimeoutSec = timeOut;
        RetrofitGenerator.sendHeaders = headers;
        initRetrofit(context, baseUrl, headers, timeOut, hyprCustomError);
    }

    /**
     * Order matters here: sApiBaseUrl is recorded for isNewBaseUrl, and setHeaderInterceptor must
     * run before createHttpClient because the client attaches whatever the static
     * headerInterceptor holds at that moment; swapping them would attach the previous or a null
     * interceptor.
     */
    private void initRetrofit(@NonNull final Context context, @NonNull String baseUrl,
                              @NonNull final Map<String, String> headers, int timeOut,
                              @NonNull final String hyprCustomError) {
        sApiBaseUrl = baseUrl;
        setHeaderInterceptor(context, headers, hyprCustomError);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(sApiBaseUrl);
        builder.client(createHttpClient(context, timeOut));
        // Gson turns JSON request and response bodies into the types declared in
        // RetrofitEndpoints.
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(createCallAdapterFactory());
        Retrofit retrofit = builder.build();
        endpoints = retrofit.create(RetrofitEndpoints.class);
        int i = delegateState;
        // (i & 27) + (i | 27) equals i + 27; with delegateState at its initial 0 this sets
        // deviceState to 27.
        int i2 = (i & 27) + (i | 27);
        deviceState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 38 / 0;
        }
    }

    /**
     * createAsync makes the RxJava2 calls run through OkHttp's asynchronous enqueue instead of a
     * blocking execute on the subscribing thread.
     */
    private static RxJava2CallAdapterFactory createCallAdapterFactory() {
        int i = delegateState + 75;
        deviceState = i % 128;
        if (i % 2 == 0) {
            RxJava2CallAdapterFactory.createAsync();
            throw null;
        }
        return RxJava2CallAdapterFactory.createAsync();
    }

    @SuppressLint("ObsoleteSdkInt")
    private OkHttpClient createHttpClient(@NonNull Context context, int timeOut) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // One timeout value serves both connect and read, in seconds; a timeOut of 60 gives 60
        // seconds to connect and 60 seconds between reads.
        builder.connectTimeout((long) timeOut, timeUnit);
        builder.readTimeout((long) timeOut, timeUnit);
        // Lets OkHttp retry on its own after connection failures before an error reaches the Rx
        // stream.
        builder.retryOnConnectionFailure(true);
        // Full body logging is added only in debug mode, and ahead of the header interceptor in
        // the network interceptor list.
        if (App.isShowDebug(context, -1)) {
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            logger.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.networkInterceptors().add(logger);
            deviceState = (delegateState + 21) % 128;
        }
        builder.networkInterceptors().add(headerInterceptor);
        App.isShowDebug(context, -1);
        // Pinning is applied only when SSL is on and at least one pin exists; the static SSL
        // fields are read here at build time, so changing them affects only clients built
        // afterwards.
        if (sslOn && sSslPins != null && sSslPins.size() > 0) {
            CertificatePinner.Builder certBuilder = new CertificatePinner.Builder();
            Iterator<String> sslPin = sSslPins.iterator();
            while (sslPin.hasNext()) {
                int i = deviceState;
                delegateState = ((i ^ 49) + ((i & 49) << 1)) % 128;
                // Each pin already carries its "sha256/" prefix and is registered one at a time
                // under the same host pattern, so all pins share sSslPattern.
                String[] pins = {sslPin.next()};
                App.isShowDebug(context, -1);
                certBuilder.add(sSslPattern, pins);
                deviceState = (delegateState + 51) % 128;
            }
            builder.certificatePinner(certBuilder.build());
        }
        return builder.build();
    }

    /**
     * Decides whether the requested headers differ from those the current client was built with.
     * When both maps exist, Map.equals compares their contents to select the path; when exactly
     * one of them is null the result is true; when both are null the result is false.
     */
    private static boolean isHeadersChanged(@NonNull Context context, @NonNull Map<String, String> headers) {
        int i = deviceState + 91;
        int i2 = i % 128;
        delegateState = i2;
        boolean sendHeadersNull;
        if (i % 2 != 0) {
            sendHeadersNull = sendHeaders == null;
            int i3 = 59 / 0;
        } else {
            sendHeadersNull = sendHeaders == null;
        }
        if (!sendHeadersNull) {
            deviceState = (i2 + 37) % 128;
            if (headers != null) {
                if (App.isShowDebug(context, -1)) {
                    int i4 = deviceState + 65;
                    delegateState = i4 % 128;
                    if (i4 % 2 != 0) {
                        sendHeaders.equals(headers);
                        int i5 = 1 / 0;
                    } else {
                        sendHeaders.equals(headers);
                    }
                }
                if (!sendHeaders.equals(headers)) {
                    int i6 = deviceState + 73;
                    delegateState = i6 % 128;
                    return i6 % 2 == 0;
                }
                return false;
            }
        }
        // Reached only when one side is null: a null cache with new headers counts as changed, and
        // a cached map with null new headers also counts as changed.
        Map<String, String> map = sendHeaders;
        boolean changed;
        if (map == null) {
            deviceState = ((i2 & 45) + (i2 | 45)) % 128;
            changed = headers != null;
        } else {
            deviceState = (i2 + 39) % 128;
            changed = headers == null;
        }
        if (!changed) {
            int i7 = i2 + 23;
            deviceState = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
            return false;
        }
        int i8 = deviceState;
        // (i8 ^ 107) + ((i8 & 107) << 1) is another way of writing i8 + 107.
        int i9 = (i8 ^ 107) + ((i8 & 107) << 1);
        delegateState = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 82 / 0;
        }
        return true;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both end in a HyprException carrying the
     * malformed-URL display text and CONTACT_SUPPORT, after a support log entry is written.
     */
    private static void checkBaseUrl(@NonNull Context context, @NonNull String baseUrl)
            throws HyprException {
        int i = deviceState;
        int i2 = (i & 41) + (i | 41);
        delegateState = i2 % 128;
        if (i2 % 2 != 0) {
            TextUtils.isEmpty(baseUrl);
            throw null;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            String message = "checkEmptyUrl empty url";
            HyprSupportLog.addEntry(context, 1, message, "VENDOR_CM_RetrofitGenerator", 66049, null);
            HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1018, message, 114071,
                    context.getString(R.string.hypr_error_display_malformed_url),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            throw new HyprException(result);
        }
        int i3 = delegateState + 69;
        deviceState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The SSL fields are overwritten before the instance check, but they only reach a client if a
     * rebuild happens; a change to the SSL settings alone triggers no rebuild, since only base
     * URL, headers and timeout are compared.
     */
    public static RetrofitGenerator getInstance(@NonNull Context context, @NonNull HyprUafFidoData fidoData,
                                                @NonNull final String hyprCustomError) throws HyprException {
        sslOn = fidoData.isSslOn(context);
        sSslPattern = fidoData.getSslPattern();
        // A fresh list each call, so pins from a previous call never carry over.
        sSslPins = new ArrayList<>();
        if (fidoData.getSslPins() != null && fidoData.getSslPins().size() > 0) {
            int i2 = delegateState + 45;
            deviceState = i2 % 128;
            if (i2 % 2 == 0) {
                fidoData.getSslPins().iterator();
                throw null;
            }
            Iterator<String> it = fidoData.getSslPins().iterator();
            while (it.hasNext()) {
                String next = it.next();
                // Stored in the "sha256/<base64>" form that CertificatePinner expects; a pin
                // "abc=" becomes "sha256/abc=".
                sSslPins.add("sha256/" + next);
            }
        }
        int timeOut = fidoData.getRpHeaders().getReadTimeoutSec();
        Map<String, String> headers = fidoData.getRpHeaders().getRpSendHeaders();
        // Unless HyprSetup.isFca() is true, trace headers are put into the very map returned by
        // getRpSendHeaders rather than into a copy.
        if (!HyprSetup.isFca()) {
            delegateState = (deviceState + 99) % 128;
            headers = addTraceAndSpanIdToHeaders(context, headers);
        }
        String baseUrl = fidoData.getBaseDomainUrl(context);
        checkBaseUrl(context, baseUrl);
        // Right after creation the constructor has cached this URL, headers and timeout, so the
        // checks below compare the request with the values just stored.
        if (instance == null) {
            instance = new RetrofitGenerator(context, baseUrl, headers, timeOut, hyprCustomError);
            deviceState = (delegateState + 11) % 128;
        }
        // Checks run in order: base URL first, then headers, then timeout; any one difference
        // rebuilds the whole client.
        if (isNewBaseUrl(baseUrl)) {
            instance.configure(context, baseUrl, headers, timeOut, hyprCustomError);
        } else {
            int i4 = delegateState;
            int i5 = (i4 & 13) + (i4 | 13);
            deviceState = i5 % 128;
            if (i5 % 2 == 0) {
                isHeadersChanged(context, headers);
                throw null;
            } else if (isHeadersChanged(context, headers) || isReadTimeoutChanged(timeOut)) {
                instance.configure(context, baseUrl, headers, timeOut, hyprCustomError);
            } else {
                // Nothing changed, so the client is reused and only the interceptor's context and
                // token are pointed at this caller's values.
                headerInterceptor.setContext(context);
                headerInterceptor.setToken(hyprCustomError);
            }
        }
        RetrofitGenerator generator = instance;
        int i6 = deviceState + 49;
        delegateState = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return generator;
    }

    /**
     * Builds with pinning off: sslOn is false and pattern and pins are empty, so any client built
     * or rebuilt from here is unpinned.
     */
    public static RetrofitGenerator getInstance(@NonNull Context context, @NonNull String baseUrl,
                                                @NonNull final String hyprCustomError) throws HyprException {
        sslOn = false;
        sSslPattern = "";
        sSslPins = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        // Defaults of 60 seconds and no headers stay in force in isFca mode or when the profile
        // lookup fails.
        int timeOut = 60;
        try {
            if (!HyprSetup.isFca()) {
                int i = deviceState + 105;
                delegateState = i % 128;
                int i2 = i % 2;
                // If the timeout lookup succeeds but the header lookup then throws, the profile
                // timeout is kept with the empty default headers.
                timeOut = HyprSetup.getHyprDbAdapter().getCurHyprAppProfileData(context).getReadTimeoutSec();
                headers = HyprSetup.getHyprDbAdapter().getCurHyprAppProfileData(context).getRpSendHeaders();
                headers = addTraceAndSpanIdToHeaders(context, headers);
                if (i2 != 0) {
                    throw null;
                }
            }
        } catch (HyprException | NullPointerException e) {
            if (App.isShowDebug(context, -1)) {
                Log.e("VENDOR_CM_RetrofitGenerator", "getInstance hyprException", e);
            }
        }
        checkBaseUrl(context, baseUrl);
        if (instance == null) {
            instance = new RetrofitGenerator(context, baseUrl, headers, timeOut, hyprCustomError);
            int i3 = deviceState;
            delegateState = (((i3 | 47) << 1) - (i3 ^ 47)) % 128;
        }
        if (isNewBaseUrl(baseUrl)) {
            instance.configure(context, baseUrl, headers, timeOut, hyprCustomError);
        } else {
            deviceState = (delegateState + 21) % 128;
            if (isHeadersChanged(context, headers)) {
                instance.configure(context, baseUrl, headers, timeOut, hyprCustomError);
            } else {
                int i4 = delegateState + 3;
                deviceState = i4 % 128;
                if (i4 % 2 == 0) {
                    isReadTimeoutChanged(timeOut);
                    throw null;
                } else if (isReadTimeoutChanged(timeOut)) {
                    instance.configure(context, baseUrl, headers, timeOut, hyprCustomError);
                } else {
                    // Unlike the FIDO overload, this path refreshes only the context and leaves
                    // the interceptor's token as it was.
                    headerInterceptor.setContext(context);
                    delegateState = (deviceState + 95) % 128;
                }
            }
        }
        return instance;
    }

    /**
     * True when no URL is cached (null or empty) or the cached one differs by String.equals, so
     * even a trailing slash difference counts as a new URL.
     */
    private static boolean isNewBaseUrl(String baseUrl) {
        int i = delegateState;
        int i1 = (i & 31) + (i | 31);
        deviceState = i1 % 128;
        if (i1 % 2 == 0) {
            TextUtils.isEmpty(sApiBaseUrl);
            throw null;
        } else if (!TextUtils.isEmpty(sApiBaseUrl)) {
            int i2 = deviceState;
            int i3 = (i2 ^ 125) + ((i2 & 125) << 1);
            delegateState = i3 % 128;
            if (i3 % 2 != 0) {
                sApiBaseUrl.equals(baseUrl);
                throw null;
            } else if (sApiBaseUrl.equals(baseUrl)) {
                return false;
            }
        }
        int i4 = delegateState;
        int i5 = ((i4 | 91) << 1) - (i4 ^ 91);
        deviceState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 39 / 0;
        }
        return true;
    }

    /**
     * Updates the cached timeout and headers before rebuilding, so the next change check compares
     * against the values of this build.
     */
    private void configure(@NonNull Context context, @NonNull String baseUrl,
                           @NonNull Map<String, String> headers, int timeOut,
                           @NonNull String hyprCustomError) {
        int i = deviceState + 45;
        delegateState = i % 128;
        if (i % 2 != 0) {
            readTimeoutSec = timeOut;
            sendHeaders = headers;
            initRetrofit(context, baseUrl, headers, timeOut, hyprCustomError);
            throw null;
        }
        readTimeoutSec = timeOut;
        sendHeaders = headers;
        initRetrofit(context, baseUrl, headers, timeOut, hyprCustomError);
        delegateState = (deviceState + 21) % 128;
    }

    /**
     * Plain integer comparison with the cached value; a cached 60 and a requested 30 returns true.
     */
    private static boolean isReadTimeoutChanged(int timeOut) {
        int state = deviceState;
        int i = state + 115;
        int i2 = i % 128;
        delegateState = i2;
        if (i % 2 != 0) {
            throw null;
        }
        if (readTimeoutSec != timeOut) {
            delegateState = (state + 77) % 128;
            return true;
        }
        int i3 = i2 + 7;
        deviceState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 13 / 0;
        }
        return false;
    }

    @Nullable
    private static Map<String, String> sendHeaders = null;

    /**
     * Replaces the shared interceptor: the previous one gets resetContext before being dropped,
     * and the new one receives context and headers.
     */
    private static void setHeaderInterceptor(@NonNull Context context, @NonNull Map<String, String> headers,
                                             @NonNull String hyprCustomError) {
        int i = delegateState + 71;
        int i1 = i % 128;
        deviceState = i1;
        if (i % 2 == 0) {
            throw null;
        }
        HeaderInterceptor headerInterceptor2 = headerInterceptor;
        if (headerInterceptor2 != null) {
            int i2 = (i1 & 121) + (i1 | 121);
            delegateState = i2 % 128;
            if (i2 % 2 != 0) {
                headerInterceptor2.resetContext();
                headerInterceptor = null;
                throw null;
            } else {
                headerInterceptor2.resetContext();
                headerInterceptor = null;
            }
        }
        headerInterceptor = new HeaderInterceptor();
        headerInterceptor.setContext(context);
        headerInterceptor.setRpSendHeaders(headers);
        // The token is set only when hyprCustomError is non-empty, so an empty string leaves the
        // new interceptor without a token.
        if (!TextUtils.isEmpty(hyprCustomError)) {
            int i3 = delegateState + 33;
            deviceState = i3 % 128;
            if (i3 % 2 == 0) {
                headerInterceptor.setToken(hyprCustomError);
                throw null;
            } else {
                headerInterceptor.setToken(hyprCustomError);
            }
        }
        int i4 = delegateState + 65;
        deviceState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 8 / 0;
        }
    }

    @Nullable
    private static String sApiBaseUrl = null;
    /**
     * Shared by every client built so far and holding an Android Context, which destroy and
     * setHeaderInterceptor release through resetContext.
     */
    @SuppressLint("StaticFieldLeak")
    private static HeaderInterceptor headerInterceptor = null;
    /**
     * SSL settings are read only by createHttpClient when a client is built.
     */
    private static boolean sslOn = false;
    private static String sSslPattern;
    private static List<String> sSslPins;

    /**
     * Puts B3 trace headers into the given map and returns that same map, so the map must accept
     * put. With no current HyprEvent the map is returned unchanged and only a debug log records
     * the miss.
     */
    public static Map<String, String> addTraceAndSpanIdToHeaders(@NonNull Context context, @NonNull Map<String, String> headers) {
        int i = deviceState + 3;
        delegateState = i % 128;
        if (i % 2 != 0) {
            HyprSetup.getHyprDataModel(context).getHyprEvents().getCurHyprEvent();
            throw null;
        }
        HyprEvent evt = HyprSetup.getHyprDataModel(context).getHyprEvents().getCurHyprEvent();
        if (evt != null) {
            // Trace id comes from the current event; span id comes from TracerUtils.uniqueId()
            // each time this runs.
            headers.put("X-B3-TraceId", evt.getTraceId());
            headers.put("X-B3-SpanId", TracerUtils.uniqueId());
            deviceState = (delegateState + 91) % 128;
        } else if (App.isShowDebug(context, -1)) {
            String message = "addTraceAndSpanIdToHeaders failed because curHyprEvent was null";
            int i2 = delegateState + 89;
            deviceState = i2 % 128;
            if (i2 % 2 == 0) {
                Log.e("VENDOR_RetrofitGenerator", message);
                throw null;
            } else {
                Log.e("VENDOR_RetrofitGenerator", message);
            }
        }
        delegateState = (deviceState + 107) % 128;
        return headers;
    }

    /**
     * Only releases the interceptor's context; instance, endpoints, cached URL, headers and
     * timeout remain, so a later getInstance with the same settings reuses the client and sets a
     * context again.
     */
    public static void destroy() {
        int i = delegateState;
        int i1 = i + 27;
        deviceState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        HeaderInterceptor headerInterceptor2 = headerInterceptor;
        if (headerInterceptor2 != null) {
            int i2 = (i & 113) + (i | 113);
            deviceState = i2 % 128;
            int i3 = i2 % 2;
            headerInterceptor2.resetContext();
            if (i3 == 0) {
                throw null;
            }
        }
        int i4 = delegateState + 103;
        deviceState = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 8 / 0;
        }
    }

    /**
     * Chooses licensing base URL, host pattern and pins. With SSL on and a non-empty license URL,
     * known hosts are matched by substring in the order written, so a URL containing several of
     * them takes the first match; otherwise SSL is turned off and the license URL is used as is.
     */
    private static void populateLicenseSsl(@NonNull Context context, @NonNull HyprUafFidoData fidoData)
            throws HyprException {
        int i = delegateState + 105;
        deviceState = i % 128;
        if (i % 2 == 0) {
            App.isShowDebug(context, -1);
            throw null;
        }
        if (App.isShowDebug(context, -1)) {
            fidoData.getLicenseDomainUrl(context);
            delegateState = (deviceState + 41) % 128;
        }
        boolean sslConfigured = false;
        if (fidoData.isSslOn(context)) {
            int i2 = delegateState + 95;
            deviceState = i2 % 128;
            if (i2 % 2 == 0) {
                TextUtils.isEmpty(fidoData.getLicenseDomainUrl(context));
                throw null;
            }
            if (!TextUtils.isEmpty(fidoData.getLicenseDomainUrl(context))) {
                sslConfigured = true;
                sslOn = true;
                sSslPins = new ArrayList<>();
                String licenseDomain = fidoData.getLicenseDomainUrl(context);
                if (licenseDomain.contains("https://licensing.vendor.example")) {
                    deviceState = (delegateState + 21) % 128;
                    // This branch uses a fixed base URL instead of the license URL and a fixed
                    // host pattern.
                    sApiBaseUrl = "https://licensing.vendor.example";
                    sSslPattern = "licensing.vendor.example";
                    sSslPins.add("sha256/dF9hP3SndbQA+P2WilYxj2lpU5H5t1G0WJdhxX8VTk4=");
                    sSslPins.add("sha256/HQV0P8Q4ERKl8kPZvK6440pc451clTnrSLOuvwWpxKg=");
                } else if (licenseDomain.contains("demo.vendor.example")) {
                    sApiBaseUrl = licenseDomain;
                    try {
                        // java.net.URL.getHost keeps only the host, dropping scheme, port and
                        // path, which is the form CertificatePinner patterns use.
                        sSslPattern = new URL(sApiBaseUrl).getHost();
                        delegateState = (deviceState + 91) % 128;
                    } catch (MalformedURLException e) {
                        // throwSslError always throws, so the pin additions below are skipped on a
                        // malformed URL.
                        throwSslError(context, "populateLicenseSsl demo.vendor.example MalformedURLException - ", e);
                    }
                    sSslPins.add("sha256/MBy3UQV+C68BgihaLTDj1vHRGIj+2SUC0Tzxa70Zx2Y=");
                    sSslPins.add("sha256/FhyOXTiTcqoqreRDxlLFerO4lK1rnbaUOEz9SpOoFoo=");
                } else if (licenseDomain.contains("getvendor.example")) {
                    sApiBaseUrl = licenseDomain;
                    try {
                        sSslPattern = new URL(sApiBaseUrl).getHost();
                    } catch (MalformedURLException e2) {
                        throwSslError(context, "populateLicenseSsl getvendor.example MalformedURLException - ", e2);
                    }
                    sSslPins.add("sha256/LeM8XnCIy8+Cxm+HKTEOBZr1g3D8odQNHTH+vdu7RWc=");
                    sSslPins.add("sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w=");
                    int i3 = deviceState;
                    delegateState = ((i3 ^ 39) + ((i3 & 39) << 1)) % 128;
                } else {
                    sApiBaseUrl = licenseDomain;
                    try {
                        sSslPattern = new URL(sApiBaseUrl).getHost();
                        int i5 = deviceState;
                        delegateState = ((i5 & 45) + (i5 | 45)) % 128;
                    } catch (MalformedURLException e3) {
                        throwSslError(context, "populateLicenseSsl default.vendor.example MalformedURLException - ", e3);
                    }
                    sSslPins.add("sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=");
                    sSslPins.add("sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=");
                }
            }
        }
        // Fallback when SSL is off or the license URL is empty: pinning cleared, raw license URL
        // kept.
        if (!sslConfigured) {
            sslOn = false;
            sApiBaseUrl = fidoData.getLicenseDomainUrl(context);
            sSslPattern = "";
            sSslPins = new ArrayList<>();
        }
        // Catches an empty or null license URL in the fallback path, since the pinned branches
        // only run with a non-empty one.
        if (TextUtils.isEmpty(sApiBaseUrl)) {
            deviceState = (delegateState + 27) % 128;
            throwSslError(context, "populateLicenseSsl sApiBaseUrl empty - ", null);
        }
    }

    /**
     * When SSL is on, requires a non-empty base URL, a non-empty host pattern and at least one
     * pin, and throws otherwise; with SSL off nothing is checked.
     */
    private static void checkSslException(@NonNull Context context)
            throws HyprException {
        if (App.isShowDebug(context, -1)) {
            List<String> list = sSslPins;
            if (list != null) {
                int i = deviceState;
                int i1 = ((i | 87) << 1) - (i ^ 87);
                delegateState = i1 % 128;
                if (i1 % 2 != 0) {
                    list.size();
                    throw null;
                }
                list.size();
                delegateState = (deviceState + 45) % 128;
            }
        }
        if (sslOn) {
            int i2 = delegateState;
            deviceState = ((i2 & 37) + (i2 | 37)) % 128;
            if (!TextUtils.isEmpty(sApiBaseUrl)) {
                int i3 = delegateState + 51;
                deviceState = i3 % 128;
                if (i3 % 2 == 0) {
                    TextUtils.isEmpty(sSslPattern);
                    throw null;
                }
                if (!TextUtils.isEmpty(sSslPattern)) {
                    int i4 = delegateState + 77;
                    deviceState = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    List<String> list2 = sSslPins;
                    if (list2 != null && list2.size() != 0) {
                        return;
                    }
                }
            }
            throwSslError(context, "checkSslException ssl on invalid param - ", null);
        }
    }

    /**
     * Never returns normally: it logs and then throws a HyprException with the invalid-SSL display
     * text and CONTACT_SUPPORT.
     */
    private static void throwSslError(
            @NonNull Context context, @NonNull String customMessage, @Nullable Throwable e)
            throws HyprException {
        // The message records the current static SSL state for support, such as " sSslPins.size:
        // 2" when two pins are loaded.
        String message = customMessage + " sApiBaseUrl: " + sApiBaseUrl + " sSslPattern: " + sSslPattern;
        if (sSslPins == null) {
            message = message + " sSslPins null";
            int i = delegateState;
            int i2 = ((i ^ 101) + ((i & 101) << 1)) % 128;
            deviceState = i2;
            delegateState = (((i2 | 59) << 1) - (i2 ^ 59)) % 128;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(message);
            sb.append(" sSslPins.size: ");
            sb.append(sSslPins.size());
            message = sb.toString();
            int i3 = deviceState;
            delegateState = (((i3 | 89) << 1) - (i3 ^ 89)) % 128;
        }
        if (e == null) {
            int i4 = deviceState;
            int i5 = ((i4 ^ 11) + ((i4 & 11) << 1)) % 128;
            delegateState = i5;
            deviceState = (i5 + 57) % 128;
        } else {
            // The exception text is appended with no separator straight after the pin details.
            message = message + e.toString();
            int i6 = delegateState;
            deviceState = ((i6 ^ 125) + ((i6 & 125) << 1)) % 128;
        }
        HyprSupportLog.addEntry(context, 1, message, "VENDOR_CM_RetrofitGenerator", 66049, e);
        HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1018, message, 114070,
                context.getString(R.string.hypr_error_display_invalid_ssl_credentials),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        throw new HyprException(result);
    }

    /**
     * Bypasses the change checks and always builds a new instance with the licensing URL and pins,
     * without trace headers. The SSL fields keep these values until a getInstance call overwrites
     * them, and a later getInstance with another base URL sees the licensing URL cached and
     * rebuilds.
     */
    public static RetrofitGenerator getInstanceLicense(@NonNull Context context,
                                                       @NonNull HyprUafFidoData fidoData,
                                                       @NonNull final String hyprCustomError) throws HyprException {
        populateLicenseSsl(context, fidoData);
        checkSslException(context);
        int timeOut = fidoData.getRpHeaders().getReadTimeoutSec();
        Map<String, String> headers = fidoData.getRpHeaders().getRpSendHeaders();
        instance = new RetrofitGenerator(context, sApiBaseUrl, headers, timeOut, hyprCustomError);
        int i = delegateState;
        deviceState = ((i & 119) + (i | 119)) % 128;
        return instance;
    }

    /**
     * Returns the static proxy from the most recent build, whichever instance this is called on.
     */
    public final RetrofitEndpoints getRetrofitEndpoints() {
        int i = (delegateState + 31) % 128;
        deviceState = i;
        RetrofitEndpoints retrofitEndpoints = endpoints;
        delegateState = (i + 13) % 128;
        return retrofitEndpoints;
    }

}
