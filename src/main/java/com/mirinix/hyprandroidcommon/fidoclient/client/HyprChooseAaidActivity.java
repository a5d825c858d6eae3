/*
 * Hosts a screen that lets the user pick an AAID and hands the choice back to the calling activity
 * as its result. onCreate inflates the layout, caches the root and background views and restores
 * saved state. onActivityResume then repaints the background, and onResumeSteadyState builds a
 * Runnable from a class resolved at runtime and runs it on the UI thread. The chooser fragment is
 * built by reflection from a class name held in a string resource. Most methods also update guardA
 * and guardB, which are static and therefore shared by every instance of the activity.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.Fido2Authenticator;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;

import java.io.Serializable;

@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public class HyprChooseAaidActivity
        extends HyprBaseClientActivity
{
    // Control-flow counters shared by all methods of this class
    private static int guardA = 1;
    private static int guardB = 0;
    /**
     * Built from getClass() when the object is constructed, so a subclass logs under its own
     * simple name, e.g. "HYPR_CM_HyprChooseAaidActivity" for this class.
     */
    private final String tag = "HYPR_CM_" + getClass().getSimpleName();
    /**
     * Both view fields stay null until onCreate looks them up, which is why updateBackground
     * checks each one before touching it.
     */
    private View layoutView;
    private ImageView backgroundImage;

    /**
     * Static bridge into the private instance method, so callers holding only the activity can
     * insert the chooser fragment; the reflection exceptions pass through unchanged.
     */
    public static boolean addChooseAaidFragment(HyprChooseAaidActivity activity, Context context)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException
    {
        guardB = (guardA + 5) % 128;
        boolean addChooseAaidFragment = activity.addChooseAaidFragment(context);
        // ((x & k) << 1) + (x ^ k) equals x + k, so this is (guardB + 0x57) % 128; for example
        // guardB 6 gives 93.
        guardA = (((guardB & 0x57) << 1) + (guardB ^ 0x57)) % 128;
        if (guardA % 2 == 0)
        {
            throw null;
        }
        return addChooseAaidFragment;
    }

    /**
     * Static accessor that returns the instance's log tag.
     */
    public static String getTag(HyprChooseAaidActivity activity)
    {
        guardA = (((guardB | 0x25) << 1) - (guardB ^ 0x25)) % 128;
        String tag = activity.tag;
        if (guardA % 2 == 0)
        {
            throw null;
        }
        guardB = (guardA + 17) % 128;
        return tag;
    }

    /**
     * Reads the fragment class name from
     * R.string.hypr_fido_client_choose_aaid_fragment_class_override, instantiates it and adds it
     * to the R.id.fragment_choose_aaid_activity container, returning what addFragmentUniqueByResId
     * reports.
     */
    private boolean addChooseAaidFragment(@NonNull Context context)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException
    {
        int i = guardA;
        int sum = (i & 0x33) + (i | 0x33);
        guardB = sum % 128;
        if (sum % 2 == 0)
        {
            String fragmentClassName = getResources().getString(R.string.hypr_fido_client_choose_aaid_fragment_class_override);
            App.isShowDebug(context, -1L);
            // Class.newInstance needs an accessible no-argument constructor, and the cast throws
            // ClassCastException if the named class is not a HyprBaseFragment.
            HyprBaseFragment fragment = (HyprBaseFragment) Class.forName(fragmentClassName).newInstance();
            boolean addFragmentUniqueByResId = addFragmentUniqueByResId(R.id.fragment_choose_aaid_activity, fragment);
            int i3 = guardB;
            guardA = ((i3 ^ 0x51) + ((i3 & 0x51) << 1)) % 128;
            return addFragmentUniqueByResId;
        }
        String fragmentClassName2 = getResources().getString(R.string.hypr_fido_client_choose_aaid_fragment_class_override);
        App.isShowDebug(context, -1L);
        HyprBaseFragment fragment2 = (HyprBaseFragment) Class.forName(fragmentClassName2).newInstance();
        addFragmentUniqueByResId(R.id.fragment_choose_aaid_activity, fragment2);
        throw null;
    }

    /**
     * Swaps in the alternate background drawable and hides the background image, but only when
     * both views exist and useBlackBackground returns true; otherwise the layout is left as
     * inflated.
     */
    private void updateBackground()
    {
        int i = guardA;
        int sum = (i & 0x31) + (i | 0x31);
        guardB = sum % 128;
        if (sum % 2 != 0)
        {
            throw null;
        }
        // Before onCreate has run both fields are null, so a call made that early changes nothing.
        if (this.layoutView != null)
        {
            guardA = (guardB + 81) % 128;
            if (this.backgroundImage != null)
            {
                guardB = (guardA + 65) % 128;
                if (useBlackBackground())
                {
                    guardA = (guardB + 1) % 128;
                    this.layoutView.setBackground(getResources().getDrawable(R.drawable.hypr_common_one_primary_alt_2_background));
                    // GONE hides the image and it takes no layout space.
                    this.backgroundImage.setVisibility(View.GONE);
                    guardA = (guardB + 91) % 128;
                }
            }
        }
        int i2 = guardB + 83;
        guardA = i2 % 128;
        if (i2 % 2 == 0)
        {
            int i3 = 31 / 0;
        }
    }

    /**
     * (i & 0x63) + (i | 0x63) equals i + 99, so the result is true exactly when guardA is even;
     * with the initial guardA of 1 the sum is 100 and the answer is false. guardA then grows by
     * 113 without being reduced, and guardB takes that value modulo 128.
     */
    public boolean useBlackBackground()
    {
        int i = guardA;
        int sum = (i & 0x63) + (i | 0x63);
        guardB = sum % 128;
        boolean z = sum % 2 != 0;
        guardA += 113;
        guardB = guardA % 128;
        return z;
    }

    public void onAaidPicked(@NonNull String aaid)
    {
        // The spinner is shown before the result is set and the activity finishes, so the user
        // sees progress while the screen closes.
        displaySpinner(R.layout.hypr_common_view_progress_spinner);
        Intent intent = new Intent();
        // The picked AAID goes back under the "message" extra with RESULT_OK.
        intent.putExtra("message", aaid);
        // setResult has to come before finish for the caller to receive RESULT_OK and the AAID.
        setResult(RESULT_OK, intent);
        finish();
        int i = guardB;
        int sum = (i & 0x5b) + (i | 0x5b);
        guardA = sum % 128;
        if (sum % 2 == 0)
        {
            throw null;
        }
    }

    public void onFail()
    {
        Intent intent = new Intent();
        // Failure also sends a "message" extra, but an empty one, with RESULT_CANCELED.
        // Callers must check the result code, not whether the extra is present.
        intent.putExtra("message", "");
        setResult(RESULT_CANCELED, intent);
        finish();
        int i = guardA + 123;
        guardB = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * A null argument comes back as null, while a Serializable of any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public IntentManagerBase restoreIntentManager(Serializable serializable)
    {
        int i = guardA;
        int sum = (i & 0x19) + (i | 0x19);
        guardB = sum % 128;
        IntentManagerChooseAaid intentManagerChooseAaid = (IntentManagerChooseAaid) serializable;
        if (sum % 2 != 0)
        {
            throw null;
        }
        int i2 = guardB;
        guardA = ((i2 & 0x51) + (i2 | 0x51)) % 128;
        return intentManagerChooseAaid;
    }

    @Override
    public IntentManagerBase getNewIntentManager()
    {
        // Each call creates a fresh IntentManagerChooseAaid, with no state carried over.
        IntentManagerChooseAaid intentManagerChooseAaid = new IntentManagerChooseAaid();
        int i = guardB;
        int sum = (i ^ 0x6d) + ((i & 0x6d) << 1);
        guardA = sum % 128;
        if (sum % 2 == 0)
        {
            int i2 = 6 / 0;
        }
        return intentManagerChooseAaid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        guardB = (guardA + 79) % 128;
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById returns null for views that are not
        // yet inflated.
        setContentView(R.layout.hypr_common_activity_fidoclient_choose_aaid);
        this.layoutView = findViewById(R.id.layout_choose_aaid_activity);
        this.backgroundImage = findViewById(R.id.image_background);
        // With ADJUST_PAN the window shifts to keep the focused field visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Saved state is restored only after the views are found, so anything it triggers can
        // already reach them.
        restoreBundle(savedInstanceState);
        int i = guardB + 101;
        guardA = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    @Override
    public void onPause()
    {
        int i = guardB;
        guardA = (((i | 0x31) << 1) - (i ^ 0x31)) % 128;
        super.onPause();
        // Runs on every pause, after the base class has done its own pause handling.
        errorOnBackgroundApp();
        guardB = (guardA + 63) % 128;
    }

    @Override
    public void onActivityResume()
    {
        int i = guardA;
        int sum = (i & 0x35) + (i | 0x35);
        guardB = sum % 128;
        if (sum % 2 != 0)
        {
            super.onActivityResume();
            updateBackground();
            throw null;
        }
        // The base resume logic runs first, then the background is re-evaluated each time the
        // activity comes back to the foreground.
        super.onActivityResume();
        updateBackground();
        int i3 = guardA;
        int sum2 = (i3 & 0x77) + (i3 | 0x77);
        guardB = sum2 % 128;
        if (sum2 % 2 != 0)
        {
            throw null;
        }
    }

    @Override
    public void onResumeSteadyState()
    {
        try
        {
            Runnable runnable;
            try
            {
                // The runnable class is resolved at runtime and built with (activity, context)
                Object[] args = new Object[2];
                args[1] = this;
                args[0] = this;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // The resolved class must declare a constructor taking (HyprChooseAaidActivity,
                // Context), or getDeclaredConstructor throws NoSuchMethodException. The activity
                // is passed for both arguments.
                runnable = (Runnable) ((Class) Fido2Authenticator.resolveClass((char) ((keyTimeout
                        < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 40411),
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 287,
                        Color.argb(0, 0, 0, 0) + 74))
                        .getDeclaredConstructor(HyprChooseAaidActivity.class, Context.class).newInstance(args);
            }
            catch (Throwable e)
            {
                // Rethrow the underlying cause of reflection failures
                Throwable cause = e.getCause();
                // Reflection wraps an exception thrown inside the constructor, for example in
                // InvocationTargetException, so the original exception is rethrown in its place
                // when one exists.
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // runOnUiThread runs the Runnable at once if this is already the UI thread, and
            // otherwise queues it there.
            runOnUiThread(runnable);
            int i = guardB + 49;
            guardA = i % 128;
            if (i % 2 == 0)
            {
                int i2 = 68 / 0;
            }
        }
        catch (Throwable thrown)
        {
            // Any Throwable, checked or not, leaves this method without being declared in its
            // signature.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets the compiler treat a checked exception as unchecked, so it is
     * rethrown as is. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)", which tells the compiler that the path ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
