/*
 * Runs each user-agent operation with its own HyprUAData record, which carries a relying-party
 * adapter, a Retrofit generator and an in-use flag. performOperation creates the record, marks it
 * in use and appends it to the shared list. It then hands the record to the operation along with a
 * wrapper around the caller's callback, which clears the flag when the result arrives.
 * isAllOperationsComplete scans the list for records still in use, and destroy tears down each
 * record's network objects and starts an empty list, the only place records leave the list.
 */
package com.mirinix.hyprandroidcommon.useragent;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.RetrofitGeneratorAsync;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.BaseBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.BaseForegroundOp;

import java.util.ArrayList;
import java.util.List;

/**
 * The main class that manages all Hypr high-level operations on UI side.
 */
@Keep
public final class HyprUA {

    /**
     * One record per started operation. destroy disposes the adapter's stream and destroys the
     * generator, then replaces both with fresh instances. After teardown the getters therefore
     * still return non-null objects.
     */
    @Keep
    public static class HyprUAData {
        // Counters behind the opaque branch checks in this class.
        private static int flowCounter = 1;
        /**
         * Within HyprUAData, each update adds an odd offset to the other counter, starting from 1
         * and 0, so flowCounter stays odd and flowState even. As a result, isInUse and the setters
         * never take their throwing branches.
         */
        private static int flowState;
        /**
         * Set true by performOperation and cleared by a callback wrapper or by destroy;
         * isAllOperationsComplete reads it.
         */
        private boolean inUse;
        private HyprRPA hyprRpa;
        private RetrofitGeneratorAsync retrofitGeneratorAsync;

        public HyprUAData() {
            setInUse(false);
            setHyprRPA(new HyprRPA());
            setRetrofitGeneratorAsync(new RetrofitGeneratorAsync());
        }

        public void destroy() {
            flowState = (flowCounter + 9) % 128;
            if (this.hyprRpa != null) {
                getHyprRPA().disposeStream();
                this.hyprRpa = null;
                this.hyprRpa = new HyprRPA();
                flowState = (flowCounter + 107) % 128;
            }
            if (this.retrofitGeneratorAsync != null) {
                getRetrofitGeneratorAsync().destroy();
                this.retrofitGeneratorAsync = null;
                this.retrofitGeneratorAsync = new RetrofitGeneratorAsync();
            }
            setInUse(false);
        }

        @NonNull
        public HyprRPA getHyprRPA() {
            int i = flowCounter;
            HyprRPA hyprRPA = this.hyprRpa;
            flowState = (i + 51) % 128;
            return hyprRPA;
        }

        @NonNull
        public RetrofitGeneratorAsync getRetrofitGeneratorAsync() {
            flowCounter = (flowState + 1) % 128;
            return this.retrofitGeneratorAsync;
        }

        public boolean isInUse() {
            int i = flowState;
            boolean inUse = this.inUse;
            int i2 = i + 37;
            flowCounter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return inUse;
        }

        public void setHyprRPA(@NonNull HyprRPA hyprRPA) {
            int i = (flowCounter + 13) % 128;
            flowState = i;
            this.hyprRpa = hyprRPA;
            int i2 = i + 89;
            flowCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 15 / 0;
            }
        }

        public void setInUse(boolean inUse) {
            int i = flowCounter;
            this.inUse = inUse;
            flowState = (i + 45) % 128;
        }

        public void setRetrofitGeneratorAsync(@NonNull RetrofitGeneratorAsync retrofitGenerator) {
            int i = (flowState + 73) % 128;
            flowCounter = i;
            this.retrofitGeneratorAsync = retrofitGenerator;
            int i2 = i + 63;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        }
    }

    @Keep
    public interface HyprUACallback {
        void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult);

        void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult);
    }

    @Keep
    public interface HyprUABackgroundCallback {
        void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult);

        void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult);
    }

    private List<HyprUAData> operations;
    /**
     * Created lazily by getInstance. The public constructor still allows separate instances, each
     * with its own list.
     */
    private static HyprUA instance = null;
    // Counters behind the opaque branch checks in this class.
    private static int flowCounter = 1;
    /**
     * Each method sets one counter to the other plus an odd number, starting from 1 and 0, so
     * flowCounter stays odd and flowState even. For example, getInstance computes 1 + 121 = 122,
     * which is even, and skips the throw.
     */
    private static int flowState;

    public HyprUA() {
        this.operations = new ArrayList();
    }
    public final void performOperation(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUACallback hyprUACallback, @NonNull BaseForegroundOp baseForegroundOp, @NonNull HyprAppProfile hyprAppProfile) {
        HyprUAData hyprUAData = new HyprUAData();
        hyprUAData.setInUse(true);

        // The record is registered before performOp starts, so isAllOperationsComplete counts it
        // as pending while the operation runs.
        getOperations().add(hyprUAData);

        // The operation reports through a wrapper that holds this same record, so only this
        // record's flag is cleared on completion.
        baseForegroundOp.performOp(hyprBaseActivity, hyprUAData, wrapForegroundCallback(hyprUAData, hyprUACallback), hyprAppProfile);

        flowCounter = (flowState + 103) % 128;
    }

    public final void performOperation(@NonNull Context context, @NonNull HyprUABackgroundCallback hyprUABackgroundCallback, @NonNull BaseBackgroundOp baseBackgroundOp, @NonNull HyprAppProfile hyprAppProfile) {

        // Same bookkeeping as the foreground form, except results are delivered with a Context
        // instead of an activity.
        HyprUAData hyprUAData = new HyprUAData();
        hyprUAData.setInUse(true);
        getOperations().add(hyprUAData);

        baseBackgroundOp.performOp(context, hyprUAData, wrapBackgroundCallback(hyprUAData, hyprUABackgroundCallback), hyprAppProfile);

        flowCounter = (flowState + 109) % 128;
    }

    @NonNull
    private List<HyprUAData> getOperations() {

        int i = flowState + 37;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return operations;
    }

    @NonNull
    public static HyprUA getInstance() {
        int i = flowCounter + 121;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (instance == null) {
            instance = new HyprUA();
            flowState = (flowCounter + 45) % 128;
        }
        return instance;
    }

    private HyprUABackgroundCallback wrapBackgroundCallback(@NonNull HyprUAData hyprUAData, @NonNull HyprUABackgroundCallback hyprUABackgroundCallback) {
        BackgroundCallbackWrapper backgroundCallbackWrapper = new BackgroundCallbackWrapper(hyprUAData, hyprUABackgroundCallback);
        flowCounter = (flowState + 107) % 128;
        return backgroundCallbackWrapper;
    }

    private HyprUACallback wrapForegroundCallback(@NonNull HyprUAData hyprUAData, @NonNull HyprUACallback hyprUACallback) {
        ForegroundCallbackWrapper foregroundCallbackWrapper = new ForegroundCallbackWrapper(hyprUAData, hyprUACallback);
        flowState = (flowCounter + 93) % 128;
        return foregroundCallbackWrapper;
    }

    /**
     * Cancels all started operations by destroying their Relying Party adapter and retrofit objects.
     */
    public final void destroy() {
        // With flowCounter 1, i is 48; adding 125 gives 173, which is 45 modulo 128 and odd, so
        // the loop runs and the throw is skipped.
        int i = (flowCounter + 47) % 128;
        flowState = i;

        if (this.operations != null) {
            i += 125;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                this.operations.iterator();
                throw null;
            }
            // Each record's stream and generator are torn down and its flag cleared. The list is
            // then replaced, so isAllOperationsComplete returns true until another operation
            // starts.
            for (HyprUAData data : this.operations) {
                data.destroy();
            }
            this.operations = new ArrayList();
        }
        int i2 = flowState + 99;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns true if all started operations are completed, false otherwise.
     */
    public final boolean isAllOperationsComplete() {
        // Null entries are skipped, and an empty list counts as complete.
        flowState = (flowCounter + 81) % 128;
        for (HyprUAData data : getOperations()) {
            if (data != null && data.isInUse()) {
                return false;
            }
        }
        flowState = (flowCounter + 95) % 128;
        return true;
    }
}
