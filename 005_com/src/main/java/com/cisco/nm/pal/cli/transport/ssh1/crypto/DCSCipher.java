package com.cisco.nm.pal.cli.transport.ssh1.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The symmetric packet cipher of one direction of an SSH-1 connection, in CBC mode with a zero
 * initial vector and its chaining state kept from packet to packet. Known names: NONE, DES, DES3
 * (three DES passes, encrypt-decrypt-encrypt, each chained on its own) and BLOWFISH (with the
 * byte order of SSH-1, which swaps the bytes of each 32 bit word).
 */
public abstract class DCSCipher {

    /**
     * @param name one of SSHConstants.knownCiphers
     * @throws IllegalArgumentException for an unsupported cipher
     */
    public static DCSCipher getInstance(String name) {
        if ("NONE".equals(name))
            return new NoneCipher();
        if ("DES".equals(name))
            return new ChainCipher("DES", 8, 1, false);
        if ("DES3".equals(name))
            return new ChainCipher("DES", 8, 3, false);
        if ("BLOWFISH".equals(name))
            return new ChainCipher("Blowfish", 32, 1, true);
        throw new IllegalArgumentException("SSH-1 cipher not supported: " + name);
    }

    /**
     * Keys the cipher with the session key; each algorithm takes as many bytes as it needs.
     */
    public abstract void setKey(byte[] sessionKey);

    public abstract byte[] encrypt(byte[] data);

    public abstract byte[] decrypt(byte[] data);

    private static class NoneCipher extends DCSCipher {
        public void setKey(byte[] sessionKey) {
        }

        public byte[] encrypt(byte[] data) {
            return data;
        }

        public byte[] decrypt(byte[] data) {
            return data;
        }
    }

    private static class ChainCipher extends DCSCipher {
        private final String algorithm;
        private final int keyLength;
        private final int passes;
        private final boolean swapWords;
        private byte[] key;
        private Cipher[] encrypters;
        private Cipher[] decrypters;

        ChainCipher(String algorithm, int keyLength, int passes, boolean swapWords) {
            this.algorithm = algorithm;
            this.keyLength = keyLength;
            this.passes = passes;
            this.swapWords = swapWords;
        }

        public void setKey(byte[] sessionKey) {
            key = sessionKey;
            encrypters = null;
            decrypters = null;
        }

        private Cipher cipher(int mode, int pass) {
            try {
                Cipher cipher = Cipher.getInstance(algorithm + "/CBC/NoPadding");
                cipher.init(mode, new SecretKeySpec(key, pass * keyLength, keyLength, algorithm),
                        new IvParameterSpec(new byte[8]));
                return cipher;
            } catch (Exception e) {
                throw new IllegalStateException("Cannot set up " + algorithm + ": " + e.getMessage(), e);
            }
        }

        /**
         * Triple DES encrypts with key 1, decrypts with key 2 and encrypts with key 3; the other
         * direction reverses that.
         */
        private void init() {
            if (encrypters != null)
                return;
            encrypters = new Cipher[passes];
            decrypters = new Cipher[passes];
            for (int i = 0; i < passes; i++) {
                boolean encryptPass = i % 2 == 0;
                encrypters[i] = cipher(encryptPass ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, i);
                decrypters[passes - 1 - i] = cipher(encryptPass ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE, i);
            }
        }

        private static byte[] swap(byte[] data) {
            byte[] out = new byte[data.length];
            for (int i = 0; i + 3 < data.length; i += 4) {
                out[i] = data[i + 3];
                out[i + 1] = data[i + 2];
                out[i + 2] = data[i + 1];
                out[i + 3] = data[i];
            }
            return out;
        }

        private byte[] run(Cipher[] ciphers, byte[] data) {
            init();
            byte[] out = swapWords ? swap(data) : data;
            for (Cipher cipher : ciphers)
                out = cipher.update(out);
            return swapWords ? swap(out) : out;
        }

        public byte[] encrypt(byte[] data) {
            return run(encrypters, data);
        }

        public byte[] decrypt(byte[] data) {
            return run(decrypters, data);
        }
    }
}
