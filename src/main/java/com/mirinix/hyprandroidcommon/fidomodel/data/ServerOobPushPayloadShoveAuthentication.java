/*
 * Carries the authentication data of an out-of-band push: machine and user identity, session id,
 * request timestamp, three nonces, a service HMAC, links, action and trace ids, and extra details,
 * each mapped to a JSON key. The no-arg constructor fills every field with an empty string, zero,
 * an empty list or a new AdditionalDetails. The other two constructors assign their arguments as
 * given, without checks, and the nine-argument one leaves five fields null. isValid checks only
 * eight fields, so the rest may be empty or null on a valid object.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * OOB 推送通知中用于认证的数据模块<br/>
 * 推送通知消息体中包含该类中所有字段
 */
@Keep
public class ServerOobPushPayloadShoveAuthentication extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    /** 机器名称 */
    @Expose @SerializedName("machine") private String mMachine;

    /** 已命名的用户标识码 */
    @Expose @SerializedName("namedUser") private String mNamedUser;

    /** 会话 ID */
    @Expose @SerializedName("sessionId") private String mSessionId;

    /** 请求时间戳 */
    @Expose @SerializedName("requestTimestamp") private long mRequestTimestamp;

    /** 会话随机数（nonce） */
    @Expose @SerializedName("sessionNonce") private String mSessionNonce;

    /** deviceNonce */
    @Expose @SerializedName("deviceNonce") private String mDeviceNonce;

    /** serviceNonce */
    @Expose @SerializedName("serviceNonce") private String mServiceNonce;

    /** serviceHmac */
    @Expose @SerializedName("serviceHmac") private String mServiceHmac;

    /** links */
    @Expose @SerializedName("links") private List<Link> mLinks;

    /** 机器用户名 */
    @Expose @SerializedName("machineUserName") private String mMachineUserName;

    /** 机器 ID */
    @Expose @SerializedName("machineId") private String mMachineId;

    /** ActionId */
    @Expose @SerializedName("actionId") private String mActionId;

    /** traceId */
    @Expose @SerializedName("traceId") private String mTraceId;

    /** additionalDetails (额外信息) */
    @Expose @SerializedName("additionalDetails") private AdditionalDetails mAdditionalDetails;

    /** 不带参数的构造函数 */
    public ServerOobPushPayloadShoveAuthentication() {
        // Starting from non-null defaults means the getters never return null until a setter
        // stores a null.
        this.init();
    }

    /**
     * 常规构造函数
     *
     * @param machine 机器名称
     * @param namedUser 已命名的用户标识码
     * @param sessionId 会话 ID
     * @param timestamp 请求时间戳
     * @param sessionNonce 会话随机数
     * @param deviceNonce deviceNonce
     * @param serviceNonce serviceNonce
     * @param serviceHmac serviceHmac
     * @param links 链接 list
     */
    public ServerOobPushPayloadShoveAuthentication(
            String machine,
            String namedUser,
            String sessionId,
            long timestamp,
            String sessionNonce,
            String deviceNonce,
            String serviceNonce,
            String serviceHmac,
            List<Link> links) {
        // Arguments are stored without null or emptiness checks. init is not called here, so
        // machineUserName, machineId, actionId, traceId and additionalDetails stay null.
        this.mMachine = machine;
        this.mNamedUser = namedUser;
        this.mSessionId = sessionId;
        this.mRequestTimestamp = timestamp;
        this.mSessionNonce = sessionNonce;
        this.mDeviceNonce = deviceNonce;
        this.mServiceNonce = serviceNonce;
        this.mServiceHmac = serviceHmac;
        // Only the list reference is stored, so later changes to the caller's list show through
        // getLinks.
        this.mLinks = links;
    }

    /**
     * 常规构造函数
     *
     * @param machineUserName 机器用户名
     * @param machineId 机器 ID
     * @param machine 机器名称
     * @param namedUser 已命名的用户标识码
     * @param sessionId 会话 ID
     * @param timestamp 请求时间戳
     * @param sessionNonce 会话随机数
     * @param deviceNonce deviceNonce
     * @param serviceNonce serviceNonce
     * @param serviceHmac serviceHmac
     * @param actionId ActionId
     * @param links 链接 list
     * @param traceId traceId
     * @param additionalDetails additionalDetails(额外信息)
     */
    public ServerOobPushPayloadShoveAuthentication(
            String machineUserName,
            String machineId,
            String machine,
            String namedUser,
            String sessionId,
            long timestamp,
            String sessionNonce,
            String deviceNonce,
            String serviceNonce,
            String serviceHmac,
            String actionId,
            List<Link> links,
            String traceId,
            AdditionalDetails additionalDetails) {
        // Uses the same unchecked assignment as the shorter constructor but covers all fourteen
        // fields. The parameter order differs: machineUserName and machineId come first.
        this.mMachineUserName = machineUserName;
        this.mMachineId = machineId;
        this.mMachine = machine;
        this.mNamedUser = namedUser;
        this.mSessionId = sessionId;
        this.mRequestTimestamp = timestamp;
        this.mSessionNonce = sessionNonce;
        this.mDeviceNonce = deviceNonce;
        this.mServiceNonce = serviceNonce;
        this.mServiceHmac = serviceHmac;
        this.mActionId = actionId;
        this.mLinks = links;
        this.mTraceId = traceId;
        this.mAdditionalDetails = additionalDetails;
    }

    /** 初始化函数 */
    private void init() {
        this.mMachineUserName = "";
        this.mMachineId = "";
        this.mMachine = "";
        this.mNamedUser = "";
        this.mSessionId = "";
        // Zero fails the strictly-positive timestamp check in isValid, so a default-built object
        // stays invalid until a positive timestamp is set.
        this.mRequestTimestamp = 0l;
        this.mSessionNonce = "";
        this.mDeviceNonce = "";
        this.mServiceNonce = "";
        this.mServiceHmac = "";
        this.mActionId = "";
        // The list is mutable, so callers can add links through getLinks without calling setLinks.
        this.mLinks = new ArrayList<Link>();
        this.mTraceId = "";
        this.mAdditionalDetails = new AdditionalDetails();
    }

    public String getActionId() {
        return mActionId;
    }

    public AdditionalDetails getAdditionalDetails() {
        // A null here, for example from the nine-argument constructor, is replaced by a fresh
        // AdditionalDetails and stored. Later calls therefore return that same instance, and edits
        // made to it persist.
        if (mAdditionalDetails == null) {
            mAdditionalDetails = new AdditionalDetails();
        }
        return mAdditionalDetails;
    }

    public String getDeviceNonce() {
        return this.mDeviceNonce;
    }

    public List<Link> getLinks() {
        // Returns the stored list itself, not a copy, so edits change this object. It is null if a
        // null list was passed in.
        return this.mLinks;
    }

    public String getMachine() {
        return this.mMachine;
    }

    public String getMachineId() {
        return this.mMachineId;
    }

    public String getMachineUserName() {
        return mMachineUserName;
    }

    public String getNamedUser() {
        return this.mNamedUser;
    }

    public long getRequestTimestamp() {
        return this.mRequestTimestamp;
    }

    public String getServiceHmac() {
        return this.mServiceHmac;
    }

    public String getServiceNonce() {
        return this.mServiceNonce;
    }

    public String getSessionId() {
        return this.mSessionId;
    }

    public String getSessionNonce() {
        return this.mSessionNonce;
    }

    public String getTraceId() {
        return mTraceId;
    }

    @Override
    public boolean isValid() {
        // Each required string is tested with TextUtils.isEmpty, which rejects both null and "".
        // The checks run in declaration order and stop at the first failure.
        if (TextUtils.isEmpty(this.mMachine)) {
            return false;
        }

        if (TextUtils.isEmpty(this.mNamedUser)) {
            return false;
        }

        if (TextUtils.isEmpty(this.mSessionId)) {
            return false;
        }

        // The timestamp must be strictly positive: 0 (the init default) and -5 fail, while 1
        // passes. No upper bound or freshness check is made here.
        if (this.mRequestTimestamp <= 0) {
            return false;
        }

        if (TextUtils.isEmpty(this.mSessionNonce)) {
            return false;
        }

        if (TextUtils.isEmpty(this.mDeviceNonce)) {
            return false;
        }

        if (TextUtils.isEmpty(this.mServiceNonce)) {
            return false;
        }

        if (TextUtils.isEmpty(this.mServiceHmac)) {
            return false;
        }

        // links, machineUserName, machineId, actionId, traceId and additionalDetails are never
        // checked, so an object with all six null still passes.
        return true;
    }

    public void setActionId(String actionId) {
        this.mActionId = actionId;
    }


    public void setAdditionalDetails(@NonNull AdditionalDetails additionalDetails) {
        this.mAdditionalDetails = additionalDetails;
    }

    public void setDeviceNonce(String deviceNonce) {
        this.mDeviceNonce = deviceNonce;
    }

    public void setLinks(List<Link> links) {
        // Stores the caller's list by reference, and a null is accepted.
        this.mLinks = links;
    }

    public void setMachine(String machine) {
        this.mMachine = machine;
    }

    public void setMachineId(String machineId) {
        this.mMachineId = machineId;
    }

    public void setMachineUserName(String machineUserName) {
        this.mMachineUserName = machineUserName;
    }

    public void setNamedUser(String namedUser) {
        this.mNamedUser = namedUser;
    }

    public void setRequestTimestamp(long requestTimestamp) {
        // Accepts any long, including zero or negative values that isValid then rejects.
        this.mRequestTimestamp = requestTimestamp;
    }

    public void setServiceHmac(String serviceHmac) {
        this.mServiceHmac = serviceHmac;
    }

    public void setServiceNonce(String serviceNonce) {
        this.mServiceNonce = serviceNonce;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public void setSessionNonce(String sessionNonce) {
        this.mSessionNonce = sessionNonce;
    }

    public void setTraceId(String traceId) {
        this.mTraceId = traceId;
    }
}
