/*
 * Parses the video-consultation screen's arguments from a Bundle and requires all four keys. The
 * strings get a second check beyond presence: a key mapped to null is rejected, so the resulting
 * object always holds a non-null session id and token.
 */
package app.nav.videocall

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoConsultationViewArgs(
  val serviceId: Int,
  val videoCallSessionId: String,
  val videoCallToken: String,
  val isPaidConsultation: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoConsultationViewArgs {
      // The class loader is set before reading so the Bundle can unparcel with this app's classes.
      bundle.setClassLoader(VideoConsultationViewArgs::class.java.classLoader)
      val __serviceId : Int
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because getString may return null. The check below narrows it so it can
      // be passed to the non-null constructor parameter.
      val __videoCallSessionId : String?
      if (bundle.containsKey("videoCallSessionId")) {
        __videoCallSessionId = bundle.getString("videoCallSessionId")
        if (__videoCallSessionId == null) {
          throw IllegalArgumentException("Argument \"videoCallSessionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoCallSessionId\" is missing and does not have an android:defaultValue")
      }
      val __videoCallToken : String?
      if (bundle.containsKey("videoCallToken")) {
        __videoCallToken = bundle.getString("videoCallToken")
        if (__videoCallToken == null) {
          throw IllegalArgumentException("Argument \"videoCallToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoCallToken\" is missing and does not have an android:defaultValue")
      }
      val __isPaidConsultation : Boolean
      // Presence is checked because getBoolean returns false for an absent key, which would hide a
      // missing argument.
      if (bundle.containsKey("isPaidConsultation")) {
        __isPaidConsultation = bundle.getBoolean("isPaidConsultation")
      } else {
        throw IllegalArgumentException("Required argument \"isPaidConsultation\" is missing and does not have an android:defaultValue")
      }
      // Reached only once every field has passed its checks.
      return VideoConsultationViewArgs(__serviceId, __videoCallSessionId, __videoCallToken,
          __isPaidConsultation)
    }
  }
}
