/*
 * Models the consent screens as stateless variants of one interface, each giving string-resource
 * ids for its texts. Callers pick a variant through its INSTANCE and read the ids from the static
 * fields or from the instance getters, which return the same static values. Equality depends only
 * on type, so any two objects of one variant are equal and hash alike. The withdrawal variant adds
 * an intro text, a map from channel keys to title/value resource pairs, and a fixed selection
 * limit.
 */
package com.mivania.tordetor.subfeature.consents;

import java.util.HashMap;

import app.feature.StringIds;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public interface ConsentState {

    /**
     * Variant with no text resources; equals is true for any DefaultState, not only INSTANCE,
     * because the type test is the only check.
     */
    public static final class DefaultState implements ConsentState {
        public static final DefaultState INSTANCE = new DefaultState();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DefaultState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value gives every DefaultState the same hash, which matches the type-only
            // equals above.
            return 708851115;
        }

        @Override
        public String toString() {
            return "DefaultState";
        }
    }

    /**
     * titleRes and contentRes are read from StringIds once, when the class loads, and every
     * instance shares them.
     */
    public static final class MarketingConsented implements ConsentState {
        public static final MarketingConsented INSTANCE = new MarketingConsented();
        public static final int titleRes = StringIds.snap_send_l_title_consent_type_direct_marketing;
        public static final int contentRes = StringIds.snap_send_l_content_consent_type_direct_marketing;

        /**
         * Instance getter over the static field, so code holding the object can read the id
         * without naming the class statically.
         */
        public final int getContentRes() {
            return contentRes;
        }

        public final int getTitleRes() {
            return titleRes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only the type decides equality; there is no per-instance state to compare.
            if (!(other instanceof MarketingConsented)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash keeps hashCode consistent with equals, since all MarketingConsented
            // objects are equal.
            return -1025821362;
        }

        @Override
        public String toString() {
            return "MarketingConsented";
        }
    }

    /**
     * Same shape as MarketingConsented: a singleton with static title and content resource ids.
     */
    public static final class AdvisoryConsented implements ConsentState {
        public static final AdvisoryConsented INSTANCE = new AdvisoryConsented();
        public static final int titleRes = StringIds.snap_send_l_title_consent_type_advisory;
        public static final int contentRes = StringIds.snap_send_l_content_consent_type_advisory;

        public final int getContentRes() {
            return contentRes;
        }

        public final int getTitleRes() {
            return titleRes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdvisoryConsented)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 740298629;
        }

        @Override
        public String toString() {
            return "AdvisoryConsented";
        }
    }

    /**
     * Same shape again, holding the survey title and content ids.
     */
    public static final class SurveysConsented implements ConsentState {
        public static final SurveysConsented INSTANCE = new SurveysConsented();
        public static final int titleRes = StringIds.snap_send_l_title_consent_type_surveys;
        public static final int contentRes = StringIds.snap_send_l_content_consent_type_surveys;

        public final int getContentRes() {
            return contentRes;
        }

        public final int getTitleRes() {
            return titleRes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SurveysConsented)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2108387131;
        }

        @Override
        public String toString() {
            return "SurveysConsented";
        }
    }

    /**
     * Differs from the other variants: it has an intro resource in place of content, and it adds
     * per-channel texts and a selection limit.
     */
    public static final class WithdrawalOfConsent implements ConsentState {
        public static final WithdrawalOfConsent INSTANCE = new WithdrawalOfConsent();
        public static final int titleRes = StringIds.snap_send_l_title_consent_type_withdrawal;
        public static final int introRes = StringIds.snap_and_send_optional_withdrawal_consent_intro;
        // Channel key -> (title resource, value resource)
        public static final HashMap channelTexts = MapsKt.hashMapOf(
                TuplesKt.to("_post", TuplesKt.to(
                        StringIds.snap_and_send_optional_withdrawal_consent_post_title,
                        StringIds.snap_and_send_optional_withdrawal_consent_post_value)),
                TuplesKt.to("_phone", TuplesKt.to(
                        StringIds.snap_and_send_optional_withdrawal_consent_phone_title,
                        StringIds.snap_and_send_optional_withdrawal_consent_phone_value)),
                TuplesKt.to("_email", TuplesKt.to(
                        StringIds.snap_and_send_optional_withdrawal_consent_email_title,
                        StringIds.snap_and_send_optional_withdrawal_consent_email_value)),
                TuplesKt.to("_online", TuplesKt.to(
                        StringIds.snap_and_send_optional_withdrawal_consent_online_title,
                        StringIds.snap_and_send_optional_withdrawal_consent_online_value)));

        /**
         * Assigned 8 in the static block below rather than inline; because it is final, the value
         * is fixed once the class has loaded.
         */
        public static final int maxSelections;

        static {
            maxSelections = 8;
        }

        /**
         * Returns the shared static map itself, so any change made through the result is visible
         * to every caller; each value is a Kotlin Pair whose first is the title id and second the
         * value id.
         */
        public final HashMap getChannelTexts() {
            return channelTexts;
        }

        /**
         * Returns the static intro id; the withdrawal variant has no contentRes, so callers must
         * use this getter instead.
         */
        public final int getIntroRes() {
            return introRes;
        }

        public final int getTitleRes() {
            return titleRes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WithdrawalOfConsent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash matches equals, which treats every WithdrawalOfConsent as equal.
            return 1990501843;
        }

        @Override
        public String toString() {
            return "WithdrawalOfConsent";
        }
    }
}
