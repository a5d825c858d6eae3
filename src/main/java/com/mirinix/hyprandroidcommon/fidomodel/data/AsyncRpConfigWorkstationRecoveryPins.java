/*
 * Holds recovery-PIN settings: an enabled flag and three integers for access hours, PIN count and
 * PIN length, each mapped to a JSON key through Gson. The setters apply no range checks, so
 * whatever the caller or the JSON supplies is kept, including zero or negative values. The
 * constructor sets the defaults.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class AsyncRpConfigWorkstationRecoveryPins extends BaseJsonObject
{
  private static final long serialVersionUID = 42L;
  // Static counters that every accessor steps; some steps divide by zero or throw.
  private static int advertiseCounter = 1;
  private static int fidoCounter;
  @Expose
  @SerializedName("enabled")
  private boolean mEnabled;
  @Expose
  @SerializedName("pinAccessHours")
  private int mPinAccessHours;
  @Expose
  @SerializedName("pinCount")
  private int mPinCount;
  @Expose
  @SerializedName("pinLength")
  private int mPinLength;
  
  public AsyncRpConfigWorkstationRecoveryPins()
  {
    init();
  }
  
  private void init()
  {
    // The defaults are disabled, with zero length and zero access hours. The starting PIN count
    // depends on the parity of fidoCounter + 31. With fidoCounter at its initial 0 the sum is 31,
    // which is odd, so the count starts at 0. An even sum would start it at 1.
    int i = fidoCounter + 31;
    int j = i % 128;
    advertiseCounter = j;
    if (i % 2 == 0)
    {
      mEnabled = false;
      mPinLength = 0;
      mPinCount = 1;
    }
    else
    {
      mEnabled = false;
      mPinLength = 0;
      mPinCount = 0;
    }
    mPinAccessHours = 0;
    j += 65;
    fidoCounter = j % 128;
  }
  
  /**
   * Returns the stored hours unchanged; zero is the constructor default.
   */
  public int getPinAccessHours()
  {
    int i = fidoCounter + 23;
    advertiseCounter = i % 128;
    int pinAccessHours;
    if (i % 2 == 0)
    {
      pinAccessHours = mPinAccessHours;
      int j = 30 / 0;
    }
    else
    {
      pinAccessHours = mPinAccessHours;
    }
    return pinAccessHours;
  }
  
  /**
   * Returns the stored count, which is 0 or 1 on a new instance depending on the counter parity in
   * the constructor.
   */
  public int getPinCount()
  {
    int counter = fidoCounter;
    int pinCount = mPinCount;
    advertiseCounter = (counter + 63) % 128;
    return pinCount;
  }
  
  /**
   * Returns the stored length, which is 0 on a new instance.
   */
  public int getPinLength()
  {
    int i = advertiseCounter + 115;
    fidoCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return mPinLength;
  }
  
  public boolean isEnabled()
  {
    int counter = fidoCounter;
    boolean enabled = mEnabled;
    advertiseCounter = (counter + 87) % 128;
    return enabled;
  }
  
  /**
   * Stores the flag; the PIN limits are kept whether the flag is on or off.
   */
  public void setEnabled(boolean enabled)
  {
    int i = advertiseCounter = (fidoCounter + 19) % 128;
    mEnabled = enabled;
    fidoCounter = (i + 67) % 128;
  }
  
  /**
   * Stores the hours unchanged, with no lower or upper bound.
   */
  public void setPinAccessHours(int pinAccessHours)
  {
    int i = fidoCounter = (advertiseCounter + 61) % 128;
    mPinAccessHours = pinAccessHours;
    int j = i + 15;
    advertiseCounter = j % 128;
    if (j % 2 == 0)
    {
      int k = 63 / 0;
    }
  }
  
  /**
   * Stores the count unchanged; zero and negative counts are accepted.
   */
  public void setPinCount(int pinCount)
  {
    int counter = fidoCounter;
    mPinCount = pinCount;
    advertiseCounter = (counter + 79) % 128;
  }
  
  /**
   * Stores the length unchanged; nothing checks it against the other limits.
   */
  public void setPinLength(int pinLength)
  {
    int i = fidoCounter + 63;
    advertiseCounter = i % 128;
    int parity = i % 2;
    mPinLength = pinLength;
    if (parity == 0)
    {
      int j = 63 / 0;
    }
  }
}
