/*
 * Builds a Retrofit client for the relying-party endpoints. getRetrofitEndpoints checks the base
 * URL and, unless HyprSetup.isFca() is true, adds B3 trace headers. It then installs a new header
 * interceptor that holds the context, the headers and the mode token, turns raw pin hashes into
 * "sha256/" pins, and builds an OkHttp client with timeouts, optional body logging and optional
 * certificate pinning. The headerInterceptor field is shared state: setupInterceptor must run
 * before buildClient, because buildClient adds whatever interceptor the field holds at that
 * moment. destroy clears that interceptor's context.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.TracerUtils;

import java.util.ArrayList;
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

final public class RetrofitGeneratorAsync {

    // Counters driving the opaque branch predicates.
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Replaced on each setupInterceptor call and read later by buildClient and destroy, so a
     * generator serves one header set at a time.
     */
    private HeaderInterceptor headerInterceptor;
    /**
     * Gives a log tag such as "HYPR_CM_RetrofitGeneratorAsync".
     */
    private final String tag = new StringBuilder("HYPR_CM_").append(RetrofitGeneratorAsync.class.getSimpleName()).toString();

    /**
     * Returns a new list with every hash prefixed "sha256/", which is the form OkHttp's
     * CertificatePinner accepts; for example ["abc="] becomes ["sha256/abc="]. The caller's list
     * is only read, and an empty input gives an empty list.
     */
    @NonNull
    public final List<String> prefixPins(@NonNull List<String> pins) {
        ArrayList arrayList = new ArrayList();
        if (pins.size() > 0) {
            int step = branchCounter + 1;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                pins.iterator();
                throw null;
            }
            Iterator<String> it = pins.iterator();
            branchCounter = (branchSeed + 85) % 128;
            while (it.hasNext()) {
                int seed = branchSeed;
                int loopStep = ((seed | 99) << 1) - (seed ^ 99);
                branchCounter = loopStep % 128;
                if (loopStep % 2 != 0) {
                    arrayList.add("sha256/" + it.next());
                    int trap = 49 / 0;
                    continue;
                }
                arrayList.add("sha256/" + it.next());
            }
        }
        return arrayList;
    }

    /**
     * Returns normally for any non-empty URL. TextUtils.isEmpty counts both null and "" as empty,
     * and either raises a HyprException with code 1018, a localized malformed-URL message and a
     * contact-support action.
     */
    public final void checkUrl(@NonNull Context context, @NonNull String mobileContext) throws HyprException {
        int seed = branchSeed;
        int step = ((seed | 1) << 1) - (seed ^ 1);
        branchCounter = step % 128;
        if (step % 2 != 0) {
            TextUtils.isEmpty(mobileContext);
            throw null;
        }
        if (TextUtils.isEmpty(mobileContext)) {
            // The support-log entry is written before the throw, so the cause is recorded even if
            // the caller swallows the exception.
            HyprSupportLog.addEntry(context, 1L, "checkEmptyUrl empty url", this.tag, 66049L, null);
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1018, "checkEmptyUrl empty url", 114071, context.getString(R.string.hypr_error_display_malformed_url), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            throw new HyprException(hyprStatusResult);
        }
        int endStep = branchCounter + 125;
        branchSeed = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 45 / 0;
        }
    }

    /**
     * The single timeout value sets both the connect and the read timeout, so 30 means 30 seconds
     * for each, while the write timeout keeps OkHttp's default. Failed connections are retried by
     * OkHttp itself.
     */
    @NonNull
    public final OkHttpClient buildClient(@NonNull Context context, int readWriteTimeout, boolean hasCa, @NonNull String host, @NonNull List<String> prefixPins) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout((long) readWriteTimeout, TimeUnit.SECONDS);
        builder.readTimeout((long) readWriteTimeout, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // The body-level logger is added only in debug mode. It goes in ahead of the header
        // interceptor, so it runs first in the network chain.
        if (App.isShowDebug(context, -1L)) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.networkInterceptors().add(httpLoggingInterceptor);
        }
        builder.networkInterceptors().add(this.headerInterceptor);
        if (App.isShowDebug(context, -1L)) {
            prefixPins.size();
        }
        // Pinning is set up only when hasCa is true and at least one pin exists; otherwise the
        // platform's default certificate trust applies. Each pin is added separately for the same
        // host, and CertificatePinner accepts a connection if any one of them matches.
        if (hasCa) {
            branchCounter = (branchSeed + 57) % 128;
            if (prefixPins.size() > 0) {
                CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();
                Iterator<String> it = prefixPins.iterator();
                while (it.hasNext()) {
                    int counter = branchCounter;
                    branchSeed = ((counter & 71) + (counter | 71)) % 128;
                    String[] pins = {it.next()};
                    App.isShowDebug(context, -1L);
                    pinnerBuilder.add(host, pins);
                    int seed = branchSeed;
                    branchCounter = (((seed | 23) << 1) - (seed ^ 23)) % 128;
                }
                builder.certificatePinner(pinnerBuilder.build());
                branchSeed = (branchCounter + 53) % 128;
            }
        }
        OkHttpClient build = builder.build();
        int endStep = branchCounter + 71;
        branchSeed = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 7 / 0;
        }
        return build;
    }

    /**
     * Writes the given trace id and a fresh span id into the caller's map in place, replacing any
     * values already under those keys, and returns that same map.
     */
    @NonNull
    public final Map<String, String> addTraceHeaders(@NonNull Map<String, String> sendHeaders, @NonNull String traceId) {
        int seed = branchSeed;
        int step = (seed & 113) + (seed | 113);
        branchCounter = step % 128;
        if (step % 2 != 0) {
            sendHeaders.put("X-B3-TraceId", traceId);
            sendHeaders.put("X-B3-SpanId", TracerUtils.uniqueId());
            int trap = 74 / 0;
        } else {
            sendHeaders.put("X-B3-TraceId", traceId);
            sendHeaders.put("X-B3-SpanId", TracerUtils.uniqueId());
        }
        int endSeed = branchSeed;
        int endStep = (endSeed ^ 79) + ((endSeed & 79) << 1);
        branchCounter = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 51 / 0;
        }
        return sendHeaders;
    }

    /**
     * create() runs each call on the thread that subscribes, while createAsync() hands calls to
     * OkHttp's asynchronous enqueue.
     */
    @NonNull
    public final RxJava2CallAdapterFactory callAdapterFactory(boolean async) {
        int counter = branchCounter;
        branchSeed = (((counter | 73) << 1) - (counter ^ 73)) % 128;
        RxJava2CallAdapterFactory rxJava2CallAdapterFactory;
        if (async) {
            int step = ((counter | 81) << 1) - (counter ^ 81);
            branchSeed = step % 128;
            if (step % 2 == 0) {
                RxJava2CallAdapterFactory.createAsync();
                throw null;
            }
            rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.createAsync();
            int afterCounter = branchCounter;
            branchSeed = ((afterCounter & 109) + (afterCounter | 109)) % 128;
        } else {
            rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create();
        }
        int endCounter = branchCounter;
        branchSeed = ((endCounter ^ 77) + ((endCounter & 77) << 1)) % 128;
        return rxJava2CallAdapterFactory;
    }

    /**
     * Only clears the current interceptor's context. The field keeps pointing at it, so a later
     * setupInterceptor still replaces it as usual.
     */
    public final void destroy() {
        int counter = branchCounter;
        int step = (counter ^ 69) + ((counter & 69) << 1);
        int seed = step % 128;
        branchSeed = seed;
        reset: {
            if (step % 2 == 0) {
                HeaderInterceptor interceptor = this.headerInterceptor;
                int trap = 57 / 0;
                if (interceptor == null) {
                    break reset;
                }
            } else if (this.headerInterceptor == null) {
                break reset;
            }
            seed += 83;
            branchCounter = seed % 128;
            this.headerInterceptor.resetContext();
            int currentSeed = branchSeed;
            branchCounter = ((currentSeed & 59) + (currentSeed | 59)) % 128;
        }
        int endSeed = branchSeed;
        int endStep = ((endSeed | 125) << 1) - (endSeed ^ 125);
        branchCounter = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * The steps must run in this order: headers are final before the interceptor captures them,
     * and the interceptor must exist before buildClient adds it to the client.
     */
    @NonNull
    public final RetrofitEndpoints getRetrofitEndpoints(@NonNull Context context, @NonNull String url, @NonNull Map<String, String> sendHeaders, int timeoutSeconds, boolean hasCaCertificate, @NonNull String caHost, @NonNull List<String> shaCaPins, @NonNull String traceId, boolean isAsync, @NonNull String hyprMode) throws HyprException {
        Map<String, String> headersToSend = sendHeaders;
        branchCounter = (branchSeed + 111) % 128;
        checkUrl(context, url);
        // In FCA mode no trace headers are added, and the interceptor receives the caller's map
        // unchanged.
        if (!HyprSetup.isFca()) {
            int counter = branchCounter;
            int step = (counter ^ 15) + ((counter & 15) << 1);
            branchSeed = step % 128;
            if (step % 2 == 0) {
                addTraceHeaders(sendHeaders, traceId);
                throw null;
            }
            headersToSend = addTraceHeaders(sendHeaders, traceId);
            int seed = branchSeed;
            branchCounter = ((seed & 7) + (seed | 7)) % 128;
        }
        setupInterceptor(context, headersToSend, hyprMode);
        List<String> prefixPins = prefixPins(shaCaPins);
        RetrofitEndpoints retrofitEndpoints;
        try {
            OkHttpClient buildClient = buildClient(context, timeoutSeconds, hasCaCertificate, caHost, prefixPins);
            // Retrofit's baseUrl rejects a URL it cannot parse or one that does not end in "/".
            // That error, or any other failure while building, is turned into the same code-1018
            // HyprException that checkUrl uses.
            Retrofit build = new Retrofit.Builder().baseUrl(url).client(buildClient).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(callAdapterFactory(isAsync)).build();
            retrofitEndpoints = build.create(RetrofitEndpoints.class);
        } catch (Exception e) {
            HyprSupportLog.addEntry(context, 1L, "getRetrofitEndpoints exception in Retrofit Builder", this.tag, 66049L, e);
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1018, "getRetrofitEndpoints exception in Retrofit Builder", 114071, context.getString(R.string.hypr_error_display_malformed_url), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            throw new HyprException(hyprStatusResult);
        }
        int endCounter = branchCounter;
        branchSeed = ((endCounter & 53) + (endCounter | 53)) % 128;
        return retrofitEndpoints;
    }

    /**
     * The previous interceptor's context is reset before it is dropped, so a client built earlier
     * no longer holds a reference to that context. The token is set only when hyprMode is
     * non-empty.
     */
    public final void setupInterceptor(@NonNull Context context, @NonNull Map<String, String> sendHeaders, @NonNull String hyprMode) {
        int counter = branchCounter;
        branchSeed = (counter + 47) % 128;
        HeaderInterceptor previous = this.headerInterceptor;
        if (previous != null) {
            branchSeed = ((counter & 69) + (counter | 69)) % 128;
            previous.resetContext();
            this.headerInterceptor = null;
            int afterCounter = branchCounter;
            branchSeed = (((afterCounter | 89) << 1) - (afterCounter ^ 89)) % 128;
        }
        this.headerInterceptor = new HeaderInterceptor();
        this.headerInterceptor.setContext(context);
        this.headerInterceptor.setRpSendHeaders(sendHeaders);
        if (!TextUtils.isEmpty(hyprMode)) {
            branchCounter = (branchSeed + 9) % 128;
            this.headerInterceptor.setToken(hyprMode);
            branchCounter = (branchSeed + 97) % 128;
        }
        int endCounter = branchCounter;
        branchSeed = ((endCounter ^ 85) + ((endCounter & 85) << 1)) % 128;
    }
}
