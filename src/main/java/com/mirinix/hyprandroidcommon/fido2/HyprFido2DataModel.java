/*
 * Keeps FIDO2 failure-throttling state and the stored users, persisting the three counters through
 * BaseData's encrypted store under fixed keys. Each save method sets the field and then writes it,
 * so memory and storage stay in step. From the fifth failure on, each failure doubles the wait,
 * and getRemainingWaitTime counts it down from the last failure time.
 */
package com.mirinix.hyprandroidcommon.fido2;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

import java.io.Serializable;

@Keep
final class HyprFido2DataModel extends BaseData implements Serializable
{
    private static final long serialVersionUID = 42L;

    private HyprFido2DataUsers users;
    private int failAttempts;
    private long lastFailTime;
    private long waitTime;

    /**
     * No-arg form fills defaults in memory only and reads nothing from storage.
     */
    public HyprFido2DataModel() { initDefaults(); }

    public HyprFido2DataModel(@NonNull final Context host) { load(host); }

    /**
     * Restores the default counters and the 30 s wait in storage; the users are left as they are.
     */
    public void reset(@NonNull final Context host)
    {
        saveFailAttempts(host, 0);
        saveLastFailTime(host, 0);
        saveWaitTime(host, 30*1000);
    }

    @NonNull
    public HyprFido2DataUsers getUsers() {
        return users;
    }

    public int getFailAttempts() {
        return failAttempts;
    }

    /**
     * The count is saved before the check, so the fifth failure already doubles the wait: failures
     * 1–4 keep 30000 ms, the 5th sets 60000, the 6th sets 120000.
     */
    public void recordFailure(@NonNull final Context host)
    {
        saveFailAttempts(host, (failAttempts + 1));
        saveLastFailTime(host, System.currentTimeMillis());
        if(failAttempts >= 5) { saveWaitTime(host, waitTime * 2); }
    }

    /**
     * Returns 0 below five failures whatever the time. Example: wait 60000, last failure at t, now
     * t+45000 gives 15000; at t+70000 the negative result is clamped to 0.
     */
    public long getRemainingWaitTime()
    {
        long remainingTime = 0;
        if( failAttempts >= 5 ) {
            remainingTime = (lastFailTime + waitTime) - System.currentTimeMillis();
            if ( remainingTime <= 0 ) { remainingTime = 0; }
        }
        return remainingTime;
    }

    private void initDefaults()
    {
        users = new HyprFido2DataUsers();
        failAttempts = 0;
        lastFailTime = 0;
        waitTime = 30 * 1000; // 30 seconds
    }

    private void saveFailAttempts(@NonNull final Context host, int value)
    {
        failAttempts = value;
        setEncData(host, failAttemptsKey(), failAttempts);
    }

    private void saveLastFailTime(@NonNull final Context host, long value)
    {
        lastFailTime = value;
        setEncData(host, lastFailTimeKey(), lastFailTime);
    }

    private void saveWaitTime(@NonNull final Context host, long value)
    {
        waitTime = value;
        setEncData(host, waitTimeKey(), waitTime);
    }

    private void load(@NonNull final Context host)
    {
        users = new HyprFido2DataUsers(host);

        failAttempts = getEncData(host, failAttemptsKey(), 0);
        lastFailTime = getEncData(host, lastFailTimeKey(), 0L);
        // These defaults match initDefaults, so an empty store reads the same as the no-arg
        // constructor.
        waitTime = getEncData(host, waitTimeKey(), 30000L);
    }

    @NonNull
    private static String failAttemptsKey() {
        return "HyprFailAttempts";
    }

    @NonNull
    private static String lastFailTimeKey() {
        return "HyprLastFailTime";
    }

    @NonNull
    private static String waitTimeKey() {
        return "HyprWaitTime";
    }

    @Override
    @NonNull
    public String getLogTag() { return "HYPR_CM_" + this.getClass().getSimpleName(); }
}
