package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

/**
 * Contains notifications that are triggered from push .
 */
@Keep
public class ServerOobPushPayload extends BaseJsonObject {

    /*==============================================================
     * fields
     *=============================================================*/

    private static final long serialVersionUID = 42L;

    /**
     * The Notification.
     */
    @Expose
    @SerializedName("notification")
    private ServerOobPushPayloadNotification mNotification;

    /**
     * The Authentication.
     */
    @Expose
    @SerializedName("com.mirinix.shove.authentication")
    private ServerOobPushPayloadShoveAuthentication mAuthentication;

    /**
     * The Transaction.
     */
    @Expose
    @SerializedName("com.mirinix.shove.transaction")
    private ServerOobPushPayloadShoveTransaction mTransaction;

    /**
     * The Registration.
     */
    @Expose
    @SerializedName("com.mirinix.shove.registration")
    private ServerOobPushPayloadShoveRegistration mRegistration;

    /*==============================================================
     * constructors
     *=============================================================*/

    /**
     * Instantiates a new Server OOB push payload.
     */
    public ServerOobPushPayload() {
        // Every part starts null. A part absent from the payload stays null, and its getter
        // returns null.
        this.init();
    }

    /*==============================================================
     * private methods
     *=============================================================*/

    private void init() {
        mNotification = null;
        mAuthentication = null;
        mTransaction = null;
        mRegistration = null;
    }

    /*==============================================================
     * public methods
     *=============================================================*/

    /**
     * Gets authentication.
     *
     * @return the Authentication
     */
    @Nullable
    public ServerOobPushPayloadShoveAuthentication getAuthentication() {
        return mAuthentication;
    }

    /**
     * Gets notification.
     *
     * @return the Notification
     */
    @Nullable
    public ServerOobPushPayloadNotification getNotification() {
        return mNotification;
    }

    /**
     * Gets registration.
     *
     * @return the Registration
     */
    @Nullable
    public ServerOobPushPayloadShoveRegistration getRegistration() {
        return mRegistration;
    }

    /**
     * Gets transaction.
     *
     * @return the Transaction
     */
    @Nullable
    public ServerOobPushPayloadShoveTransaction getTransaction() {
        return mTransaction;
    }

    @Override
    public boolean isValid() {
        // Stays false when the notification is missing or invalid, however the other parts look.
        boolean result = false;

        /* must have notification and at least one of the other fields
         */
        if (mNotification != null && mNotification.isValid()) {
            // && binds tighter than ||, so each null check guards only its own isValid call, and
            // isValid is never called on null. A null part counts the same as an invalid one. More
            // than one part may be valid; any single valid one is enough.
            result = mAuthentication != null && mAuthentication.isValid() ||
                    mTransaction != null && mTransaction.isValid() ||
                    mRegistration != null && mRegistration.isValid();
        }

        return result;
    }

    /**
     * Set authentication.
     *
     * @param authentication the Authentication
     */
    public void setAuthentication(@Nullable ServerOobPushPayloadShoveAuthentication authentication) {
        // Passing null removes this part. If no other part stays valid, isValid returns false.
        mAuthentication = authentication;
    }

    /**
     * Set notification.
     *
     * @param notification the Notification
     */
    public void setNotification(@Nullable ServerOobPushPayloadNotification notification) {
        // Clearing the notification makes the whole payload invalid, whatever the other parts
        // hold.
        mNotification = notification;
    }

    /**
     * Set registration.
     *
     * @param registration the Registration
     */
    public void setRegistration(@Nullable ServerOobPushPayloadShoveRegistration registration) {
        mRegistration = registration;
    }

    /**
     * Set transaction.
     *
     * @param transaction the Transaction
     */
    public void setTransaction(@Nullable ServerOobPushPayloadShoveTransaction transaction) {
        mTransaction = transaction;
    }
}
