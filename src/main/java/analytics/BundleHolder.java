/*
 * Hands out a fresh, empty android.os.Bundle on each createBundle() call.
 */
package analytics;

import android.os.Bundle;

public final class BundleHolder {
  public final Bundle createBundle() {
    return new Bundle();
  }
}
