/*
 * Models one transaction entry with a content type, a content string and PNG display
 * characteristics, which Gson maps to "contentType", "content" and "tcDisplayPNGCharacteristics".
 * The no-argument constructor fills these with empty strings and a new descriptor. The
 * three-argument constructor skips init and stores whatever it gets, nulls included. equals and
 * hashCode use the same three fields, so entries with equal values match in hash-based
 * collections, while isValid checks only the two strings.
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
public class Transaction extends BaseJsonObject {
	private static final long serialVersionUID = 42L;
	private static int counter = 0;
	private static int lastCounter = 1;

	public Transaction() {
		init();
	}

	/**
	 * Does not call init, so a null argument stays null; a null content type or content makes
	 * isValid report false.
	 */
	public Transaction(String contentType, String content, DisplayPngCharacteristicDescriptor tcDisplayPngCharacteristics) {
		mContentType = contentType;
		mContent = content;
		mTcDisplayPngCharacteristics = tcDisplayPngCharacteristics;
	}

	private void init() {
		int i = lastCounter;
		mContentType = "";
		mContent = "";
		mTcDisplayPngCharacteristics = new DisplayPngCharacteristicDescriptor();
		counter = (i + 99) % 128;
	}

	@Expose
	@SerializedName("content")
	private String mContent;

	@Expose
	@SerializedName("contentType")
	private String mContentType;

	/**
	 * The JSON key writes PNG in capitals, unlike the field and accessor names; changing the
	 * annotation would change the wire format.
	 */
	@Expose
	@SerializedName("tcDisplayPNGCharacteristics")
	private DisplayPngCharacteristicDescriptor mTcDisplayPngCharacteristics;

	/**
	 * Equality needs the exact same runtime class, so a subclass instance is not equal even with
	 * identical fields. EqualsBuilder then compares the three fields pairwise and treats two nulls
	 * as equal.
	 */
	@Override
	public boolean equals(Object o) {
		int i = counter;
		int i1 = i + 43;
		lastCounter = i1 % 128;
		if (i1 % 2 == 0) {
			int i2 = 44 / 0;
			if (this == o) {
				return true;
			}
		} else if (this == o) {
			return true;
		}
		if (o != null) {
			i += 57;
			lastCounter = i % 128;
			if (i % 2 == 0) {
				Class<?> thisClass = getClass();
				Class<?> otherClass = o.getClass();
				int i2 = 38 / 0;
				if (thisClass != otherClass) {
					return false;
				}
			} else if (getClass() != o.getClass()) {
				return false;
			}
			Transaction that = (Transaction)o;
			boolean result = new EqualsBuilder()
				.append(mContentType, that.mContentType)
				.append(mContent, that.mContent)
				.append(mTcDisplayPngCharacteristics, that.mTcDisplayPngCharacteristics)
				.isEquals();
			counter = (lastCounter + 33) % 128;
			return result;
		}
		return false;
	}

	public String getContent() {
		int i = counter + 109;
		lastCounter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return this.mContent;
	}

	public String getContentType() {
		int i = lastCounter;
		int i2 = i + 11;
		counter = i2 % 128;
		String contentType = this.mContentType;
		if (i2 % 2 != 0) {
			int i3 = 20 / 0;
		}
		int i4 = i + 25;
		counter = i4 % 128;
		if (i4 % 2 != 0) {
			throw null;
		}
		return contentType;
	}

	public DisplayPngCharacteristicDescriptor getTcDisplayPngCharacteristics() {
		int i = counter + 101;
		lastCounter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return this.mTcDisplayPngCharacteristics;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal objects hash alike. 17 and 37 are the
		// builder's seed and multiplier, and the order in which fields are appended changes the
		// result.
		HashCodeBuilder hashCodeBuilder
			= new HashCodeBuilder(17, 37)
			.append(mContentType)
			.append(mContent)
			.append(mTcDisplayPngCharacteristics);
		int hash = hashCodeBuilder.toHashCode();
		int i = counter + 31;
		lastCounter = i % 128;
		if (i % 2 != 0) {
			return hash;
		}
		throw null;
	}

	@Override
	public boolean isValid() {
		int i = counter + 57;
		lastCounter = i % 128;
		if (i % 2 == 0) {
			TextUtils.isEmpty(mContentType);
			throw null;
		}

		// Valid only when both content type and content are non-empty. TextUtils.isEmpty treats
		// null and "" alike, so contentType "text/plain" with content "" gives false. The display
		// descriptor is not checked here.
		if (!TextUtils.isEmpty(mContentType)) {
			counter = (lastCounter + 51) % 128;
			if (!TextUtils.isEmpty(mContent)) {
				return true;
			}
		}
		int i1 = counter + 107;
		lastCounter = i1 % 128;
		if (i1 % 2 != 0) {
			return false;
		}
		int i2 = 16 / 0;
		return false;
	}

	public void setContent(String content) {
		int i = lastCounter;
		int i2 = i + 71;
		counter = i2 % 128;
		if (i2 % 2 != 0) {
			this.mContent = content;
			throw null;
		}
		this.mContent = content;
		int i3 = i + 19;
		counter = i3 % 128;
		if (i3 % 2 != 0) {
			throw null;
		}
	}

	public void setContentType(String contentType) {
		int i = counter + 117;
		lastCounter = i % 128;
		if (i % 2 != 0) {
			this.mContentType = contentType;
		} else {
			this.mContentType = contentType;
			int i2 = 25 / 0;
		}
	}

	public void setTcDisplayPngCharacteristics(DisplayPngCharacteristicDescriptor tcDisplayPngCharacteristics) {
		int i = counter;
		int i1 = i + 57;
		lastCounter = i1 % 128;
		if (i1 % 2 != 0) {
			this.mTcDisplayPngCharacteristics = tcDisplayPngCharacteristics;
		} else {
			this.mTcDisplayPngCharacteristics = tcDisplayPngCharacteristics;
			int i2 = 54 / 0;
		}
		lastCounter = (i + 39) % 128;
	}
}
