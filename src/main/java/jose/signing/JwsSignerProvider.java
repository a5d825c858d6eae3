package jose.signing;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyTypeException;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import com.nimbusds.jose.JWSHeader;

import com.nimbusds.jose.crypto.ECDSAVerifier;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.RSASSAVerifier;

import com.nimbusds.jose.JWSVerifier;
import com.nimbusds.jose.proc.JWSVerifierFactory;

import com.nimbusds.jose.jca.JCAContext;

/**
 * Creates JWS verifiers for the supported algorithms.
 */
public class JwsSignerProvider implements JWSVerifierFactory {

    /**
     * All algorithms a verifier can be created for.
     */
    public static final Set SUPPORTED_ALGORITHMS;

    static {
        // LinkedHashSet keeps insertion order, so iteration lists the MAC algorithms first, then
        // RSA, then EC. An algorithm found in more than one set appears once.
        final Set algorithms = new LinkedHashSet<>();
        algorithms.addAll(MACVerifier.SUPPORTED_ALGORITHMS);
        algorithms.addAll(RSASSAVerifier.SUPPORTED_ALGORITHMS);
        algorithms.addAll(ECDSAVerifier.SUPPORTED_ALGORITHMS);
        // The set is wrapped as unmodifiable, so callers cannot add an algorithm that createJWSVerifier() has no
        // branch for. Mutation attempts throw UnsupportedOperationException.
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algorithms);
    }

    /**
     * Its settings are handed to every object createJWSVerifier() returns, through its provider.
     */
    public final JCAContext jcaContext = new JCAContext();

    /**
     * The sets are tested in the order MAC, RSA, EC, and the first match picks the branch. A key
     * of the wrong class throws KeyTypeException naming the expected class. An algorithm in no set
     * throws JOSEException.
     */
    public JWSVerifier createJWSVerifier(final JWSHeader jwsAlgorithm, final Key key)
            throws JOSEException {

        final JWSVerifier jwsSigner;

        // Choose verifier by algorithm
        if (MACVerifier.SUPPORTED_ALGORITHMS.contains(jwsAlgorithm.getAlgorithm())) {
            // HMAC
            if (!(key instanceof SecretKey))
                throw new KeyTypeException(SecretKey.class);

            final SecretKey hmacKey = (SecretKey)key;
            jwsSigner = new MACVerifier(hmacKey);

        } else if (RSASSAVerifier.SUPPORTED_ALGORITHMS.contains(jwsAlgorithm.getAlgorithm())) {
            // RSA SSA
            if (!(key instanceof RSAPublicKey))
                throw new KeyTypeException(RSAPublicKey.class);
            final RSAPublicKey rsaKey = (RSAPublicKey)key;
            jwsSigner = new RSASSAVerifier(rsaKey);
        } else if (ECDSAVerifier.SUPPORTED_ALGORITHMS.contains(jwsAlgorithm.getAlgorithm())) {
            // ECDSA
            if (!(key instanceof ECPublicKey))
                throw new KeyTypeException(ECPublicKey.class);
            final ECPublicKey ecKey = (ECPublicKey)key;
            jwsSigner = new ECDSAVerifier(ecKey);
        } else {
            throw new JOSEException("Unsupported JWS algorithm: " + jwsAlgorithm.getAlgorithm());
        }

        // Apply context
        jwsSigner.getJCAContext().setProvider(jcaContext.getProvider());
        return jwsSigner;
    }


    @Override
    public JCAContext getJCAContext() {
        return jcaContext;
    }
}
