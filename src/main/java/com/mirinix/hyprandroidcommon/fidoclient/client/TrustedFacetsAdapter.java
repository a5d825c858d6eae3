/*
 * Fetches a trusted-facets list from the server that an endpoint URL names, and reports setup and
 * server errors to a callback. getTrustedFacets splits the endpoint into an origin (scheme, host,
 * optional port) and a path, builds a Retrofit endpoint for that origin and subscribes on the IO
 * scheduler. The subscription uses an observer created at runtime from this adapter, the context
 * and the callback. Only the latest subscription is kept, because the previous one is disposed
 * before a new one is stored. Errors passed in through handleError end in onSubscribeError, which
 * logs them and fails the callback with a server-error status. The static counters are shared by
 * every instance.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetFacetsResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerErrorResponse;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.RetrofitGenerator;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public final class TrustedFacetsAdapter {
    /**
     * Current request subscription; replaced on each fetch after the earlier one is disposed, so
     * an older request stops delivering to its observer.
     */
    private Disposable disposable;

    // Counters driving the control-flow checks spread through this class
    private static int state = 1;
    private static int counter = 0;
    /**
     * Tag for logcat, support-log and timing entries; every instance computes the same value.
     */
    private final String tag = "APP_CM_" + TrustedFacetsAdapter.class.getSimpleName();

    /**
     * Static accessor returning the adapter's tag; it also updates the shared counters.
     */
    public static String getTag(TrustedFacetsAdapter adapter) {
        int i = counter;
        state = (i + 95) % 128;
        String logTag = adapter.tag;
        state = ((i & 123) + (i | 123)) % 128;
        return logTag;
    }

    /**
     * Any exception from building the Retrofit endpoint propagates to getTrustedFacets, which
     * turns it into a callback failure before anything is subscribed.
     */
    private void fetchTrustedFacets(@NonNull final Context context, @NonNull final BaseJsonObjectCallback callback, @NonNull String origin, @NonNull String path) throws HyprException {
        counter = (state + 71) % 128;
        Observable observable = RetrofitGenerator.getInstance(context, origin, "").getRetrofitEndpoints().getTrustedFacets(path);
        // The old subscription is disposed only after the new observable is built, so a failed
        // build leaves the previous request running.
        disposeSubscription();
        // No observeOn is applied, so the observer's methods run on the IO thread that performs
        // the request.
        this.disposable = (Disposable) observable.subscribeOn(Schedulers.io()).subscribeWith(createObserver(context, callback));
        // Recorded right after subscribing, so the timestamp marks the request being issued, not
        // its response.
        HyprPerf.getInstance().addTimestamp(context, HyprTimestampType.REQ_TO_SERVER_FACET_ID, 16777216L, null, this.tag, "Facet ID To Server", "");
        int i = (counter ^ 35) + ((counter & 35) << 1);
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @NonNull
    private static String getPath(@NonNull String url) throws MalformedURLException {
        // Only the path part is kept: for a URL with a host, port 8443, path /facets and a query
        // string, this returns /facets with no query, and a URL with no path gives an empty
        // string.
        String path = new URL(url).getPath();
        int i = (counter & 117) + (counter | 117);
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * The observer type is loaded by reflection and must have a constructor taking this adapter, a
     * Context and a BaseJsonObjectCallback, in that order.
     */
    private DisposableObserver<ServerConfGetFacetsResponse> createObserver(@NonNull Context context, @NonNull BaseJsonObjectCallback callback) {
        DisposableObserver<ServerConfGetFacetsResponse> obj;
        try {
            Object[] objArr = new Object[]{this, context, callback};
            float length = PointF.length(0.0F, 0.0F);
            // The observer implementation is resolved at runtime and built with this adapter, context and callback
            obj = (DisposableObserver) ((Class) ClassResolver.resolve((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 73,
                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 19202), TextUtils.getOffsetBefore("", 0) + 283))
                    .getDeclaredConstructor(new Class[]{TrustedFacetsAdapter.class, Context.class, BaseJsonObjectCallback.class}).newInstance(objArr);
        } catch (Throwable th) {
            // Reflection wraps constructor failures in InvocationTargetException, so the cause is
            // rethrown when present to surface the real error; sneakyThrow lets checked throwables
            // pass undeclared.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
        int i = ((state | 55) << 1) - (state ^ 55);
        counter = i % 128;
        if (i % 2 != 0) {
            int unused = 28 / 0;
        }
        return obj;
    }

    /**
     * Disposes only a subscription that exists and is not yet disposed; the field is not cleared,
     * so it keeps pointing at the disposed object until the next fetch replaces it.
     */
    private void disposeSubscription() {
        int i = (counter + 79) % 128;
        state = i;
        Disposable disposable = this.disposable;
        if (disposable != null) {
            int i1 = (i ^ 87) + ((i & 87) << 1);
            counter = i1 % 128;
            if (i1 % 2 != 0) {
                boolean isDisposed = disposable.isDisposed();
                int unused = 36 / 0;
                if (!isDisposed) {
                    this.disposable.dispose();
                    state = (((counter | 125) << 1) - (counter ^ 125)) % 128;
                }
            } else if (!disposable.isDisposed()) {
                this.disposable.dispose();
                state = (((counter | 125) << 1) - (counter ^ 125)) % 128;
            }
        }
        state = ((counter ^ 75) + ((counter & 75) << 1)) % 128;
    }

    /**
     * getOrigin runs before getPath because of argument order, so a malformed URL fails there
     * first; errors raised after subscribing arrive through the observer, not this catch.
     */
    public final void getTrustedFacets(@NonNull Context context, @NonNull BaseJsonObjectCallback callback, @NonNull String endpoint) {
        state = (((counter | 5) << 1) - (counter ^ 5)) % 128;
        try {
            fetchTrustedFacets(context, callback, getOrigin(endpoint), getPath(endpoint));
        } catch (HyprException hyprException) {
            // An exception of the library's own type already carries a status result, which is
            // passed to the callback unchanged after logging.
            HyprSupportLog.addEntry(context, 1L, "getTrustedFacets Exception: " + hyprException.toString(), this.tag, 65665L, hyprException);
            callback.onFail(hyprException.getStatusResult());
            return;
        } catch (Exception exception) {
            // Every other exception, such as MalformedURLException or a reflection failure, is
            // mapped to one generic status with a contact-support action.
            String errorMessage = "getTrustedFacets Exception: " + exception.toString();
            HyprSupportLog.addEntry(context, 1L, errorMessage, this.tag, 65665L, exception);
            callback.onFail(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1014, errorMessage, 113001, context.getString(R.string.hypr_error_display_fc_tf_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }
        int i = (counter & 105) + (counter | 105);
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @NonNull
    private static String getOrigin(@NonNull String url) throws MalformedURLException {
        String portSuffix;
        URL parsedUrl = new URL(url);
        int port = parsedUrl.getPort();
        if (port >= 0) {
            int i = ((state | 63) << 1) - (state ^ 63);
            counter = i % 128;
            if (i % 2 != 0) {
                ":".concat(String.valueOf(port));
                throw null;
            }
            portSuffix = ":" + port;
            state = (counter + 29) % 128;
        } else {
            portSuffix = "";
        }
        return parsedUrl.getProtocol() + "://" + parsedUrl.getHost() + portSuffix;
    }

    /**
     * Static bridge that lets code holding an adapter reference route a subscription error into
     * the private handler.
     */
    public static void handleError(TrustedFacetsAdapter adapter, Context context, BaseJsonObjectCallback callback, Throwable throwable) {
        int i = (state & 125) + (state | 125);
        counter = i % 128;
        boolean z = i % 2 != 0;
        adapter.onSubscribeError(context, callback, throwable);
        if (z) {
            int unused = 85 / 0;
        }
        int i1 = (state ^ 107) + ((state & 107) << 1);
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Logcat output depends on App.isShowRelease, while support-log entries are written whenever e
     * is non-null. The callback then fails with a generic server-error status.
     */
    private void onSubscribeError(@NonNull Context context, @NonNull BaseJsonObjectCallback callback, @Nullable Throwable e) {
        counter = (((state | 33) << 1) - (state ^ 33)) % 128;
        if (App.isShowRelease(context, 65665L)) {
            int i = counter + 25;
            state = i % 128;
            if (i % 2 == 0) {
                Log.e(this.tag, "onSubscribeError error:", e);
                int unused = 27 / 0;
            } else {
                Log.e(this.tag, "onSubscribeError error:", e);
            }
        }
        if (e != null) {
            HyprSupportLog.addEntry(context, 1L, "onSubscribeError-toString: " + e.toString(), this.tag, 65665L, e);
            if (e.getStackTrace() != null) {
                // The stack trace is rendered to text for its own entry, so null is passed as the
                // throwable there; e was already attached to the first entry.
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                HyprSupportLog.addEntry(context, 1L, "onSubscribeError-printStackTrace: " + stringWriter.toString(), this.tag, 65665L, null);
            }
            if (e.getCause() != null) {
                HyprSupportLog.addEntry(context, 1L, "onSubscribeError-getCause: " + e.getCause().toString(), this.tag, 65665L, null);
                counter = (state + 83) % 128;
            }
        }
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1002, "Server Error", 114060, context.getString(R.string.hypr_error_display_server_error), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        // For HTTP errors, the extra info starts as the exception text and is replaced by the
        // title, detail and type parsed from the JSON error body when one exists.
        if (e instanceof HttpException) {
            hyprStatusResult.setExtraInfo(e.toString());
            try {
                Gson gson = new Gson();
                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                if (errorBody != null) {
                    ServerErrorResponse serverErrorResponse = gson.fromJson(errorBody.string(), ServerErrorResponse.class);
                    hyprStatusResult.setExtraInfo(serverErrorResponse.getTitle() + "\n  " + serverErrorResponse.getDetail() + "\n  " + serverErrorResponse.getType());
                    counter = ((state & 55) + (state | 55)) % 128;
                }
            } catch (Exception e2) {
                if (App.isShowRelease(context, 65665L)) {
                    Log.e(this.tag, "onSubscribeError exception", e2);
                }
                callback.onFail(hyprStatusResult);
                return;
            }
            state = (counter + 49) % 128;
        }
        callback.onFail(hyprStatusResult);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
