package com.cisco.nm.pal.cli.transport.ssh1.crypto;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * An RSA public key as an SSH-1 server sends it: exponent and modulus.
 */
public class RSAPublicKey implements PublicKey {

    private static final long serialVersionUID = 1L;

    private final BigInteger exponent;
    private final BigInteger modulus;

    public RSAPublicKey(BigInteger exponent, BigInteger modulus) {
        this.exponent = exponent;
        this.modulus = modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    /**
     * @return the size of the modulus in bits
     */
    public int bitLength() {
        return modulus.bitLength();
    }

    public String getAlgorithm() {
        return "RSA";
    }

    public String getFormat() {
        return null;
    }

    public byte[] getEncoded() {
        return null;
    }
}
