/*
 * Keeps the app's primary, secondary, tertiary and failure colours, and also offers static helpers
 * that scale ARGB channels and reorder hex strings. The constructor first fills the colours from
 * colour resources. Each colour getter then asks HyprSetup's data model for a configured hex
 * string, choosing the RP config or the current profile's V1 customer config by the negotiated
 * version, and parses it over the stored field. Because a parsed value is written back, a colour
 * keeps its last parsed value even after the configuration no longer has one.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;

@Keep
public class HyprColorConfig
{
    /**
     * TAG
     */
    private final String TAG = "HYPR_CM_" + getClass().getSimpleName();

    /**
     * Context
     */
    protected Context mContext;
    
    /*
     * INTERNAL VARS
     */
    private int primaryColor;
    private int secondaryColor;
    private int tertiaryColor;
    /**
     * Set only from resources; unlike the other three colours, no getter ever replaces it from
     * configuration.
     */
    private int failColor;
    
    public HyprColorConfig(@NonNull Context context)
    {
        loadColors(context);
    }
    
    /**
     * Adds the given fraction of the channel to itself and caps the result at 255; the cast
     * truncates. For example 100 with 0.25 gives 125, and 200 with 0.5 gives 300, which is capped
     * to 255. A channel of 0 stays 0 whatever the fraction.
     */
    private static int lightenChannel(int component, double percentage)
    {
        int color;
        double value = (double)component + (percentage * (double)component);
        color = Math.min((int)value, 255);
        return color;
    }
    
    /**
     * Subtracts the given fraction of the channel from itself and floors the result at 0, so 128
     * with 0.5 gives 64. A fraction above 1 would give a negative value, which is clamped to 0.
     */
    private static int darkenChannel(int component, double percentage)
    {
        int color;
        double value = (double)component - (percentage * (double)component);
        color = Math.max((int)value, 0);
        return color;
    }
    
    /**
     * Alpha passes through unchanged while red, green and blue each shrink by the same fraction,
     * so 0xFF804020 with 0.5 becomes 0xFF402010.
     */
    public static int darken(int color, double fraction)
    {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = darkenChannel(red, fraction);
        green = darkenChannel(green, fraction);
        blue = darkenChannel(blue, fraction);
        return Color.argb(alpha, red, green, blue);
    }
    
    /**
     * Uses the same channel split as darken, but each channel grows and is capped at 255 on its
     * own, so 0xFFC86400 with 0.5 becomes 0xFFFF9600.
     */
    public static int lighten(int color, double fraction)
    {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = lightenChannel(red, fraction);
        green = lightenChannel(green, fraction);
        blue = lightenChannel(blue, fraction);
        return Color.argb(alpha, red, green, blue);
    }
    
    /**
     * A nine-character string is read as #RRGGBBAA and rotated so the last pair leads, giving the
     * #AARRGGBB order that Color.parseColor accepts; for example "#11223344" becomes "#44112233".
     * Seven characters pass through unchanged. Any other length, including an empty string, yields
     * an empty string. The leading character is never checked.
     */
    public static String reformatColor(@NonNull String uiColor)
    {
        String color = "";
        
        if (!uiColor.isEmpty())
        {
            if (uiColor.length() == 9) // 8-digit hex in the form #RRGGBBAA (RRGGBB + alpha)
            {
                // Return in the form: '#AARRGGBB" (AA + RRGGBB)
                color = "#" + uiColor.substring(7, 9) + uiColor.substring(1, 7);
            }
            else if (uiColor.length() == 7)
            {
                color = uiColor;
            }
        }
        
        return color;
    }
    
    /**
     * Load colors
     */
    private void loadColors(@NonNull Context context)
    {
        // Stored first because every colour getter reads mContext to reach the data model.
        mContext = context;
        primaryColor = ContextCompat.getColor(mContext, R.color.hyprColorConfigPrimary);
        secondaryColor = ContextCompat.getColor(mContext, R.color.hyprColorConfigSecondary);
        tertiaryColor = ContextCompat.getColor(mContext, R.color.hyprColorConfigTertiary);
        failColor = context.getResources().getColor(R.color.hyprColorRedFail);
    }
    
    public int getFailColor()
    {
        return failColor;
    }
    
    public int getPrimaryColor()
    {
        /*
         * Parse the value from the current configuration
         */
        try
        {
            // With no app profiles the lookup is skipped and the stored colour is returned
            // unchanged.
            if (HyprSetup.getHyprDataModel(mContext).getAppProfiles().getSize() > 0)
            {
            	// A negotiated version of 1 reads the current profile's V1 customer config; any
            	// other version reads the shared RP config.
            	String colorPrimary = ((HyprSetup.getHyprDataModel(mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(mContext) != 1 ?
					HyprSetup.getHyprDataModel(mContext).getRpConfig().getColorPrimary() :
					HyprSetup.getHyprDataModel(mContext).getAppProfiles().getCurAppProfile().getCustomerConfigV1().getColorPrimary()));
                // A null or empty string keeps the previous colour. A non-empty string that cannot
                // be parsed makes parseColor throw, and the catch below then returns the previous
                // colour.
                if (!TextUtils.isEmpty(colorPrimary))
                    primaryColor = Color.parseColor(colorPrimary);
            }
        }
        catch(Exception e)
        {
            // Exceptions are logged only in debug mode and otherwise swallowed, so the stored
            // colour is still returned.
            if (App.isShowDebug(mContext, -1L))
                Log.e(TAG, "getPrimaryColor exception", e);
        }
        
        return primaryColor;
    }
    
    public int getSecondaryColor()
    {
        /*
         * Parse the value from the current configuration
         */
        try
        {
            if (HyprSetup.getHyprDataModel(mContext).getAppProfiles().getSize() > 0)
            {
            	// Uses the same version rule and fallback as getPrimaryColor, applied to the
            	// secondary field.
            	String colorSecondary = HyprSetup.getHyprDataModel(mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(mContext) != 1 ?
					HyprSetup.getHyprDataModel(mContext).getRpConfig().getColorSecondary() :
					HyprSetup.getHyprDataModel(mContext).getAppProfiles().getCurAppProfile().getCustomerConfigV1().getColorSecondary();
                if (!TextUtils.isEmpty(colorSecondary))
                    secondaryColor = Color.parseColor(colorSecondary);
            }
        }
        catch(Exception e)
        {
            if (App.isShowDebug(mContext, -1L))
                Log.e(TAG, "getSecondaryColor exception", e);
        }
        
        return secondaryColor;
    }
    
    public int getTertiaryColor()
    {
        /*
         * Parse the value from the current configuration
         */
        try
        {
            if (HyprSetup.getHyprDataModel(mContext).getAppProfiles().getSize() > 0)
            {
            	// Uses the same version rule and fallback as getPrimaryColor, applied to the
            	// tertiary field.
            	String colorTertiary = HyprSetup.getHyprDataModel(mContext).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(mContext) != 1 ?
					HyprSetup.getHyprDataModel(mContext).getRpConfig().getColorTertiary() :
					HyprSetup.getHyprDataModel(mContext).getAppProfiles().getCurAppProfile().getCustomerConfigV1().getColorTertiary();
				if (!TextUtils.isEmpty(colorTertiary))
                    tertiaryColor = Color.parseColor(colorTertiary);
            }
        }
        catch(Exception e)
        {
            if (App.isShowDebug(mContext, -1L))
                Log.e(TAG, "getTertiaryColor exception", e);
        }
        
        // Stays the resource default until a configured tertiary value has parsed successfully.
        return tertiaryColor;
    }
}
