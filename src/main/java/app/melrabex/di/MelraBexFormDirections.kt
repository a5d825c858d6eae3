/*
 * Builds the navigation directions for leaving a form screen, going to a reason screen, a loading
 * screen or a terms-consent dialog. Each factory method in the companion wraps its arguments in a
 * NavDirections object. That object pairs a fixed action id from MeldavexNavigationIds with an
 * arguments Bundle. The navigation controller reads actionId and arguments when navigating, so
 * every Bundle key must match the argument name the destination reads.
 */
package app.melrabex.di

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.rewards.info.MeldavexNavigationIds

/**
 * The constructor is private, so this class is never instantiated; callers use only the companion
 * functions and the nested direction types.
 */
public class MelraBexFormDirections private constructor() {
  public companion object {
    public fun toMelraBexReason(reason: String): NavDirections =
        ActionMelraBexFormToMelraBexReason(reason)

    /**
     * All thirteen parameters are Strings and are passed on by position, so swapping two of them
     * would compile but silently send the wrong values.
     */
    public fun toMelraBexLoading(
      fromAddress: String,
      subject: String,
      nomineeFirstName: String,
      nomineeLastName: String,
      nomineeLocalMeldaVex: String,
      nomineeCountry: String,
      nomineeContactNumber: String,
      yourFirstName: String,
      yourLastName: String,
      yourContactNumber: String,
      showOnSocialMedia: String,
      yourMeldavexBarcode: String,
      reasonDeserveAward: String,
    ): NavDirections = ActionMelraBexFormToMelraBexLoading(
        fromAddress,
        subject,
        nomineeFirstName,
        nomineeLastName,
        nomineeLocalMeldaVex,
        nomineeCountry,
        nomineeContactNumber,
        yourFirstName,
        yourLastName,
        yourContactNumber,
        showOnSocialMedia,
        yourMeldavexBarcode,
        reasonDeserveAward
        )

    /**
     * This action carries no arguments, so ActionOnlyNavDirections is enough and its arguments
     * Bundle is empty.
     */
    public fun toCheckTermsConsentDialog(): NavDirections =
        ActionOnlyNavDirections(MeldavexNavigationIds.action_nominate_hero_form_to_check_terms_consent_dialog)
  }

  public data class ActionMelraBexFormToMelraBexReason(
    public val reason: String,
  ) : NavDirections {
    /**
     * The action id is fixed per class and does not depend on the reason value.
     */
    public override val actionId: Int =
        MeldavexNavigationIds.action_nominate_hero_form_to_nominate_hero_reason

    public override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on every read, so changes made to one returned Bundle
        // never show up in later reads.
        val result = Bundle()
        result.putString("reason", this.reason)
        return result
      }
  }

  /**
   * Being a data class, two instances holding the same thirteen strings are equal and share a hash
   * code.
   */
  public data class ActionMelraBexFormToMelraBexLoading(
    public val fromAddress: String,
    public val subject: String,
    public val nomineeFirstName: String,
    public val nomineeLastName: String,
    public val nomineeLocalMeldaVex: String,
    public val nomineeCountry: String,
    public val nomineeContactNumber: String,
    public val yourFirstName: String,
    public val yourLastName: String,
    public val yourContactNumber: String,
    public val showOnSocialMedia: String,
    public val yourMeldavexBarcode: String,
    public val reasonDeserveAward: String,
  ) : NavDirections {
    public override val actionId: Int =
        MeldavexNavigationIds.action_nominate_hero_form_to_nominate_hero_loading

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each key repeats its property name; for example, nomineeFirstName is stored under
        // "nomineeFirstName".
        result.putString("fromAddress", this.fromAddress)
        result.putString("subject", this.subject)
        result.putString("nomineeFirstName", this.nomineeFirstName)
        result.putString("nomineeLastName", this.nomineeLastName)
        result.putString("nomineeLocalMeldaVex", this.nomineeLocalMeldaVex)
        result.putString("nomineeCountry", this.nomineeCountry)
        result.putString("nomineeContactNumber", this.nomineeContactNumber)
        result.putString("yourFirstName", this.yourFirstName)
        result.putString("yourLastName", this.yourLastName)
        result.putString("yourContactNumber", this.yourContactNumber)
        // showOnSocialMedia is passed as a String, not a Boolean, so the receiving side must read
        // it with getString.
        result.putString("showOnSocialMedia", this.showOnSocialMedia)
        result.putString("yourMeldavexBarcode", this.yourMeldavexBarcode)
        result.putString("reasonDeserveAward", this.reasonDeserveAward)
        return result
      }
  }
}
