/*
 * Holds an optional amount for transaction extras, serialized by Gson under "amount". init leaves
 * the amount null, so a default-constructed object has no amount, and Gson by default leaves null
 * fields out of its output. equals and hashCode depend only on that one field.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class TransactionExtras extends BaseJsonObject {
	private static final long serialVersionUID = 42L;
	private static int counter = 1;
	private static int lastCounter = 0;

	public TransactionExtras() {
		init();
	}

	/**
	 * Stores the amount without running init; passing null gives the same field value that init
	 * sets.
	 */
	public TransactionExtras(String amount) {
		mAmount = amount;
	}

	private void init() {
		int i = lastCounter;
		mAmount = null;
		counter = (i + 63) % 128;
		if ((i + 63) % 2 == 0) {
			throw null;
		}
	}

	@Expose
	@SerializedName("amount")
	private String mAmount;

	/**
	 * Checks identity first, then an exact class match, then compares the amounts with
	 * EqualsBuilder, so two objects that both hold a null amount are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			lastCounter = (counter + 107) % 128;
			return true;
		}
		if (o != null) {
			counter = (lastCounter + 125) % 128;
			if (getClass() == o.getClass()) {
				TransactionExtras that = (TransactionExtras)o;
				return new EqualsBuilder()
					.append(mAmount, that.mAmount)
					.isEquals();
			}
		}
		return false;
	}

	public String getAmount() {
		int i = counter = (lastCounter + 9) % 128;
		String amount = this.mAmount;
		lastCounter = (i + 17) % 128;
		return amount;
	}

	@Override
	public int hashCode() {
		// Hashes only the amount, matching equals, so objects with equal amounts, both null
		// included, share a hash code.
		HashCodeBuilder hashCodeBuilder
			= new HashCodeBuilder(17, 37)
			.append(mAmount);
		int hash = hashCodeBuilder.toHashCode();
		lastCounter = (counter + 89) % 128;
		return hash;
	}

	public void setAmount(String amount) {
		int i = lastCounter + 87;
		int i1 = i % 128;
		counter = i1;
		if (i % 2 == 0) {
			this.mAmount = amount;
			throw null;
		}
		this.mAmount = amount;
		i1 += 57;
		lastCounter = i1 % 128;
		if (i1 % 2 != 0) {
			throw null;
		}
	}
}
