/*
 * Sends the five FIDO UAF relying-party calls (registration request and response, authentication
 * request and response, deregistration request) to the server endpoints that the inherited
 * endpoints object gives. Each send method follows the same steps: log the JSON payload, call
 * prepareRequest, set requestInProgress, build a Retrofit observable whose results arrive on the
 * Android main thread, then subscribe an observer built by reflection from the adapter, the
 * activity and the caller's callback. The resulting Disposable is kept in requestDisposable. Two
 * static counters, shared by every instance, are updated after each call, and any throwable leaves
 * through sneakyThrow unwrapped.
 */
package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@Keep
public final class HyprUafRelyingPartyAdapter extends BaseFidoRelyingPartyAdapter {

    /**
     * Static, so every adapter instance reads and writes the same pair; stateCounter starts at 1
     * and stateIndex at 0.
     */
    private static int stateCounter = 1, stateIndex;
    private static final long serialVersionUID = 42L;
    /**
     * Built per instance as the prefix HYPR_CM_ followed by the class's simple name, and passed as
     * the tag of each support-log entry below.
     */
    private final String logTag = "HYPR_CM_" + HyprUafRelyingPartyAdapter.class.getSimpleName();

    public HyprUafRelyingPartyAdapter(@NonNull HyprUafFidoData fidoData) {
        super(fidoData);
    }

    /**
     * Static accessor for an instance's logTag that also rewrites the shared stateIndex as a side
     * effect.
     */
    public static String getLogTag(HyprUafRelyingPartyAdapter hyprUafRelyingPartyAdapter) {
        // With stateCounter at 1, next is 126, so stateIndex becomes 126 and parity is 0, and the
        // tag is returned.
        int next = stateCounter + 125;
        stateIndex = next % 128;
        int parity = next % 2;
        String tag = hyprUafRelyingPartyAdapter.logTag;
        if (parity != 0) {
            int unused = 2 / 0;
        }
        return tag;
    }

    @Override
    public final void sendAuthenticationRequest(@NonNull Activity activity, @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject) throws HyprException {
        try {
            // Logs the whole JSON body with the tag and the numeric arguments used by every sender
            // here, before any network work starts.
            HyprSupportLog.addEntry(activity, 16L, "sendAuthenticationRequest jsonObject:" + jsonObject, logTag, 512L, null);
            // Called before the in-progress flag is set and before subscribing; the same order is
            // repeated in every sender below.
            prepareRequest();
            requestInProgress = true;
            // Posts the JSON to the auth-init path under the base domain for this activity;
            // observeOn moves delivery of results to the Android main thread so the observer can
            // call back on it.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints.getBaseDomainUrl(activity), "").getRetrofitEndpoints().authenticationRequest(endpoints.getApiEndpoints().getAuthInitEndpoint(), jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                // The observer class is resolved at runtime and built with (adapter, activity, callback)
                Object[] constructorArgs = new Object[3];
                // Slots must match the constructor's parameter order, not the order of assignment:
                // slot 0 is this adapter, slot 1 the activity, slot 2 the callback.
                constructorArgs[2] = baseJsonObjectCallback;
                constructorArgs[1] = activity;
                constructorArgs[0] = this;
                // The Class returned by ClassDecoder.decode is cast, and its constructor taking
                // exactly these three types is invoked reflectively; the new instance is then cast
                // to Observer.
                observer = (Observer) ((Class) ClassDecoder.decode(View.combineMeasuredStates(0, 0) + 583, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.argb(0, 0, 0, 0) + 81)).getDeclaredConstructor(HyprUafRelyingPartyAdapter.class, Activity.class, BaseJsonObjectCallback.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                // A constructor that throws is reported by reflection wrapped in another
                // exception, so the cause is rethrown to surface the real error; with no cause the
                // reflective error itself propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // subscribeWith returns the observer it was given, so that object must also implement
            // Disposable or this cast throws; the handle is kept in requestDisposable.
            requestDisposable = (Disposable) observable.subscribeWith(observer);
            int i = stateCounter;
            // XOR plus carry bits shifted left equals i + 125, so with stateCounter at 1 this
            // gives 126 and stateIndex becomes 126.
            int i2 = (i ^ 125) + ((i & 125) << 1);
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked HyprException included, without wrapping;
            // sneakyThrow never returns, and its RuntimeException return type only lets this be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendAuthenticationResponse(@NonNull Activity activity, @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject) throws HyprException {
        try {
            // Same flow as the authentication request, but with the response payload.
            HyprSupportLog.addEntry(activity, 16L, "sendAuthenticationResponse jsonObject:" + jsonObject, logTag, 512L, null);
            prepareRequest();
            requestInProgress = true;
            // Targets the auth-complete path; results are again delivered on the main thread.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints.getBaseDomainUrl(activity), "").getRetrofitEndpoints().authenticationResponse(endpoints.getApiEndpoints().getAuthCompleteEndpoint(), jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                // The observer class is resolved at runtime and built with (adapter, activity, callback)
                Object[] constructorArgs = new Object[3];
                constructorArgs[2] = baseJsonObjectCallback;
                constructorArgs[1] = activity;
                constructorArgs[0] = this;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Same reflective construction as above, with three other computed arguments
                // passed to ClassDecoder.decode.
                observer = (Observer) ((Class) ClassDecoder.decode(664 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), ExpandableListView.getPackedPositionType(0L) + 81)).getDeclaredConstructor(HyprUafRelyingPartyAdapter.class, Activity.class, BaseJsonObjectCallback.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            requestDisposable = (Disposable) observable.subscribeWith(observer);
            // With stateCounter at 1, i is 78, so stateIndex becomes 78.
            int i = stateCounter + 77;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendDeregisterRequest(@NonNull Activity activity, @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject) throws HyprException {
        try {
            // The deregistration call follows the same steps, with its own endpoint and observer
            // class.
            HyprSupportLog.addEntry(activity, 16L, "sendDeregisterRequest jsonObject:" + jsonObject, logTag, 512L, null);
            prepareRequest();
            requestInProgress = true;
            // Posts to the deregistration path from the API endpoints.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints.getBaseDomainUrl(activity), "").getRetrofitEndpoints().deregisterRequest(endpoints.getApiEndpoints().getDeregEndpoint(), jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                // The observer class is resolved at runtime and built with (adapter, activity, callback)
                Object[] constructorArgs = new Object[3];
                constructorArgs[2] = baseJsonObjectCallback;
                constructorArgs[1] = activity;
                constructorArgs[0] = this;
                int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 745;
                char second = (char) (KeyEvent.getDeadChar(0, 0) + 26084);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The third argument is the sign of elapsedRealtime (-1, 0 or 1) plus 80.
                observer = (Observer) ((Class) ClassDecoder.decode(first, second, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 80)).getDeclaredConstructor(HyprUafRelyingPartyAdapter.class, Activity.class, BaseJsonObjectCallback.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            requestDisposable = (Disposable) observable.subscribeWith(observer);
            int i = stateCounter;
            // (i & 27) + (i | 27) equals i + 27, so stateCounter 1 gives stateIndex 28.
            stateIndex = ((i & 27) + (i | 27)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendRegistrationRequest(@NonNull Activity activity, @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject) throws HyprException {
        try {
            // Starts registration by posting the request payload; the server's reply reaches the
            // reflectively built observer.
            HyprSupportLog.addEntry(activity, 16L, "sendRegistrationRequest jsonObject:" + jsonObject, logTag, 512L, null);
            prepareRequest();
            requestInProgress = true;
            // Uses the reg-init path, observed on the main thread.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints.getBaseDomainUrl(activity), "").getRetrofitEndpoints().registrationRequest(endpoints.getApiEndpoints().getRegInitEndpoint(), jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                // The observer class is resolved at runtime and built with (adapter, activity, callback)
                Object[] constructorArgs = new Object[3];
                constructorArgs[2] = baseJsonObjectCallback;
                constructorArgs[1] = activity;
                constructorArgs[0] = this;
                int first = 424 - View.MeasureSpec.getSize(0);
                float minVolume = AudioTrack.getMinVolume();
                // The char argument is the sign of AudioTrack.getMinVolume() (1, 0 or -1) cast to
                // char.
                observer = (Observer) ((Class) ClassDecoder.decode(first, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 80 - Drawable.resolveOpacity(0, 0))).getDeclaredConstructor(HyprUafRelyingPartyAdapter.class, Activity.class, BaseJsonObjectCallback.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            requestDisposable = (Disposable) observable.subscribeWith(observer);
            int i = stateCounter;
            int i2 = i | 59;
            // Twice (i | 59) minus (i ^ 59) equals i + 59, so stateCounter 1 gives 60 and
            // stateIndex 60.
            int i3 = (i2 << 1) - (i ^ 59);
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                int unused = 51 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendRegistrationResponse(@NonNull Activity activity, @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject) throws HyprException {
        try {
            // Completes registration by sending the response payload through the same steps.
            HyprSupportLog.addEntry(activity, 16L, "sendRegistrationResponse jsonObject:" + jsonObject, logTag, 512L, null);
            prepareRequest();
            requestInProgress = true;
            // Uses the reg-complete path, observed on the main thread.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints.getBaseDomainUrl(activity), "").getRetrofitEndpoints().registrationResponse(endpoints.getApiEndpoints().getRegCompleteEndpoint(), jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                // The observer class is resolved at runtime and built with (adapter, activity, callback)
                Object[] constructorArgs = new Object[3];
                constructorArgs[2] = baseJsonObjectCallback;
                constructorArgs[1] = activity;
                constructorArgs[0] = this;
                observer = (Observer) ((Class) ClassDecoder.decode(504 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12272), 79 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getDeclaredConstructor(HyprUafRelyingPartyAdapter.class, Activity.class, BaseJsonObjectCallback.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            requestDisposable = (Disposable) observable.subscribeWith(observer);
            // This sender writes stateCounter instead of stateIndex, from the current stateIndex;
            // if stateIndex is 126, stateCounter becomes (126 + 51) % 128 = 49, which changes the
            // values the other senders compute next.
            stateCounter = (stateIndex + 51) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any throwable passes through
        // unchanged, and callers need not declare it.
        throw (T) thrown;
    }
}
