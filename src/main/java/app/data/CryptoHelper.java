package app.data;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface CryptoHelper {
    /**
     * Only the decrypt methods declare checked keystore and cipher exceptions, so callers must
     * catch or rethrow them. encryptString and encryptWithHypr declare none. decryptString takes no
     * alias or IV, unlike decryptWithIv.
     */
    public String decryptString(String value) throws IOException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, NoSuchPaddingException;

    public String encryptString(String value, String keyAlias, byte[] iv);

    public String decryptWithIv(String value, String keyAlias, byte[] iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /** Encrypts with the device key alone, as decryptString reverses. */
    public String encryptWithHypr(String value);
}
