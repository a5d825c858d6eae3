/*
 * Holds the thirteen string arguments handed to the loading screen and rebuilds them from a
 * navigation Bundle. fromBundle checks each key in turn, in constructor order, and throws
 * IllegalArgumentException on the first one that is absent or holds null. A successful call
 * therefore yields an object with every field set. Because the class is a data class, two argument
 * sets with the same strings compare equal.
 */
package app.di.melrabex

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All thirteen fields are non-null Strings with no defaults, so any caller building this directly
 * must supply each one.
 */
data class MelraBexLoadingViewArgs(
  val fromAddress: String,
  val subject: String,
  val nomineeFirstName: String,
  val nomineeLastName: String,
  val nomineeLocalMeldaVex: String,
  val nomineeCountry: String,
  val nomineeContactNumber: String,
  val yourFirstName: String,
  val yourLastName: String,
  val yourContactNumber: String,
  val showOnSocialMedia: String,
  val yourMeldavexBarcode: String,
  val reasonDeserveAward: String
) : NavArgs {
  companion object {
    /**
     * JvmStatic lets Java callers invoke fromBundle on the class itself rather than through the
     * Companion instance.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MelraBexLoadingViewArgs {
      // Points the bundle at this class's loader before any read, so any value that needs
      // unparcelling is resolved with the loader that holds this class.
      bundle.classLoader = MelraBexLoadingViewArgs::class.java.classLoader
      // Each argument gets the same two-step check. containsKey is true even for an explicitly
      // stored null, while getString alone returns null both for that case and for a missing key,
      // so the two cases are split to give different messages.
      val __fromAddress : String?
      if (bundle.containsKey("fromAddress")) {
        __fromAddress = bundle.getString("fromAddress")
        // For example, a bundle built with putString("fromAddress", null) passes containsKey but
        // fails here with the non-null message.
        if (__fromAddress == null) {
          throw IllegalArgumentException("Argument \"fromAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key stops the method here, so later arguments are never examined; a bundle
        // lacking both fromAddress and subject reports only fromAddress.
        throw IllegalArgumentException("Required argument \"fromAddress\" is missing and does not have an android:defaultValue")
      }
      val __subject : String?
      if (bundle.containsKey("subject")) {
        __subject = bundle.getString("subject")
        if (__subject == null) {
          throw IllegalArgumentException("Argument \"subject\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subject\" is missing and does not have an android:defaultValue")
      }
      val __nomineeFirstName : String?
      if (bundle.containsKey("nomineeFirstName")) {
        __nomineeFirstName = bundle.getString("nomineeFirstName")
        if (__nomineeFirstName == null) {
          throw IllegalArgumentException("Argument \"nomineeFirstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nomineeFirstName\" is missing and does not have an android:defaultValue")
      }
      val __nomineeLastName : String?
      if (bundle.containsKey("nomineeLastName")) {
        __nomineeLastName = bundle.getString("nomineeLastName")
        if (__nomineeLastName == null) {
          throw IllegalArgumentException("Argument \"nomineeLastName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nomineeLastName\" is missing and does not have an android:defaultValue")
      }
      val __nomineeLocalMeldaVex : String?
      if (bundle.containsKey("nomineeLocalMeldaVex")) {
        __nomineeLocalMeldaVex = bundle.getString("nomineeLocalMeldaVex")
        if (__nomineeLocalMeldaVex == null) {
          throw IllegalArgumentException("Argument \"nomineeLocalMeldaVex\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nomineeLocalMeldaVex\" is missing and does not have an android:defaultValue")
      }
      val __nomineeCountry : String?
      if (bundle.containsKey("nomineeCountry")) {
        __nomineeCountry = bundle.getString("nomineeCountry")
        if (__nomineeCountry == null) {
          throw IllegalArgumentException("Argument \"nomineeCountry\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nomineeCountry\" is missing and does not have an android:defaultValue")
      }
      val __nomineeContactNumber : String?
      if (bundle.containsKey("nomineeContactNumber")) {
        __nomineeContactNumber = bundle.getString("nomineeContactNumber")
        if (__nomineeContactNumber == null) {
          throw IllegalArgumentException("Argument \"nomineeContactNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"nomineeContactNumber\" is missing and does not have an android:defaultValue")
      }
      val __yourFirstName : String?
      if (bundle.containsKey("yourFirstName")) {
        __yourFirstName = bundle.getString("yourFirstName")
        if (__yourFirstName == null) {
          throw IllegalArgumentException("Argument \"yourFirstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"yourFirstName\" is missing and does not have an android:defaultValue")
      }
      val __yourLastName : String?
      if (bundle.containsKey("yourLastName")) {
        __yourLastName = bundle.getString("yourLastName")
        if (__yourLastName == null) {
          throw IllegalArgumentException("Argument \"yourLastName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"yourLastName\" is missing and does not have an android:defaultValue")
      }
      val __yourContactNumber : String?
      if (bundle.containsKey("yourContactNumber")) {
        __yourContactNumber = bundle.getString("yourContactNumber")
        if (__yourContactNumber == null) {
          throw IllegalArgumentException("Argument \"yourContactNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"yourContactNumber\" is missing and does not have an android:defaultValue")
      }
      // The value must be stored as a String. Bundle.getString returns null for a key whose value
      // has another type, so a flag put with putBoolean trips the non-null error above even though
      // the key exists.
      val __showOnSocialMedia : String?
      if (bundle.containsKey("showOnSocialMedia")) {
        __showOnSocialMedia = bundle.getString("showOnSocialMedia")
        if (__showOnSocialMedia == null) {
          throw IllegalArgumentException("Argument \"showOnSocialMedia\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showOnSocialMedia\" is missing and does not have an android:defaultValue")
      }
      val __yourMeldavexBarcode : String?
      if (bundle.containsKey("yourMeldavexBarcode")) {
        __yourMeldavexBarcode = bundle.getString("yourMeldavexBarcode")
        if (__yourMeldavexBarcode == null) {
          throw IllegalArgumentException("Argument \"yourMeldavexBarcode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"yourMeldavexBarcode\" is missing and does not have an android:defaultValue")
      }
      // This is the last check; getting past it means all thirteen locals hold non-null strings.
      val __reasonDeserveAward : String?
      if (bundle.containsKey("reasonDeserveAward")) {
        __reasonDeserveAward = bundle.getString("reasonDeserveAward")
        if (__reasonDeserveAward == null) {
          throw IllegalArgumentException("Argument \"reasonDeserveAward\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reasonDeserveAward\" is missing and does not have an android:defaultValue")
      }
      // Smart casts let the String? locals pass as String, because every path that left one null
      // has already thrown. The positional order here must match the constructor's, since all
      // parameters share one type and a swap would still compile.
      return MelraBexLoadingViewArgs(__fromAddress, __subject, __nomineeFirstName, __nomineeLastName,
          __nomineeLocalMeldaVex, __nomineeCountry, __nomineeContactNumber, __yourFirstName, __yourLastName,
          __yourContactNumber, __showOnSocialMedia, __yourMeldavexBarcode, __reasonDeserveAward)
    }
  }
}
