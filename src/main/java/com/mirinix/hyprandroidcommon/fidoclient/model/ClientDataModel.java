/*
 * Holds the state a FIDO client carries through authenticator discovery and one operation, and
 * mirrors part of it into settings prefs through HyprPrefs. Discovery walks a list of ASM intent
 * infos with a cursor; each authenticator reported by the current ASM is recorded in an AAID-keyed
 * map, which is then serialized to prefs together with the SDK version that produced it. Operation
 * state (match lists to verify and verified, registered key ids, current app id and AAIDs, facets
 * response) is filled by callers and cleared by the reset methods. The app id, the AAID list and
 * the facets response are written to prefs by their setters. The Context constructor rebuilds
 * defaults and then restores from prefs, while the no-argument constructor only sets defaults.
 */
package com.mirinix.hyprandroidcommon.fidoclient.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.fidoclient.client.AaidIndex;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.CompletionStatusMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Mostly a plain holder: getters hand out the live lists and maps, and setters keep the caller's
 * objects rather than copies. Only the methods taking a Context touch prefs.
 */
@Keep
public final class ClientDataModel
implements Serializable {
    /**
     * Kept fixed so that serialized forms of this class stay readable while the value is
     * unchanged.
     */
    private static final long serialVersionUID = 42;
    private List<AaidMatchList> aaidMatchListsAllAvailable;
    private AaidMatchList aaidMatchListToVerify;
    private String aaidFromMultiAuthDisplay;
    private List<AsmIntentInfo> discoverAsmIntentInfos;
    private boolean discoveryStarted;
    /**
     * Cursor into discoverAsmIntentInfos; -1 means iteration has not started, so the first
     * getNextDiscoverAsmIntentInfo call lands on index 0.
     */
    private int discoveryAsmActivityIndex;
    private IntentData intentData;
    private AaidMatchList aaidMatchListVerified;
    private String currentOpAppId;
    private String facetsResponse;
    /**
     * Insertion-ordered, so getAvailAaids and getAvailAuthenticatorInfos return AAIDs in discovery
     * order; putting an AAID again replaces its value but keeps its original position.
     */
    private LinkedHashMap<String, AsmIntentInfo> aaidAsmIntentInfos;
    private HyprPersona hyprPersona;
    private AaidIndex aaidIndex;
    private CompletionStatusMessage completionStatusMessage;
    private List<String> currentOpAaids;
    private List<DeregAaidKey> regAaidKeyIds;
    private boolean regAaidKeyIdsCheckDone;
    /**
     * Starts at "0.0.0" and is set to the SDK version resource whenever an authenticator is added;
     * isDiscoveryValid compares it with the running SDK version.
     */
    private String discoverySdkVersion;
    private List<AsmAuthToDereg> asmAuthToDeregs;
    /**
     * An instance field rather than a static one, so it is serialized with the object and shows up
     * in reflectionToString output.
     */
    private final String logTag = "HYPR_CM_" + ClientDataModel.class.getSimpleName();

    /**
     * Stores an empty string rather than deleting the key; restoreFacetsResponse reads "" in both
     * cases.
     */
    public void resetFacetsResponse(@NonNull Context context) {
        this.setFacetsResponse(context, "");
    }

    /**
     * An absent key yields "", the same value resetCurrentOpAppId writes.
     */
    public void restoreCurrentOpAppId(@NonNull Context context) {
        this.currentOpAppId = HyprPrefs.getSettingsParam(context, "PREFS_CLIENT_CUR_OP_APP_ID", "");
    }

    /**
     * The default passed to getSettingsParam is a serialized empty map, so a missing key
     * deserializes to an empty map instead of taking the empty-string branch. The loop only logs;
     * entries without authenticator info stay in the map and are rejected later by
     * isDiscoveryValid. A NullPointerException gives a fresh empty map. Any other exception is
     * logged and leaves the field as it was, and the null check at the end then guarantees a
     * non-null map.
     */
    public void restoreAsmIntentInfosOnStatusComplete(@NonNull Context context) {
        try {
            boolean ctxShowDebug = App.isShowDebug(context, -1L);
            LinkedHashMap<String, AsmIntentInfo> defaultMap = new LinkedHashMap<String, AsmIntentInfo>();
            String serializedMap = HyprPrefs.getSettingsParam(context, "PREFS_CLIENT_AAID_ASM_INTENT_INFOS_ON_STATUS_COMPLETE", ObjectSerializer.serialize(context, defaultMap));
            ctxShowDebug = App.isShowDebug(context, -1L);
            if (TextUtils.isEmpty((CharSequence)serializedMap)) {
                HyprSupportLog.addEntry(context, 1L, "restoreAsmIntentInfos prefs returned empty mAaidAsmIntentInfos", this.logTag, 65665L, null);
                this.aaidAsmIntentInfos = new LinkedHashMap();
            } else {
                try {
                    // Unchecked cast. If the stored object is not a LinkedHashMap, the
                    // ClassCastException reaches the outer catch. If deserialize returns null, the
                    // size() call throws a NullPointerException and the inner catch swaps in an
                    // empty map.
                    this.aaidAsmIntentInfos = (LinkedHashMap) ObjectSerializer.deserialize(context, serializedMap);
                    if (this.aaidAsmIntentInfos.size() > 0) {
                        for (AsmIntentInfo asmIntentInfo : this.aaidAsmIntentInfos.values()) {
                            if (asmIntentInfo != null) {
                                ctxShowDebug = App.isShowDebug(context, -1L);
                                if (ctxShowDebug) {
                                    asmIntentInfo.getAaid();
                                }
                                if (asmIntentInfo.getAuthenticatorInfo() != null) {
                                    ctxShowDebug = App.isShowDebug(context, -1L);
                                    if (!ctxShowDebug) continue;
                                    asmIntentInfo.getAaid();
                                    continue;
                                }
                                ctxShowDebug = App.isShowDebug(context, -1L);
                                if (!ctxShowDebug) continue;
                                Log.e(this.logTag, "restoreAsmIntentInfos asmIntentInfo.getAuthenticatorInfo() null");
                                continue;
                            }
                            ctxShowDebug = App.isShowDebug(context, -1L);
                            if (!ctxShowDebug) continue;
                            Log.e(this.logTag, "restoreAsmIntentInfos asmIntentInfo null");
                        }
                    } else {
                        ctxShowDebug = App.isShowDebug(context, -1L);
                    }
                }
                catch (NullPointerException e) {
                    HyprSupportLog.addEntry(context, 1L, "restoreAsmIntentInfos null exception serializedMap:" + serializedMap, this.logTag, 65665L, e);
                    this.aaidAsmIntentInfos = new LinkedHashMap();
                }
            }
        }
        catch (Exception e) {
            HyprSupportLog.addEntry(context, 1L, "restoreAsmIntentInfos something failed in restore exception: " + e.toString(), this.logTag, 65665L, e);
        }
        // Reached after both catch paths, so callers can rely on a non-null map once restore
        // returns.
        if (this.aaidAsmIntentInfos == null) {
            this.aaidAsmIntentInfos = new LinkedHashMap();
        }
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (ctxShowDebug) {
            this.aaidAsmIntentInfos.size();
        }
    }

    /**
     * The default is a serialized empty ArrayList, so a missing key restores an empty list. No
     * exception is caught here, unlike the map restore, so a deserialization failure propagates to
     * the caller, which includes the Context constructor.
     */
    public void restoreCurrentOpAaids(@NonNull Context context) {
        String serializedAaids = HyprPrefs.getSettingsParam(context, "PREFS_CLIENT_CUR_OP_AAIDS", ObjectSerializer.serialize(context, new ArrayList<String>()));
        if (!TextUtils.isEmpty(serializedAaids)) {
            this.currentOpAaids = (List) ObjectSerializer.deserialize(context, serializedAaids);
        } else {
            boolean ctxShowDebug = App.isShowDebug(context, -1L);
            this.currentOpAaids = new ArrayList<String>();
        }
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (ctxShowDebug) {
            this.currentOpAaids.size();
        }
    }

    /**
     * Defaults only; nothing is read from prefs, so the current app id, the AAIDs and the facets
     * response start empty regardless of what is stored.
     */
    public ClientDataModel() {
        this.initFields();
    }

    /**
     * Builds defaults and then overlays the persisted values; see initFromPrefs for which fields
     * come from prefs.
     */
    public ClientDataModel(@NonNull Context context) {
        this.initFromPrefs(context);
    }

    /**
     * Matches initFields, except that currentOpAppId, currentOpAaids and facetsResponse are left
     * to the restore calls at the end. resetAll reuses this to rebuild the object in place after
     * deleting the stored keys.
     */
    private void initFromPrefs(@NonNull Context context) {
        this.intentData = new IntentData();
        this.discoveryStarted = false;
        this.discoveryAsmActivityIndex = -1;
        this.discoverAsmIntentInfos = new ArrayList<AsmIntentInfo>();
        this.completionStatusMessage = new CompletionStatusMessage();
        this.aaidMatchListToVerify = new AaidMatchList();
        this.aaidMatchListsAllAvailable = new ArrayList<AaidMatchList>();
        this.aaidMatchListVerified = new AaidMatchList();
        this.regAaidKeyIds = new ArrayList<DeregAaidKey>();
        this.regAaidKeyIdsCheckDone = false;
        this.hyprPersona = new HyprPersona();
        this.aaidFromMultiAuthDisplay = "";
        this.aaidAsmIntentInfos = new LinkedHashMap();
        this.discoverySdkVersion = "0.0.0";
        this.asmAuthToDeregs = new ArrayList<AsmAuthToDereg>();
        this.aaidIndex = new AaidIndex();
        // Must follow the defaults above. When persisted discovery is off, the restore skips the
        // map and the SDK version, so they keep the empty map and "0.0.0" assigned here.
        this.restoreCurOpPersist(context);
        this.restoreFacetsResponse(context);
    }

    private void initFields() {
        this.intentData = new IntentData();
        this.discoveryStarted = false;
        this.discoveryAsmActivityIndex = -1;
        this.discoverAsmIntentInfos = new ArrayList<AsmIntentInfo>();
        this.completionStatusMessage = new CompletionStatusMessage();
        this.aaidMatchListToVerify = new AaidMatchList();
        this.aaidMatchListsAllAvailable = new ArrayList<AaidMatchList>();
        this.aaidMatchListVerified = new AaidMatchList();
        this.regAaidKeyIds = new ArrayList<DeregAaidKey>();
        this.regAaidKeyIdsCheckDone = false;
        this.hyprPersona = new HyprPersona();
        this.currentOpAppId = "";
        this.currentOpAaids = new ArrayList<String>();
        this.aaidFromMultiAuthDisplay = "";
        this.facetsResponse = "";
        this.aaidAsmIntentInfos = new LinkedHashMap();
        this.discoverySdkVersion = "0.0.0";
        this.asmAuthToDeregs = new ArrayList<AsmAuthToDereg>();
        this.aaidIndex = new AaidIndex();
    }

    public void resetIntentData() {
        this.intentData = new IntentData();
    }

    public void resetAaidMatchListToVerify() {
        this.aaidMatchListToVerify = new AaidMatchList();
    }

    /**
     * Also overwrites the stored copy with an empty map, so a later restore does not bring old
     * discovery results back.
     */
    public void resetAsmIntentInfos(@NonNull Context context) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        this.aaidAsmIntentInfos = new LinkedHashMap();
        this.persistAsmIntentInfosOnStatusComplete(context);
    }

    public LinkedHashMap<String, AsmIntentInfo> getAaidAsmIntentInfos() {
        return this.aaidAsmIntentInfos;
    }

    public String getAaidFromMultiAuthDisplay() {
        return this.aaidFromMultiAuthDisplay;
    }

    public AaidIndex getAaidIndex() {
        return this.aaidIndex;
    }

    public AaidMatchList getAaidMatchListToVerify() {
        return this.aaidMatchListToVerify;
    }

    public AaidMatchList getAaidMatchListVerified() {
        return this.aaidMatchListVerified;
    }

    public List<AaidMatchList> getAaidMatchListsAllAvailable() {
        return this.aaidMatchListsAllAvailable;
    }

    public List<AsmAuthToDereg> getAsmAuthToDeregs() {
        return this.asmAuthToDeregs;
    }

    /**
     * Returns null for an AAID that discovery never recorded.
     */
    @Nullable
    public AsmIntentInfo getAsmIntentInfo(@NonNull String aaid) {
        return this.aaidAsmIntentInfos.get(aaid);
    }

    /**
     * A new list, so callers may change it without touching the map; the order is discovery order.
     */
    public List<String> getAvailAaids() {
        return new ArrayList<String>(this.aaidAsmIntentInfos.keySet());
    }

    /**
     * Skips entries with no authenticator info, so this list can be shorter than getAvailAaids.
     */
    public List<AuthenticatorInfo> getAvailAuthenticatorInfos() {
        ArrayList<AuthenticatorInfo> authenticatorInfos = new ArrayList<AuthenticatorInfo>();
        for (AsmIntentInfo asmIntentInfo : this.aaidAsmIntentInfos.values()) {
            AuthenticatorInfo authenticatorInfo = asmIntentInfo.getAuthenticatorInfo();
            if (authenticatorInfo == null) continue;
            authenticatorInfos.add(authenticatorInfo);
        }
        return authenticatorInfos;
    }

    public CompletionStatusMessage getCompletionStatusMessage() {
        return this.completionStatusMessage;
    }

    /**
     * Null before the first getNextDiscoverAsmIntentInfo call (index -1) and once iteration has
     * run past the end. With two infos, indexes 0 and 1 return entries and index 2 returns null.
     */
    @Nullable
    public AsmIntentInfo getCurrentAsmIntentInfo() {
        if (this.discoveryAsmActivityIndex < 0 || this.discoveryAsmActivityIndex >= this.discoverAsmIntentInfos.size()) {
            return null;
        }
        return this.discoverAsmIntentInfos.get(this.discoveryAsmActivityIndex);
    }

    public List<String> getCurrentOpAaids() {
        return this.currentOpAaids;
    }

    public String getCurrentOpAppId() {
        return this.currentOpAppId;
    }

    public List<AsmIntentInfo> getDiscoverAsmIntentInfos() {
        return this.discoverAsmIntentInfos;
    }

    public int getDiscoveryAsmActivityIndex() {
        return this.discoveryAsmActivityIndex;
    }

    public String getFacetsResponse() {
        return this.facetsResponse;
    }

    public HyprPersona getHyprPersona() {
        return this.hyprPersona;
    }

    public IntentData getIntentData() {
        return this.intentData;
    }

    /**
     * Null when nothing has been queued for verification; otherwise the match list picks the next
     * entry, given the list of those already verified.
     */
    @Nullable
    public AuthenticatorInfo getNextAuthInfoToVerify(@NonNull Context context) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (ctxShowDebug) {
            this.aaidMatchListToVerify.getAaidAuthInfos().size();
        }
        if (this.aaidMatchListToVerify.getAaidAuthInfos().size() > 0) {
            return this.aaidMatchListToVerify.getNextAuthInfoToVerify(this.aaidMatchListVerified);
        }
        return null;
    }

    /**
     * Pre-increments the cursor before the bounds check. With three infos and the cursor at -1,
     * successive calls return indexes 0, 1 and 2 and then null at 3; later calls keep advancing
     * the cursor and keep returning null.
     */
    public AsmIntentInfo getNextDiscoverAsmIntentInfo() {
        return ++this.discoveryAsmActivityIndex < this.discoverAsmIntentInfos.size() ? this.discoverAsmIntentInfos.get(this.discoveryAsmActivityIndex) : null;
    }

    /**
     * Lazily replaces a null list, since setRegAaidKeyIds accepts null, so callers always get a
     * list they can add to.
     */
    public List<DeregAaidKey> getRegAaidKeyIds() {
        if (this.regAaidKeyIds == null) {
            this.regAaidKeyIds = new ArrayList<DeregAaidKey>();
        }
        return this.regAaidKeyIds;
    }

    public boolean isAaidExist(@NonNull String aaid) {
        return this.aaidAsmIntentInfos.containsKey(aaid);
    }

    public boolean isDiscoveryStarted() {
        return this.discoveryStarted;
    }

    /**
     * Valid only when the map is non-empty and every entry carries authenticator info. When
     * persisted discovery is enabled, the stored result must also not be older than the running
     * SDK. A negative versionCompare result for (recorded version, current version) marks it
     * stale, and the caller is expected to discover again.
     */
    public boolean isDiscoveryValid(@NonNull Context context) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (this.aaidAsmIntentInfos != null && this.aaidAsmIntentInfos.size() > 0) {
            Iterator<AsmIntentInfo> iterator = this.aaidAsmIntentInfos.values().iterator();
            while (iterator.hasNext()) {
                AsmIntentInfo asmIntentInfo = iterator.next();
                if (asmIntentInfo.getAuthenticatorInfo() != null) continue;
                ctxShowDebug = App.isShowDebug(context, -1L);
                return false;
            }
            String sdkVersion = context.getString(R.string.hypr_sdk_version);
            ctxShowDebug = App.isShowDebug(context, -1L);
            if (ctxShowDebug) {
                ClientDataModel.isPersistedDiscoveryEnabled(context);
                this.getDiscoverySdkVersion();
            }
            if (ClientDataModel.isPersistedDiscoveryEnabled(context)) {
                int compareResult = VersionUtils.versionCompare(this.getDiscoverySdkVersion(), sdkVersion);
                if (compareResult < 0) {
                    ctxShowDebug = App.isShowDebug(context, -1L);
                    return false;
                }
            }
            ctxShowDebug = App.isShowDebug(context, -1L);
            return true;
        }
        ctxShowDebug = App.isShowDebug(context, -1L);
        return false;
    }

    /**
     * Compares sizes only and needs both lists non-empty. With 2 to verify and 2 verified it
     * returns true; with 0 and 0 it returns false; with 3 and 2 it returns false.
     */
    public boolean isMatchListVerifiedComplete() {
        if (this.aaidMatchListToVerify.getAaidAuthInfos().size() > 0 && this.aaidMatchListVerified.getAaidAuthInfos().size() > 0 && this.aaidMatchListToVerify.getAaidAuthInfos().size() == this.aaidMatchListVerified.getAaidAuthInfos().size()) {
            return true;
        }
        return false;
    }

    /**
     * Matches by exact String equality on the AAID and ignores key ids.
     */
    public boolean isRegAaidExist(@NonNull Context context, @NonNull String aaid) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (this.regAaidKeyIds != null && this.regAaidKeyIds.size() > 0) {
            for (DeregAaidKey deregAaidKey : this.regAaidKeyIds) {
                ctxShowDebug = App.isShowDebug(context, -1L);
                if (ctxShowDebug) {
                    deregAaidKey.getAaid();
                    deregAaidKey.getKeyIds();
                }
                if (!deregAaidKey.getAaid().equals(aaid)) continue;
                ctxShowDebug = App.isShowDebug(context, -1L);
                return true;
            }
        }
        return false;
    }

    public boolean isRegAaidKeyIdsCheckDone() {
        return this.regAaidKeyIdsCheckDone;
    }

    /**
     * Needs the AAID and the key id to sit in the same entry. If two entries share an AAID and
     * only the second holds the key id, the loop continues past the first and still finds it.
     */
    public boolean isRegKeyIdExist(@NonNull Context context, @NonNull String aaid, @NonNull String keyId) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (this.regAaidKeyIds == null || this.regAaidKeyIds.size() <= 0) {
            return false;
        }
        for (DeregAaidKey deregAaidKey : this.regAaidKeyIds) {
            ctxShowDebug = App.isShowDebug(context, -1L);
            if (ctxShowDebug) {
                deregAaidKey.getAaid();
                deregAaidKey.getKeyIds();
            }
            if (!deregAaidKey.getAaid().equals(aaid) || !deregAaidKey.getKeyIds().contains(keyId)) continue;
            ctxShowDebug = App.isShowDebug(context, -1L);
            return true;
        }
        return false;
    }

    /**
     * Replaces the whole stored map with the current in-memory one, so anything removed in memory
     * is removed from prefs too.
     */
    public void persistAsmIntentInfosOnStatusComplete(@NonNull Context context) {
        HyprPrefs.setSettingsParam(context, "PREFS_CLIENT_AAID_ASM_INTENT_INFOS_ON_STATUS_COMPLETE", ObjectSerializer.serialize(context, this.aaidAsmIntentInfos));
    }

    public void persistCurrentOpAaids(@NonNull Context context) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (ctxShowDebug) {
            this.currentOpAaids.size();
        }
        // An ArrayList copy is serialized, so the stored form is the same whatever List
        // setCurrentOpAaids was given.
        HyprPrefs.setSettingsParam(context, "PREFS_CLIENT_CUR_OP_AAIDS", ObjectSerializer.serialize(context, new ArrayList<String>(this.currentOpAaids)));
    }

    /**
     * Keeps the caller's map itself and does not persist it; call
     * persistAsmIntentInfosOnStatusComplete to store it.
     */
    public void setAaidAsmIntentInfos(@NonNull LinkedHashMap<String, AsmIntentInfo> aaidAsmIntentInfos) {
        this.aaidAsmIntentInfos = aaidAsmIntentInfos;
    }

    public void setAaidFromMultiAuthDisplay(@NonNull String aaidFromMultiAuthDisplay) {
        this.aaidFromMultiAuthDisplay = aaidFromMultiAuthDisplay;
    }

    public void setAaidMatchListToVerify(@NonNull AaidMatchList aaidMatchListToVerify) {
        this.aaidMatchListToVerify = aaidMatchListToVerify;
    }

    public void setAaidMatchListVerified(@NonNull AaidMatchList aaidMatchListVerified) {
        this.aaidMatchListVerified = aaidMatchListVerified;
    }

    public void setAaidMatchListsAllAvailable(@NonNull List<AaidMatchList> aaidMatchListsAllAvailable) {
        this.aaidMatchListsAllAvailable = aaidMatchListsAllAvailable;
    }

    public void setAsmAuthToDeregs(List<AsmAuthToDereg> asmAuthToDeregs) {
        this.asmAuthToDeregs = asmAuthToDeregs;
    }

    public void setCompletionStatusMessage(CompletionStatusMessage completionStatusMessage) {
        this.completionStatusMessage = completionStatusMessage;
    }

    /**
     * Keeps the caller's list as the live field, so later changes the caller makes to it show
     * here. Prefs are updated only at this moment.
     */
    public void setCurrentOpAaids(@NonNull Context context, @NonNull List<String> currentOpAaids) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (ctxShowDebug) {
            currentOpAaids.size();
        }
        this.currentOpAaids = currentOpAaids;
        this.persistCurrentOpAaids(context);
    }

    /**
     * Updates the field and prefs together, so a restore returns this value.
     */
    public void setCurrentOpAppId(@NonNull Context context, @NonNull String currentOpAppId) {
        this.currentOpAppId = currentOpAppId;
        HyprPrefs.setSettingsParam(context, "PREFS_CLIENT_CUR_OP_APP_ID", currentOpAppId);
    }

    /**
     * An empty list is ignored and the previous list is kept. The cursor is not touched here, so
     * iteration goes on from its current index unless resetForDiscovery set it back to -1.
     */
    public void setDiscoverAsmIntentInfos(List<AsmIntentInfo> asmIntentInfos) {
        if (asmIntentInfos.size() > 0) {
            this.discoverAsmIntentInfos = asmIntentInfos;
        }
    }

    public void setDiscoveryStarted(boolean started) {
        this.discoveryStarted = started;
    }

    /**
     * Persisted at once; restoreFacetsResponse reads the same key.
     */
    public void setFacetsResponse(@NonNull Context context, @NonNull String facetsResponse) {
        this.facetsResponse = facetsResponse;
        HyprPrefs.setSettingsParam(context, "PREFS_CLIENT_FACETS_RESPONSE", facetsResponse);
    }

    public void setHyprPersona(HyprPersona hyprPersona) {
        this.hyprPersona = hyprPersona;
    }

    public void setRegAaidKeyIds(List<DeregAaidKey> aaidRegKeyIds) {
        this.regAaidKeyIds = aaidRegKeyIds;
    }

    public void setRegAaidKeyIdsCheckDone(boolean regAaidKeyIdsCheckDone) {
        this.regAaidKeyIdsCheckDone = regAaidKeyIdsCheckDone;
    }

    /**
     * Reflection-based, so every field, including logTag and nested lists, appears in the output.
     */
    @Override
    @NonNull
    public String toString() {
        return ToStringBuilder.reflectionToString((Object)this);
    }

    /**
     * Clears discovery and match state in memory, wipes the stored AAID map through
     * resetAsmIntentInfos, and writes an empty app id and AAID list to prefs. The stored SDK
     * version key is not touched, so a restore with persisted discovery enabled still reads the
     * earlier value. intentData, completionStatusMessage, asmAuthToDeregs and facetsResponse keep
     * their values.
     */
    public void resetForDiscovery(@NonNull Context context) {
        this.discoveryStarted = false;
        this.discoveryAsmActivityIndex = -1;
        this.discoverAsmIntentInfos = new ArrayList<AsmIntentInfo>();
        this.aaidMatchListToVerify = new AaidMatchList();
        this.aaidMatchListsAllAvailable = new ArrayList<AaidMatchList>();
        this.aaidMatchListVerified = new AaidMatchList();
        this.regAaidKeyIds = new ArrayList<DeregAaidKey>();
        this.regAaidKeyIdsCheckDone = false;
        this.hyprPersona = new HyprPersona();
        this.aaidFromMultiAuthDisplay = "";
        this.aaidAsmIntentInfos = new LinkedHashMap();
        this.discoverySdkVersion = "0.0.0";
        this.resetAsmIntentInfos(context);
        this.resetCurOpPersist(context);
    }

    /**
     * The AAID map and the SDK version come back only when persisted discovery is enabled; the app
     * id and the AAID list are always restored.
     */
    public void restoreCurOpPersist(@NonNull Context context) {
        if (ClientDataModel.isPersistedDiscoveryEnabled(context)) {
            this.restoreAsmIntentInfosOnStatusComplete(context);
            this.restoreDiscoverySdkVersion(context);
        }
        this.restoreCurrentOpAppId(context);
        this.restoreCurrentOpAaids(context);
    }

    /**
     * Writes empty values instead of deleting the keys; restores then yield "" and an empty list.
     */
    public void resetCurOpPersist(@NonNull Context context) {
        this.resetCurrentOpAaids(context);
        this.resetCurrentOpAppId(context);
    }

    /**
     * Clears per-operation state and the persisted op values but keeps the discovery results (the
     * map, the discover list, the cursor and the SDK version), so a following operation can reuse
     * them.
     */
    public void resetOnTestFinish(@NonNull Context context) {
        this.aaidMatchListToVerify = new AaidMatchList();
        this.aaidMatchListsAllAvailable = new ArrayList<AaidMatchList>();
        this.aaidMatchListVerified = new AaidMatchList();
        this.regAaidKeyIds = new ArrayList<DeregAaidKey>();
        this.regAaidKeyIdsCheckDone = false;
        this.hyprPersona = new HyprPersona();
        this.resetCurrentOpAaids(context);
        this.resetCurrentOpAppId(context);
        this.aaidFromMultiAuthDisplay = "";
        this.asmAuthToDeregs = new ArrayList<AsmAuthToDereg>();
        this.resetFacetsResponse(context);
    }

    /**
     * Deletes every prefs key this class uses, plus the "PREFS_CLIENT_AAID_ASM_INTENT_INFOS" key,
     * and then rebuilds. The deletions must come first, so initFromPrefs restores defaults rather
     * than the old values.
     */
    public void resetAll(@NonNull Context context) {
        ClientDataModel.deleteAaidAsmIntentInfosOnStatusComplete(context);
        ClientDataModel.deleteDiscoverySdkVersion(context);
        ClientDataModel.deleteAaidAsmIntentInfos(context);
        this.deleteCurrentOpAaids(context);
        this.deleteCurrentOpAppId(context);
        this.deleteFacetsResponse(context);
        // With the keys gone, the restores fall back to their defaults: an empty map and list, ""
        // and "0.0.0".
        this.initFromPrefs(context);
    }

    public void resetCurrentOpAaids(@NonNull Context context) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        this.currentOpAaids = new ArrayList<String>();
        this.persistCurrentOpAaids(context);
    }

    public void resetCurrentOpAppId(@NonNull Context context) {
        this.setCurrentOpAppId(context, "");
    }

    /**
     * Pairs authInfo with the package and activity of the ASM at the cursor, keyed by the AAID
     * that authInfo reports. A repeated AAID replaces the earlier entry. Each addition stamps the
     * current SDK version and persists the whole map. Nothing is added when the cursor is not on
     * an ASM.
     */
    public void addAaidAsmIntentInfo(@NonNull Context context, AuthenticatorInfo authInfo) {
        if (this.getCurrentAsmIntentInfo() != null) {
            String currentAppPkg = this.getCurrentAsmIntentInfo().getPackageName();
            String currentActivity = this.getCurrentAsmIntentInfo().getActivityName();
            String aaid = authInfo.getAaid();
            this.aaidAsmIntentInfos.put(aaid, new AsmIntentInfo(currentAppPkg, currentActivity, aaid, authInfo));
            String versionName = context.getString(R.string.hypr_sdk_version);
            this.setDiscoverySdkVersion(context, versionName);
            this.persistAsmIntentInfosOnStatusComplete(context);
        } else {
            boolean ctxShowDebug = App.isShowDebug(context, -1L);
            if (ctxShowDebug) {
                Log.e(this.logTag, "addAaidAsmIntentInfo not adding asmIntentInfo null");
            }
        }
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (ctxShowDebug) {
            this.aaidAsmIntentInfos.size();
        }
    }

    /**
     * Unknown AAIDs and AAIDs already in the list are skipped, so each AAID is added at most once;
     * the same log line covers both cases.
     */
    public void addAaidToAaidMatchListToVerify(@NonNull Context context, @NonNull String aaid) {
        AsmIntentInfo asmIntentInfo = this.getAsmIntentInfo(aaid);
        if (asmIntentInfo == null || this.aaidMatchListToVerify.containsAaid(aaid)) {
            boolean ctxShowDebug = App.isShowDebug(context, -1L);
            if (ctxShowDebug) {
                Log.e(this.logTag, "addAaidToAaidMatchListToVerify not adding asmIntentInfo null");
            }
        } else {
            this.aaidMatchListToVerify.addAuthInfo(asmIntentInfo.getAuthenticatorInfo());
        }
    }

    /**
     * Duplicates are ignored, and prefs are written only when the list actually changes.
     */
    public void addCurrentOpAaid(@NonNull Context context, @NonNull String aaid) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (!this.currentOpAaids.contains(aaid)) {
            this.currentOpAaids.add(aaid);
            this.persistCurrentOpAaids(context);
        }
    }

    /**
     * List.remove(Object) drops the first equal element; prefs are written only when the AAID was
     * present.
     */
    public void removeCurrentOpAaid(@NonNull Context context, @NonNull String aaid) {
        boolean ctxShowDebug = App.isShowDebug(context, -1L);
        if (!this.currentOpAaids.contains(aaid)) {
            return;
        }
        this.currentOpAaids.remove(aaid);
        this.persistCurrentOpAaids(context);
    }

    /**
     * Builds a new HyprAppProperties on every call, so a change to the override is seen by the
     * next check.
     */
    private static boolean isPersistedDiscoveryEnabled(@NonNull Context context) {
        return new HyprAppProperties(context).isStringResIdOverrideEnabled(context, R.string.hypr_fido_client_persisted_discovery_enabled_override);
    }

    @NonNull
    private String getDiscoverySdkVersion() {
        return this.discoverySdkVersion;
    }

    /**
     * Updates prefs at once, so isDiscoveryValid compares against this value after a restore.
     */
    public void setDiscoverySdkVersion(@NonNull Context context, @NonNull String currentSdkVersion) {
        this.discoverySdkVersion = currentSdkVersion;
        HyprPrefs.setSettingsParam(context, "PREFS_CLIENT_DISCOVERY_SDK_VERSION", this.discoverySdkVersion);
    }

    private static void deleteDiscoverySdkVersion(@NonNull Context context) {
        HyprPrefs.deleteSettingsParam(context, "PREFS_CLIENT_DISCOVERY_SDK_VERSION");
    }

    /**
     * Defaults to "0.0.0" when no version was ever stored.
     */
    private void restoreDiscoverySdkVersion(@NonNull Context context) {
        this.discoverySdkVersion = HyprPrefs.getSettingsParam(context, "PREFS_CLIENT_DISCOVERY_SDK_VERSION", "0.0.0");
    }

    /**
     * Only resetAll uses this key; no method here reads or writes it.
     */
    private static void deleteAaidAsmIntentInfos(@NonNull Context context) {
        HyprPrefs.deleteSettingsParam(context, "PREFS_CLIENT_AAID_ASM_INTENT_INFOS");
    }

    private static void deleteAaidAsmIntentInfosOnStatusComplete(@NonNull Context context) {
        HyprPrefs.deleteSettingsParam(context, "PREFS_CLIENT_AAID_ASM_INTENT_INFOS_ON_STATUS_COMPLETE");
    }

    public void deleteCurrentOpAaids(@NonNull Context context) {
        HyprPrefs.deleteSettingsParam(context, "PREFS_CLIENT_CUR_OP_AAIDS");
    }

    public void deleteCurrentOpAppId(@NonNull Context context) {
        HyprPrefs.deleteSettingsParam(context, "PREFS_CLIENT_CUR_OP_APP_ID");
    }

    /**
     * Defaults to "" when the key is missing, which also happens after deleteFacetsResponse.
     */
    public void restoreFacetsResponse(@NonNull Context context) {
        this.facetsResponse = HyprPrefs.getSettingsParam(context, "PREFS_CLIENT_FACETS_RESPONSE", "");
    }

    public void deleteFacetsResponse(@NonNull Context context) {
        HyprPrefs.deleteSettingsParam(context, "PREFS_CLIENT_FACETS_RESPONSE");
    }

}
