/*
 * Hosts the biometric prompt screen. restoreDb reads persona, AAID and TLV extras from the
 * launching Intent, builds the DataModel, and stores the parsed TLV result in it.
 * createAuthAcceptFragment and createTransAcceptFragment each place a fragment into the same
 * fragment_finger_activity container. The prompt itself is reached by reflection: createHelper
 * instantiates a loaded helper class, and invokeAuthenticator and
 * showBiometricPromptAuthentication call a named method on it with this activity as the interface
 * argument. The DataModel is the state kept across lifecycle events, saved under the "DataModel"
 * key and read back in restoreBundle, while two static counters shared by every instance are
 * rewritten by most methods and their parity picks each method's branch.
 */
package com.mirinix.hyprandroidfingerprintframework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmAuthenticators;
import com.mirinix.hyprandroidcommon.authenticator.BaseTlv;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticator;
import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthActivity;
import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthDataModel;
import com.mirinix.hyprandroidcommon.authenticator.TlvProcessor;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.TransactionConfirmation;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionBaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidfingerprintframework.R;
import com.mirinix.hyprandroidfingerprintframework.model.DataModel;
import com.mirinix.hyprandroidfingerprintframework.model.data.HiddenClassLoader;
import com.mirinix.hyprandroidfingerprintframework.model.data.HyprAsmAuthenticators;
import com.mirinix.hyprandroidfingerprintframework.ui.screens.acceptauthentication.AcceptAuthenticationFragment;
import com.mirinix.hyprandroidfingerprintframework.ui.screens.accepttransaction.AcceptTransactionFragment;

@Keep
public class HyprBiometricPromptActivity extends HyprBaseAuthActivity implements HyprBiometricPromptInterface
{
    public static final int HYPR_FINGERPRINT_NO_HARDWARE_INTENT_REQ_CODE = 15011;
    /**
     * Built per instance from the runtime class's simple name, so a subclass logs under its own
     * name rather than this one.
     */
    private final String LOG_TAG = new StringBuilder("ACME_FP_").append(getClass().getSimpleName()).toString();
    // Counters whose parity decides between the normal path and trap branches.
    private static int guardState = 1;
    /**
     * Starts at 0 by Java default while guardState starts at 1; every update is a sum of
     * nonnegative values taken modulo 128, so both stay in 0..127, and because they are static,
     * the branch a method takes depends on every call made before it on any instance.
     */
    private static int guardCounter;

    /**
     * Null until restoreBundle reads it from a saved Bundle or restoreDb creates it; the getters
     * return the field as is, so calling them before either of those yields null despite the
     * NonNull marks.
     */
    private DataModel dataModel;

    /**
     * Creates a new helper on every call through the no-argument constructor of the class that
     * HiddenClassLoader.loadClass returns for three computed arguments.
     */
    @NonNull
    public Object createHelper()
    {
        try
        {
            Object helper;
            try
            {
                helper = ((Class) HiddenClassLoader.loadClass(79 - MotionEvent.axisFromString(""),
                        76 - TextUtils.indexOf("", '0', 0), (char) (Color.argb(0, 0, 0, 0) + 6937)))
                        .getDeclaredConstructor(null).newInstance(null);
            }
            catch (Throwable e)
            {
                // Reflection wraps an exception thrown inside the constructor in
                // InvocationTargetException; rethrowing its cause hands callers the constructor's
                // own exception, while a failure with no cause, such as a missing constructor, is
                // rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // Worked example from the initial counter 0: i = 113, which is odd, so guardState
            // becomes 113 and the helper is returned.
            int i = guardCounter + 113;
            guardState = i % 128;
            if (i % 2 == 0)
            {
                int trap = 10 / 0;
            }
            return helper;
        }
        catch (Throwable thrown)
        {
            // sneakyThrow throws by itself, so this throw statement is there only for the
            // compiler, and the original Throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes this activity to a method named "isShowRelease" on a fresh helper. An odd sum
     * resolves it with getDeclaredMethod, and an even sum uses getMethod, which finds only public
     * methods but includes inherited ones. With guardCounter 0, i = 67 is odd, so the first path
     * runs.
     */
    public void invokeAuthenticator()
    {
        try
        {
            int i = guardCounter + 67;
            guardState = i % 128;
            if (i % 2 != 0)
            {
                Object helper = createHelper();
                try
                {
                    Object[] args = {this};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class) HiddenClassLoader.loadClass(80 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            76 - TextUtils.indexOf("", '0'),
                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 6937)))
                            .getDeclaredMethod("isShowRelease", HyprBiometricPromptInterface.class).invoke(helper, args);
                    // Returning here skips the second lookup below, so the helper method runs once
                    // per call.
                    return;
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }
            Object helper = createHelper();
            try
            {
                Object[] args = {this};
                ((Class) HiddenClassLoader.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 80,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 77,
                        (char) (6937 - KeyEvent.keyCodeFromString(""))))
                        .getMethod("isShowRelease", HyprBiometricPromptInterface.class).invoke(helper, args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            throw null;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds an authentication-accept fragment built from empty BaseFragmentData; it uses the same
     * container id as createTransAcceptFragment, so the two screens occupy one slot.
     */
    public void createAuthAcceptFragment()
    {
        AcceptAuthenticationFragment acceptauthenticationfragment = AcceptAuthenticationFragment.newInstance(new BaseFragmentData());
        addFragmentUniqueByResId(R.id.fragment_finger_activity, acceptauthenticationfragment);
        guardState = (guardCounter + 3) % 128;
    }

    /**
     * Shows the transaction-confirmation fragment for the stored TLV, or finishes the activity
     * when no TLV is stored.
     */
    public void createTransAcceptFragment()
    {
        String type = "";
        guardState = (guardCounter + 21) % 128;
        BaseTlv baseTlv = getDataModel().getHyprAuthUserData().getBaseTlv();
        if (baseTlv != null)
        {
            String transContentText = baseTlv.getTransContentText(this);
            String amount = "";
            try
            {
                // The transaction text is parsed as JSON into a TransactionConfirmation. On
                // success, its amount, type and text feed the fragment. If Gson throws, or returns
                // null for empty input and the getter call then throws NullPointerException, the
                // catch keeps the raw text and whatever fields were already read.
                TransactionConfirmation transactionconfirmation = new Gson().fromJson(transContentText, TransactionConfirmation.class);
                amount = transactionconfirmation.getAmount();
                String text = transactionconfirmation.getText();
                type = transactionconfirmation.getType();
                int counter = guardCounter;
                // Equals counter + 11 for nonnegative counters: OR holds the bits of both,
                // doubling it counts shared bits twice, and subtracting XOR removes the unshared
                // ones once. For counter 5: ((5|11)<<1) - (5^11) = 30 - 14 = 16.
                guardState = (((counter | 0xb) << 1) - (counter ^ 0xb)) % 128;
                transContentText = text;
            }
            catch (Exception exception)
            {
                App.isShowDebug(this, -1L);
            }
            // Built after the try, so a parse failure still shows the confirmation, with empty
            // amount and type and the unparsed text.
            AcceptTransactionFragment fragment = AcceptTransactionFragment.newInstance(new HyprAcceptTransactionBaseFragmentData(amount, type, transContentText));
            addFragmentUniqueByResId(R.id.fragment_finger_activity, fragment);
            return;
        }
        // Without a TLV there is nothing to confirm. The error is logged only when
        // App.isShowRelease returns true, and on the normal path the activity then finishes.
        if (App.isShowRelease(this, 65553L))
        {
            int i = guardCounter + 27;
            guardState = i % 128;
            if (i % 2 == 0)
            {
                Log.e(LOG_TAG, "cAAF baseTlv null");
                throw null;
            }
            Log.e(LOG_TAG, "cAAF baseTlv null");
            guardState = (guardCounter + 85) % 128;
        }
        finish();
    }

    /**
     * Reads the AAID back from the biometric prompt data, where restoreDb stores it before it
     * processes the TLV. Calling this before the model exists throws NullPointerException, because
     * getDataModel then returns null.
     */
    @Override
    public String getAaid()
    {
        guardCounter = (guardState + 87) % 128;
        String fingerprintAaid = getDataModel().getBiometricPromptData().getFingerprintAaid(getActivityContext());
        guardCounter = (guardState + 57) % 128;
        return fingerprintAaid;
    }

    /**
     * Returns a new authenticators object on each call rather than a shared one. With guardState
     * 1, i = 12 is even, so the object is returned.
     */
    @Override
    @NonNull
    public HyprBaseAsmAuthenticators getAsmAuthenticators()
    {
        HyprAsmAuthenticators hyprasmauthenticators = new HyprAsmAuthenticators();
        int i = guardState + 11;
        guardCounter = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        return hyprasmauthenticators;
    }

    /**
     * Hands out the same DataModel as getDataModel, typed as the base data model. From guardState
     * 1, i = 40 is even, so the else branch runs.
     */
    @Override
    @NonNull
    public HyprBaseAuthDataModel getAuthDataModel()
    {
        int state = guardState;
        int i = state + 39;
        guardCounter = i % 128;
        DataModel datamodel;
        if (i % 2 != 0)
        {
            datamodel = dataModel;
            int trap = 19 / 0;
        }
        else
        {
            datamodel = dataModel;
        }
        // (state & 0x39) + (state | 0x39) equals state + 57, because AND and OR together count
        // every set bit of both operands exactly once per operand.
        guardCounter = ((state & 0x39) + (state | 0x39)) % 128;
        return datamodel;
    }

    /**
     * Returns the activity itself. guardState first becomes guardCounter + 67 modulo 128, and the
     * branch then tests that value plus 123: from guardCounter 0, 67 + 123 = 190 is even, so this
     * is returned.
     */
    @Override
    @Nullable
    public HyprBaseActivity getBaseActivity()
    {
        int counter = guardCounter;
        int i = (guardState = (((counter | 0x43) << 1) - (counter ^ 0x43)) % 128) + 123;
        guardCounter = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        return this;
    }

    /**
     * Returns the field with no lazy creation. From guardCounter 0, i = 9 is odd, so the else
     * branch runs, and guardCounter then becomes 9 + 37 = 46.
     */
    @Override
    @NonNull
    public DataModel getDataModel()
    {
        int i = guardCounter + 9;
        int state = i % 128;
        guardState = state;
        DataModel datamodel;
        if (i % 2 == 0)
        {
            datamodel = dataModel;
            int trap = 96 / 0;
        }
        else
        {
            datamodel = dataModel;
        }
        guardCounter = (((state | 0x25) << 1) - (state ^ 0x25)) % 128;
        return datamodel;
    }

    /**
     * Reads a string resource override where only "false", in any letter case, disables the
     * authentication screen. An empty or any other value leaves it enabled.
     */
    public boolean isAcceptAuthenticationEnabled()
    {
        int state = guardState;
        guardCounter = (((state | 0x19) << 1) - (state ^ 0x19)) % 128;
        boolean enabled = true;
        try
        {
            String s1 = getString(R.string.hypr_biometricprompt_show_auth_conf_override);
            boolean disabledByOverride = false;
            if (!TextUtils.isEmpty(s1))
            {
                int state1 = guardState;
                guardCounter = (((state1 | 0x79) << 1) - (state1 ^ 0x79)) % 128;
                if (s1.toLowerCase().equals("false"))
                {
                    guardCounter = (guardState + 103) % 128;
                    disabledByOverride = true;
                }
            }
            App.isShowDebug(this, -1L);
            enabled = !disabledByOverride;
        }
        catch (Exception exception)
        {
            if (App.isShowRelease(this, 65553L))
            {
                Log.e(LOG_TAG, "Invalid override value for acme_fingerprint_show_auth_conf_override in overrides.xml");
                int counter = guardCounter;
                guardState = ((counter & 0x45) + (counter | 0x45)) % 128;
            }
        }
        if (!enabled)
        {
            int state2 = guardState;
            int i = ((state2 | 0x65) << 1) - (state2 ^ 0x65);
            guardCounter = i % 128;
            if (i % 2 != 0)
            {
                int trap = 77 / 0;
            }
            return false;
        }
        int counter = guardCounter;
        guardState = ((counter & 0x39) + (counter | 0x39)) % 128;
        return true;
    }

    /**
     * Follows the same rule as isAcceptAuthenticationEnabled for the transaction screen: only the
     * override text "false", in any letter case, returns false.
     */
    public boolean isAcceptTransactionEnabled()
    {
        int state = guardState;
        guardCounter = ((state ^ 0x69) + ((state & 0x69) << 1)) % 128;
        try
        {
            String s1 = getString(R.string.hypr_biometricprompt_show_trans_conf_override);
            boolean disabledByOverride = false;
            if (!TextUtils.isEmpty(s1))
            {
                int counter = guardCounter;
                // Equals counter + 63. An odd sum takes the plain comparison branch.
                int j = (counter & 0x3f) + (counter | 0x3f);
                guardState = j % 128;
                if (j % 2 != 0)
                {
                    disabledByOverride = s1.toLowerCase().equals("false");
                }
                else
                {
                    boolean equals = s1.toLowerCase().equals("false");
                    int trap = 56 / 0;
                    disabledByOverride = equals;
                }
            }
            App.isShowDebug(this, -1L);
            if (disabledByOverride)
            {
                return false;
            }
            int state1 = guardState;
            guardCounter = (((state1 | 0x5f) << 1) - (state1 ^ 0x5f)) % 128;
        }
        catch (Exception exception)
        {
            if (App.isShowRelease(this, 65553L))
            {
                Log.e(LOG_TAG, "Invalid override value for acme_fingerprint_show_trans_conf_override in overrides.xml");
                int state1 = guardState;
                guardCounter = (((state1 | 5) << 1) - (state1 ^ 5)) % 128;
            }
        }
        int state2 = guardState;
        int i = ((state2 | 3) << 1) - (state2 ^ 3);
        guardCounter = i % 128;
        if (i % 2 != 0)
        {
            int trap = 51 / 0;
        }
        return true;
    }

    /**
     * Returns the activity itself as the Context that DataModel construction and the AAID
     * accessors receive.
     */
    @NonNull
    public Context getActivityContext()
    {
        int counter = guardCounter;
        guardState = (((counter | 0x15) << 1) - (counter ^ 0x15)) % 128;
        return this;
    }

    /**
     * Always returns false, whatever the counters hold.
     */
    @Override
    public boolean isLaunchActivity()
    {
        int state = guardState;
        guardCounter = (state + 97) % 128;
        guardCounter = (((state | 0x5b) << 1) - (state ^ 0x5b)) % 128;
        return false;
    }

    /**
     * Builds a Runnable from a loaded class through its constructor that takes this activity type,
     * so each call yields a new Runnable bound to this instance; onResumeSteadyState posts it.
     */
    @NonNull
    public Runnable createUiRunnable()
    {
        try
        {
            Runnable runnable;
            try
            {
                Object[] args = {this};
                runnable = (Runnable) ((Class) HiddenClassLoader.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 326,
                        89 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) (59624 - TextUtils.indexOf("", '0', 0))))
                        .getDeclaredConstructor(HyprBiometricPromptActivity.class).newInstance(args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            guardState = (guardCounter + 71) % 128;
            return runnable;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when a TLV is stored and its transaction text is non-empty; a missing TLV
     * and an empty text both yield false.
     */
    public boolean isTransaction()
    {
        int state = guardState;
        // (state ^ 0x23) + ((state & 0x23) << 1) equals state + 35, since XOR adds without carries
        // and the shifted AND supplies them. From guardState 1 this is 36, which is even, so the
        // normal path runs.
        int i = (state ^ 0x23) + ((state & 0x23) << 1);
        guardCounter = i % 128;
        if (i % 2 != 0)
        {
            getDataModel().getHyprAuthUserData().getBaseTlv();
            throw null;
        }
        BaseTlv basetlv = getDataModel().getHyprAuthUserData().getBaseTlv();
        if (basetlv != null)
        {
            String s1 = basetlv.getTransContentText(this);
            App.isShowDebug(this, -1L);
            if (!TextUtils.isEmpty(s1))
            {
                guardCounter = (guardState + 53) % 128;
                return true;
            }
            int j = guardCounter + 99;
            guardState = j % 128;
            if (j % 2 == 0)
            {
                throw null;
            }
            return false;
        }
        int j = guardCounter + 37;
        guardState = j % 128;
        if (j % 2 == 0)
        {
            throw null;
        }
        return false;
    }

    /**
     * Only performs base setup and inflates the layout; the data model is set by restoreDb or
     * restoreBundle.
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        int i = guardCounter + 49;
        guardState = i % 128;
        if (i % 2 == 0)
        {
            super.onCreate(bundle);
            setContentView(R.layout.hypr_activity_biometricprompt);
            throw null;
        }
        super.onCreate(bundle);
        setContentView(R.layout.hypr_activity_biometricprompt);
        int counter = guardCounter;
        guardState = (((counter | 0x65) << 1) - (counter ^ 0x65)) % 128;
    }

    /**
     * Turns off toast display on the model before errorOnBackgroundApp runs. The null check skips
     * that step when neither restoreDb nor restoreBundle has set the model.
     */
    @Override
    public void onPause()
    {
        int counter = guardCounter;
        guardState = ((counter ^ 0x47) + ((counter & 0x47) << 1)) % 128;
        super.onPause();
        DataModel model = dataModel;
        if (model != null)
        {
            guardState = (guardCounter + 73) % 128;
            model.setShowToastAvailable(false);
            int counter1 = guardCounter;
            guardState = ((counter1 ^ 0xb) + ((counter1 & 0xb) << 1)) % 128;
        }
        errorOnBackgroundApp();
        int counter1 = guardCounter;
        int i = (counter1 ^ 0x5f) + ((counter1 & 0x5f) << 1);
        guardState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Lets the base class restore view state first, then reads the saved DataModel back through
     * restoreBundle.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle)
    {
        guardState = (guardCounter + 117) % 128;
        super.onRestoreInstanceState(bundle);
        restoreBundle(bundle);
        int counter = guardCounter;
        guardState = ((counter ^ 5) + ((counter & 5) << 1)) % 128;
    }

    /**
     * Posts a new runnable from createUiRunnable. runOnUiThread runs it at once when already on
     * the UI thread, and otherwise queues it there.
     */
    @Override
    public void onResumeSteadyState()
    {
        int counter = guardCounter;
        guardState = (((counter | 0x69) << 1) - (counter ^ 0x69)) % 128;
        runOnUiThread(createUiRunnable());
        int i = guardCounter + 5;
        guardState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Stores the model under "DataModel", the key restoreBundle reads, so the two strings must
     * match. The model goes in as a Serializable, and a null model is stored as null.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        guardCounter = (guardState + 11) % 128;
        bundle.putSerializable("DataModel", dataModel);
        super.onSaveInstanceState(bundle);
        int state = guardState;
        guardCounter = ((state ^ 0x5b) + ((state & 0x5b) << 1)) % 128;
    }

    /**
     * A null bundle leaves dataModel unchanged, so a model created earlier by restoreDb survives.
     * Otherwise the saved value replaces it, even when the key is absent and the value is null.
     */
    @Override
    public void restoreBundle(Bundle bundle)
    {
        int state = guardState;
        // Equals state + 119 modulo 128; the bundle branch then adds 19 and tests the parity.
        int i = ((state ^ 0x77) + ((state & 0x77) << 1)) % 128;
        guardCounter = i;
        if (bundle != null)
        {
            i += 19;
            guardState = i % 128;
            int parity = i % 2;
            dataModel = (DataModel) bundle.getSerializable("DataModel");
            if (parity == 0)
            {
                throw null;
            }
        }
    }

    /**
     * Builds the model from the launching Intent. Persona and AAID are read first, then the
     * optional TLV command, whose operation decides whether the stored attempt counts as
     * registration.
     */
    @Override
    public void restoreDb()
    {
        Intent intent = getIntent();
        HyprPersona hyprpersona = new HyprPersona();
        // A missing or null persona extra leaves a blank persona, which is applied to an existing
        // model only when isValid accepts it.
        if (intent.hasExtra("INTENT_KEY_PERSONA_DATA"))
        {
            int state = guardState;
            guardCounter = (((state | 7) << 1) - (state ^ 7)) % 128;
            if (intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null)
            {
                guardState = (guardCounter + 1) % 128;
                hyprpersona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                if (hyprpersona == null)
                {
                    hyprpersona = new HyprPersona();
                }
            }
        }
        boolean hasAaid = intent.hasExtra("INTENT_KEY_AAID");
        // Fallback AAID used when the extra is absent, null or empty.
        String aaid = "0045#0005";
        if (hasAaid)
        {
            int k = guardCounter + 5;
            guardState = k % 128;
            if (k % 2 == 0)
            {
                TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_AAID"));
                throw null;
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_AAID")))
            {
                String aaidExtra = intent.getStringExtra("INTENT_KEY_AAID");
                if (aaidExtra == null)
                {
                    int counter = guardCounter;
                    int l = (counter & 0x39) + (counter | 0x39);
                    guardState = l % 128;
                    if (l % 2 == 0)
                    {
                        throw null;
                    }
                }
                else
                {
                    aaid = aaidExtra;
                }
            }
        }
        App.isShowDebug(this, -1L);
        // The model is created only when none exists, so a model already restored from a saved
        // Bundle keeps its state. Only the persona, when valid, and the AAID below are refreshed
        // on it.
        if (dataModel == null)
        {
            dataModel = new DataModel(getActivityContext(), hyprpersona, aaid);
        }
        if (hyprpersona.isValid())
        {
            int k = guardState + 85;
            guardCounter = k % 128;
            if (k % 2 != 0)
            {
                getDataModel().setHyprPersona(hyprpersona);
                throw null;
            }
            getDataModel().setHyprPersona(hyprpersona);
        }
        if (App.isShowDebug(this, -1L))
        {
            dataModel.getHyprPersona();
        }
        // The AAID is stored before the TLV is processed, because getAaid, used below to pick the
        // authenticator, reads it back from this store.
        getDataModel().getBiometricPromptData().setFingerprintAaid(getActivityContext(), aaid);
        if (App.isShowDebug(this, -1L))
        {
            getAaid();
        }
        if (intent.hasExtra("INTENT_KEY_TLV"))
        {
            int counter = guardCounter;
            int k = (counter & 0x79) + (counter | 0x79);
            guardState = k % 128;
            if (k % 2 == 0)
            {
                intent.getByteArrayExtra("INTENT_KEY_TLV");
                throw null;
            }
            byte[] tlvExtra = intent.getByteArrayExtra("INTENT_KEY_TLV");
            // A missing byte array extra becomes an empty array, so the processor always receives
            // non-null bytes.
            byte[] tlvBytes = tlvExtra == null ? new byte[0] : tlvExtra;
            TlvProcessor processor = new TlvProcessor();
            // The authenticator is looked up by AAID; if none matches, no TLV is processed and the
            // activity finishes.
            HyprAuthenticator authenticator = new HyprAsmAuthenticators().getHyprAuthenticatorFromAaid(getAaid());
            if (authenticator != null)
            {
                BaseTlv tlv = processor.processTlvCommand(this, tlvBytes, getAaid(),
                        getDataModel().getHyprAuthUserData().getUserName(), authenticator,
                        getDataModel().getHyprPersona());
                if (tlv != null)
                {
                    int counter1 = guardCounter;
                    guardState = ((counter1 ^ 3) + ((counter1 & 3) << 1)) % 128;
                    getDataModel().getHyprAuthUserData().setBaseTlv(tlv);
                    // For a registration operation, the TLV's username replaces the stored one and
                    // the attempt is flagged as registration; any other operation clears that
                    // flag.
                    if (tlv.getOperation() == Operation.Reg)
                    {
                        getDataModel().getHyprAuthUserData().setUserName(getActivityContext(), tlv.getUsername());
                        getDataModel().getHyprAuthUserData().setRegAttempt(true);
                    }
                    else
                    {
                        getDataModel().getHyprAuthUserData().setRegAttempt(false);
                    }
                }
                else
                {
                    // A null TLV from the processor is only logged. The activity stays open, and
                    // the model keeps whatever TLV it already held.
                    if (App.isShowRelease(this, 65553L))
                    {
                        int j2 = guardState + 101;
                        guardCounter = j2 % 128;
                        if (j2 % 2 != 0)
                        {
                            Log.e(LOG_TAG, "baseTlv was null");
                            int trap = 18 / 0;
                        }
                        else
                        {
                            Log.e(LOG_TAG, "baseTlv was null");
                        }
                    }
                    int counter1 = guardCounter;
                    guardState = ((counter1 ^ 0x53) + ((counter1 & 0x53) << 1)) % 128;
                }
            }
            else
            {
                if (App.isShowRelease(this, 65553L))
                {
                    Log.e(LOG_TAG, "authenticator was null");
                }
                // finish only requests that the activity close, so this method still runs to its
                // end afterwards.
                finish();
                guardCounter = (guardState + 9) % 128;
            }
        }
        if (App.isShowDebug(this, -1L))
        {
            int l2 = guardCounter + 37;
            guardState = l2 % 128;
            if (l2 % 2 == 0)
            {
                dataModel.getHyprAuthUserData().isRegAttempt();
                dataModel.getHyprAuthUserData().isEnrolled();
                dataModel.getHyprAuthUserData().getUserName();
                throw null;
            }
            dataModel.getHyprAuthUserData().isRegAttempt();
            dataModel.getHyprAuthUserData().isEnrolled();
            dataModel.getHyprAuthUserData().getUserName();
        }
        int i = guardState + 51;
        guardCounter = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Uses the same reflective dispatch as invokeAuthenticator, but calls the helper method named
     * "isDebug" with this activity. From guardCounter 0, i = 125 is odd, so the getDeclaredMethod
     * path runs and returns.
     */
    @Override
    public void showBiometricPromptAuthentication()
    {
        try
        {
            int i = guardCounter + 125;
            guardState = i % 128;
            if (i % 2 != 0)
            {
                Object helper = createHelper();
                try
                {
                    Object[] args = {this};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int first = 80 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 77;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class) HiddenClassLoader.loadClass(first, second,
                            (char) (6938 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                            .getDeclaredMethod("isDebug", HyprBiometricPromptInterface.class).invoke(helper, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // Reached only after the helper call has returned without throwing; the counter is
                // updated before the early return.
                guardCounter = (guardState + 119) % 128;
                return;
            }
            Object helper = createHelper();
            try
            {
                Object[] args = {this};
                ((Class) HiddenClassLoader.loadClass(Color.red(0) + 80, (ViewConfiguration.getFadingEdgeLength() >> 16) + 77,
                        (char) (Color.alpha(0) + 6937))).getMethod("isDebug", HyprBiometricPromptInterface.class)
                        .invoke(helper, args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            throw null;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always returns false, whatever the counters hold.
     */
    public boolean useUiSkinAlt2()
    {
        int state = guardState;
        guardCounter = (state + 43) % 128;
        guardCounter = ((state ^ 0x49) + ((state & 0x49) << 1)) % 128;
        return false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at runtime, so no ClassCastException occurs, and
        // checked exceptions pass through without a throws clause.
        throw (T) thrown;
    }

}
