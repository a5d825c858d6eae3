/*
 * Tests whether an elliptic-curve point, given either as coordinates or as a public key's point,
 * satisfies its curve equation over a prime field.
 */
package app.crypto;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public abstract class EcPointValidator {

    // Checks y^2 == x^3 + a*x + b (mod p) for the curve of the given spec.
    public static boolean isOnCurve(BigInteger x, BigInteger y, ECParameterSpec spec) {
        EllipticCurve curve = spec.getCurve();
        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        // Requires a prime-field curve; any other field type makes this cast throw
        // ClassCastException.
        BigInteger p = ((ECFieldFp) curve.getField()).getP();

        // BigInteger.mod always returns a value in [0, p), so both sides compare as reduced
        // residues even when a is negative.
        BigInteger ySquared = y.pow(2).mod(p);
        BigInteger xCubedPlusAxPlusB = x.pow(3)
                .add(a.multiply(x))
                .add(b)
                .mod(p);

        return ySquared.equals(xCubedPlusAxPlusB);
    }

    public static boolean isPublicKeyOnCurve(ECPublicKey publicKey, ECParameterSpec spec) {
        ECPoint point = publicKey.getW();
        return isOnCurve(point.getAffineX(), point.getAffineY(), spec);
    }
}
