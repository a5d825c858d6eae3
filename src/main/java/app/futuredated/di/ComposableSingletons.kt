package app.futuredated.di

import androidx.compose.runtime.Composable
import app.text.body1.Neutral0ResourceText
import stringres.StringIds

/**
 * Shared composable lambdas of the future-dated policy screen.
 */
object ComposableSingletons {
  /**
   * Held in one val so every composition reuses the same lambda instance.
   */
  val thankYouLambda: @Composable () -> Unit = {
      Neutral0ResourceText(resId = StringIds.fdp_notification_thank_you)
  }
}
