package com.cisco.nm.pal.cli.transport.ssh1.crypto;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.SecureRandom;

/**
 * RSA with the public key of a key pair, and the PKCS#1 (block type 2) padding SSH-1 applies to
 * the session key before each encryption.
 */
public class RSACipher {

    private final RSAPublicKey publicKey;

    public RSACipher(KeyPair keyPair) {
        this.publicKey = (RSAPublicKey) keyPair.getPublic();
    }

    /**
     * @return input ^ e mod n
     */
    public BigInteger doPublic(BigInteger input) {
        return input.modPow(publicKey.getExponent(), publicKey.getModulus());
    }

    /**
     * Pads the input to the byte length of a modulus of the given size: 0x00 0x02, non-zero
     * random bytes, 0x00, then the input.
     */
    public static BigInteger doPad(BigInteger input, int modulusBits, SecureRandom random) {
        byte[] data = input.toByteArray();
        // toByteArray may add a sign byte
        int start = (data.length > 1 && data[0] == 0) ? 1 : 0;
        int dataLength = data.length - start;
        int length = (modulusBits + 7) / 8;
        int padLength = length - dataLength - 3;
        if (padLength < 8)
            throw new IllegalArgumentException("Data too long for a " + modulusBits + " bit key");
        byte[] block = new byte[length];
        block[1] = 2;
        for (int i = 2; i < 2 + padLength; i++) {
            byte b;
            do {
                b = (byte) random.nextInt(256);
            } while (b == 0);
            block[i] = b;
        }
        System.arraycopy(data, start, block, length - dataLength, dataLength);
        return new BigInteger(1, block);
    }
}
