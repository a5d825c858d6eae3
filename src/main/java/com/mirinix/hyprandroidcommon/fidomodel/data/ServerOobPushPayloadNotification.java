/*
 * Holds a push notification's title and body, mapped to the JSON keys "title" and "body". The
 * no-arg constructor starts both as empty strings, while the two-argument constructor stores
 * whatever it is given. isValid accepts the pair only when both are non-empty. equals and hashCode
 * are built from the same two fields, so they stay consistent with each other.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * 推送通知对象，包含通知的标题和内容
 */
@Keep
public class ServerOobPushPayloadNotification extends BaseJsonObject {

    private static final long serialVersionUID = 42L;

    /** 对应通知的标题 */
    @Expose @SerializedName("title")
    private String mTitle;

    /** 对应通知的描述信息 */
    @Expose @SerializedName("body")
    private String mBody;

    /** 不带参数的构造函数 */
    public ServerOobPushPayloadNotification() {
        this.init();
    }

    /**
     * 常规构造函数
     *
     * @param title 对应通知的显示标题
     * @param message 对应通知的描述信息
     */
    public ServerOobPushPayloadNotification(String title, String message) {
        // No null or empty checks are made here, so a null title or body is kept and only shows up
        // later when isValid returns false.
        this.mTitle = title;
        this.mBody = message;
    }

    /** 初始化函数 */
    private void init() {
        // Empty strings rather than null, so the getters of a fresh object return "" and isValid
        // still returns false for it.
        this.mTitle = "";
        this.mBody = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // plain instance, even when both fields match.
        if (obj == null || getClass() != obj.getClass()) return false;
        ServerOobPushPayloadNotification that = (ServerOobPushPayloadNotification) obj;
        return new EqualsBuilder()
                .append(mTitle, that.mTitle)
                .append(mBody, that.mBody)
                .isEquals();
    }

    public String getBody() {
        return mBody;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, in the same order, so equal objects always get equal
        // hash codes; 17 and 37 are the builder's odd seed and multiplier.
        return new HashCodeBuilder(17, 37).append(mTitle).append(mBody).toHashCode();
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a title of "Sign in" with a body of "" is
        // rejected.
        if (TextUtils.isEmpty(mTitle)) {
            return false;
        }

        if (TextUtils.isEmpty(mBody)) {
            return false;
        }

        return true;
    }

    public void setBody(String message) {
        mBody = message;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
