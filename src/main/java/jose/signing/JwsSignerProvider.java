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

import l2.p;

import m2.c;
import m2.d;
import m2.f;

import app.common2.r;
import app.common2.v;
import app.common2.z;

import r2.b_2;

/**
 * Creates JWS verifiers for the supported algorithms.
 */
public class JwsSignerProvider implements r2.a_2 {

    /**
     * All algorithms a verifier can be created for.
     */
    public static final Set SUPPORTED_ALGORITHMS;

    static {
        // LinkedHashSet keeps insertion order, so iteration lists the v.d algorithms first, then
        // z.c, then r.c. An algorithm found in more than one set appears once.
        final Set algorithms = new LinkedHashSet<>();
        algorithms.addAll(v.d);
        algorithms.addAll(z.c);
        algorithms.addAll(r.c);
        // The set is wrapped as unmodifiable, so callers cannot add an algorithm that c() has no
        // branch for. Mutation attempts throw UnsupportedOperationException.
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algorithms);
    }

    /**
     * Its settings are handed to every object c() returns, through jcaContext.a().
     */
    public final b_2 jcaContext = new b_2();

    /**
     * The sets are tested in the order v.d, z.c, r.c, and the first match picks the branch. A key
     * of the wrong class throws KeyTypeException naming the expected class. An algorithm in no set
     * throws JOSEException.
     */
    public l2.r c(final p jwsAlgorithm, final Key key)
            throws JOSEException {

        final l2.r jwsSigner;

        // Choose verifier by algorithm
        if (v.d.contains(jwsAlgorithm.r())) {
            // HMAC
            if (!(key instanceof SecretKey))
                throw new KeyTypeException(SecretKey.class);

            final SecretKey hmacKey = (SecretKey)key;
            jwsSigner = new d(hmacKey);

        } else if (z.c.contains(jwsAlgorithm.r())) {
            // RSA SSA
            if (!(key instanceof RSAPublicKey))
                throw new KeyTypeException(RSAPublicKey.class);
            final RSAPublicKey rsaKey = (RSAPublicKey)key;
            jwsSigner = new f(rsaKey);
        } else if (r.c.contains(jwsAlgorithm.r())) {
            // ECDSA
            if (!(key instanceof ECPublicKey))
                throw new KeyTypeException(ECPublicKey.class);
            final ECPublicKey ecKey = (ECPublicKey)key;
            jwsSigner = new c(ecKey);
        } else {
            throw new JOSEException("Unsupported JWS algorithm: " + jwsAlgorithm.r());
        }

        // Apply context
        jwsSigner.getJCAContext().c(jcaContext.a());
        return jwsSigner;
    }


    @Override
    public b_2 getJCAContext() {
        return jcaContext;
    }
}
