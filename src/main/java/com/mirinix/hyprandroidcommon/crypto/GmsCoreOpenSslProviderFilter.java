package com.mirinix.hyprandroidcommon.crypto;

import android.content.Context;

import java.security.Provider;
import java.security.Security;

/**
 * Takes the Play services OpenSSL security provider out of the provider list while PKCS#12 work
 * runs, and puts it back at its old position afterwards.
 */
final class GmsCoreOpenSslProviderFilter {
    private static final String GMS_CORE_OPENSSL = "GmsCore_OpenSSL";

    private Provider removed;
    private int position;

    void removeGmsCoreOpenSslProvider(Context context) {
        Provider[] providers = Security.getProviders();
        for (int i = 0; i < providers.length; i++) {
            if (GMS_CORE_OPENSSL.equals(providers[i].getName())) {
                removed = providers[i];
                position = i + 1;
                Security.removeProvider(GMS_CORE_OPENSSL);
                return;
            }
        }
    }

    void restoreGmsCoreOpenSslProvider(Context context) {
        if (removed != null && Security.getProvider(GMS_CORE_OPENSSL) == null) {
            Security.insertProviderAt(removed, position);
        }
        removed = null;
    }
}
