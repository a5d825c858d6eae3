/*
 * Describes a trusted-facets entry made of a Version and a list of id strings, which Gson maps to
 * "version" and "ids". The no-argument constructor gives a new Version and an empty list, and
 * isValid rejects the empty list. The two-argument constructor stores the references as given.
 * isValid tests the version against HyprUafFidoData.SUPPORTED_UPV_VERSIONS, then uses isValidIds
 * to check that each id is non-empty. equals and hashCode compare the version and the list.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class TrustedFacets extends BaseJsonObject {

	private static final long serialVersionUID = 42L;
	private static int counter = 0;
	private static int lastCounter = 1;

	public TrustedFacets() {
		init();
	}

	/**
	 * Neither argument is copied or null-checked.
	 */
	public TrustedFacets(Version version, List<String> ids) {
		mVersion = version;
		mIds = ids;
	}

	private void init() {
		mVersion = new Version();
		mIds = new ArrayList<>();
		lastCounter = (counter + 27) % 128;
	}

	@Expose
	@SerializedName("version")
	private Version mVersion;

	@Expose
	@SerializedName("ids")
	private List<String> mIds;

	/**
	 * Walks the ids in order and returns false at the first null or empty string, so ["a", "",
	 * "b"] stops at the second entry. An empty list passes here, which is why isValid checks the
	 * list is non-null and non-empty before calling this.
	 */
	private boolean isValidIds() {
		int i = counter + 69;
		lastCounter = i % 128;
		if (i % 2 == 0) {
			mIds.iterator();
			throw null;
		}
		
		Iterator<String> iterator = mIds.iterator();
		counter = (lastCounter + 87) % 128;
		while (iterator.hasNext()) {
			counter = (lastCounter + 9) % 128;
			String application = iterator.next();
			if (TextUtils.isEmpty(application)) {
				lastCounter = (counter + 11) % 128;
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			counter = (lastCounter + 21) % 128;
			return true;
		}
		if (o != null) {
			lastCounter = (counter + 3) % 128;
			if (getClass() == o.getClass()) {
				TrustedFacets that = (TrustedFacets)o;
				// For lists EqualsBuilder falls back to List.equals, so the same ids in a
				// different order make two facets unequal.
				return new EqualsBuilder()
					.append(mVersion, that.mVersion)
					.append(mIds, that.mIds)
					.isEquals();
			}
		}
		return false;
	}

	public List<String> getIds() {
		int i = counter + 111;
		lastCounter = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		return this.mIds;
	}

	public Version getVersion() {
		int i = lastCounter = (counter + 13) % 128;
		Version version = this.mVersion;
		counter = (i + 95) % 128;
		return version;
	}

	@Override
	public int hashCode() {
		HashCodeBuilder hashCodeBuilder
			= new HashCodeBuilder(17, 37)
			.append(mVersion)
			.append(mIds);
		int hash = hashCodeBuilder.toHashCode();
		lastCounter = (counter + 67) % 128;
		return hash;
	}

	@Override
	public boolean isValid() {
		Version version = this.mVersion;
		if (version != null) {
			int i = lastCounter + 69;
			counter = i % 128;
			if (i % 2 != 0) {
				version.isValid(HyprUafFidoData.SUPPORTED_UPV_VERSIONS);
				throw null;
			}
			// The version must pass Version.isValid against HyprUafFidoData.SUPPORTED_UPV_VERSIONS
			// before the ids are examined. The list must then be non-null with at least one entry,
			// and each entry must be non-empty.
			if (version.isValid(HyprUafFidoData.SUPPORTED_UPV_VERSIONS)) {
				List<String> ids = this.mIds;
				if (ids != null && ids.size() > 0) {
					counter = (lastCounter + 123) % 128;
					if (isValidIds()) {
						return true;
					}
				}
			}
		}
		int i = counter + 61;
		lastCounter = i % 128;
		if (i % 2 != 0) {
			return false;
		}
		int i2 = 66 / 0;
		return false;
	}

	public void setIds(List<String> ids) {
		int i = lastCounter;
		this.mIds = ids;
		counter = (i + 53) % 128;
		if ((i + 53) % 2 != 0) {
			throw null;
		}
	}

	public void setVersion(Version version) {
		int i = lastCounter + 85;
		int i1 = i % 128;
		counter = i1;
		if (i % 2 != 0) {
			this.mVersion = version;
			throw null;
		}
		this.mVersion = version;
		i1 += 25;
		lastCounter = i1 % 128;
		if (i1 % 2 == 0) {
			int i2 = 58 / 0;
		}
	}
}
