/*
 * Serializable holder of six boolean flags that a HyprPersona carries alongside its app and user
 * identifiers. Every constructor first resets all flags to false through initFields, then applies
 * only the arguments it takes, so any flag not passed stays false. equals and hashCode both cover
 * all six flags, so two instances with matching flags are interchangeable as keys or in
 * comparisons. isUiSkinAlt2Enabled is the one member that reads none of the flags; its answer
 * comes only from a string resource looked up through the given Context.
 */
package com.mirinix.hyprandroidcommon.useragent.data.profiles;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
public final class HyprPersonaExtraData implements Serializable
  {
    /**
     * Fixed so Java serialization keeps accepting previously written instances after compatible
     * class changes; changing it makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 42L;
    
  // Holds extra data for Personas
  //
  private boolean         uiSkinAlt1;                       // True if this Persona will use the
                                                            // first alternate UI "skin"
  
  private boolean         uiSkinAlt2;                       // True if this Persona will use the
                                                            // second alternate UI "skin"
  
  private boolean         preLicenseDeregAaidsCleanupRequired;    // True if the Persona requires deregistration
                                                            // and cleanup for all AAIDs before a
                                                            //  license is issued
  
  private boolean         allDeregAaidsCleanupRequired; // True if the Persona requires deregistration
                                                            // and cleanup for all AAIDs
  
  private boolean         firstAuthVerify;                  // True if this is the first auth
                                                            //  to be verified
  private boolean         oobPushAuthentication;            // True if out-of-band push
                                                            //  authentication is used
  
  public HyprPersonaExtraData()
    {
      initFields();
    }
  
  /**
   * Only uiSkinAlt1 and the pre-license cleanup flag are set; for example new
   * HyprPersonaExtraData(true, false) yields uiSkinAlt1 true and the other five flags false.
   */
  public HyprPersonaExtraData(boolean uiSkinAlt1, boolean preLicenseDeregAaidsCleanupRequired)
    {
      initFields();

      this.uiSkinAlt1 = uiSkinAlt1;
      this.preLicenseDeregAaidsCleanupRequired = preLicenseDeregAaidsCleanupRequired;
    }

  /**
   * Same as the two-argument form plus uiSkinAlt2; the all-AAIDs cleanup, first-auth-verify and
   * OOB push flags always start false here.
   */
  public HyprPersonaExtraData(boolean uiSkinAlt1, boolean uiSkinAlt2, boolean preLicenseDeregAaidsCleanupRequired)
    {
      initFields();

      this.uiSkinAlt1 = uiSkinAlt1;
      this.uiSkinAlt2 = uiSkinAlt2;
      this.preLicenseDeregAaidsCleanupRequired = preLicenseDeregAaidsCleanupRequired;
    }

  /**
   * Shared reset used by every constructor, so a new flag added here gets a defined starting value
   * on all construction paths.
   */
  private void initFields()
    {
      uiSkinAlt1                        = false;
      uiSkinAlt2                        = false;
      preLicenseDeregAaidsCleanupRequired    = false;
      allDeregAaidsCleanupRequired        = false;
      firstAuthVerify                   = false;
      oobPushAuthentication             = false;
    }

  @Override
  public boolean equals(Object aObject)
    {
      // The class is final, so the exact class comparison accepts only HyprPersonaExtraData
      // instances, and null is rejected before getClass is called.
      if (this == aObject)
        return(true);
      else if (aObject == null)
        return(false);
      else if (HyprPersonaExtraData.class != aObject.getClass())
        return(false);
      else
        {
          HyprPersonaExtraData other = (HyprPersonaExtraData)aObject;

          // The fields compared here must match the ones hashed in hashCode, or equal objects
          // could hash differently in sets and maps.
          return(new EqualsBuilder().append(uiSkinAlt1, other.uiSkinAlt1)
                                        .append(uiSkinAlt2, other.uiSkinAlt2)
                                        .append(preLicenseDeregAaidsCleanupRequired, other.preLicenseDeregAaidsCleanupRequired)
                                        .append(allDeregAaidsCleanupRequired, other.allDeregAaidsCleanupRequired)
                                        .append(firstAuthVerify, other.firstAuthVerify)
                                        .append(isOobPushAuthentication(), other.isOobPushAuthentication())
                                            .isEquals());
        }
    }
    
  @Override
  public int hashCode()
    {
      // Appends the same six flags in the same order as equals; 17 and 37 are the builder's odd
      // seed and multiplier, and a new field must be added both here and in equals.
      return(new HashCodeBuilder(17, 37).append(uiSkinAlt1)
                                            .append(uiSkinAlt2)
                                            .append(preLicenseDeregAaidsCleanupRequired)
                                            .append(allDeregAaidsCleanupRequired)
                                            .append(firstAuthVerify)
                                            .append(isOobPushAuthentication())
                                                .toHashCode());
    }
    
    /**
     *  Getter for allDeregAaidsCleanupRequired
     *
     *  @return Value of allDeregAaidsCleanupRequired.
     */
    public boolean isAllDeregAaidsCleanupRequired()
      {
        return(allDeregAaidsCleanupRequired);
      }

    /**
     *  Getter for firstAuthVerify
     *
     *  @return Value of firstAuthVerify.
     */
    public boolean isFirstAuthVerify()
      {
        return(firstAuthVerify);
      }

  public boolean isOobPushAuthentication()
    {
      return(oobPushAuthentication);
    }

    /**
     *  Getter for preLicenseDeregAaidsCleanupRequired
     *
     *  @return Value of preLicenseDeregAaidsCleanupRequired.
     */
    public boolean isPreLicenseDeregAaidsCleanupRequired()
      {
        return(preLicenseDeregAaidsCleanupRequired);
      }

  public boolean isUiSkinAlt1()
    {
      return(uiSkinAlt1);
    }

  public boolean isUiSkinAlt2()
    {
      return(uiSkinAlt2);
    }

    /**
     * Whether Alt2 skin backgrounds are enabled via the string resource override.
     */
  public boolean isUiSkinAlt2Enabled(@NonNull Context context)
    {
      // Ignores the uiSkinAlt2 field: "true" in any letter case, such as "TRUE", gives true, while
      // "yes", an empty string or a failed lookup gives false.
      try
        {
          String uiSkinAlt2EnabledOverride_str = context.getString(R.string.hypr_alt2_backgrounds_enabled_override);
          if (!TextUtils.isEmpty(uiSkinAlt2EnabledOverride_str))
            {
              if (uiSkinAlt2EnabledOverride_str.toLowerCase().equals("true"))
                {
                  // Each return path calls App.isShowDebug(context, -1L) and discards its result
                  // before returning.
                  App.isShowDebug(context, -1L);
                  return(true);
                }
              else
                {
                  App.isShowDebug(context, -1L);
                  return(false);
                }
            }
          else
            {
              App.isShowDebug(context, -1L);
              return(false);
            }
        } catch (Exception e98)
            {
              App.isShowDebug(context, -1L);
              return(false);
            }
    }

  /**
   * Setters do no checking; changing a flag on an instance already stored in a hash-based
   * collection changes its hashCode and can hide it from later lookups.
   */
  public void setAllDeregAaidsCleanupRequired(boolean allDeregAaidsCleanupRequired)
    {
      this.allDeregAaidsCleanupRequired = allDeregAaidsCleanupRequired;
    }
    
    /**
     *  Setter for firstAuthVerify
     *  @param value New value for firstAuthVerify
     */
    public void setFirstAuthVerify(boolean value)
      {
        firstAuthVerify = value;
      }

  public void setOobPushAuthentication(boolean oobPushAuthentication)
    {
      this.oobPushAuthentication = oobPushAuthentication;
    }
    
    /**
     *  Setter for preLicenseDeregAaidsCleanupRequired
     *  @param value New value for preLicenseDeregAaidsCleanupRequired
     */
    public void setPreLicenseDeregAaidsCleanupRequired(boolean value)
      {
        preLicenseDeregAaidsCleanupRequired = value;
      }

  public void setUiSkinAlt1(boolean uiSkinAlt1)
    {
      this.uiSkinAlt1 = uiSkinAlt1;
    }

  public void setUiSkinAlt2(boolean uiSkinAlt2)
    {
      this.uiSkinAlt2 = uiSkinAlt2;
    }

  @Override
  @NonNull
  public String toString()
    {
      // reflectionToString reads the instance fields by reflection, so newly added flags appear in
      // the output without editing this method; the static serialVersionUID is not listed.
      return(ToStringBuilder.reflectionToString(this));
    }

  }
