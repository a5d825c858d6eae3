package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Class represent getContext JSON definition.
 */
@Keep
public class GetContext extends BaseJsonObject {
    /**
     * Serial Version.
     */
    private static final long serialVersionUID = 42L;
    @Expose
    @SerializedName("userName")
    private String mUserName;
    @Expose
    @SerializedName("transaction")
    private String mTransaction;

    /**
     * Default constructor.
     */
    public GetContext() {
        super();
        init();
    }

    /**
     * Constructor.
     *
     * @param userName    The userName
     * @param transaction The transaction
     */
    public GetContext(final String userName, final String transaction) {
        super();
        mUserName = userName;
        mTransaction = transaction;
    }

    /**
     * Both fields start null, not empty, and this class has no isValid override, so the inherited
     * check applies.
     */
    private void init() {
        mUserName = null;
        mTransaction = null;
    }

    /**
     * EqualsBuilder treats two null fields as equal, so two default-constructed instances are
     * equal and share a hash code.
     */
    @Override
    public boolean equals(Object inObject) {
        if (this == inObject) {
            return true;
        }
        if (inObject == null || getClass() != inObject.getClass()) {
            return false;
        }
        GetContext obj = (GetContext) inObject;
        return new EqualsBuilder() //
                .append(mUserName, obj.mUserName) //
                .append(mTransaction, obj.mTransaction) //
                .isEquals();
    }

    /**
     * Returns the transaction.
     *
     * @return The transaction of type string.
     */
    public String getTransaction() {
        return mTransaction;
    }

    /**
     * Returns the userName.
     *
     * @return The userName of type string.
     */
    public String getUserName() {
        return mUserName;
    }

    @Override
    public int hashCode() {
        // The seeds must be odd and non-zero. Only the two fields that equals compares are hashed.
        return new HashCodeBuilder(17, 37) //
                .append(mUserName) //
                .append(mTransaction) //
                .toHashCode();
    }

    /**
     * Sets the transaction.
     *
     * @param transaction The transaction to set.
     */
    public void setTransaction(final String transaction) {
        mTransaction = transaction;
    }

    /**
     * Sets the userName.
     *
     * @param userName The userName to set.
     */
    public void setUserName(final String userName) {
        mUserName = userName;
    }
}
