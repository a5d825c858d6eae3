/*
 * Runs relying-party requests as RxJava streams and routes their outcome to a HyprRPACallback.
 * sendRequest disposes any stream still held, subscribes the new observable either on the io
 * scheduler or with no subscribe scheduler, and keeps the resulting Disposable so that
 * cancelRequest or a later sendRequest can stop it. In both modes results are delivered on the
 * Android main thread to an observer that createObserver builds reflectively from this instance,
 * the context, request name, callback and operation. handleSubscribeError turns a failure into a
 * HyprStatusResult, adds the HTTP status and server error details when available, and passes it to
 * the callback's onFail.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidoclient.client.EncodedClassLoader;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerErrorResponse;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.BaseOp;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

@Keep
public final class HyprRPA {

    private final String logTag = "HYPR_CM_" + HyprRPA.class.getSimpleName();

    /**
     * Returns an instance's private log tag, which is the same text for every instance.
     */
    public static String tagOf(HyprRPA hyprRPA) {
        return hyprRPA.logTag;
    }

    // The observer implementation is loaded and constructed reflectively
    public final <T> DisposableObserver createObserver(@NonNull Context context,
                                                       @NonNull String requestName,
                                                       @NonNull HyprRPACallback callback,
                                                       @NonNull BaseOp.Operation operation) {
        try {
            DisposableObserver observer;
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                // The observer class is obtained from EncodedClassLoader using arguments computed
                // at run time. Its constructor taking (HyprRPA, Context, String, HyprRPACallback,
                // BaseOp.Operation) is then invoked with the values passed in.
                observer = (DisposableObserver) ((Class) EncodedClassLoader.loadClass(
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61,
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        356 - TextUtils.indexOf("", "")))
                        .getDeclaredConstructor(HyprRPA.class, Context.class, String.class, HyprRPACallback.class,
                                BaseOp.Operation.class)
                        .newInstance(new Object[]{this, context, requestName, callback, operation});
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside the constructor, for example in an
                // InvocationTargetException. Its cause is rethrown so callers see the underlying
                // error, and e itself is rethrown when it has no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return observer;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; it only lets
            // the method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so a checked exception passes through
        // without being declared or wrapped.
        throw (T) thrown;
    }

    public final <T> Disposable subscribe(@NonNull Context context,
                                          @NonNull String requestName,
                                          @NonNull Observable<T> observable,
                                          @NonNull HyprRPA.HyprRPACallback callback,
                                          @NonNull BaseOp.Operation operation) {
        // subscribeOn moves the upstream work onto the io scheduler, while observeOn delivers the
        // observer's callbacks on the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(context, requestName, callback, operation));
    }

    /**
     * The single stream this instance tracks; sendRequest replaces it and disposeStream clears it.
     */
    private Disposable disposable;

    @Nullable
    public final Disposable getDisposable() {
        return disposable;
    }

    public final void setDisposable(@Nullable Disposable disposable) {
        this.disposable = disposable;
    }

    /*
     *   Receives the result of a request
     */
    @Keep
    public interface HyprRPACallback {
        void onSuccess(@Nullable Object response);

        void onFail(@Nullable Object response, @NonNull HyprStatusResult hyprStatusResult);
    }

    /*
     *   handleSubscribeError:
     *       Handles all generic errors for a request and reports them to the callback
     *   @param context used to load the localized error string and check logging settings
     *   @param callback receives the failure result
     *   @param throwable error raised by the request
     *   @param requestPassthrough object handed back to the callback
     */
    public final void handleSubscribeError(@NonNull Context context,
                                           @NonNull HyprRPACallback callback,
                                           @Nullable Throwable throwable,
                                           @NonNull Object requestPassthrough) {
        String useThisTag = logTag;

        if (App.isShowRelease(context, 66049L)) {
            Log.e(useThisTag, "onSubscribeError error:", throwable);
        }
        // The throwable is written to the support log up to three ways: its toString, its printed
        // stack trace, and its cause when one exists.
        if (throwable != null) {
            HyprSupportLog.addEntry(
                    context,
                    1L,
                    "onSubscribeError-toString: " + throwable.toString(),
                    useThisTag,
                    66049L,
                    throwable);
            if (throwable.getStackTrace() != null) {
                StringWriter errors = new StringWriter();
                throwable.printStackTrace(new PrintWriter(errors));
                HyprSupportLog.addEntry(
                        context,
                        1L,
                        "onSubscribeError-printStackTrace: " + errors.toString(),
                        useThisTag,
                        66049L,
                        null);
            }
            if (throwable.getCause() != null) {
                HyprSupportLog.addEntry(
                        context,
                        1L,
                        "onSubscribeError-getCause: " + throwable.getCause().toString(),
                        useThisTag,
                        66049L,
                        null);
            }
        }
        // Default result for every failure; its fields are changed below only for an
        // HttpException.
        HyprStatusResult hyprStatusResult = new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_USER_AGENT,
                1002,
                "Server Error",
                114060,
                context.getString(R.string.hypr_error_display_server_error),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        if (throwable instanceof HttpException) {
            hyprStatusResult.setExtraInfo(throwable.toString());
            hyprStatusResult.setHttpExceptionErrorCode(((HttpException) throwable).code());
            try {
                // errorBody.string() consumes the body, so it can be read only once here. If the
                // JSON parse fails, or returns null for an empty body, the exception is caught and
                // logged, and the callback still receives the result built so far.
                ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                if (errorBody != null) {
                    ServerErrorResponse issSvrErr = new Gson().fromJson(errorBody.string(), ServerErrorResponse.class);
                    hyprStatusResult.setExtraInfo(issSvrErr.getTitle() + "\n  " + issSvrErr.getDetail() + "\n  " + issSvrErr.getType());
                    // A negative server error code keeps the default display code. For example,
                    // errorCode 0 replaces it, while -1 keeps 114060.
                    if (issSvrErr.getErrorCode() >= 0) {
                        hyprStatusResult.setDisplayCode(issSvrErr.getErrorCode());
                    }
                }
            } catch (Exception ex) {
                if (App.isShowRelease(context, 66049L)) {
                    Log.e(useThisTag, "onSubscribeError exception", ex);
                }
            }
        }
        // Reached whether or not the HTTP details could be parsed, so the callback always hears
        // about the failure once this method gets this far.
        callback.onFail(requestPassthrough, hyprStatusResult);
    }

    public final void disposeStream() {
        App.isDebug();
        // The stream is disposed only if it is still active, and the field is then cleared, so a
        // second call does nothing.
        if ((getDisposable() != null) && (!getDisposable().isDisposed())) {
            getDisposable().dispose();
        }
        setDisposable(null);
    }

    public final void cancelRequest() {
        // Disposing drops the subscription, so the observer receives no further events for the
        // request.
        disposeStream();
    }

    public final <T> void sendRequest(@NonNull Context context, @NonNull String requestName,
                                      @NonNull Observable<T> observable, @NonNull HyprRPA.HyprRPACallback callback,
                                      boolean runOnMainThread, @NonNull BaseOp.Operation operation) {
        // Any earlier tracked request is disposed first, so only the newest stream started here
        // delivers results to its callback.
        disposeStream();
        Disposable newDisposable = null;
        if (!runOnMainThread) {
            newDisposable = subscribe(context, requestName, observable, callback, operation);
        } else {
            newDisposable = subscribeMainThread(context, requestName, observable, callback, operation);
        }
        setDisposable(newDisposable);
    }

    public final <T> Disposable subscribeMainThread(@NonNull Context context,
                                                    @NonNull String requestName,
                                                    @NonNull Observable<T> observable,
                                                    @NonNull HyprRPA.HyprRPACallback callback, @NonNull BaseOp.Operation operation) {
        // There is no subscribeOn here, so the upstream subscribes on the calling thread; only the
        // delivery of results moves to the main thread.
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(context, requestName, callback, operation));
    }
}
