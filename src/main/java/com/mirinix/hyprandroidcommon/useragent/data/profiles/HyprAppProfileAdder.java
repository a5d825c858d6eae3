/*
 * Defers building a HyprAppProfile: the constructor only stores its three arguments, and each call
 * to run creates one new profile and appends it to the stored list.
 */
package com.mirinix.hyprandroidcommon.useragent.data.profiles;

import android.content.Context;

import java.util.List;

final class HyprAppProfileAdder implements Runnable
  {
    
 
  // Creates and inits an app profile, then adds it to the profile list
  private Context                        context;
  private String                         appId;
  /**
   * Declared with ? super so a list of HyprAppProfile or of any supertype, such as List<Object>,
   * can receive the result.
   */
  private List<? super HyprAppProfile>   profileList;
  
  public HyprAppProfileAdder(Context context, String appId, List<? super HyprAppProfile> profileList)
    {
      this.context = context;
      this.appId = appId;
      this.profileList = profileList;
    }

  @Override
  public void run()
    {
      HyprAppProfile profile = new HyprAppProfile(context, appId);
      
      profileList.add(profile);
    }
  }
