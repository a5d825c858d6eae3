package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedVersionControlRule;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Set of version rules persisted in shared prefs. The rule names are stored under one key, and
 * each rule is persisted independently under its own unique key.
 */
@Keep
public final class HyprVersionRules implements Serializable {
    private static final long serialVersionUID = 42L;

    /** List of rules, at most one per platform. */
    private List<HyprVersionRule> rules;

    /** The names of the rules that get saved. */
    private List<String> ruleNames;

    /** The name/id of this rules data, allowing for several of them to be managed. */
    private String rulesName;

    /** Empty value constructor used before value setting takes place. */
    public HyprVersionRules() {
        initLists();
    }

    /**
     * Deletes the rules and the rule names stored in shared prefs. The in-memory state is left
     * untouched.
     */
    private void deleteRules(@NonNull final Context context) {
        for (final HyprVersionRule rule : rules) {
            rule.delete(context);
        }
        HyprPrefs.deleteSettingsParam(context, getRuleNamesPrefsKey());
    }

    private void initLists() {
        ruleNames = new ArrayList<>();
        rules = new ArrayList<>();
    }

    /** Generates a new, unique rule name for the purpose of saving the rule to shared prefs. */
    private static String generateRuleName() {
        // 130 random bits in base 32 give at most 26 characters (5 bits each), so separate rules
        // will in practice not collide on a prefs key.
        String randomName = new BigInteger(130, new SecureRandom()).toString(32);
        return "HyprVersionRule" + randomName;
    }

    /** Called during initialization. Loads the rule names and then the rule stored for each name. */
    private void loadRules(@NonNull final Context context) {
        loadRuleNames(context);

        // Rules are rebuilt in the same order as ruleNames, so index i of both lists refers to the
        // same rule.
        rules = new ArrayList<>();
        for (final String ruleName : ruleNames) {
            rules.add(new HyprVersionRule(context, ruleName));
        }
    }

    /**
     * Loads the names of the individual rules of this rules data from shared prefs into the
     * internal ruleNames list.
     */
    private void loadRuleNames(@NonNull final Context context) {
        // A missing key falls back to a serialized empty list, so deserializing it gives an empty
        // list. The isEmpty check below handles a stored empty string.
        final String defaultRuleNames = ObjectSerializer.serialize(context, new ArrayList<String>());
        final String ruleNamesString = HyprPrefs.getSettingsParam(context, getRuleNamesPrefsKey(),
                defaultRuleNames);

        if (!TextUtils.isEmpty(ruleNamesString)) {
            // Unchecked cast. It assumes the stored value is the list of strings written by
            // saveRuleNames.
            ruleNames = (List<String>) ObjectSerializer.deserialize(context, ruleNamesString);
        } else {
            ruleNames = new ArrayList<>();
        }
    }

    /** Creates a HyprVersionRules based on the rules name (id). */
    public HyprVersionRules(@NonNull Context context,
                            @NonNull final String tRulesName) {
        initLists();

        rulesName = tRulesName;
        loadRules(context);
    }

    /** Saves any modified rule names. */
    private void saveRuleNames(@NonNull Context context) {
        HyprPrefs.setSettingsParam(context, getRuleNamesPrefsKey(),
                ObjectSerializer.serialize(context, (ArrayList) ruleNames));
    }

    /** Returns the shared-prefs key used for this version rules record. The key is unique for the
     * given rules name (id). */
    @NonNull
    private String getRuleNamesPrefsKey() {
        return getPrefsKeyPrefix() + "HyprVersionRuleDbIds";
    }

    /** Returns the prefix for settings keys of this version rule set. */
    @NonNull
    private String getPrefsKeyPrefix() {
        // The rulesName prefix keeps keys of different rule sets apart. With the no-arg
        // constructor rulesName is null, and concatenation yields a "null_..." prefix.
        return rulesName + "_HyprVersionRules_PrefsKey_";
    }

    /** Adds or updates the rule to correspond with the given rule. */
    public final void addUpdateRule(@NonNull final Context context,
                                    @NonNull final ServerOobVersionedVersionControlRule oobRule) {

        final HyprVersionRule.HyprVersionRulePlatform platform =
                HyprVersionRule.HyprVersionRulePlatform.getPlatformFromString(oobRule.getPlatform());
        // Rules whose platform string maps to NONE are ignored: nothing is created, updated or
        // saved.
        if (platform != HyprVersionRule.HyprVersionRulePlatform.NONE) {
            // This keeps at most one rule per platform. Updating an existing rule leaves ruleNames
            // unchanged, so the names are not re-saved.
            HyprVersionRule existingRule = getRule(platform);
            if (existingRule == null){
                final String ruleName = generateRuleName();
                final HyprVersionRule newRule = new HyprVersionRule(context, ruleName, oobRule);

                // Track this new rule, by name.
                ruleNames.add(ruleName);
                rules.add(newRule);
                // The names list must be re-saved, or loadRules would not find the new rule on the
                // next load.
                saveRuleNames(context);
            } else {
                existingRule.update(context, oobRule);
            }
        }
    }

    /**
     * Deletes the rules stored in shared prefs and resets the in-memory lists to empty ones.
     */
    public final void delete(final Context context) {
        // Must run before initLists, because deleteRules walks the loaded rules to remove their
        // entries. Resetting first would leave those entries in prefs.
        deleteRules(context);
        initLists();
    }

    /**
     * Returns the rule that is loaded, for the given platform, or null.
     */
    @Nullable
    public final HyprVersionRule getRule(@NonNull final HyprVersionRule.HyprVersionRulePlatform platform) {
        // Linear scan that returns the first rule for the platform.
        for (final HyprVersionRule rule : rules) {
            if (rule.getPlatform() == platform) {
                return rule;
            }
        }
        return null;
    }
}
