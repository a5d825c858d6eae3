/*
 * Drives a PIN authenticator screen. It reads persona, AAID and TLV extras from the launching
 * intent into a DataModel and derives the PIN length from the AAID. Once the activity reaches
 * steady resume, it picks the fragment to show in the single container R.id.fragment_pin_activity.
 * A registration TLV leads to enrollment, and any other TLV leads to an accept-authentication,
 * accept-transaction or verify screen. The AAID "0045#0011" instead takes a headless path that
 * uses the stored PIN without typing, unless an override headless fragment can be built. The
 * dataModel field is the shared state: most methods reach it through getDataModel, so restoreDb or
 * restoreBundle must have set it first.
 */
package com.mirinix.hyprandroidpinframework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.asm.HyprBaseAsmAuthenticators;
import com.mirinix.hyprandroidcommon.authenticator.BaseTlv;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthUiResult;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticator;
import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthActivity;
import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthDataModel;
import com.mirinix.hyprandroidcommon.authenticator.TlvProcessor;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.TransactionConfirmation;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionBaseFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprKeyboardPinFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.utils.AccessibilityUtils;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.model.DataModel;
import com.mirinix.hyprandroidpinframework.model.data.HyprAsmAuthenticators;
import com.mirinix.hyprandroidpinframework.ui.screens.acceptauthentication.AcceptAuthenticationFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.accepttransaction.AcceptTransactionFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.headless.enrollment.HyprHeadlessPinEnrollmentFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.headless.verification.HyprHeadlessPinVerificationFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex.HyprComplexPinAuthFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex.HyprComplexPinEnrollFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble.IxroZaDoubleEnrollFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble.IxroZaDoubleEnrollScreenReaderEnabledFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle.IxroZaSingleVerifyFragment;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle.IxroZaSingleVerifyScreenReaderEnabledFragment;

/**
 * This is the PIN activity
 */
@Keep
public class IxroZaActivity extends HyprBaseAuthActivity implements IxroZaActivityInterface
{
    /**
     * Holds persona, PIN and auth-user state for the whole screen. It stays null until restoreDb
     * creates it or restoreBundle reads it back. Because onSaveInstanceState puts it into the
     * bundle with putSerializable, it must remain serializable.
     */
    private DataModel dataModel;

    /**
     * Built per instance from the runtime class, so a subclass logs under its own simple name; for
     * this class the tag is "HYPR_PI_IxroZaActivity".
     */
    private final String logTag = "HYPR_PI_" + getClass().getSimpleName();

    @Override
    public String getAaid()
    {
        // The AAID comes from the PIN data store, not straight from the intent. restoreDb writes
        // the intent's AAID, or the default, into that store, so this reflects the current launch
        // only after restoreDb has run.
        return getDataModel().getPinData().getPinAaid(asContext());
    }

    /**
     * Maps the current AAID to a PIN length. "0045#0010" gives 4, "0045#0011" defers to the
     * headless resource value, and every other AAID, unknown ones included, gives 6.
     */
    public int getPinSize()
    {
        String aaid = getAaid();
        // Switching on a String throws NullPointerException when it is null, so getAaid must
        // return a non-null value here.
        switch (aaid)
        {
            case "0045#0001":
                return 6;
            case "0045#0010":
                return 4;
            case "0045#0011":
                return getHeadlessPinSize();
            case "0045#0012":
                return 6;
            default:
                return 6;
        }
    }

    /**
     * Returns the stored PIN. If the store throws, handleHyprException runs and the empty string
     * is returned, so callers must treat "" as no usable PIN rather than as a real value.
     */
    @Override
    public String getPin()
    {
        try
        {
            return getDataModel().getPinData().getPin(asContext());
        }
        catch (HyprException hex)
        {
            handleHyprException(hex);
        }
        return "";
    }

    /**
     * Same lookup as getPin, but it starts from "" and keeps that value on a HyprException, so the
     * result is never null. Each call reads the store again, which the headless flows rely on when
     * they call it repeatedly.
     */
    @NonNull
    public String getPinHeadless() {
        String pinHeadless = "";
        try {
            pinHeadless = getDataModel().getPinData().getPin(asContext());
        } catch (HyprException hex) {
            handleHyprException(hex);
        }

        return pinHeadless;
    }

    @Nullable
    @Override
    public HyprBaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public HyprBaseAuthDataModel getAuthDataModel() {
        // Hands the base class the same DataModel instance that getDataModel returns; it is null
        // until that field is set.
        return dataModel;
    }

    @Override
    public HyprBaseAsmAuthenticators getAsmAuthenticators() {
        // Builds a new authenticator table on every call rather than caching one.
        return new HyprAsmAuthenticators();
    }

    /**
     * First tries the class named by the string resource
     * hypr_pin_single_verify_fragment_class_override, built through its no-argument constructor.
     * The named class must extend HyprKeyboardPinFragment; only lookup, access and construction
     * failures reach the built-in fallback. Verification clears the container before adding,
     * whereas enrollment below only adds.
     */
    @Override
    public void createVerifyFragment()
    {
        try
        {
            String CONST_PIN_VERIFY_FRAGMENT = getString(R.string.hypr_pin_single_verify_fragment_class_override);
            App.isShowDebug(this, -1L);
            final HyprKeyboardPinFragment pin = (HyprKeyboardPinFragment) Class.forName(CONST_PIN_VERIFY_FRAGMENT).newInstance();
            clearThenAddFragmentUniqueByResId(R.id.fragment_pin_activity, pin);
        }
        catch (ClassNotFoundException
        |IllegalAccessException
        |InstantiationException e)
        {
            if (App.isShowDebug(this, -1L))
            {
                getString(R.string.hypr_pin_single_verify_fragment_class_override);
            }

            HyprKeyboardPinFragment hyprKeyboardPinAuthFragment;

            // The complexity flag is tested before screen-reader state, so a profile with PIN
            // complexity enabled gets the complex fragment even when a screen reader is on.
            if (isPinComplexityFeatureFlagOn(this))
            {
                hyprKeyboardPinAuthFragment = new HyprComplexPinAuthFragment();
            }
            else if (AccessibilityUtils.isScreenReaderEnabled(this))
            {
                hyprKeyboardPinAuthFragment = IxroZaSingleVerifyScreenReaderEnabledFragment.newInstance(new BaseFragmentData());
            }
            else
            {
                hyprKeyboardPinAuthFragment = IxroZaSingleVerifyFragment.newInstance(new BaseFragmentData());
            }
            clearThenAddFragmentUniqueByResId(R.id.fragment_pin_activity, hyprKeyboardPinAuthFragment);
        }
    }

    /**
     * Same override-then-fallback scheme as createVerifyFragment, using
     * hypr_pin_double_enroll_fragment_class_override and the same fallback order. Each fallback
     * branch returns right after adding, so exactly one fragment is added.
     */
    public void createEnrollFragment()
    {
        try
        {
            String CONST_PIN_ENROLL_FRAGMENT = getString(R.string.hypr_pin_double_enroll_fragment_class_override);
            App.isShowDebug(this, -1L);
            final HyprKeyboardPinFragment pin = (HyprKeyboardPinFragment) Class.forName(CONST_PIN_ENROLL_FRAGMENT).newInstance();
            addFragmentUniqueByResId(R.id.fragment_pin_activity, pin);
        }
        catch (ClassNotFoundException
        |IllegalAccessException
        |InstantiationException e)
        {
            if (App.isShowDebug(this, -1L))
            {
                getString(R.string.hypr_pin_double_enroll_fragment_class_override);
            }

            if (isPinComplexityFeatureFlagOn(this))
            {
                addFragmentUniqueByResId(R.id.fragment_pin_activity, new HyprComplexPinEnrollFragment());
                return;
            }
            if (AccessibilityUtils.isScreenReaderEnabled(this))
            {
                // The persona extra data passes useUiSkinAlt2 as its second argument. That value
                // is false here, but a subclass can override it to change the enroll fragment's
                // skin.
                addFragmentUniqueByResId(R.id.fragment_pin_activity,
                        IxroZaDoubleEnrollScreenReaderEnabledFragment.newInstance(new HyprPersonaExtraData(false, useUiSkinAlt2(), false)));
                return;
            }
            addFragmentUniqueByResId(R.id.fragment_pin_activity,
                    IxroZaDoubleEnrollFragment.newInstance(new HyprPersonaExtraData(false, useUiSkinAlt2(), false)));
        }
    }

    public void createAuthAcceptFragment()
    {
        // Added without clearing the container, carrying empty fragment data.
        AcceptAuthenticationFragment fragment = AcceptAuthenticationFragment.newInstance(new BaseFragmentData());
        addFragmentUniqueByResId(R.id.fragment_pin_activity, fragment);
    }

    /**
     * Builds the transaction confirmation screen from the TLV's transaction content text. If the
     * TLV is missing, nothing is shown and the activity finishes.
     */
    public void createTransAcceptFragment()
    {
        String typeVal = "";
        BaseTlv baseTlv = getDataModel().getHyprAuthUserData().getBaseTlv();
        if (baseTlv != null)
        {
            // The content is first treated as JSON for TransactionConfirmation. On success,
            // amount, type and text come from the JSON, and the text replaces the raw content. If
            // Gson throws, or returns null and a getter call throws, the raw content stays as the
            // display text with empty amount and type. For example, "Send funds?" is not a JSON
            // object, so the fragment gets ("", "", "Send funds?").
            String displayHtmlText = baseTlv.getTransContentText(this);
            String amountText = "";

            try
            {
                Gson gson = new Gson();
                TransactionConfirmation transConf = gson.fromJson(displayHtmlText, TransactionConfirmation.class);
                amountText = transConf.getAmount();
                String text = transConf.getText();
                typeVal = transConf.getType();
                displayHtmlText = text;
            }
            catch (Exception e)
            {
                App.isShowDebug(this, -1L);
            }

            AcceptTransactionFragment fragment = AcceptTransactionFragment.newInstance(new HyprAcceptTransactionBaseFragmentData(amountText, typeVal, displayHtmlText));
            addFragmentUniqueByResId(R.id.fragment_pin_activity, fragment);
        }
        else
        {
            if (App.isShowRelease(this, 65553L))
            {
                Log.e(logTag, "cAAF baseTlv null");
            }

            // With no TLV there is nothing to confirm, so the screen closes instead of showing an
            // empty confirmation.
            finish();
        }
    }

    /**
     * Shows the next screen based on the registration state, the AAID and the confirmation settings.
     */
    private void resolveNextScreen()
    {
        // Hiding the spinner before branching means every path below starts with it hidden,
        // including the headless ones that finish without showing a screen.
        hideSpinner();
        // restoreDb sets isRegAttempt from the TLV operation: only a Reg operation sets it true.
        // Every other operation takes this login branch.
        if (!getDataModel().getHyprAuthUserData().isRegAttempt())
        {
            /**
             * No registration, user is logging in
             */
            if (getAaid().equals("0045#0011"))
            {
                authenticateHeadlessPin();
                return;
            }

            HyprPersonaExtraData extraData = getDataModel().getHyprPersona().getExtraData();

            // Accept-authentication is shown only for a non-transaction login when the resource
            // allows it, the request is not an out-of-band push, and this is the first verify
            // pass. In all other cases control falls through.
            if (!isTransaction() && isAcceptAuthenticationEnabled()) {
                if (!extraData.isOobPushAuthentication() && extraData.isFirstAuthVerify()) {
                    createAuthAcceptFragment();
                    return;
                }
            }

            // Trace: a transaction with accept-transaction enabled, no push and isFirstAuthVerify
            // true shows the confirmation. If isFirstAuthVerify is false, the same request falls
            // through to createVerifyFragment.
            if (isTransaction()) {
                if (isAcceptTransactionEnabled() && !extraData.isOobPushAuthentication()) {
                    if (extraData.isFirstAuthVerify()) {
                        createTransAcceptFragment();
                        return;
                    }
                }
            }

            createVerifyFragment();
        }
        else
        {
            /**
             * First Enrolled, enroll user
             */
            if (!getAaid().equals("0045#0011"))
            {
                // Registration with any AAID other than "0045#0011" uses on-screen double PIN
                // entry; "0045#0011" enrolls through the headless path.
                createEnrollFragment();
            }
            else
            {
                registerHeadlessPin();
            }
        }
    }

    /**
     * Only a resource value equal to "false", ignoring case, disables the screen: "FALSE" gives
     * false, while "", "true" or "no" give true. If reading the resource throws, the error is
     * logged and the result is true.
     */
    public boolean isAcceptAuthenticationEnabled()
    {
        int HIDDEN_PIN_AUTHENTICATION_CONF = R.string.hypr_pin_show_auth_conf_override;
        try
        {
            String strConfirmShowAuth = getString(HIDDEN_PIN_AUTHENTICATION_CONF);
            if (!TextUtils.isEmpty(strConfirmShowAuth) && strConfirmShowAuth.equalsIgnoreCase("false"))
            {
                App.isShowDebug(this, -1L);
                return false;
            }
            App.isShowDebug(this, -1L);
            return true;
        }
        catch (Exception e)
        {
            if (App.isShowRelease(this, 65553L))
            {
                Log.e(logTag, "Invalid override value for hypr_pin_show_auth_conf_override in overrides.xml");
            }
        }
        return true;
    }

    /**
     * Same rule as isAcceptAuthenticationEnabled, applied to hypr_pin_show_trans_conf_override for
     * transaction confirmation.
     */
    public boolean isAcceptTransactionEnabled()
    {
        int HIDDEN_PIN_TRANSACTION_CONF = R.string.hypr_pin_show_trans_conf_override;
        try
        {
            String strConfirmShowTrans = getString(HIDDEN_PIN_TRANSACTION_CONF);
            if (!TextUtils.isEmpty(strConfirmShowTrans) && strConfirmShowTrans.equalsIgnoreCase("false"))
            {
                App.isShowDebug(this, -1L);
                return false;
            }
            App.isShowDebug(this, -1L);
            return true;
        }
        catch (Exception e)
        {
            if (App.isShowRelease(this, 65553L))
            {
                Log.e(logTag, "Invalid override value for hypr_pin_show_trans_conf_override in overrides.xml");
            }
        }
        return true;
    }

    /**
     * Whether the mobile PIN complexity feature is enabled for the current app profile.
     */
    public boolean isPinComplexityFeatureFlagOn(@NonNull Context context) {
        try {
            HyprDbAdapter hyprDbAdapter = HyprSetup.getHyprDbAdapter();
            // Looks the flag up for the current app profile's database id. A HyprException is
            // logged and treated as off, so the plain PIN fragments are chosen whenever the lookup
            // fails.
            return hyprDbAdapter.isFeatureEnabled(context,
                    hyprDbAdapter.getCurHyprAppProfileDataDbId(context),
                    HyprFeatureData.HyprFeatureName.ENABLE_MOBILE_PIN_COMPLEXITY, false);
        } catch (HyprException e) {
            String message = "isPinComplexityFeatureFlagOn exception: ".concat(String.valueOf(e));
            if (App.isShowRelease(context, 65553L)) {
                Log.e(logTag, message);
            }
            return false;
        }
    }

    /**
     * Provide a Runnable that resolves the next screen.
     *
     * @return Runnable that resolves the next screen
     */
    @NonNull
    public Runnable getAsmVersionTask() {
        // The lambda calls resolveNextScreen each time it runs. onResumeSteadyState posts it
        // through runOnUiThread because the screen choice adds fragments.
        return () -> resolveNextScreen();
    }

    /**
     * Initialize the auth activity.  The following should happen here:
     *
     * <ol>
     * <li>Look for all arguments passed to the intent and store them in the {@link DataModel} object
     * <li>Initialize the {@link DataModel} and process the TLV passed to the intent
     * </ol>
     */
    @Override
    public void restoreDb()
    {
        Intent intent = getIntent();

        // A default persona is used when the intent carries none, and is also used when the extra
        // casts to null.
        HyprPersona hyprPersona = new HyprPersona();

        // Default AAID, replaced only by a non-empty INTENT_KEY_AAID extra.
        String CONST_PIN_AAID = "0045#0001";

        if (intent.hasExtra("INTENT_KEY_PERSONA_DATA") && intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null) {
            hyprPersona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
            if (hyprPersona == null) {
                hyprPersona = new HyprPersona();
            }
        }
        if (intent.hasExtra("INTENT_KEY_AAID") && !TextUtils.isEmpty(intent.getStringExtra("INTENT_KEY_AAID"))) {
            String aaidExtra = intent.getStringExtra("INTENT_KEY_AAID");
            if (aaidExtra != null) {
                CONST_PIN_AAID = aaidExtra;
            }
        }

        App.isShowDebug(this, -1L);

        // An existing model, for example one restored from the bundle, is kept. In that case the
        // persona and AAID here do not seed a new one, and the persona is applied separately
        // below.
        if (!(dataModel != null)) {
            dataModel = new DataModel(asContext(), hyprPersona, CONST_PIN_AAID);
        }

        // An invalid persona, such as the default new one, never overwrites the model's persona.
        if (hyprPersona.isValid()) {
            getDataModel().setHyprPersona(hyprPersona);
        }

        if (App.isShowDebug(this, -1L)) {
            dataModel.getHyprPersona();
        }

        // The AAID is written to the PIN store on every call, so getAaid and getPinSize below see
        // this launch's value.
        getDataModel().getPinData().setPinAaid(asContext(), CONST_PIN_AAID);

        if (App.isShowDebug(this, -1L)) {
            getAaid();
        }

        // Any size below 4 is replaced with 6 before storing. For example, "0045#0010" stores 4
        // and "0045#0001" stores 6.
        if (getPinSize() >= 4) {
            getDataModel().getPinData().setPinSize(asContext(), getPinSize());
        } else {
            if (App.isShowRelease(this, 65553L)) {
                Log.e(logTag, "restoreBundle minimum pin size not met, using default pin size");
            }
            getDataModel().getPinData().setPinSize(asContext(), 6);
        }

        // The TLV is processed only when the extra exists. A null array becomes an empty array, so
        // processTlvCommand always receives non-null bytes.
        if (intent.hasExtra("INTENT_KEY_TLV")) {
            byte[] tlv = intent.getByteArrayExtra("INTENT_KEY_TLV");
            if (tlv == null) {
                tlv = new byte[0];
            }

            TlvProcessor processor = new TlvProcessor();

            // An AAID with no matching authenticator finishes the activity. The method still
            // continues to its final debug block.
            HyprAuthenticator authenticator = new HyprAsmAuthenticators().getHyprAuthenticatorFromAaid(getAaid());
            if (authenticator == null) {
                if (App.isShowRelease(this, 65553L)) {
                    Log.e(logTag, "authenticator was null");
                }
                finish();
            } else {
                // Parsing receives the currently stored user name and persona alongside the raw
                // bytes and AAID.
                BaseTlv baseTlv = processor.processTlvCommand(this, tlv, getAaid(), getDataModel().getHyprAuthUserData().getUserName(), authenticator, getDataModel().getHyprPersona());

                if (baseTlv != null) {
                    getDataModel().getHyprAuthUserData().setBaseTlv(baseTlv);
                    // A Reg operation stores the TLV's user name and sets the registration flag.
                    // Any other operation clears the flag, so resolveNextScreen takes the login
                    // path.
                    if (baseTlv.getOperation() == Operation.Reg) {
                        getDataModel().getHyprAuthUserData().setUserName(asContext(), baseTlv.getUsername());
                        getDataModel().getHyprAuthUserData().setRegAttempt(true);
                    } else {
                        getDataModel().getHyprAuthUserData().setRegAttempt(false);
                    }
                } else {
                    // When parsing returns null, the stored BaseTlv and registration flag are left
                    // as they were.
                    if (App.isShowRelease(this, 65553L)) {
                        Log.e(logTag, "baseTlv was null");
                    }
                }
            }
        }

        if (App.isShowDebug(this, -1L)) {
            dataModel.getHyprAuthUserData().isRegAttempt();
            dataModel.getHyprAuthUserData().isEnrolled();
            dataModel.getHyprAuthUserData().getUserName();
        }
    }

    @Override
    public void restoreBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Replaces the model with the copy saved under "DataModel". A null bundle leaves the
            // field alone, while a bundle lacking that key yields null.
            dataModel = (DataModel) savedInstanceState.getSerializable("DataModel");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same "DataModel" key that restoreBundle reads.
        outState.putSerializable("DataModel", dataModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hypr_activity_pin);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The model is restored after the base class finishes its own restore.
        restoreBundle(savedInstanceState);
    }

    @Override
    public void onResumeSteadyState() {
        // resolveNextScreen is posted through runOnUiThread, which runs it immediately when
        // already on the UI thread and queues it otherwise.
        runOnUiThread(getAsmVersionTask());
    }

    @Override
    public void onPause() {
        super.onPause();
        // errorOnBackgroundApp runs on every pause, after the base class's onPause.
        errorOnBackgroundApp();
    }

    @Override
    public boolean isLaunchActivity() {
        return false;
    }

    public boolean useUiSkinAlt2() {
        return false;
    }

    /**
     * Reads the headless pin size from resources.
     *
     * @return the configured headless pin size, or 6 if it is below 4
     */
    public int getHeadlessPinSize() {
        // For example, a resource value of 5 returns 5, while 3 or 0 return 6, so the result is
        // always at least 4.
        int headlessPinSize = getResources().getInteger(R.integer.hypr_pin_headless_length);

        // Resolve any issues if integer does not return a proper value
        if (headlessPinSize >= 4) {
            return headlessPinSize;
        } else {
            return 6;
        }
    }

    /**
     * Authenticate headless pin during login.
     */
    private void authenticateHeadlessPin() {
        // An empty stored PIN, whether never set or unreadable, ends the login through finishFail
        // with the null-PIN message before any fragment is considered.
        if (getPinHeadless().isEmpty()) {
            if (App.isShowDebug(this, -1L)) {
                Log.e(logTag, "onAuthenticateHeadlessPin headless pin null");
            }
            if (App.isShowRelease(this, 65553L)) {
                Log.e(logTag, "oAHPN");
            }
            finishFail((short) 2,
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                            2,
                            getString(R.string.hypr_error_pin_headless_null),
                            1110030,
                            getString(R.string.hypr_error_display_pin_failure),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT),
                    HyprAuthUiResult.TlvRunnableAction.NONE);
            return;
        } else if (App.isShowDebug(this, -1L)) {
            if (App.isShowRelease(this, 65553L)) {
                Log.e(logTag, "onRegisterHeadlessPin headless pin null");
            }
        }
        try {
            // If an override verification fragment can be built, it is shown and no match is done
            // here. Otherwise isPinMatch decides between finishSuccess with action NONE and a
            // TRY_AGAIN failure.
            HyprHeadlessPinVerificationFragment hyprFragment = createHeadlessVerifyFragment();
            if (!(hyprFragment != null)) {
                if (getDataModel().getPinData().isPinMatch(asContext(), getPinHeadless())) {
                    App.isShowDebug(this, -1L);
                    finishSuccess(HyprAuthUiResult.TlvRunnableAction.NONE);
                } else {
                    if (App.isShowDebug(this, -1L)) {
                        Log.e(logTag, "onAuthenticateHeadlessPin headless pin mismatch");
                    }
                    if (App.isShowRelease(this, 65553L)) {
                        Log.e(logTag, "oAHPS");
                    }
                    finishFail((short) 2,
                            new HyprStatusResult(
                                    HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                                    2,
                                    getString(R.string.hypr_error_pin_mismatch),
                                    1110050,
                                    getString(R.string.hypr_error_display_pin_incorrect),
                                    HyprStatusResult.ResolveAction.TRY_AGAIN),
                            HyprAuthUiResult.TlvRunnableAction.NONE);
                }
            } else {
                addFragmentUniqueByResId(R.id.fragment_pin_activity, hyprFragment);
            }
        } catch (HyprException hex) {
            // A HyprException thrown while matching is routed to the shared handler instead of
            // finishing here.
            handleHyprException(hex);
        }
    }

    /**
     * Register headless pin during enrollment. Handles attempts to use the {@link HyprHeadlessPinEnrollmentFragment} or if headless pin is enabled.
     */
    private void registerHeadlessPin() {
        HyprHeadlessPinEnrollmentFragment hyprFragment = createHeadlessEnrollFragment();
        if (hyprFragment == null) {
            // Only consulted when no override enrollment fragment could be built; an override
            // fragment takes over the whole enrollment.
            if (!(getPinHeadless().isEmpty())) {
                // getHeadlessPinSize never returns less than 4, so the length equality is the
                // deciding test. With a size of 6, "1234" fails and "123456" is stored.
                if (getPinHeadless().length() >= 4 && getPinHeadless().length() == getHeadlessPinSize()) {
                    if (App.isShowDebug(this, -1L)) {
                        getPinHeadless();
                    }
                    // If storing throws, the method returns before finishSuccess, so enrollment is
                    // never reported for a PIN that was not saved.
                    try {
                        //Save headless pin to storage.
                        getDataModel().getPinData().setPin(asContext(), getPinHeadless());
                    } catch (HyprException e) {
                        handleHyprException(e);
                        return;
                    }
                    // Success reports the ENROLL action, whereas the login path reports NONE.
                    finishSuccess(HyprAuthUiResult.TlvRunnableAction.ENROLL);
                } else {
                    if (App.isShowDebug(this, -1L)) {
                        Log.e(logTag, "onRegisterHeadlessPin invalid headless pin size:" + getPinHeadless().length());
                    }
                    if (App.isShowRelease(this, 65553L)) {
                        Log.e(logTag, "oRHPS");
                    }
                    // Enrollment failures pass DEREG as the TLV action. The size message is
                    // formatted with the minimum length 4.
                    finishFail((short) 2,
                            new HyprStatusResult(
                                    HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                                    2,
                                    String.format(getString(R.string.hypr_error_pin_headless_size_invalid), 4),
                                    1110040,
                                    getString(R.string.hypr_error_display_pin_failure),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT),
                            HyprAuthUiResult.TlvRunnableAction.DEREG);
                }
            } else {
                if (App.isShowDebug(this, -1L)) {
                    Log.e(logTag, "onRegisterHeadlessPin headless pin null");
                }
                if (App.isShowRelease(this, 65553L)) {
                    Log.e(logTag, "oRHPN");
                }
                finishFail((short) 2,
                        new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV,
                                2,
                                getString(R.string.hypr_error_pin_headless_null),
                                1110020,
                                getString(R.string.hypr_error_display_pin_failure),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT),
                        HyprAuthUiResult.TlvRunnableAction.DEREG);
            }
        } else {
            addFragmentUniqueByResId(R.id.fragment_pin_activity, hyprFragment);
        }
    }

    /**
     * Get an instance of HyprHeadlessPinVerificationFragment. This can be overridden by a value defined in overrides.xml.
     *
     * @return Instance of Headless Pin Verification fragment, or null if the headless PIN UI is disabled or the class can't be instantiated.
     */
    @Nullable
    private HyprHeadlessPinVerificationFragment createHeadlessVerifyFragment() {
        // The test data model flag is read first. When it is off, a support-log entry is written
        // and null is returned, sending callers to the stored-PIN path.
        final boolean CONST_IS_HEADLESS_PIN_UI_ENABLED = HyprTestDataModel.getInstance().isHeadlessPinUIEnabled(this);

        if (!CONST_IS_HEADLESS_PIN_UI_ENABLED) {
            HyprSupportLog.addEntry(this, "getHeadlessPinVerificationFragment isHeadlessPinUIEnabled == false", logTag, 1024L, null);
            return null;
        }

        final String CONST_FRAGMENT_NAME = getString(R.string.hypr_pin_headless_verify_fragment_class_override);
        App.isShowDebug(this, -1L);

        HyprHeadlessPinVerificationFragment fragment = null;
        try {
            fragment = (HyprHeadlessPinVerificationFragment) Class.forName(CONST_FRAGMENT_NAME).newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            // The release log fires only when the configured name differs from
            // hypr_pin_headless_ui_override_default. Leaving the default in place therefore
            // selects the stored-PIN path without an error log.
            if (App.isShowRelease(this, 65553L) && !CONST_FRAGMENT_NAME.equals(getString(R.string.hypr_pin_headless_ui_override_default))) {
                Log.e(logTag, "Class name for Headless PIN UI override not found: " + CONST_FRAGMENT_NAME + " Double check to make sure the path and class name are correct.");
            }
        }
        return fragment;
    }

    /**
     * Get an instance of HyprHeadlessPinEnrollmentFragment. This can be overridden by a value defined in overrides.xml.
     *
     * @return Instance of Headless Pin Enrollment fragment, or null if the headless PIN UI is disabled or the class can't be instantiated.
     */
    @Nullable
    private HyprHeadlessPinEnrollmentFragment createHeadlessEnrollFragment() {
        // Same gate as the verification variant: a disabled flag logs a support entry and returns
        // null.
        final boolean CONST_IS_HEADLESS_PIN_UI_ENABLED = HyprTestDataModel.getInstance().isHeadlessPinUIEnabled(this);

        if (!CONST_IS_HEADLESS_PIN_UI_ENABLED) {
            HyprSupportLog.addEntry(this, "getHeadlessPinEnrollmentFragment isHeadlessPinUIEnabled == false", logTag, 1024L, null);
            return null;
        }

        final String CONST_FRAGMENT_NAME = getString(R.string.hypr_pin_headless_enroll_fragment_class_override);
        App.isShowDebug(this, -1L);

        HyprHeadlessPinEnrollmentFragment fragment = null;
        try {
            fragment = (HyprHeadlessPinEnrollmentFragment) Class.forName(CONST_FRAGMENT_NAME).newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            // As in createHeadlessVerifyFragment, only a non-default class name that cannot be
            // built is logged.
            if (App.isShowRelease(this, 65553L) && !CONST_FRAGMENT_NAME.equals(getString(R.string.hypr_pin_headless_ui_override_default))) {
                Log.e(logTag, "Class name for Headless PIN UI override not found: " + CONST_FRAGMENT_NAME + " Double check to make sure the path and class name are correct.");
            }
        }
        return fragment;
    }

    /**
     * Whether the current TLV carries transaction content text.
     *
     * @return true if the TLV has non-empty transaction content text
     */
    public boolean isTransaction() {
        // The TLV's transaction content is read on every call, and resolveNextScreen calls this
        // twice. A missing TLV counts as not a transaction.
        BaseTlv baseTlv = getDataModel().getHyprAuthUserData().getBaseTlv();
        if (baseTlv != null) {
            String msgText = baseTlv.getTransContentText(this);
            App.isShowDebug(this, -1L);

            return (!TextUtils.isEmpty(msgText));
        }
        return false;
    }

    @NonNull
    public Context asContext() {
        // Gives the data-model and PIN-store calls this activity as their Context.
        return this;
    }

    @Override
    public DataModel getDataModel() {
        // Returns the shared model field, which is null before restoreDb or restoreBundle sets it.
        return dataModel;
    }
}
