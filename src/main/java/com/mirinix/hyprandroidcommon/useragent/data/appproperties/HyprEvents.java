package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.TracerUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * Hypr events collection data class.
 */
public final class HyprEvents implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private final static long       serialVersionUID                = 42L;

    private final String            TAG         = "HYPR_CM_" + HyprEvents.class.getSimpleName();

    /**
     * Persisted ids of all events, kept parallel to events: every add and remove updates both and
     * then saves this list. Must stay an ArrayList because saveDbIds casts it.
     */
    @NonNull
    private final List<String>      dbIds;

    @NonNull
    private final List<HyprEvent>   events;

    /**
     * Static, so every HyprEvents instance shares this one monitor and their public operations run
     * one at a time across instances. Being static, it is not part of the serialized form.
     */
    @NonNull
    private static Object           lock        = new Object();

    /**
     * Empty means there is no current event. Only createHyprEvent and the add branch of
     * modOrAddCurHyprEventByTypeInProg set it. Removing that event or deleting by app profile
     * clears it. It is not persisted, so an instance built from prefs starts with no current
     * event.
     */
    @NonNull
    private String                  curDbId     = "";

    //===================================================
    /**
     * Constructor.
     */
    public HyprEvents() {
        this.dbIds   = new ArrayList<>();
        this.events  = new ArrayList<>();
    }

    //===================================================
    /**
     * Finds current Hypr event.
     *
     * @return current Hypr event or null.
     */
    @Nullable
    private HyprEvent findCurEvent() {
        // Linear search that returns the first event whose db id matches. Returns null when
        // curDbId is empty or no event matches.
        HyprEvent result      = null;

        if (!TextUtils.isEmpty(this.curDbId)) {
            for (final HyprEvent event : this.events) {
                if (event.getHyprEventDbId().equals(this.curDbId)) {
                    result   = event;
                    break;
                }
            }
        }

        return result;
    }

    //----------------------------------------------------
    //==================================================

    /**
     * Constructor.
     *
     * @param context App context.
     */
    @SuppressWarnings("unchecked")
    public HyprEvents(@NonNull final Context context) {
        super();

        // Ids must be loaded before events, because each event is rebuilt from its stored db id.
        this.dbIds      = loadDbIds(context);
        this.events     = buildEvents(context, this.dbIds);
    }

    //===================================================
    /**
     * Builds Hypr events from db.
     *
     * @param context   App context.
     * @param dbIds     Db ids.
     * @return The array list of Hypr events.
     */
    @NonNull
    private static List<HyprEvent> buildEvents(@NonNull final Context context,
                                               @NonNull final List<String> dbIds) {
        final List<HyprEvent> result = new ArrayList<>();

        // One event per stored id, in stored order. A duplicated id yields two event objects.
        for (final String dbId : dbIds) {
            result.add(new HyprEvent(context, dbId));
        }

        return result;
    }

    //----------------------------------------------------
    /**
     * Populates Hypr event with current Hypr info.
     *
     * Caller may or may not have lock.
     *
     * @param context   App context.
     * @param curEvent  The current event.
     */
    private void populateEventFromProfile(@NonNull final Context context,
                                          @NonNull final HyprEvent curEvent) {
        // Each field is only overwritten with a non-empty value, so missing profile data never
        // blanks out what the event already has. A HyprException outside the user lookup stops
        // population, but fields set before it are kept.
        App.isShowDebug(context, -1);

        try {
            @NonNull
            final HyprAppProfile appProfile = HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile();

            // At least update related min metadata
            if (!TextUtils.isEmpty(appProfile.getDbId())) {
                curEvent.setAppProfileDbId(context, appProfile.getDbId());
            }
            @NonNull
            final String rpAppId    = appProfile.getUafFidoData().getRpAppId();
            if (!TextUtils.isEmpty(rpAppId)) {
                curEvent.setRpAppId(context, rpAppId);
            }

            // A missing current user is not an error. The user, session, trace and remote device
            // fields are just left as they are.
            HyprUserData curUserData;
            try {
                curUserData = appProfile.getCurUserProfile();
            } catch (final HyprException hyprException) {
                curUserData   = null;
            }

            if (curUserData != null) {
                // Associate Hypr user data with Hypr event
                @NonNull
                final String sessionId              = curUserData.getRemoteDeviceDatas().getCurSessionData().getSessionId();
                if (!TextUtils.isEmpty(sessionId)) {
                    curEvent.setSessionId(context, sessionId);
                }
                // An existing trace id is kept. A new one is generated only when the event has
                // none yet.
                if (TextUtils.isEmpty(curEvent.getTraceId())) {
                    curEvent.setTraceId(context, TracerUtils.uniqueId());
                }
                @NonNull
                final String curUser                = curUserData.getUserName();
                if (!TextUtils.isEmpty(curUser)) {
                    curEvent.setFidoUser(context, curUser);
                }

                if (curUserData.getRemoteDeviceDatas().isExistAndValidCurRemoteDevice()) {
                    @NonNull
                    final HyprRemoteDevice remoteDevice     = curUserData.getRemoteDeviceDatas().getCurRemoteDevice();
                    // Called without taking the lock. The public paths that reach here already
                    // hold it.
                    needsLockPopulateCurRemoteDevice(context, curEvent, remoteDevice);
                }
            }

        } catch (final HyprException hyprException) {
            // Failures are swallowed and only logged when debug output is on.
            if (App.isShowDebug(context, -1)) {
                Log.e(this.TAG, "populateCurHyprEvent hyprException", hyprException);
            }
        }
    }

    //----------------------------------------------------
    /**
     * Constructs a new Hypr event.
     *
     * @param context       App context object.
     * @param eventType     Hypr event type.
     * @param statusResult  Hypr result.
     * @param isSuccessful  Successful Hypr event?
     *
     * @return New Hypr event data object.
     */
    @NonNull
    private HyprEvent createEvent(@NonNull final Context context,
                                  @NonNull final HyprEvent.HyprEventType eventType,
                                  @NonNull final HyprStatusResult statusResult,
                                  final boolean isSuccessful) {
        // The new event is not made current. curDbId keeps pointing at the previous current event.
        @NonNull
        final HyprAppProperties appProperties       = new HyprAppProperties(context);
        @NonNull
        final String            deviceId            = appProperties.getDeviceId();
        @NonNull
        final String            dbId                = HyprEvents.newDbId();
        @NonNull
        final String            sessionId           = "";
        @NonNull
        final String            traceId             = "";
        @NonNull
        final String            appProfileDbId      = "";
        @NonNull
        final String            rpAppId             = "";
        @NonNull
        final String            fidoUser            = "";
        @NonNull
        final String            machineId           = "";
        @NonNull
        final String            machineUserName     = "";
        @NonNull
        final String            tokensAvailable     = "";
        @NonNull
        final String            tokensRemaining     = "";

        // Share the trace id of the current event, if any
        @Nullable
        final HyprEvent         curEvent            = findCurEvent();
        @NonNull
        String                  sharedTraceId       = "";
        // The new event inherits the current event's trace id as its shared trace id, linking it
        // to that event. With no current event it stays empty.
        if (null != curEvent) {
            sharedTraceId = curEvent.getTraceId();
        }

        // Its own trace id starts empty and is only assigned by populateEventFromProfile when a
        // current user exists. The reason is always empty here.
        final HyprEvent result = new HyprEvent(context, dbId, eventType,
                System.currentTimeMillis(), deviceId,
                sessionId, traceId, appProfileDbId, rpAppId, fidoUser,
                "", isSuccessful, machineId, machineUserName, tokensAvailable, tokensRemaining, sharedTraceId);
        // The status result is applied before profile population, so profile-derived fields are
        // set last.
        result.setCurHyprEventByStatusResult(context, statusResult);
        populateEventFromProfile(context, result);

        // The event is appended and its id saved, so a later HyprEvents(context) rebuilds it.
        this.events.add(result);
        this.dbIds.add(dbId);
        saveDbIds(context);
        return result;
    }

    //----------------------------------------------------
    /**
     * Refresh current Hypr event, if any.
     *
     * Caller may or may not have lock.
     */
    private void refreshCurEvent(@NonNull final Context context) {
        @Nullable
        final HyprEvent curEvent   = findCurEvent();
        if (curEvent != null) {
            populateEventFromProfile(context, curEvent);
        }
    }

    //----------------------------------------------------
    /**
     * @return  Shared prefs key prefix.
     */
    @NonNull
    private static String prefsKeyPrefix() {
        return "HyprEvents_PrefsKey_";
    }

    //----------------------------------------------------
    /**
     * Caller may or may not have lock.
     *
     * @return  Shared prefs key.
     */
    @NonNull
    private static String prefsKey() {
        // Changing this key orphans all previously stored ids. The events would no longer be
        // rebuilt.
        return prefsKeyPrefix() + "HyprEventDbIds";
    }

    //----------------------------------------------------
    /**
     * Remove event by DbId.
     *
     * Caller may or may not have lock.
     *
     * @param context   App context.
     * @param dbId      Db id to remove.
     */
    private void removeEvent(@NonNull final Context context,
                             @NonNull final String dbId) {
        // An empty dbId removes nothing. Only the first match in each list is removed.
        App.isShowDebug(context, -1);
        if (!TextUtils.isEmpty(dbId)) {
            HyprEvent removeEvent = null;
            for (final HyprEvent event : this.events) {
                if (event.getHyprEventDbId().equals(dbId)) {
                    removeEvent = event;
                    break;
                }
            }
            if (removeEvent != null) {
                // The event leaves the in-memory list before its stored data is deleted.
                this.events.remove(removeEvent);
                removeEvent.delete(context);
            }

            // The loop breaks right after removing from dbIds. Continuing to iterate after the
            // removal would throw ConcurrentModificationException. Ids are saved only when one was
            // actually removed.
            for (final String tempDbId : this.dbIds) {
                if (tempDbId.equals(dbId)) {
                    this.dbIds.remove(tempDbId);
                    saveDbIds(context);
                    break;
                }
            }
        }

        // Removing the current event leaves no current event.
        if (this.curDbId.equals(dbId)) {
            this.curDbId = "";
        }
    }

    //----------------------------------------------------
    /**
     * @return New Hypr event Db id.
     */
    @NonNull
    private static String newDbId() {
        // The id is 130 random bits written in base 32, up to 26 digits (130 / 5), with fewer
        // digits when the leading bits are zero. Collisions between ids are negligible.
        return "DbIdHyprEvent" + new BigInteger(130, new SecureRandom()).toString(32);
    }

    //----------------------------------------------------
    /**
     * Caller may or may not have lock.
     *
     * @param context   App context.
     */
    private void saveDbIds(@NonNull final Context context) {
        // Save off Hypr event db ids
        final ArrayList<String> savedDbIds   = (ArrayList<String>) dbIds;
        // The whole id list is rewritten on every change.
        HyprPrefs.setSettingsParam(context, prefsKey(),
                ObjectSerializer.serialize(context, savedDbIds));
    }

    //----------------------------------------------------
    /**
     * Caller may or may not have lock.
     *
     * @param context   App context.
     * @return The list of saved Hypr event db ids.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    private List<String> loadDbIds(@NonNull final Context context) {
        List<String>    result  = new ArrayList<>();

        // The default is a serialized empty list, so a missing key deserializes to an empty list
        // rather than failing.
        @NonNull
        final String    dbIdsString  =
                HyprPrefs.getSettingsParam(context,
                        prefsKey(),
                        ObjectSerializer.serialize(context, new ArrayList<>()));
        if (!TextUtils.isEmpty(dbIdsString)) {
            result  = (List<String>)ObjectSerializer.deserialize(context, dbIdsString);
        } else {
            App.isShowDebug(context, -1);
        }

        return result;
    }

    //----------------------------------------------------
    //==================================================
    /**
     * Add Hypr event in progress.
     *
     * @param context       App context.
     * @param statusResult  Hypr result.
     * @param isSuccessful  Successful Hypr event?
     *
     * @return New Hypr event data object.
     */
    @NonNull
    public final HyprEvent addHyprEventInProg(@NonNull final Context context,
                                              @NonNull final HyprEvent.HyprEventType eventType,
                                              @NonNull final HyprStatusResult statusResult,
                                              final boolean isSuccessful) {
        App.isShowDebug(context, -1);

        HyprEvent   result;
        // Unlike createHyprEvent, this does not make the new event current.
        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            result  = createEvent(context, eventType, statusResult, isSuccessful);

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);

        return result;
    }

    //----------------------------------------------------
    /**
     * Create new Hypr event. Sets cur Hypr event to new event.
     *
     * @param context       App context.
     * @param eventType     Hypr event type.
     * @param reason        Hypr event reason.
     *
     * @return New Hypr event data object.
     */
    @NonNull
    public final HyprEvent createHyprEvent(@NonNull final Context context,
                                           @NonNull final HyprEvent.HyprEventType eventType,
                                           @NonNull final String reason) {
        App.isShowDebug(context, -1);
        HyprEvent       result;

        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            @NonNull
            final HyprAppProperties appProperties   = new HyprAppProperties(context);
            @NonNull
            final String            deviceId        = appProperties.getDeviceId();
            @NonNull
            final String            dbId            = newDbId();
            @NonNull
            final String            sessionId       = "";
            @NonNull
            final String            traceId         = "";
            @NonNull
            final String            appProfileDbId  = "";
            @NonNull
            final String            rpAppId         = "";
            @NonNull
            final String            fidoUser        = "";
            @NonNull
            final String            machineId       = "";
            @NonNull
            final String            machineUserName = "";
            @NonNull
            final String            tokensAvailable = "";
            @NonNull
            final String            tokensRemaining = "";
            // A new current event starts its own chain, so it has no shared trace id.
            @NonNull
            final String            sharedTraceId   = "";
            final boolean           isSuccessful    = false;

            // Must be set before refreshCurEvent, so the refresh finds and populates this new
            // event.
            curDbId = dbId;
            result  = new HyprEvent(context, dbId, eventType, System.currentTimeMillis(), deviceId,
                    sessionId, traceId, appProfileDbId, rpAppId, fidoUser,
                    reason, isSuccessful, machineId, machineUserName, tokensAvailable, tokensRemaining, sharedTraceId);

            this.events.add(result);
            this.dbIds.add(dbId);
            saveDbIds(context);

            refreshCurEvent(context);

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);

        return result;
    }

    //----------------------------------------------------
    /**
     * Remove all events of an app profile and remove their db ids from shared prefs.
     * Clears the current event.
     *
     * @param context       App context.
     * @param appProfileDbId App profile db id.
     */
    public final void deleteAllHyprEventsByAppProfileDbId(@NonNull final Context context,
                                                          @NonNull final String appProfileDbId) {
        App.isShowDebug(context, -1);

        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            if (!TextUtils.isEmpty(appProfileDbId)) {
                @NonNull
                final List<String>                      dbIdsToDelete   = new ArrayList<>();

                @NonNull
                final ListIterator<HyprEvent>           eventIter       = this.events.listIterator();
                HyprEvent                               event;
                while (eventIter.hasNext()) {
                    event   = eventIter.next();
                    if (event.getAppProfileDbId().equals(appProfileDbId)) {
                        dbIdsToDelete.add(event.getHyprEventDbId());

                        eventIter.remove();
                        event.delete(context);
                    }
                }

                for (final String dbId : dbIdsToDelete) {
                    this.dbIds.remove(dbId);
                }
                // Ids are saved even when nothing matched.
                saveDbIds(context);
            }

            // The current event is cleared unconditionally, even for an empty app profile db id or
            // when it belonged to another profile.
            this.curDbId = "";

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);
    }

    //----------------------------------------------------
    /**
     * Delete Hypr event, if matching Db Id found.
     *
     * @param context       App context.
     * @param hyprEventDbId Hypr event db id.
     */
    public final void deleteHyprEvent(@NonNull final Context context,
                                      @NonNull final String hyprEventDbId) {
        App.isShowDebug(context, -1);

        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            removeEvent(context, hyprEventDbId);

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);
    }

    //----------------------------------------------------
    /**
     * @param context       App context.
     * @param appProfileDbId Db Id of Hypr App Profile to get authentications for.
     *
     * @return All Hypr events list.
     */
    @NonNull
    public final List<HyprEvent> getAllHyprEventsByAppProfileDbId(@NonNull final Context context,
                                                                  @NonNull final String appProfileDbId) {
        // Returns a new list, but it holds the same event objects. An empty id matches events
        // whose app profile db id is empty.
        final List<HyprEvent> result        = new ArrayList<>();
        App.isShowDebug(context, -1);

        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            for (final HyprEvent event : this.events) {
                if (event.getAppProfileDbId().equals(appProfileDbId)) {
                    result.add(event);
                }
            }

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);

        return result;
    }

    //----------------------------------------------------
    @Nullable
    public final HyprEvent getCurHyprEvent() {
        @Nullable
        final HyprEvent result;

        App.isDebug();

        synchronized (HyprEvents.lock) {
            App.isDebug();

            result  = findCurEvent();

            App.isDebug();
        }

        App.isDebug();

        return result;
    }

    //----------------------------------------------------
    /**
     * Adds or modifies Hypr event object metadata.
     *
     * If there is no current Hypr event, no-op.
     * If event type doesn't match current Hypr event type:
     *      Adds new current Hypr event of matching event type.
     * Else
     *      Modifies metadata on current Hypr event.
     *
     * @param context       Android context.
     * @param eventType     Event type.
     * @param statusResult  Hypr result.
     * @param isSuccessful  Successful Hypr event?
     */
    public final void modOrAddCurHyprEventByTypeInProg(@NonNull final Context context,
                                                       @NonNull final HyprEvent.HyprEventType eventType,
                                                       @NonNull final HyprStatusResult statusResult,
                                                       final boolean isSuccessful) {
        App.isShowDebug(context, -1);
        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);
            HyprEvent curEvent = findCurEvent();

            // With no current event, nothing happens.
            if (curEvent != null) {
                if (curEvent.getHyprEventType() == eventType) {
                    curEvent.setCurHyprEventByStatusResult(context, statusResult);
                    curEvent.setSuccessful(context, isSuccessful);

                } else {
                    // The new event is appended and becomes current, so a later call compares
                    // against its type.
                    this.curDbId = createEvent(context, eventType, statusResult, isSuccessful).getHyprEventDbId();
                }
            }

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);
    }

    //----------------------------------------------------
    /**
     * Called by populateCurHyprEvent and populateCurRemoteDevice.
     *
     * Caller should have lock.
     *
     * @param context       App context.
     * @param curEvent      Cur event
     * @param curRemoteDevice Cur remote device
     */
    public final void needsLockPopulateCurRemoteDevice(@NonNull final Context context,
                                                       @NonNull final HyprEvent curEvent,
                                                       @Nullable final HyprRemoteDevice curRemoteDevice) {
        // A null device does nothing.
        if (curRemoteDevice != null) {
            // Associate remote device with Hypr event
            @NonNull
            final String curMachineId           = curRemoteDevice.getMachineId();
            if (!TextUtils.isEmpty(curMachineId)) {
                curEvent.setMachineId(context, curMachineId);
            }
            @NonNull
            final String curMachineUserName     = curRemoteDevice.getMachineUserName();
            if (!TextUtils.isEmpty(curMachineUserName)) {
                curEvent.setMachineUserName(context, curMachineUserName);
            }
            @NonNull
            final String curTokensAvailable     = String.valueOf(curRemoteDevice.getHyprOfflineData(context).getTokenCountTotal());
            if (!TextUtils.isEmpty(curTokensAvailable)) {
                curEvent.setTokensAvailable(context, curTokensAvailable);
            }
            @NonNull
            final String curTokensRemaining     = String.valueOf(curRemoteDevice.getHyprOfflineData(context).getTokenCountRemaining());
            if (!TextUtils.isEmpty(curTokensRemaining)) {
                curEvent.setTokensRemaining(context, curTokensRemaining);
            }
        }
    }

    //----------------------------------------------------
    /**
     * Refresh current Hypr event, if any.
     *
     * Caller does not have lock.
     */
    public final void populateCurHyprEvent(@NonNull final Context context) {
        App.isShowDebug(context, -1);

        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            refreshCurEvent(context);

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);
    }

    //----------------------------------------------------
    /**
     * Populates in auth event with Hypr remote device data.
     *
     * Caller does not have lock.
     *
     * @param context       App context.
     * @param curEvent      Cur Hypr event.
     * @param curRemoteDevice Cur Hypr remote device.
     */
    public final void populateCurRemoteDevice(@NonNull final Context context,
                                              @NonNull final HyprEvent curEvent,
                                              @Nullable final HyprRemoteDevice curRemoteDevice) {
        App.isShowDebug(context, -1);

        // Monitors are reentrant, so taking the lock here is fine even when the caller already
        // holds it.
        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            needsLockPopulateCurRemoteDevice(context, curEvent, curRemoteDevice);

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);
    }

    //----------------------------------------------------
    /**
     * Remove all events that are not valid to send to server
     * and remove their db ids from shared prefs.
     *
     * @param context       App context.
     */
    public final void purgeInvalidHyprEvents(@NonNull final Context context) {
        App.isShowDebug(context, -1);
        synchronized (HyprEvents.lock) {
            App.isShowDebug(context, -1);

            // Ids are gathered first and removed in a second pass, because removeEvent changes
            // events while it is being iterated. If the current event is invalid, it stops being
            // current.
            @NonNull
            final List<String>                      dbIdsToDelete   = new ArrayList<>();

            // Collect events that are not valid to send to server
            for (final HyprEvent event : this.events) {
                App.isShowDebug(context, -1);
                if (!event.isValidToSendToServer()) {
                    App.isShowDebug(context, -1);
                    dbIdsToDelete.add(event.getHyprEventDbId());
                }
            }

            for (final String dbId : dbIdsToDelete) {
                App.isShowDebug(context, -1);
                removeEvent(context, dbId);
            }

            App.isShowDebug(context, -1);
        }

        App.isShowDebug(context, -1);
    }

    //----------------------------------------------------
    /**
     * Sets current event type.
     *
     * @param hyprBaseActivity  App activity.
     * @param curEventType      Current event type.
     */
    public final void setCurEventType(@NonNull final HyprBaseActivity hyprBaseActivity,
                                      @NonNull final HyprEvent.HyprEventType curEventType) {
        App.isShowDebug(hyprBaseActivity, -1);
        synchronized (HyprEvents.lock) {
            App.isShowDebug(hyprBaseActivity, -1);

            // With no current event, nothing happens.
            final HyprEvent     curHyprEvent    = findCurEvent();
            if (curHyprEvent != null) {
                curHyprEvent.setHyprEventType(hyprBaseActivity, curEventType);
            }

            App.isShowDebug(hyprBaseActivity, -1);
        }

        App.isShowDebug(hyprBaseActivity, -1);
    }

    //----------------------------------------------------
    /**
     * Sets Hypr events of event types as successful.
     *
     * @param context       App context.

     * @param eventTypes    Requested event types with Hypr event successful status.
     */
    public final void setEventsSuccess(@NonNull final Context context, @NonNull final HyprEvent.HyprEventType... eventTypes) {
        // Only sets events to successful, never back to unsuccessful. Passing no event types
        // matches nothing.
        synchronized (HyprEvents.lock) {
            for (final HyprEvent event : this.events) {
                if (Arrays.asList(eventTypes).contains(event.getHyprEventType())) {
                    event.setSuccessful(context, true);
                }
            }
        }
    }

    //----------------------------------------------------
    /**
     * Walks all events when debugging is enabled.
     *
     * @param context   App or activity context.
     */
    public final void toDebugAll(@NonNull final Context context) {
        // Reads events without taking the lock.
        if (App.isShowDebug(context, -1)) {
            for (final HyprEvent event : this.events) {
                // Nothing is output per event
            }
        }
    }

    //----------------------------------------------------
    //----------------------------------------------------
    //----------------------------------------------------
    //----------------------------------------------------
}
