package com.cisco.nm.util.sgz.security;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * An RSA public key read from a stream that holds nothing else: its X.509 encoding, as the sgz
 * tools' GenKeys writes public.key.
 */
public class RawRSAPublicKey {
    final BigInteger _modulus, _exponent;

    public RawRSAPublicKey(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0;)
            buf.write(b, 0, n);
        RSAPublicKey k = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(buf.toByteArray()));
        _modulus = k.getModulus();
        _exponent = k.getPublicExponent();
    }

    public BigInteger getModulus() {
        return _modulus;
    }

    public BigInteger getExponent() {
        return _exponent;
    }
}
