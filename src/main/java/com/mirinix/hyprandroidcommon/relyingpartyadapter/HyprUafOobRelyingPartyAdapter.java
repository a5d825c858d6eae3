package com.mirinix.hyprandroidcommon.relyingpartyadapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.client.ClientClassResolver;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** @noinspection rawtypes*/
@Keep
public final class HyprUafOobRelyingPartyAdapter extends BaseFidoRelyingPartyAdapter {
    /**
     * Shared static int starting at 1. The send methods that assign it store (state + constant) %
     * 128, so each value they write lies in 0..127 while both ints stay non-negative. getLogTag
     * reads it but never writes it.
     */
    private static int counter = 1;
    /**
     * Fixed version id that Java serialization compares when a stored form of this class is read
     * back; changing it makes forms stored earlier unreadable.
     */
    private static final long serialVersionUID = 42L;
    /**
     * Shared static int, zero until its first write. It is the partner of counter: getLogTag and
     * each send method that does not assign counter store (counter + constant) % 128 here.
     */
    private static int state;
    /**
     * Per-instance tag passed to each support-log entry the send methods add. It is a fixed prefix
     * followed by the class's simple name, so renaming the class changes the tag written to the
     * logs.
     */
    private final String logTag = new StringBuilder("HYPR_CM_")
            .append(HyprUafOobRelyingPartyAdapter.class.getSimpleName()).toString();

    public HyprUafOobRelyingPartyAdapter(@NonNull HyprUafFidoData data) {
        super(data);
    }

    /**
     * Static accessor that returns the given adapter's log tag and steps state along the way; a
     * null adapter raises NullPointerException at the field read. Trace with counter 1: i is 98,
     * state becomes 98, the tag is read, the local copy grows to 74, and state ends at 74.
     */
    public static String getLogTag(HyprUafOobRelyingPartyAdapter adapter) {
        // The local variable shadows the static counter, so the += 73 further down changes only
        // this copy and the static field keeps its value.
        int counter = HyprUafOobRelyingPartyAdapter.counter;
        int i = counter + 97;
        state = i % 128;
        int parity = i % 2;
        String tag = adapter.logTag;
        if (parity != 0) {
            throw null;
        }
        // Because this adds to the local copy, the static counter is not updated by this method.
        counter += 73;
        // This replaces the earlier assignment to state with the original counter plus 73. With
        // counter 1, state ends at 74.
        state = counter % 128;
        return tag;
    }

    // Each request resolves its observer class at runtime and builds it from (adapter, activity, callback).

    @Override
    public final void sendAudit(@NonNull Activity activity, @NonNull BaseJsonObjectCallback baseJsonObjectCallback,
            @NonNull JsonArray jsonArray, @NonNull String endpointUrl) throws HyprException {
        // The outer try covers the whole request, from logging to subscription, so anything thrown
        // is handed to sneakyThrow instead of being declared.
        try {
            // Logs the endpoint and the JSON array before any network work. StringBuilder.append
            // calls the array's toString, so a large array produces an equally large log entry.
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendAudit endpointUrl:").append(endpointUrl).append(" jsonObject:")
                    .append(jsonArray).toString(), logTag, 513L, null);
            // prepareRequest runs before the flag is raised. This method itself never lowers
            // requestInProgress again, even when a later step throws.
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // Passes the empty token string, as most sends here do; the browser and workstation
            // sends that take an accessToken pass it instead. observeOn moves the observer's
            // callbacks onto the Android main thread so they can work with the activity.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .audit(endpointUrl, jsonArray).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                // The array is filled in the order of the constructor types requested below:
                // adapter, then activity, then callback. newInstance rejects the array with
                // IllegalArgumentException if the order or the types do not match.
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The resolver's result is cast to Class. The class it yields must declare a
                // constructor taking exactly this adapter type, an Activity and a
                // BaseJsonObjectCallback; otherwise getDeclaredConstructor throws
                // NoSuchMethodException.
                observer = (Observer) ((Class) ClassResolver.resolveClass((KeyEvent.getMaxKeyCode() >> 16)
                        + 589, (char) (49671 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        84 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                // newInstance wraps any exception from the constructor in
                // InvocationTargetException, so taking the cause rethrows the constructor's own
                // exception. Any other throwable that carries a cause is unwrapped the same way,
                // and one without a cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // subscribeWith subscribes the observer and returns that same observer. The cast to
            // Disposable therefore holds only if the resolved class implements Disposable;
            // otherwise a ClassCastException escapes after the subscription has already been made.
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int counter = HyprUafOobRelyingPartyAdapter.counter;
            // (a & k) + (a | k) always equals a + k, so this is (counter + 57) % 128. With counter
            // 1 the sum is 58, and state becomes 58.
            state = ((counter & 0x39) + (counter | 0x39)) % 128;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that control
            // ends here, and the original throwable, not a wrapper, reaches the caller.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendAuthenticationCancel(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull String endpointUrl) throws HyprException {
        // Follows the same sequence as sendAudit but with no request body: only the endpoint URL
        // reaches authenticationCancel.
        try {
            // String.valueOf turns a null URL into the text null, so building this log message
            // cannot fail even though the parameter is marked @NonNull.
            HyprSupportLog.addEntry(activity, 16L,
                    "sendAuthenticationCancel endpointUrl:".concat(String.valueOf(endpointUrl)), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // Nothing is observed from this Observable until subscribeWith below attaches the
            // observer.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .authenticationCancel(endpointUrl).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // Here the class comes from ClassDecoder.decodeClass instead of ClassResolver. Its
                // int, char and int arguments are computed from platform calls at run time, each
                // combined with a constant.
                observer = (Observer) ((Class) ClassDecoder.decodeClass(85
                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 84 - Color.green(0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Stores the subscription in the shared static field, replacing whatever an earlier
            // send stored there.
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // counter becomes (state + 45) % 128. With state 58, the value left by sendAudit's
            // example, the sum 103 is kept as it is.
            int i = state + 45;
            counter = i % 128;
            if (i % 2 == 0) {
                int trap = 14 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendBrowserDeregister(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl, @NonNull String accessToken) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendBrowserDeregister endpointUrl:").append(endpointUrl).append(" jsonObject:")
                    .append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // Unlike the sends without a token, this one hands the caller's accessToken to
            // RetrofitGenerator.getInstance, and the body goes with the URL to browserDeregister.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, accessToken)
                    .getRetrofitEndpoints().browserDeregister(endpointUrl, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The KeyEvent meta-state mask is cast to byte before the constant is added, so
                // only its low eight bits, sign-extended, take part in the first argument.
                observer = (Observer) ((Class) ClassResolver.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                        + 337, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17083), 84 - Color.argb(0, 0, 0, 0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 93) % 128. Counter 103 gives 196, which wraps to 68.
            int i = counter + 93;
            state = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendFeatures(@NonNull Activity activity, @NonNull BaseJsonObjectCallback baseJsonObjectCallback,
            @NonNull String endpointUrl, @NonNull String featureParameter) throws HyprException {
        try {
            // This entry passes 32L where every other send passes 16L, and it logs only the URL,
            // not featureParameter.
            HyprSupportLog.addEntry(activity, 32L, "sendFeatures endpointUrl:".concat(String.valueOf(endpointUrl)),
                    logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The feature parameter travels with the URL to features; no JSON body is sent.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .features(endpointUrl, featureParameter).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The nested conditional below reduces the thread-time reading to its sign (-1, 0
                // or 1) before the constant is added.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                observer = (Observer) ((Class) ClassDecoder.decodeClass((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 81,
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        169 - TextUtils.indexOf("", "", 0, 0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // counter becomes (state + 99) % 128. State 68 gives 167, which wraps to 39.
            int i = state + 99;
            counter = i % 128;
            if (i % 2 == 0) {
                int trap = 22 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobDeviceRegistrationV2(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobDeviceRegistrationV2 endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            App.isShowDebug(activity, -1L);
            // Sends the JSON body to oobDeviceRegistrationV2 at the caller's URL, with the empty
            // token string.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobDeviceRegistrationV2(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // This send looks the observer class up with ClassTable.lookupClass. The result is
                // used exactly as in the other sends: cast to Class, then constructed from the
                // same three arguments.
                observer = (Observer) ((Class) ClassTable.lookupClass((ViewConfiguration.getScrollBarFadeDuration()
                        >> 16) + 85, (char) ExpandableListView.getPackedPositionType(0L),
                        84 - (android.os.Process.myTid() >> 22)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 81) % 128. Counter 39 gives 120, which is below 128 and so
            // stays unchanged.
            int i = counter + 81;
            state = i % 128;
            if (i % 2 != 0) {
                int trap = 38 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobDeviceRegistrationV3(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobDeviceRegistrationV3 endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            App.isShowDebug(activity, -1L);
            // Differs from the V2 registration send only in calling oobDeviceRegistrationV3 and in
            // the lookup arguments for the observer class.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobDeviceRegistrationV3(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassTable.lookupClass((ViewConfiguration.getScrollBarFadeDuration()
                        >> 16) + 169, (char) (24146 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        85 - ExpandableListView.getPackedPositionType(0L)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int counter = HyprUafOobRelyingPartyAdapter.counter;
            // (a ^ k) + ((a & k) << 1) is addition written bitwise, so this is counter + 113. With
            // counter 39: 86 + 66 = 152, and state becomes 24.
            int i = (counter ^ 0x71) + ((counter & 0x71) << 1);
            state = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobFidoAuthenticationRequest(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobFidoAuthenticationRequest endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The JSON body goes to oobFidoAuthenticationRequest at the caller's URL, with the
            // empty token string.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobFidoAuthenticationRequest(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassDecoder.decodeClass(84 - Color.argb(0, 0, 0, 0),
                        (char) View.resolveSizeAndState(0, 0, 0), 420 - TextUtils.indexOf("", "", 0, 0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int counter = HyprUafOobRelyingPartyAdapter.counter;
            // ((a | k) << 1) - (a ^ k) also equals a + k, making this (counter + 39) % 128. With
            // counter 1: 78 - 38 = 40.
            state = (((counter | 0x27) << 1) - (counter ^ 0x27)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobFidoAuthenticationResponse(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobFidoAuthenticationResponse endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The body goes to oobFidoAuthenticationResponse, with the empty token string as in
            // the request step.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobFidoAuthenticationResponse(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The packed position for group 0 is used only through its sign, which the nested
                // conditional computes and subtracts from the constant.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                observer = (Observer) ((Class) ClassDecoder.decodeClass(85
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (char) (AndroidCharacter.getMirror('0') - 48), 504 - TextUtils.getTrimmedLength("")))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 5) % 128. With counter 1 it is 6.
            int i = counter + 5;
            state = i % 128;
            if (i % 2 != 0) {
                int trap = 97 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobFidoDeregisterRequest(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobFidoDeregisterRequest endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The body goes to oobFidoDeregisterRequest at the caller's URL, with no access token.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobFidoDeregisterRequest(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The first argument depends on the thread-priority reading, the char on a
                // key-code lookup of an empty name, and the third on the scroll-bar fade duration
                // shifted right by 16.
                observer = (Observer) ((Class) ClassDecoder.decodeClass(85
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (40854 - KeyEvent.keyCodeFromString("")),
                        589 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 93) % 128. Counter 60 gives 153, which wraps to 25.
            state = (counter + 93) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobFidoRegistrationRequest(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobFidoRegistrationRequest endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The body goes to oobFidoRegistrationRequest, with the empty token string.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobFidoRegistrationRequest(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                int i = 85 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                // Elapsed CPU time is used only through its sign, which the nested conditional in
                // the char argument computes.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                observer = (Observer) ((Class) ClassDecoder.decodeClass(i,
                        (char) (32788 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        251 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 25) % 128. Counter 110 gives 135, which wraps to 7.
            state = (counter + 25) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobFidoRegistrationResponse(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobFidoRegistrationResponse endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The body goes to oobFidoRegistrationResponse at the caller's URL.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobFidoRegistrationResponse(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassDecoder.decodeClass(Gravity.getAbsoluteGravity(0, 0) + 84,
                        (char) (KeyEvent.keyCodeFromString("") + 21177), 336 - View.getDefaultSize(0, 0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // The local variable copies the static state and shadows the field for the rest of the
            // block.
            int state = HyprUafOobRelyingPartyAdapter.state;
            // This equals (state + 27) % 128 and is stored into counter. With state 7: 62 - 28 =
            // 34.
            counter = (((state | 0x1b) << 1) - (state ^ 0x1b)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobLicenseDeviceSetupV2(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject)
            throws HyprException {
        try {
            // The base domain URL and the trailing slash are joined only for the log message; the
            // request below receives the endpoint value alone, not this string.
            String baseDomainUrl = new StringBuilder().append(endpoints.getBaseDomainUrl(activity)).append("/")
                    .toString();
            // This send takes no URL parameter. Its endpoint is read from
            // endpoints.getApiEndpoints(), so callers cannot point it elsewhere.
            String oobLicenseDeviceSetupEndpoint = endpoints.getApiEndpoints().getOobLicenseDeviceSetupEndpoint();
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobLicenseDeviceSetupV2 endpointUrl:").append(baseDomainUrl)
                    .append(oobLicenseDeviceSetupEndpoint).append(" jsonObject:").append(jsonObject).toString(),
                    logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // This is the only send that uses RetrofitGenerator.getInstanceLicense instead of
            // getInstance, and it still passes the empty token string.
            Observable observable = RetrofitGenerator.getInstanceLicense(activity, endpoints, "")
                    .getRetrofitEndpoints().oobLicenseDeviceSetupRequestV2(oobLicenseDeviceSetupEndpoint, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassDecoder.decodeClass((ViewConfiguration.getWindowTouchSlop() >> 8)
                        + 84, (char) TextUtils.indexOf("", ""), (ViewConfiguration.getScrollBarSize() >> 8) + 674))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 121) % 128. Counter 10 gives 131, which wraps to 3.
            state = (counter + 121) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobMagicLinkV4(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull String token, @NonNull String anticsrf)
            throws HyprException {
        try {
            // As in the license send, the slash-terminated base URL is built only to be logged.
            String baseDomainUrl = new StringBuilder().append(endpoints.getBaseDomainUrl(activity)).append("/")
                    .toString();
            String oobVersionedMagicLinkEndpoint = endpoints.getApiEndpoints().getOobVersionedMagicLinkEndpoint();
            // Only the composed endpoint text is logged; the token and anticsrf values are left
            // out of the entry.
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobMagicLinkV4 endpointUrl:").append(baseDomainUrl)
                    .append(oobVersionedMagicLinkEndpoint).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // token and anticsrf travel as separate arguments to oobMagicLinkRequestV4, next to
            // the versioned magic-link endpoint, and no JSON body is sent.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobMagicLinkRequestV4(oobVersionedMagicLinkEndpoint, token, anticsrf)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassResolver.resolveClass(758 - Color.blue(0),
                        (char) (61278 - (android.os.Process.myTid() >> 22)),
                        85 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 7) % 128. Counter 121 gives 128, which wraps to 0.
            int i = counter + 7;
            state = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobRpDeviceSetupV2(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject)
            throws HyprException {
        try {
            // The base URL string again serves only the log entry below.
            String baseDomainUrl = new StringBuilder().append(endpoints.getBaseDomainUrl(activity)).append("/")
                    .toString();
            // The V2 and V3 device-setup sends read the same versioned endpoint getter; they
            // differ only in the request method they call and the observer class they look up.
            String oobVersionedDeviceSetupEndpoint = endpoints.getApiEndpoints().getOobVersionedDeviceSetupEndpoint();
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobRpDeviceSetupV2 endpointUrl:").append(baseDomainUrl)
                    .append(oobVersionedDeviceSetupEndpoint).append(" jsonObject:").append(jsonObject).toString(),
                    logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobRpDeviceSetupRequestV2(oobVersionedDeviceSetupEndpoint, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassDecoder.decodeClass(TextUtils.lastIndexOf("", '0', 0) + 86,
                        (char) (38723 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                        758 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int counter = HyprUafOobRelyingPartyAdapter.counter;
            // Bitwise form of counter + 77. With counter 50 the XOR gives 127 and the AND gives 0,
            // so state is 127.
            state = ((counter ^ 0x4d) + ((counter & 0x4d) << 1)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendOobRpDeviceSetupV3(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject)
            throws HyprException {
        try {
            String baseDomainUrl = new StringBuilder().append(endpoints.getBaseDomainUrl(activity)).append("/")
                    .toString();
            String oobVersionedDeviceSetupEndpoint = endpoints.getApiEndpoints().getOobVersionedDeviceSetupEndpoint();
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendOobRpDeviceSetupV3 endpointUrl:").append(baseDomainUrl)
                    .append(oobVersionedDeviceSetupEndpoint).append(" jsonObject:").append(jsonObject).toString(),
                    logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // Uses the same endpoint value as V2 but sends it through oobRpDeviceSetupRequestV3.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .oobRpDeviceSetupRequestV3(oobVersionedDeviceSetupEndpoint, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The lookup goes through ClassTable here, whereas the V2 device-setup send uses
                // ClassDecoder.
                observer = (Observer) ((Class) ClassTable.lookupClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 58595), Color.red(0) + 85))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int state = HyprUafOobRelyingPartyAdapter.state;
            // Bitwise form of state + 65. With state 63: 126 + 2 = 128, so counter becomes 0.
            int i = (state ^ 0x41) + ((state & 0x41) << 1);
            counter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendPendingAuthenticationCheck(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendPendingAuthenticationCheck endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The body goes to pendingAuthenticationCheck at the caller's URL, with the empty
            // token string.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .pendingAuthenticationCheck(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The minimum volume, the process id shifted right by 22 and the uptime clock each
                // feed one argument. The float and long readings are first reduced to their sign
                // by the nested conditionals.
                float minVolume = AudioTrack.getMinVolume();
                int i = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 505;
                char c = (char) (android.os.Process.myPid() >> 22);
                long uptimeMillis = SystemClock.uptimeMillis();
                observer = (Observer) ((Class) ClassResolver.resolveClass(i, c,
                        85 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int state = HyprUafOobRelyingPartyAdapter.state;
            // Bitwise form of state + 63, stored into counter. With state 64 the XOR gives 127 and
            // the AND gives 0, so counter is 127.
            counter = ((state ^ 0x3f) + ((state & 0x3f) << 1)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendRegistrationCancel(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendRegistrationCancel endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The body goes to registrationCancel. Unlike sendAuthenticationCancel, this cancel
            // carries a JSON body.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .registrationCancel(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The lookup goes through ClassDecoder, and here the third argument is a bare
                // platform call with no constant added.
                observer = (Observer) ((Class) ClassDecoder.decodeClass((ViewConfiguration.getWindowTouchSlop() >> 8)
                        + 84, (char) (TextUtils.lastIndexOf("", '0', 0) + 64639), View.resolveSizeAndState(0, 0, 0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 13) % 128. Counter 120 gives 133, which wraps to 5.
            state = (counter + 13) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendServerInfo(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull String endpointUrl) throws HyprException {
        try {
            // Logs only the URL, and a null URL is written as text through String.valueOf, as in
            // sendAuthenticationCancel.
            HyprSupportLog.addEntry(activity, 16L, "sendServerInfo endpointUrl:".concat(String.valueOf(endpointUrl)),
                    logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // serverInfo takes just the URL; no body or token value is sent.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .serverInfo(endpointUrl).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // convertQuartSecToDecDegrees(0) is called twice, and each result is reduced to
                // its sign for a different argument of the lookup.
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int i = 84 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                double convertQuartSecToDecDegreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // This send resolves its observer class through ClientClassResolver from the
                // fidoclient package rather than through the resolvers used by most other sends.
                observer = (Observer) ((Class) ClientClassResolver.resolveClass(i, c,
                        (convertQuartSecToDecDegreesAgain > 0.0 ? 1
                        : convertQuartSecToDecDegreesAgain == 0.0 ? 0 : -1) + 557))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int i = counter + 13;
            // state becomes (counter + 13) % 128, the same step as in sendRegistrationCancel.
            // Counter 0 gives 13.
            state = i % 128;
            if (i % 2 != 0) {
                int trap = 66 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendUpdatePushToken(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendUpdatePushToken endpointUrl:").append(endpointUrl).append(" jsonObject:")
                    .append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The body goes to updatePushToken at the caller's URL, with the empty token string.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .updatePushToken(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // The uptime reading enters the first argument only through its sign, subtracted
                // from the constant.
                long uptimeMillis = SystemClock.uptimeMillis();
                observer = (Observer) ((Class) ClassResolver.resolveClass(674
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (11156 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        85 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int i = counter + 105;
            // state becomes (counter + 105) % 128. Counter 30 gives 135, which wraps to 7.
            state = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationDeregister(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl, @NonNull String accessToken) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationDeregister endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // Authenticated with the caller's accessToken, the body goes to workstationDeregister.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, accessToken)
                    .getRetrofitEndpoints().workstationDeregister(endpointUrl, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // ClassResolver lookup whose arguments come from an ARGB color value, the
                // double-tap timeout shifted right by 16, and the bits per pixel of image format
                // 0.
                observer = (Observer) ((Class) ClassResolver.resolveClass(252 - Color.argb(0, 0, 0, 0),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), ImageFormat.getBitsPerPixel(0) + 85))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int i = state + 79;
            // counter becomes (state + 79) % 128. State 49 gives 128, which wraps to 0.
            counter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationLockV4(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl, @NonNull String accessToken) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationLockV4 endpointUrl:").append(endpointUrl).append(" jsonObject:")
                    .append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // An authenticated send that calls workstationLockRequestV4 with the caller's URL and
            // body.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, accessToken)
                    .getRetrofitEndpoints().workstationLockRequestV4(endpointUrl, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassResolver.resolveClass(420
                        - (ViewConfiguration.getEdgeSlop() >> 16), (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        85 - Color.green(0)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int counter = HyprUafOobRelyingPartyAdapter.counter;
            // Bitwise form of counter + 91. With counter 37: 254 - 126 = 128, so state becomes 0.
            state = (((counter | 0x5b) << 1) - (counter ^ 0x5b)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationStatus(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl, @NonNull String accessToken) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationStatus endpointUrl:").append(endpointUrl).append(" jsonObject:")
                    .append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // An authenticated send that calls workstationStatus with the caller's URL and body.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, accessToken)
                    .getRetrofitEndpoints().workstationStatus(endpointUrl, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // ClassResolver lookup with arguments built from TextUtils.getOffsetBefore and two
                // Color component reads.
                observer = (Observer) ((Class) ClassResolver.resolveClass(TextUtils.getOffsetBefore("", 0) + 168,
                        (char) (27106 - Color.alpha(0)), Color.green(0) + 84))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 75) % 128. Counter 53 gives 128, which wraps to 0.
            state = (counter + 75) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationUnlockCancel(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl, @NonNull String accessToken) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationUnlockCancel endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // An authenticated send that calls workstationUnlockCancel with the caller's URL and
            // body.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, accessToken)
                    .getRetrofitEndpoints().workstationUnlockCancel(endpointUrl, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                observer = (Observer) ((Class) ClassResolver.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 84,
                        (char) (11271 - (android.os.Process.myTid() >> 22)), TextUtils.lastIndexOf("", '0') + 85))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // Copies the static state into a local that shadows the field for the computation
            // below.
            int state = HyprUafOobRelyingPartyAdapter.state;
            // Bitwise form of state + 57, stored into counter. With state 71: 254 - 126 = 128, so
            // counter becomes 0.
            counter = (((state | 0x39) << 1) - (state ^ 0x39)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationUnlockCompleteV2(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationUnlockCompleteV2 endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The V2 completion uses the empty token string, while sendWorkstationUnlockCompleteV3
            // passes its accessToken.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .workstationUnlockCompleteV2(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // Three platform readings are prepared before the lookup: combined measured
                // states, a complex-to-float conversion and the global-action key timeout. The
                // last two are reduced to their signs.
                int i = 84 - View.combineMeasuredStates(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // This is the second send that resolves its observer class through
                // ClientClassResolver; the char argument adds the sign of the converted float to a
                // constant.
                observer = (Observer) ((Class) ClientClassResolver.resolveClass(i,
                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25612),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 640))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int counter = HyprUafOobRelyingPartyAdapter.counter;
            // Bitwise form of counter + 111. With counter 17: 254 - 126 = 128, so state becomes 0.
            state = (((counter | 0x6f) << 1) - (counter ^ 0x6f)) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationUnlockCompleteV3(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl, @NonNull String accessToken) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationUnlockCompleteV3 endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The authenticated form of the unlock-completion call, sent to
            // workstationUnlockCompleteV3.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, accessToken)
                    .getRetrofitEndpoints().workstationUnlockCompleteV3(endpointUrl, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The first argument here is only the sign of the fraction conversion, with no
                // constant added to it.
                observer = (Observer) ((Class) ClassResolver.resolveClass(complexToFraction > 0.0F ? 1
                        : complexToFraction == 0.0F ? 0 : -1,
                        (char) (ExpandableListView.getPackedPositionType(0L) + 24751),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 84))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // counter becomes (state + 25) % 128. State 100 gives 125.
            counter = (state + 25) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationUnlockV1(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationUnlockV1 endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // The V1 unlock goes out with the empty token string, while the V3 unlock passes the
            // caller's accessToken.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, "").getRetrofitEndpoints()
                    .workstationUnlockRequestV1(endpointUrl, jsonObject).observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // ClassTable lookup for the V1 unlock observer, constructed from the same three
                // arguments as every other send.
                observer = (Observer) ((Class) ClassTable.lookupClass(Color.rgb(0, 0, 0) + 16777470,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        84 - ExpandableListView.getPackedPositionChild(0L)))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            int state = HyprUafOobRelyingPartyAdapter.state;
            // Bitwise form of state + 21. With state 10 the XOR gives 31 and the AND gives 0, so
            // counter is 31.
            int i = (state ^ 0x15) + ((state & 0x15) << 1);
            counter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void sendWorkstationUnlockV3(@NonNull Activity activity,
            @NonNull BaseJsonObjectCallback baseJsonObjectCallback, @NonNull JsonObject jsonObject,
            @NonNull String endpointUrl, @NonNull String accessToken) throws HyprException {
        try {
            HyprSupportLog.addEntry(activity, 16L,
                    new StringBuilder("sendWorkstationUnlockV3 endpointUrl:").append(endpointUrl)
                    .append(" jsonObject:").append(jsonObject).toString(), logTag, 513L, null);
            prepareRequest();
            BaseFidoRelyingPartyAdapter.requestInProgress = true;
            // An authenticated send that calls workstationUnlockRequestV3 with the caller's URL
            // and body.
            Observable observable = RetrofitGenerator.getInstance(activity, endpoints, accessToken)
                    .getRetrofitEndpoints().workstationUnlockRequestV3(endpointUrl, jsonObject)
                    .observeOn(AndroidSchedulers.mainThread());
            Observer observer;
            try {
                Object[] args = new Object[3];
                args[2] = baseJsonObjectCallback;
                args[1] = activity;
                args[0] = this;
                // TextUtils.getOffsetAfter on an empty string and the sign of the group-0 packed
                // position feed the first two lookup arguments.
                int i = TextUtils.getOffsetAfter("", 0) + 339;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                observer = (Observer) ((Class) ClassTable.lookupClass(i,
                        (char) (57812 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                        TextUtils.indexOf("", '0') + 86))
                        .getDeclaredConstructor(HyprUafOobRelyingPartyAdapter.class, Activity.class,
                        BaseJsonObjectCallback.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            BaseFidoRelyingPartyAdapter.requestDisposable = (Disposable) observable.subscribeWith(observer);
            // state becomes (counter + 87) % 128. Counter 50 gives 137, which wraps to 9.
            int i = counter + 87;
            state = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T a no-op at run time, so the throwable leaves with its
        // own class. At the call sites T is inferred as RuntimeException, which is why those
        // methods need no throws clause for checked types.
        throw (T) thrown;
    }
}
