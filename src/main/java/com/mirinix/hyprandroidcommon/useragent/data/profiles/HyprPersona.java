package com.mirinix.hyprandroidcommon.useragent.data.profiles;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
public final class HyprPersona implements Serializable
  {
    /**
     * Changing this value makes previously serialized personas fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 42L;
    
  // Holds all pertinent information for a "persona", i.e., the combination of a given
  // App, User, and specialized settings derived from such a combination.
  //
  private String                  appProfileDbId;             // Primary Key of App Profile row
  private String                  appProfileName;
  private String                  userProfileDbId;            // Primary Key of User Profile row
  private String                  userProfileName;
  private HyprPersonaExtraData    extraData;
  
  /**
   * All identifiers start as "", so a default persona is invalid and every prefix getter returns
   * "" until all four are set.
   */
  public HyprPersona()
    {
      initFields();
    }
  
  /**
   * extraData always gets a fresh default instance here. A null or empty argument leaves the
   * persona invalid, since TextUtils.isEmpty treats null as empty.
   */
  public HyprPersona(String appProfileDbId, String appProfileName, String userProfileDbId, String userProfileName)
    {
      initFields();
      
      this.appProfileDbId     = appProfileDbId;
      this.appProfileName     = appProfileName;
      this.userProfileDbId    = userProfileDbId;
      this.userProfileName    = userProfileName;
    }

  private void initFields()
    {
      appProfileDbId      = "";
      appProfileName      = "";
      userProfileDbId     = "";
      userProfileName     = "";
      extraData           = new HyprPersonaExtraData();
    }
  
  @Override
  public boolean equals(Object object)
    {
      if (this == object) return(true);
      if (object == null) return(false);
      // Requires an exact class match. Equality covers all five fields, including the nested
      // extraData.
      if (getClass() != object.getClass()) return(false);

      HyprPersona other = (HyprPersona)object;
      
      return(new EqualsBuilder().append(appProfileDbId, other.appProfileDbId)
                                    .append(appProfileName, other.appProfileName)
                                    .append(userProfileDbId, other.userProfileDbId)
                                    .append(userProfileName, other.userProfileName)
                                    .append(extraData, other.extraData)
                                        .isEquals());
    }

  
  /**
   * Returns a String (i.e., index prefix) representing this Persona's App Profile row Primary Key:
   * appProfileDbId + "_", or "" if there are no valid identifiers.
   *
   * @return String representing this Persona's App Profile row Primary Key.
   */
  public String getAppDbPrefix()
    {
      // Validity needs all four fields non-empty, not just the app id, so an empty user name also
      // yields "". For example, appProfileDbId "7" on a valid persona gives "7_".
      if (isValid())
  	    return(appProfileDbId + "_");
      else
  	    return("");
    }
    
  public String getAppProfileDbId()
    {
      return(appProfileDbId);
    }
  
  public String getAppProfileName()
    {
      return(appProfileName);
    }
    
  /**
   * Returns a String (i.e., index prefix) representing this Persona's App and User Profile row Primary Keys:
   * appProfileDbId + "_" + userProfileDbId + "_", or "" if there are no valid identifiers.
   *
   * @return String representing this Persona's App Profile and User Profile row Primary Keys.
   */
  public String getDbPrefix()
    {
  	// For example, app id "7" and user id "12" give "7_12_". An invalid persona gives "" rather
  	// than a partial prefix.
  	if (isValid())
            return(appProfileDbId + "_" + userProfileDbId + "_");
        else
            return("");
    }
    
      /**
       *  Getter for extraData
       *
       *  @return Value of extraData.
       */
      public HyprPersonaExtraData getExtraData()
        {
          return(extraData);
        }

      /**
       * Returns a String (i.e., index prefix) representing this Persona's User Profile row Primary Key:
       * userProfileDbId + "_", or "" if there are no valid identifiers.
       *
       * @return String representing this Persona's User Profile row Primary Key
       */
      public String getUserDbPrefix()
        {
          if (isValid())
            return(userProfileDbId + "_");
          else
            return("");
        }

  public String getUserProfileDbId()
    {
      return(userProfileDbId);
    }
  
  public String getUserProfileName()
    {
      return(userProfileName);
    }
    
  @Override
  public int hashCode()
    {
      // Hashes the same five fields as equals, so keep the two lists in step. Setters change these
      // fields, so a persona mutated while in a hash-based collection can no longer be found
      // there.
      return(new HashCodeBuilder(17, 37).append(appProfileDbId)
                                            .append(appProfileName)
                                            .append(userProfileDbId)
                                            .append(userProfileName)
                                            .append(extraData)
                                                .toHashCode());
    }

  /**
   * Checks validity of this object: all identifiers and names must be non-empty.
   */
  public boolean isValid()
  {
      if (TextUtils.isEmpty(appProfileDbId) || TextUtils.isEmpty(appProfileName) || TextUtils.isEmpty(userProfileDbId) || TextUtils.isEmpty(userProfileName))
          return(false);

      return(true);
  }

  public void setAppProfileDbId(String appProfileDbId)
    {
      this.appProfileDbId = appProfileDbId;
    }
  
  public void setAppProfileName(String appProfileName)
    {
      this.appProfileName = appProfileName;
    }
  
  /**
   *  Setter for extraData
   *  @param value New value for extraData
   */
  public void setExtraData(HyprPersonaExtraData value)
    {
      // null is accepted here. getExtraData then returns null, while equals and hashCode still
      // handle it.
      extraData = value;
    }

  public void setUserProfileDbId(String userProfileDbId)
    {
      this.userProfileDbId = userProfileDbId;
    }
  
  public void setUserProfileName(String userProfileName)
    {
      this.userProfileName = userProfileName;
    }

  @Override
  @NonNull
  public String toString()
    {
      // Prints every field by reflection, with extraData shown through its own toString.
      return(ToStringBuilder.reflectionToString(this));
    }
    
    
  }
