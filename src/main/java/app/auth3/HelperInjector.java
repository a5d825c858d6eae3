/*
 * Sets an AesRsaCipher's applicationContext field directly, after the cipher has been constructed.
 */
package app.auth3;

import android.content.Context;

public abstract class HelperInjector implements dagger.MembersInjector<AesRsaCipher> {
  public static void injectContext(AesRsaCipher aesRsaCipher, Context context) {
    aesRsaCipher.applicationContext = context;
  }
}
