/*
 * Holds one composable lambda that lays out the reason hint text at the top start of a full-width
 * column.
 */
package melrabex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources3.StringIds
import app.text.body1.TextBody1Neutral80Regular as TextBody1Neutral80RegularResource

internal object MelraBexReasonSingletons {
  val lambda: @Composable () -> Unit = {
    Column(
      Modifier.fillMaxWidth(),
      Arrangement.Top,
      Alignment.Start,
    ) {
      TextBody1Neutral80RegularResource(
        StringIds.meldavex_nh_reason_hint_reason,
      )
      // The weighted Spacer takes whatever vertical space the Column has left below the text,
      // which keeps the hint at the top.
      Spacer(
        Modifier.weight(1f),
      )
    }
  }
}
