/*
 * Builds an explicit Intent that targets activityClass, from an instance that callers can receive
 * through injection.
 */
package app.scheduling.factory;

import android.content.Context;
import android.content.Intent;

public final class IntentFactory {
   public final Intent newIntent(Context context, Class activityClass) {
      return new Intent(context, activityClass);
   }
}
