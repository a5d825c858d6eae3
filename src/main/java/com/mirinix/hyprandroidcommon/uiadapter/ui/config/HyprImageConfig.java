/*
 * Supplies the logo bitmap for the UI. At construction it renders a bundled vector drawable into a
 * bitmap as the default. getCustomerLogo may then replace that bitmap with an image decoded from a
 * base64 data URI in the configuration, read from the RP config or the current profile's V1
 * customer config depending on the negotiated version. Failed decodes leave the previous bitmap in
 * place, while a successful decode is kept and returned by later calls even if the configuration
 * changes.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;

@Keep
public class HyprImageConfig
{
    /**
     * TAG
     */
    private final String TAG = "HYPR_CM_" + getClass().getSimpleName();
    
    /**
     * Context
     */
    private Context context;
    
    /**
     * Logo bitmap
     */
    private Bitmap logoBitmap;
    
    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 canvas of the same size. A
     * drawable with no intrinsic size reports -1, so createBitmap throws and the catch returns
     * null; an out-of-memory error is handled the same way after requesting garbage collection. A
     * null drawable also yields null.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Nullable
    private Bitmap loadVectorBitmap(Context context, int resId)
    {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        
        if (drawable != null)
        {
            try
            {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
            catch (Throwable ex)
            {
                if (App.isShowDebug(context, -1L))
                {
                    Log.e(TAG, "getBitmapFromVectorDrawable throwable", ex);
                }
                System.gc();

                return null;
            }
        }
        
        return null;
    }

    /**
     * Decode a base64 data URI into a bitmap
     */
    @Nullable
    private Bitmap decodeDataUri(String uri)
    {
        Bitmap bitmap;

        try
        {
            // Everything after the first comma is taken as the payload; with no comma, indexOf
            // gives -1 and the whole string is decoded. Malformed base64 throws and is caught
            // here. Bytes that do not form an image make decodeByteArray return null, which is
            // passed on to the caller.
            byte[] imageBytes = Base64.decode(uri.substring(uri.indexOf(",") + 1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        catch (Throwable t)
        {
            if (App.isShowDebug(context, -1L))
            {
                Log.e(TAG, "convertToBitmap throwable", t);
            }

            System.gc();

            return null;
        }

        return bitmap;
    }

    public HyprImageConfig(@NonNull Context context)
    {
        initLogo(context);
    }
    
    private void initLogo(@NonNull Context context)
    {
        // Stored before loading so that getCustomerLogo and the debug checks can use it.
        this.context = context;

        // May be null if rendering fails, in which case getCustomerLogo returns null until a
        // customer logo decodes.
        this.logoBitmap = loadVectorBitmap(context, R.drawable.hypr_common_icon_logo_small_blue);
    }
    
    @Nullable
    public Bitmap getCustomerLogo()
    {
        try
        {
            // A customer logo is looked for only when an action adapter is registered and at least
            // one app profile exists; otherwise the stored bitmap is returned.
            if (HyprSetup.getHyprActionAdapter() != null &&
                    HyprSetup.getHyprDataModel(context).getAppProfiles().getSize() > 0)
            {
                String customerLogo = HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(context) != 1 ?
                        HyprSetup.getHyprDataModel(context).getRpConfig().getCustomerLogo() :
                        HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getCustomerConfigV1().getCustomerLogo();

                // Only values starting with data:image/ are decoded; any other non-empty value
                // leaves the stored bitmap unchanged.
                if (!TextUtils.isEmpty(customerLogo) && customerLogo.startsWith("data:image/"))
                {
                    // The result replaces the stored logo only when decoding yields a bitmap.
                    Bitmap decoded = decodeDataUri(customerLogo);
                    if (decoded != null)
                        this.logoBitmap = decoded;
                }
            }
        }
        catch(Throwable t)
        {
            // Any Throwable from the lookup, errors included, is logged in debug mode, and the
            // stored bitmap is still returned.
            if (App.isShowDebug(context, -1L))
                Log.e(TAG, "getCustomerLogo throwable", t);
        }
        
        return this.logoBitmap;
    }
}
