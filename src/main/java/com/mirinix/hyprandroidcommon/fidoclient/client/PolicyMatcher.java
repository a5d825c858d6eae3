/*
 * Chooses which discovered authenticators the FIDO client should try for a UAF operation, by
 * matching the Policy's accepted criteria sets and its disallowed criteria against the
 * authenticators held in the client data model. getNextAuthInfo fills the data model's AAID
 * list-to-verify on first use through populateMatchListToVerify. That step takes AAIDs named in
 * the message's additional data when present. Otherwise it builds one AaidMatchList per
 * satisfiable accepted set, filters them by registered AAIDs for authentication, and then either
 * opens the chooser activity or verifies one list. AAIDs reach the list-to-verify through
 * verifyAaid, which re-checks each against the policy and also records it as a current-operation
 * AAID. Failures surface as HyprExceptions whose resolve action is GET_KEY_REGS when registration
 * data is missing, or START_DISCOVERY when discovery data is missing.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AaidMatchList;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.MatchCriteria;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.Policy;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * Matches the accepted and disallowed criteria of a FIDO UAF Policy against the available authenticators.
 */
public final class PolicyMatcher {

    /**
     * Log tag built per instance from the class's simple name and used by every Log.e call in this
     * class.
     */
    private final String tag;

    public PolicyMatcher() {
        tag = "HYPR_CM_" + getClass().getSimpleName();
    }

    /**
     * Returns the next authenticator to verify, running the population step only when the
     * list-to-verify is empty, so that repeated calls walk the same list instead of rebuilding it.
     * A true result from population means the chooser activity was opened and the list may still
     * be empty, so a blank AuthenticatorInfo is returned as a placeholder. Otherwise the result
     * comes straight from the data model's getNextAuthInfoToVerify.
     */
    @Nullable
    public final AuthenticatorInfo getNextAuthInfo(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull final UafMessage uafMessage, @NonNull final Policy policy, @NonNull final Operation operation)
            throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {

        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

        // If List of AaidMatchList is empty
        boolean startDiscoveryException = false;
        // Because population is skipped while the list still holds entries, entries left over from
        // an earlier match are reused as they are, even if a different policy is passed in.
        if (hyprFidoClientInterface.getClientDataModel().getAaidMatchListToVerify().getAaidAuthInfos().size() == 0) {
            startDiscoveryException = populateMatchListToVerify(hyprFidoClientInterface, uafMessage, policy, operation);
        }

        if (startDiscoveryException) {
            return new AuthenticatorInfo();
        }

        return hyprFidoClientInterface.getClientDataModel().getNextAuthInfoToVerify(hyprFidoClientInterface.getBaseActivity());
    }

    /**
     * Picks the source of candidate AAIDs in priority order: a single additional-data AAID, then
     * an additional-data AAID list, then the policy itself. Only the policy path can return true,
     * which it does when it has opened the chooser activity; the two additional-data paths always
     * return false.
     */
    public final boolean populateMatchListToVerify(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull final UafMessage uafMessage, @NonNull final Policy policy, @NonNull final Operation operation)
            throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {

        boolean startDiscoveryException = false;

        // For authentication, key-ID matching and registered-AAID filtering both read the
        // registered key data, so this throws the GET_KEY_REGS exception until that check has been
        // done.
        if (operation == Operation.Auth && !hyprFidoClientInterface.getClientDataModel().isRegAaidKeyIdsCheckDone()) {
            throw keyRegsException();
        }

        // hasSingleAaid is tested first, so a message carrying both an aaid and an aaids list uses
        // only the single aaid.
        if (hasSingleAaid(uafMessage)) {
            String uri = uafMessage.getAdditionalData().getAaid();
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            // Only verify received AAID to filter later eligible tested Authenticators
            hyprFidoClientInterface.getClientDataModel().resetCurrentOpAaids(hyprFidoClientInterface.getBaseActivity());
            // The current-op list was reset just above, so this AAID is recorded as a current-op
            // AAID only when verifyAaid accepts it against the policy; a rejected AAID leaves that
            // list empty.
            if (verifyAaid(hyprFidoClientInterface, policy, uri)) {
                hyprFidoClientInterface.getClientDataModel().addCurrentOpAaid(hyprFidoClientInterface.getBaseActivity(), uri);
            }
        } else if (hasAaidList(uafMessage)) {
            List<String> aaids = uafMessage.getAdditionalData().getAaids();
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            List<String> currentAaids = new ArrayList<>();
            // Each received AAID is collected into currentAaids whatever verifyAaid returns; only
            // the AAIDs that pass the policy also go into the list-to-verify.
            for (String uri : aaids) {
                // Only verify received AAID to filter later eligible tested Authenticators
                verifyAaid(hyprFidoClientInterface, policy, uri);
                currentAaids.add(uri);
            }
            // Replaces the current-op AAIDs with the full received list in one call.
            hyprFidoClientInterface.getClientDataModel().setCurrentOpAaids(hyprFidoClientInterface.getBaseActivity(), currentAaids);

        } else {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            // Next AaidMatchLists not via AdditionalData aaid/aaids
            hyprFidoClientInterface.getClientDataModel().resetCurrentOpAaids(hyprFidoClientInterface.getBaseActivity());

            // The only path that can produce a true return, since only populateAuthenticators
            // opens the chooser.
            startDiscoveryException = populateAuthenticators(hyprFidoClientInterface, policy, operation);
        }

        return startDiscoveryException;
    }

    /**
     * Builds match lists from the policy's accepted sets, then branches on whether the chooser is
     * used and on the operation. With the chooser and Auth: keep lists made only of registered
     * AAIDs; more than one opens the chooser, one is verified, none throws. With the chooser and
     * Reg: during pre-license cleanup every AAID is verified, otherwise more than one list opens
     * the chooser and a single list is verified. Without the chooser, Auth selects a filtered list
     * through the shared AaidIndex, and other operations verify the first list.
     */
    private boolean populateAuthenticators(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull Policy policy, @NonNull final Operation operation) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {

        boolean startDiscoveryException = false;
        // Populate aaidMatchListToVerify from the Policy, filtered by the registered AAIDs where required
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
        // When discovery is not valid, nothing can be matched, so the discovery-failed exception
        // is thrown and its START_DISCOVERY action asks for discovery to run again.
        if (hyprFidoClientInterface.getClientDataModel().isDiscoveryValid(hyprFidoClientInterface.getBaseActivity())) {
            final List<AaidMatchList> aaidMatchLists = buildAaidMatchLists(hyprFidoClientInterface, policy);

            AaidIndex aaidIndex;
            // An empty result means no accepted set could be satisfied by the discovered
            // authenticators; this case also ends in the discovery-failed exception.
            if (aaidMatchLists.size() > 0) {

                if (isAaidChooserUsed(hyprFidoClientInterface.getBaseActivity(), operation)) {
                    final List<AaidMatchList> filteredAaidMatchLists = filterRegisteredAaids(hyprFidoClientInterface, aaidMatchLists);
                    if (operation == Operation.Auth) {
                        // Example: two accepted sets are both met by registered authenticators.
                        // Both lists are stored as available, the chooser opens, and the true
                        // return makes getNextAuthInfo hand back a blank AuthenticatorInfo instead
                        // of reading the list-to-verify.
                        if (filteredAaidMatchLists.size() > 1) {
                            hyprFidoClientInterface.getClientDataModel().setAaidMatchListsAllAvailable(filteredAaidMatchLists);
                            hyprFidoClientInterface.openChooseAaidActivity();
                            startDiscoveryException = true;
                        } else if (filteredAaidMatchLists.size() == 1) {
                            final List<AuthenticatorInfo> authenticatorInfos = filteredAaidMatchLists.get(0).getAaidAuthInfos();
                            for (AuthenticatorInfo ai : authenticatorInfos) {
                                verifyAaid(hyprFidoClientInterface, policy, ai.getAaid());
                            }
                        } else {
                            // No accepted set consists only of registered AAIDs, so authentication
                            // stops with a not-registered display message and the CONTACT_SUPPORT
                            // resolve action.
                            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 5, "populatePolicyBased no registered authenticator match from Policy.", 114030, hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_not_registered), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        }
                    } else { // Registration
                        // During pre-license de-registration cleanup the chooser is bypassed and
                        // every AAID of every match list is offered to verifyAaid, so the
                        // list-to-verify can hold authenticators drawn from several accepted sets.
                        if (hyprFidoClientInterface.getClientDataModel().getHyprPersona().getExtraData().isPreLicenseDeregAaidsCleanupRequired()) {
                            startDiscoveryException = false;
                            for (AaidMatchList aaidMatchList : aaidMatchLists) {
                                for (String aaid : aaidMatchList.getAaids()) {
                                    verifyAaid(hyprFidoClientInterface, policy, aaid);
                                }
                            }
                        } else {
                            if (aaidMatchLists.size() > 1) {
                                hyprFidoClientInterface.getClientDataModel().setAaidMatchListsAllAvailable(aaidMatchLists);
                                hyprFidoClientInterface.openChooseAaidActivity();
                                startDiscoveryException = true;
                            } else {
                                // The size is above zero and not above one here, so this is the
                                // only match list.
                                for (AuthenticatorInfo ai : aaidMatchLists.get(0).getAaidAuthInfos()) {
                                    verifyAaid(hyprFidoClientInterface, policy, ai.getAaid());
                                }
                            }
                        }
                    }
                } else {
                    if (operation == Operation.Auth) {
                        final List<AaidMatchList> filteredAaidMatchLists = filterRegisteredAaids(hyprFidoClientInterface, aaidMatchLists);
                        // prepareAaidIndex is run before the empty check and updates the shared
                        // index from the filtered count. With fallback authentication the index
                        // can move across lists on later populations; without it the first list is
                        // always used.
                        aaidIndex = prepareAaidIndex(hyprFidoClientInterface, filteredAaidMatchLists);
                        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                        if (filteredAaidMatchLists.size() > 0) {
                            // getNextIndex picks which filtered list is verified on this
                            // population.
                            final List<AuthenticatorInfo> authenticatorInfos = filteredAaidMatchLists.get(aaidIndex.getNextIndex()).getAaidAuthInfos();
                            for (AuthenticatorInfo ai : authenticatorInfos) {
                                verifyAaid(hyprFidoClientInterface, policy, ai.getAaid());
                            }
                        } else {
                            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 5, "populatePolicyBased no registered authenticator match from Policy.", 114030, hyprFidoClientInterface.getBaseActivity().getString(R.string.hypr_error_display_not_registered), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        }

                    } else { // other operations use the first match list
                        // For operations other than Auth no registered-AAID filter is applied, and
                        // only the first satisfiable accepted set is verified.
                        final List<AuthenticatorInfo> authenticatorInfos = aaidMatchLists.get(0).getAaidAuthInfos();
                        for (AuthenticatorInfo ai : authenticatorInfos) {
                            verifyAaid(hyprFidoClientInterface, policy, ai.getAaid());
                        }
                    }
                }
            } else { // discovery failed for building policy?, restart discovery
                // Logged only when debug output is on; the exception below is thrown either way.
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    Log.e(tag, "populatePolicyBased authInfosFromPolicy.size() 0");
                }
                throw discoveryFailedException(hyprFidoClientInterface.getBaseActivity());
            }

        } else { // discovery failed before calling this, restart discovery
            // Logged only when debug output is on; the exception below is thrown either way.
            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                Log.e(tag, "populatePolicyBased getAaidAsmIntentInfos.size() 0");
            }
            throw discoveryFailedException(hyprFidoClientInterface.getBaseActivity());
        }

        return startDiscoveryException;
    }

    /**
     * Treats each accepted entry as an AND of its criteria. One authenticator is found per
     * criteria, and the entry becomes an AaidMatchList only if every valid criteria found one.
     * Example: accepted [[A],[B,C]] where C matches nothing gives a single list, built from [A].
     * Criteria whose isValid is false are skipped instead of failing the set. A null accepted list
     * gives an empty result, which populateAuthenticators turns into the discovery-failed
     * exception.
     */
    @NonNull
    private List<AaidMatchList> buildAaidMatchLists(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull Policy policy) throws HyprException {
        if (policy.getAccepted() == null) {
            return new ArrayList<>();
        }

        final List<AuthenticatorInfo> availAuthenticatorInfos = hyprFidoClientInterface.getClientDataModel().getAvailAuthenticatorInfos();
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

        final List<AaidMatchList> aaidMatchLists = new ArrayList<>();
        for (List<MatchCriteria> accepted : policy.getAccepted()) {
            AaidMatchList aaidMatchList = new AaidMatchList();
            // Criteria are checked in the policy's order, and the first one with no match abandons
            // the whole set.
            for (MatchCriteria matchCriteria : accepted) {
                if (matchCriteria.isValid()) {
                    final AuthenticatorInfo authenticatorInfo = findMatchingInfo(hyprFidoClientInterface, matchCriteria, availAuthenticatorInfos, policy);
                    if (authenticatorInfo != null) {
                        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                        // An authenticator with an empty AAID, or one already added by an earlier
                        // criteria of the same set, is not added again; two criteria matched by
                        // the same authenticator therefore leave one entry.
                        if (!TextUtils.isEmpty(authenticatorInfo.getAaid()) && !aaidMatchList.containsAaid(authenticatorInfo.getAaid())) {
                            aaidMatchList.getAaidAuthInfos().add(authenticatorInfo);
                        } else {
                            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                        }
                    } else {
                        // A fresh empty list replaces any partial matches so the size check below
                        // drops this set.
                        aaidMatchList = new AaidMatchList(); // clear since no match
                        break;
                    }
                }
            }
            // Sets in which every criteria was skipped as invalid also end up empty and are
            // dropped here.
            if (aaidMatchList.getAaidAuthInfos() != null && aaidMatchList.getAaidAuthInfos().size() > 0) {
                aaidMatchLists.add(aaidMatchList);
            }
        }
        return aaidMatchLists;
    }

    /**
     * Picks the search by precedence: AAID plus key IDs, then AAID alone, then key IDs alone, then
     * vendor IDs, and otherwise the first authenticator that passes the full criteria. The two
     * key-based searches return on AAID and key-ID agreement without calling isValidMatch, so
     * their other fields and the disallowed list are checked only later, when verifyAaid re-tests
     * against the policy.
     */
    @Nullable
    private AuthenticatorInfo findMatchingInfo(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull MatchCriteria rules, @NonNull List<AuthenticatorInfo> authenticatorInfos, @NonNull Policy policy) throws HyprException {
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

        // If AAIDs and KeyIDs are specified, then require a match on both
        if (rules.getAaid() != null && rules.getAaid().size() > 0 && rules.getKeyIds() != null && rules.getKeyIds().size() > 0) {
            return findAaidKeyMatch(hyprFidoClientInterface, rules, authenticatorInfos);
        } else if (rules.getAaid() != null && rules.getAaid().size() > 0) { // specific AAID given, require matching AAID
            return findAaidMatch(hyprFidoClientInterface, rules, authenticatorInfos, policy);

        } else if (rules.getKeyIds() != null && rules.getKeyIds().size() > 0) { // specific keyIDs given, require matching keyID
            return findKeyIdMatch(hyprFidoClientInterface, rules, authenticatorInfos);

        } else if (rules.getVendorId() != null && rules.getVendorId().size() > 0) { // specific VendorId given, require matching VendorId
            return findVendorMatch(hyprFidoClientInterface, rules, authenticatorInfos, policy);
        }

        // AAID, KeyIDs or VendorId not specified, take first one
        return findFirstMatch(hyprFidoClientInterface, rules, authenticatorInfos, policy);
    }

    /**
     * The vendor ID is the first four characters of the AAID. Vendor IDs are tried in the rule's
     * order, so an authenticator for the first listed vendor that passes isValidMatch wins over
     * earlier authenticators of other vendors.
     */
    @Nullable
    private AuthenticatorInfo findVendorMatch(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull MatchCriteria rules, @NonNull List<AuthenticatorInfo> authenticatorInfos, @NonNull Policy policy) throws HyprException {
        for (String id : rules.getVendorId()) {
            for (AuthenticatorInfo info : authenticatorInfos) {
                if (rules.isValidAaid(info.getAaid()) && info.getAaid().substring(0, 4).equals(id) && isValidMatch(hyprFidoClientInterface, rules, info, policy)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Defaults to shown. Only the resource value "false", in any letter case, turns it off; any
     * exception while reading the resource, such as a missing resource, is swallowed and keeps the
     * default.
     */
    private static boolean isAaidChooserShown(@NonNull Activity activity) {
        boolean isAaidChooserShown = true;
        try {
            final String override = activity.getString(R.string.hypr_fido_client_choose_aaid_authenticate_shown_override);
            if (!TextUtils.isEmpty(override) && override.toLowerCase().equals("false")) {
                isAaidChooserShown = false;
            }
        } catch (Exception ignored) {
        }

        App.isShowDebug(activity, -1L);

        return isAaidChooserShown;
    }

    /**
     * Defaults to disabled. Only the resource value "true", in any letter case, enables it; any
     * exception while reading the resource is swallowed and keeps the default.
     */
    private static boolean isAaidChooserEnabled(@NonNull Activity activity) {
        boolean isAaidChooserEnabled = false;
        try {
            final String override = activity.getString(R.string.hypr_fido_client_choose_aaid_enabled_override);
            if (!TextUtils.isEmpty(override) && override.toLowerCase().equals("true")) {
                isAaidChooserEnabled = true;
            }
        } catch (Exception ignored) {
        }

        App.isShowDebug(activity, -1L);

        return isAaidChooserEnabled;
    }

    // Authentication additionally requires the chooser to be shown
    private boolean isAaidChooserUsed(@NonNull Activity activity, @NonNull Operation operation) {
        // Example: enabled "true" and shown "false" gives the chooser for Reg but not for Auth,
        // which then takes the AaidIndex path. Operations other than Reg and Auth never use the
        // chooser.
        switch (operation) {
            case Reg:
                return isAaidChooserEnabled(activity);
            case Auth:
                return isAaidChooserEnabled(activity) && isAaidChooserShown(activity);
            default:
                return false;
        }
    }

    /**
     * Updates the AaidIndex owned by the client data model, so its position persists across
     * populations. With fallback authentication the size becomes the filtered list count and the
     * position is reset to -1 only once no next index remains, so the lists are cycled and then
     * restarted. Otherwise the size is capped at 1 and the position is reset on every call.
     * Example: three filtered lists without fallback gives size 1, and with none the size is 0.
     */
    @NonNull
    private static AaidIndex prepareAaidIndex(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull List<AaidMatchList> filteredAaidMatchLists) throws HyprException {

        final HyprBaseActivity activity = hyprFidoClientInterface.getBaseActivity();
        // The fallback flag comes from the current app profile's mobile fallback authentication
        // feature.
        boolean isFallback = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().isFeatureEnabledMobileFallbackAuth(activity);

        final int size = filteredAaidMatchLists.size();

        App.isShowDebug(activity, -1L);

        AaidIndex aaidIndex = hyprFidoClientInterface.getClientDataModel().getAaidIndex();

        if (isFallback) {

            aaidIndex.setSize(size);
            if (! aaidIndex.hasNext()) {
                aaidIndex.setCurrent(-1);
            }

        } else { // standard, do not allow cycle

            aaidIndex.setSize(Math.min(1, size));
            aaidIndex.setCurrent(-1);
        }

        return aaidIndex;
    }

    /**
     * Rule AAIDs are tried in order; for each, the first authenticator with exactly that AAID that
     * also passes isValidMatch is returned. Null means no listed AAID produced a valid
     * authenticator.
     */
    @Nullable
    private AuthenticatorInfo findAaidMatch(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull MatchCriteria rules, @NonNull List<AuthenticatorInfo> authenticatorInfos, @NonNull Policy policy) throws HyprException {
        for (String aaid : rules.getAaid()) {
            for (AuthenticatorInfo info : authenticatorInfos) {
                if (info.getAaid().equals(aaid)) {
                    if (isValidMatch(hyprFidoClientInterface, rules, info, policy)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * With registered key data present, returns the first authenticator that has any rule key ID
     * registered under its AAID, trying key IDs in rule order. With no registrations, it throws
     * for fetching key registrations if the check has not run yet, and returns null if the check
     * already ran and found nothing.
     */
    @Nullable
    private static AuthenticatorInfo findKeyIdMatch(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull MatchCriteria rules, @NonNull List<AuthenticatorInfo> authenticatorInfos) throws HyprException {
        if (hyprFidoClientInterface.getClientDataModel().getRegAaidKeyIds().size() > 0) {
            for (String keyId : rules.getKeyIds()) {
                for (AuthenticatorInfo info : authenticatorInfos) {
                    if (hyprFidoClientInterface.getClientDataModel().isRegKeyIdExist(hyprFidoClientInterface.getBaseActivity(), info.getAaid(), keyId)) {
                        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                        return info;
                    }
                }
            }
        } else if (!hyprFidoClientInterface.getClientDataModel().isRegAaidKeyIdsCheckDone()) {
            throw keyRegsException();
        }
        return null;
    }

    /**
     * Builds the FIDO client status 1116 with the GET_KEY_REGS resolve action; the throwers in
     * this class raise it whenever registered key data is needed before the registration check has
     * run.
     */
    private static HyprException keyRegsException() {
        final HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 1116, "Get AsmV1_0_Reg Keys");
        hyprStatusResult.setResolveAction(HyprStatusResult.ResolveAction.GET_KEY_REGS);
        return new HyprException(hyprStatusResult);
    }

    /**
     * Requires both conditions: the authenticator's AAID is listed in the rule, and one of the
     * rule's key IDs is registered under that AAID. The loop order is AAID, then key ID, then
     * authenticator, so the rule's AAID order decides the result. Missing registrations are
     * handled as in findKeyIdMatch.
     */
    @Nullable
    private static AuthenticatorInfo findAaidKeyMatch(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull MatchCriteria rules, @NonNull List<AuthenticatorInfo> authenticatorInfos) throws HyprException {
        if (hyprFidoClientInterface.getClientDataModel().getRegAaidKeyIds().size() > 0) {
            for (String aaid : rules.getAaid()) {
                for (String keyId : rules.getKeyIds()) {
                    for (AuthenticatorInfo info : authenticatorInfos) {
                        if (info.getAaid().equals(aaid)) {
                            if (hyprFidoClientInterface.getClientDataModel().isRegKeyIdExist(hyprFidoClientInterface.getBaseActivity(), aaid, keyId)) {
                                App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                                return info;
                            }
                        }
                    }
                }
            }
        } else if (!hyprFidoClientInterface.getClientDataModel().isRegAaidKeyIdsCheckDone()) {
            throw keyRegsException();
        }
        return null;
    }

    /**
     * Gates entry to the list-to-verify. An AAID without ASM intent info is logged and rejected
     * with false. Intent info lacking authenticator info wipes every stored intent info and throws
     * the discovery-failed exception. An authenticator that fails the policy returns false. One
     * that passes is added to both the list-to-verify and the current-op AAIDs, and true is
     * returned.
     */
    private boolean verifyAaid(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, final @NonNull Policy policy, @NonNull String aaid) throws HyprException {
        App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

        AsmIntentInfo asmIntentInfo = hyprFidoClientInterface.getClientDataModel().getAsmIntentInfo(aaid);
        if (asmIntentInfo != null) {
            final AuthenticatorInfo authenticatorInfo = asmIntentInfo.getAuthenticatorInfo();

            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

            if (authenticatorInfo == null) {
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    Log.e(tag, "aAITAMLTV authInfo null for asmIntentInfo:" + asmIntentInfo.toString());
                }
                // If at least one is missing the authenticator info, then clear it all
                hyprFidoClientInterface.getClientDataModel().resetAsmIntentInfos(hyprFidoClientInterface.getBaseActivity());
                throw discoveryFailedException(hyprFidoClientInterface.getBaseActivity());
            }
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            // Re-checks against the whole policy because AAIDs from additional data, or from
            // key-ID matches, have not been through the full criteria and disallowed checks.
            if (!isValidForPolicy(hyprFidoClientInterface, authenticatorInfo, policy)) {
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    Log.e(tag, "addAuthInfoToAaidMatchListToVerify isValidSingleMatchPolicy failed");
                }
                return false;
            }
            hyprFidoClientInterface.getClientDataModel().addAaidToAaidMatchListToVerify(hyprFidoClientInterface.getBaseActivity(), aaid);
            hyprFidoClientInterface.getClientDataModel().addCurrentOpAaid(hyprFidoClientInterface.getBaseActivity(), aaid);
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            return true;
        } else {
            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                Log.e(tag, "aAITAMLTV aaid: " + aaid + " not in list: " + hyprFidoClientInterface.getClientDataModel().getAvailAaids().toString());
            }
            return false;
        }
    }

    /**
     * True only for a non-empty single aaid string; an aaids list on its own does not count.
     */
    private static boolean hasSingleAaid(@NonNull final UafMessage uafMessage) {
        return hasAaidInfo(uafMessage)
                &&
                uafMessage.getAdditionalData() != null // implicit by hasAaidInfo() but IDE warns about null
                &&
                !TextUtils.isEmpty(uafMessage.getAdditionalData().getAaid());
    }

    /**
     * A null or empty aaids list is false, which sends population to the policy path.
     */
    private static boolean hasAaidList(@NonNull final UafMessage uafMessage) {
        return uafMessage.getAdditionalData() != null
                &&
                uafMessage.getAdditionalData().getAaids() != null
                &&
                uafMessage.getAdditionalData().getAaids().size() > 0;
    }

    /**
     * True when either the single aaid or a non-empty aaids list is present; hasSingleAaid narrows
     * this to the single aaid.
     */
    private static boolean hasAaidInfo(@NonNull UafMessage uafMessage) {
        return uafMessage.getAdditionalData() != null
                &&
                ( !TextUtils.isEmpty(uafMessage.getAdditionalData().getAaid())
                  ||
                  ( uafMessage.getAdditionalData().getAaids() != null
                    &&
                    uafMessage.getAdditionalData().getAaids().size() > 0) );
    }

    /**
     * Keeps a match list only if every AAID in it appears among the registered AAIDs, preserving
     * input order. Lists with no AAIDs are dropped. Example: with registered {A, B}, the lists
     * [A,B], [A,C] and [] filter down to [A,B]. With no registrations at all, every non-empty list
     * is dropped.
     */
    private static List<AaidMatchList> filterRegisteredAaids(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull List<AaidMatchList> aaidMatchLists) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        List<AaidMatchList> filteredAaidMatchLists = new ArrayList<>();
        List<String> regAAIDs = new ArrayList<>();
        for (DeregAaidKey deregAaidKey : hyprFidoClientInterface.getClientDataModel().getRegAaidKeyIds()) {
            regAAIDs.add(deregAaidKey.getAaid());
        }
        boolean match;
        for (AaidMatchList aaidMatchList : aaidMatchLists) {
            if (aaidMatchList.getAaids().size() != 0) {
                match = true;

                for (String aaid : aaidMatchList.getAaids()) {
                    if (!regAAIDs.contains(aaid)) {
                        match = false;
                        break;
                    }
                }

                if (match) {
                    filteredAaidMatchLists.add(aaidMatchList);
                }
            }
        }
        return filteredAaidMatchLists;
    }

    /**
     * Unlike buildAaidMatchLists, a single criteria from any accepted set is enough here, so the
     * sets are not treated as AND groups. A null accepted list rejects every authenticator.
     * isAllowed is checked with each matching criteria, but its result depends only on the
     * authenticator and the policy.
     */
    private boolean isValidForPolicy(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull AuthenticatorInfo info, @NonNull Policy policy) throws HyprException {
        if (policy.getAccepted() == null) {
            return false;
        }

        for (List<MatchCriteria> accepted : policy.getAccepted()) {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            for (MatchCriteria matchCriteria : accepted) {
                App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);

                if (matchesCriteria(hyprFidoClientInterface, info, matchCriteria) && isAllowed(hyprFidoClientInterface, info, policy)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds the FIDO client status 1117 with a localized discovery-failed display message and the
     * START_DISCOVERY resolve action.
     */
    private static HyprException discoveryFailedException(@NonNull final Context context) {
        final HyprException hyprException = new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 1117, "getStartDiscoveryException - Discovery Failed", 114012, context.getString(R.string.hypr_error_display_discovery_failed), HyprStatusResult.ResolveAction.START_DISCOVERY));
        return hyprException;
    }

    /**
     * Disallowed is a flat list of criteria; the authenticator is rejected as soon as any single
     * entry declines it. A null disallowed list allows everything.
     */
    private boolean isAllowed(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull AuthenticatorInfo info, final @NonNull Policy policy) throws HyprException {
        if (policy.getDisallowed() != null) {
            for (MatchCriteria matchCriteria : policy.getDisallowed()) {
                if (!isNotDeclined(hyprFidoClientInterface, info, matchCriteria)) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isValidMatch(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull MatchCriteria matchCriteria, @NonNull AuthenticatorInfo info, @NonNull Policy policy) throws HyprException {
        // A candidate must satisfy the criteria it was found by and must not be declined by any
        // disallowed entry.
        return matchesCriteria(hyprFidoClientInterface, info, matchCriteria) && isAllowed(hyprFidoClientInterface, info, policy);
    }

    /**
     * Every field the criteria sets must hold, so the fields are combined with AND; null, empty
     * lists and negative numbers mean the field is not set. A NullPointerException raised inside
     * is logged when release logging allows it and counts as no match. The key-registration
     * HyprException is not caught and reaches the caller.
     */
    private boolean matchesCriteria(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull AuthenticatorInfo info, @NonNull MatchCriteria matchCriteria) throws HyprException {
        try {
            // keyIds are not checked during the pre-license de-registration cleanup
            if (!hyprFidoClientInterface.getClientDataModel().getHyprPersona().getExtraData().isPreLicenseDeregAaidsCleanupRequired()
                    && matchCriteria.getKeyIds() != null && matchCriteria.getKeyIds().size() > 0) {
                // Each listed key ID must be registered under this authenticator's AAID. If
                // nothing is registered and the check has already run, the key-ID field is passed
                // over and matching continues with the other fields.
                if (hyprFidoClientInterface.getClientDataModel().getRegAaidKeyIds().size() > 0) {

                    for (String keyId : matchCriteria.getKeyIds()) {
                        if (!hyprFidoClientInterface.getClientDataModel().isRegKeyIdExist(hyprFidoClientInterface.getBaseActivity(), info.getAaid(), keyId)) {
                            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                                Log.e(tag, "isValidAcceptedMatchCriteria failed keyId check on aaid: " + info.getAaid() + " with keyId: " + keyId);
                            }
                            return false;
                        }
                    }
                } else if (!hyprFidoClientInterface.getClientDataModel().isRegAaidKeyIdsCheckDone()) {
                    throw keyRegsException();
                }
            } else {
                App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            }
            if (matchCriteria.getAaid() != null && matchCriteria.getAaid().size() > 0) {
                if (!matchCriteria.getAaid().contains(info.getAaid())) {
                    return false;
                }
            }
            if (matchCriteria.getVendorId() != null && matchCriteria.getVendorId().size() > 0) {
                // Vendor ID is the first four characters of the AAID, as in findVendorMatch.
                String vendorId = info.getAaid().substring(0, 4);
                if (!matchCriteria.getVendorId().contains(vendorId)) {
                    return false;
                }
            }
            if (matchCriteria.getUserVerification() != null && matchCriteria.getUserVerification() > -1) {
                // Equal flags always match. Unequal flags still match when neither side has bit
                // 0x400 set and they share at least one bit. Example: info 0x02 against criteria
                // 0x06 shares 0x02 and matches; info 0x402 against 0x02 fails because the info has
                // bit 0x400. A criteria value of 0 counts as set and fails any nonzero info.
                if (info.getUserVerification() != matchCriteria.getUserVerification()) {
                    // for the generic user verification case
                    if ((info.getUserVerification() & 0x400L) != 0 || (0x400L & matchCriteria.getUserVerification()) != 0 || (info.getUserVerification() & matchCriteria.getUserVerification()) == 0) {
                        return false;
                    }
                }
            }
            // Key protection, matcher protection, attachment hint and tcDisplay need exact
            // equality, without the bit sharing allowed for user verification.
            if (matchCriteria.getKeyProtection() != null && matchCriteria.getKeyProtection() >= 0) {
                if (info.getKeyProtection() != matchCriteria.getKeyProtection()) {
                    return false;
                }
            }
            if (matchCriteria.getMatcherProtection() != null && matchCriteria.getMatcherProtection() >= 0) {
                if (info.getMatcherProtection() != matchCriteria.getMatcherProtection()) {
                    return false;
                }
            }
            if (matchCriteria.getAttachmentHint() != null && matchCriteria.getAttachmentHint() > -1) {
                if (info.getAttachmentHint() != matchCriteria.getAttachmentHint()) {
                    return false;
                }
            }
            // The authenticator's single algorithm must appear in the criteria's list.
            if (matchCriteria.getAuthenticationAlgorithms() != null && matchCriteria.getAuthenticationAlgorithms().size() > 0) {
                if (!matchCriteria.getAuthenticationAlgorithms().contains(info.getAuthenticationAlgorithm())) {
                    return false;
                }
            }
            // The authenticator's single assertion scheme must appear in the criteria's list.
            if (matchCriteria.getAssertionSchemes() != null && matchCriteria.getAssertionSchemes().size() > 0) {
                if (!matchCriteria.getAssertionSchemes().contains(info.getAssertionScheme())) {
                    return false;
                }
            }
            // At least one of the authenticator's attestation types must appear in the criteria;
            // an authenticator reporting null attestation types fails.
            if (matchCriteria.getAttestationTypes() != null && matchCriteria.getAttestationTypes().size() > 0) {
                boolean match = false;
                if (info.getAttestationTypes() != null) {
                    for (Short attestationType : info.getAttestationTypes()) {
                        if (matchCriteria.getAttestationTypes().contains(attestationType)) {
                            match = true;
                            break;
                        }
                    }
                }

                if (!match) {
                    return false;
                }
            }
            if (matchCriteria.getTcDisplay() != null && matchCriteria.getTcDisplay() >= 0) {
                short tcDisplay = info.getTcDisplay();
                if (matchCriteria.getTcDisplay() != tcDisplay) {
                    return false;
                }
            }
        } catch (NullPointerException e) {
            final String msg = "iVAMC exception: " + e.toString();
            if (App.isShowRelease(hyprFidoClientInterface.getBaseActivity(), 65665L)) {
                Log.e(tag, msg, e);
            }
            return false;
        }
        return true;
    }

    /**
     * Mirrors matchesCriteria with the opposite logic: the authenticator is declined, and false
     * returned, as soon as any one set field matches, so the fields are combined with OR. Example:
     * a disallowed entry with aaid [X] and keyProtection 2 declines an authenticator with AAID Y
     * whose keyProtection is 2. A NullPointerException also returns false, which isAllowed treats
     * as declined.
     */
    private boolean isNotDeclined(@NonNull final HyprFidoClientInterface hyprFidoClientInterface, @NonNull AuthenticatorInfo info, @NonNull MatchCriteria matchCriteria) throws HyprException {
        try {
            if (!hyprFidoClientInterface.getClientDataModel().getHyprPersona().getExtraData().isPreLicenseDeregAaidsCleanupRequired()
                    && matchCriteria.getKeyIds() != null && matchCriteria.getKeyIds().size() > 0) {
                // Any one listed key ID registered under this authenticator's AAID declines it.
                // With no registrations after the check has run, the key-ID field declines
                // nothing.
                if (hyprFidoClientInterface.getClientDataModel().getRegAaidKeyIds().size() > 0) {

                    for (String keyId : matchCriteria.getKeyIds()) {
                        if (hyprFidoClientInterface.getClientDataModel().isRegKeyIdExist(hyprFidoClientInterface.getBaseActivity(), info.getAaid(), keyId)) {
                            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                                Log.e(tag, "isValidDeclinedMatchCriteria failed keyId check on aaid: " + info.getAaid() + " with keyId: " + keyId);
                            }
                            return false;
                        }
                    }
                } else if (!hyprFidoClientInterface.getClientDataModel().isRegAaidKeyIdsCheckDone()) {
                    throw keyRegsException();
                }
            } else {
                App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            }

            if (matchCriteria.getAaid() != null && matchCriteria.getAaid().size() > 0) {
                if (matchCriteria.getAaid().contains(info.getAaid())) {
                    return false;
                }
            }
            if (matchCriteria.getVendorId() != null && matchCriteria.getVendorId().size() > 0) {
                String vendorId = info.getAaid().substring(0, 4);
                if (matchCriteria.getVendorId().contains(vendorId)) {
                    return false;
                }
            }
            // Declines on the same relation that matchesCriteria accepts: exact equality, or
            // shared bits when neither side has bit 0x400. Example: info 0x02 against disallowed
            // 0x06 is declined.
            if (matchCriteria.getUserVerification() != null && matchCriteria.getUserVerification() > -1) {
                if (info.getUserVerification() == matchCriteria.getUserVerification()) { // exact match flags
                    return false;
                }
                // for the generic user verification case
                if ((info.getUserVerification() & 0x400L) == 0 &&
                        (0x400L & matchCriteria.getUserVerification()) == 0 &&
                        (info.getUserVerification() & matchCriteria.getUserVerification()) != 0) { // and matches rules
                    return false;
                }
            }
            if (matchCriteria.getKeyProtection() != null && matchCriteria.getKeyProtection() >= 0) {
                if (info.getKeyProtection() == matchCriteria.getKeyProtection()) {
                    return false;
                }
            }
            if (matchCriteria.getMatcherProtection() != null && matchCriteria.getMatcherProtection() >= 0) {
                if (info.getMatcherProtection() == matchCriteria.getMatcherProtection()) {
                    return false;
                }
            }
            if (matchCriteria.getAttachmentHint() != null && matchCriteria.getAttachmentHint() > -1) {
                if (info.getAttachmentHint() == matchCriteria.getAttachmentHint()) {
                    return false;
                }
            }
            if (matchCriteria.getAuthenticationAlgorithms() != null && matchCriteria.getAuthenticationAlgorithms().size() > 0) {
                if (matchCriteria.getAuthenticationAlgorithms().contains(info.getAuthenticationAlgorithm())) {
                    return false;
                }
            }
            if (matchCriteria.getAssertionSchemes() != null && matchCriteria.getAssertionSchemes().size() > 0) {
                if (matchCriteria.getAssertionSchemes().contains(info.getAssertionScheme())) {
                    return false;
                }
            }
            // Any shared attestation type declines; null attestation types on the authenticator
            // decline nothing on this field.
            if (matchCriteria.getAttestationTypes() != null && matchCriteria.getAttestationTypes().size() > 0) {
                if (info.getAttestationTypes() != null) {
                    for (Short attestationType : info.getAttestationTypes()) {
                        if (matchCriteria.getAttestationTypes().contains(attestationType)) {
                            return false;
                        }
                    }
                }
            }
            if (matchCriteria.getTcDisplay() != null && matchCriteria.getTcDisplay() >= 0) {
                if (info.getTcDisplay() == matchCriteria.getTcDisplay()) {
                    return false;
                }
            }
        } catch (NullPointerException e) {
            final String msg = "iVDMC exception: " + e.toString();
            if (App.isShowRelease(hyprFidoClientInterface.getBaseActivity(), 65665L)) {
                Log.e(tag, msg, e);
            }
            return false;
        }
        return true;
    }

    /**
     * Used when the criteria names no AAID, key ID or vendor ID; the order of the available
     * authenticator list decides which one passing authenticator is returned.
     */
    @Nullable
    private AuthenticatorInfo findFirstMatch(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull MatchCriteria rules, @NonNull List<AuthenticatorInfo> authenticatorInfos, @NonNull Policy policy) throws HyprException {
        for (AuthenticatorInfo info : authenticatorInfos) {
            if (isValidMatch(hyprFidoClientInterface, rules, info, policy)) {
                return info;
            }
        }
        return null;
    }
}
