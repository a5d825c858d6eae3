/*
 * Carries an amount, a text and a type for a transaction confirmation, each serialized by Gson
 * under the key of the same name. The no-argument constructor sets all three to empty strings
 * through init. The three-argument constructor stores its arguments as given without running init.
 * equals and hashCode cover exactly these three fields, and isValid requires each of them to be
 * non-empty.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class TransactionConfirmation extends BaseJsonObject {
	private static final long serialVersionUID = 42L;
	private static int counter = 1;
	private static int lastCounter = 0;

	public TransactionConfirmation() {
		init();
	}

	/**
	 * Skips init, so null arguments stay null and fail isValid.
	 */
	public TransactionConfirmation(String amount, String text, String type) {
		mAmount = amount;
		mText = text;
		mType = type;
	}

	private void init() {
		int i = lastCounter;
		mAmount = "";
		mText = "";
		mType = "";
		counter = (i + 29) % 128;
		if ((i + 29) % 2 == 0) {
			int i2 = 32 / 0;
		}
	}

	@Expose
	@SerializedName("amount")
	private String mAmount;

	@Expose
	@SerializedName("text")
	private String mText;

	@Expose
	@SerializedName("type")
	private String mType;

	@Override
	public boolean equals(Object o) {
		counter = (lastCounter + 37) % 128;
		if ((lastCounter + 37) % 2 == 0) {
			throw null;
		}
		if (this == o) {
			return true;
		}
		if (o != null) {
			// Objects of different runtime classes are not equal, subclasses included; the cast
			// below relies on this check to avoid a ClassCastException.
			if (getClass() != o.getClass()) {
				return false;
			}
			TransactionConfirmation that = (TransactionConfirmation)o;
			// Compares amount, text and type in that order; under EqualsBuilder, a field that is
			// null in both objects compares equal.
			boolean result = new EqualsBuilder()
				.append(mAmount, that.mAmount)
				.append(mText, that.mText)
				.append(mType, that.mType)
				.isEquals();
			lastCounter = (counter + 11) % 128;
			return result;
		}
		return false;
	}

	public String getAmount() {
		int i = counter + 37;
		int i1 = i % 128;
		lastCounter = i1;
		if (i % 2 != 0) {
			throw null;
		}
		String amount = this.mAmount;

		i1 += 71;
		counter = i1 % 128;
		if (i1 % 2 != 0) {
			return amount;
		}
		int i2 = 64 / 0;
		return amount;
	}

	public String getText() {
		int i = counter;
		int i2 = i + 51;
		lastCounter = i2 % 128;
		if (i2 % 2 != 0) {
			throw null;
		}
		return this.mText;
	}

	public String getType() {
		int i = lastCounter + 25;
		counter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return this.mType;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields as equals, so equal confirmations get equal hash codes.
		HashCodeBuilder hashCodeBuilder
			= new HashCodeBuilder(17, 37)
			.append(mAmount)
			.append(mText)
			.append(mType);
		int hash = hashCodeBuilder.toHashCode();
		int i = lastCounter + 71;
		counter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return hash;
	}

	@Override
	public boolean isValid() {
		counter = (lastCounter + 89) % 128;
		// Checks amount, text and type in that order and stops at the first null or empty one. For
		// example, amount "10.00", text "Pay" and type "" returns false.
		if (!TextUtils.isEmpty(mAmount)) {
			counter = (lastCounter + 89) % 128;
			if (!TextUtils.isEmpty(mText)) {
				counter = (lastCounter + 93) % 128;
				if (!TextUtils.isEmpty(mType)) {
					return true;
				}
			}
		}
		counter = (lastCounter + 53) % 128;
		return false;
	}

	public void setAmount(String amount) {
		counter = (lastCounter + 105) % 128;
		this.mAmount = amount;
		lastCounter = (counter + 25) % 128;
	}

	public void setText(String text) {
		int i = lastCounter;
		counter = (i + 79) % 128;
		if ((i + 79) % 2 != 0) {
			this.mText = text;
		} else {
			this.mText = text;
			int i2 = 74 / 0;
		}
		counter = (i + 39) % 128;
		if ((i + 39) % 2 == 0) {
			int i3 = 88 / 0;
		}
	}

	public void setType(String type) {
		int i = counter + 5;
		lastCounter = i % 128;
		this.mType = type;
		if (i % 2 != 0) {
			throw null;
		}
	}
}
