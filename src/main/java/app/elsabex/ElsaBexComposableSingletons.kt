package app.elsabex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ElsaBexComposableSingletons {
  // Empty content for the gradient view; only skips its group when recomposition may be skipped
  public val emptyGradientContent: Function3<BoxScope, Composer, Int, Any?> =
      composableLambdaInstance(-1008146224, false) {
      _: BoxScope,
      composer: Composer,
      changed: Int ->
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    }
  }
}
