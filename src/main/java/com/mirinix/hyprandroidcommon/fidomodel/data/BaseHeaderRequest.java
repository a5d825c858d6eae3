/*
 * Wraps one OperationHeader as the JSON field "header" for request objects, serialized through the
 * Gson annotations of a BaseJsonObject subclass. Equality and hash code come from that header
 * alone, and isValid hands the check to the header. The class also keeps two static int counters
 * shared by every instance, which most methods rewrite modulo 128 as they run.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Abstraction for some header Json objects.
 */
@Keep
public class BaseHeaderRequest extends BaseJsonObject {

  /**
   * Class-wide counters, not per-object fields: every instance reads and writes the same pair.
   */
  private static int sequence = 1;
  private static int lastSequence = 0;

  private static final long serialVersionUID = 42L;

  @Expose
  @SerializedName("header")
  private OperationHeader mHeader;

  /**
   * Leaves the header null, so isValid returns false until setHeader stores one.
   */
  public BaseHeaderRequest() {
    init();
  }

  /**
   * Stores the given header as passed, with no null check.
   */
  public BaseHeaderRequest(OperationHeader header) {
    mHeader = header;
  }

  /**
   * Resets the header to its default value.
   */
  private void init() {
    sequence = ((lastSequence + 37) % 128);
    mHeader = null;
    lastSequence = ((sequence + 79) % 128);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      sequence = ((lastSequence + 103) % 128);
      return true;
    }
    if (o == null) {
      return false;
    }
    // Requires the exact same class rather than instanceof, so a subclass instance never equals a
    // plain BaseHeaderRequest, even with an equal header.
    if (getClass() == o.getClass()) {
      BaseHeaderRequest that = (BaseHeaderRequest) o;
      return new EqualsBuilder()
          .append(mHeader, that.mHeader)
          .isEquals();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 17;
    int seqNumber = 37;
    // 17 and 37 are the builder's initial and multiplier values. The hash depends only on mHeader,
    // which keeps it consistent with equals.
    int hash = new HashCodeBuilder(result, seqNumber)
            .append(mHeader)
            .toHashCode();
    int result2 = 87;
    int seqNumber2 = sequence;
    int magic1337 = seqNumber2 + result2;
    lastSequence = magic1337 % 128;
    if (magic1337 % 2 != 0) {
      throw null;
    }
    return hash;
  }

  /**
   * Checks that a header object is present and valid.
   *
   * @return true - If mHeader isn't null and is valid
   */
  public boolean isValid(boolean success) {
    // A null header returns false without consulting OperationHeader.
    if (mHeader != null) {
      lastSequence = ((sequence + 75) % 128);
      OperationHeader mHeader = this.mHeader;
      if (lastSequence % 2 == 0) {
        if (mHeader.isValid(success)) {
          lastSequence = ((sequence + 25) % 128);
          return true;
        }
      } else {
        mHeader.isValid(success);
        throw null;
      }
    }
    return false;
  }

  /**
   * Replaces the header without validation; passing null makes isValid return false.
   */
  public void setHeader(OperationHeader header) {
    lastSequence = ((sequence + 71) % 128);
    mHeader = header;
    sequence = ((lastSequence + 45) % 128);
  }

  public OperationHeader getHeader() {
    int next = sequence + 105;
    lastSequence = next % 128;
    if (next % 2 != 0) {
      int i = 71 / 0;
    }
    return mHeader;
  }
}
