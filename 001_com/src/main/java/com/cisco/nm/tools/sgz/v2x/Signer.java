/*
 * Signs and verifies byte ranges with SHA1withRSA, using a key pair loaded once from the classpath
 * resources /private.key (PKCS#8) and /public.key (X.509). One Signature object serves both
 * directions, so its mode is whatever was set last. Call initSign before update or sign. verify
 * switches the object to verify mode, so signing after a verify needs another initSign. main shows
 * the cycle for each argument: initSign, sign, then verify the new signature.
 */
package com.cisco.nm.tools.sgz.v2x;

import com.cisco.nm.util.Str;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 *   This class is just a wrapper/helper for the Java security RSA stuff
 */
class Signer
{
    /**
     * Shared by signing and verifying. Each sign or verify resets it to the state left by the last
     * initSign or initVerify.
     */
    private Signature _algorithm;
    private PrivateKey _privateKey;
    private PublicKey _publicKey;

    Signer() throws Exception
    {
        _algorithm = Signature.getInstance("SHA1withRSA");
        KeyFactory kf = KeyFactory.getInstance("RSA");

        // read private key and convert to private key
        _privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(readKey("/private.key")));
        if (Sgz._Debug) {
            // never print the private key material itself
            System.out.println("private key = " + _privateKey.getAlgorithm() + " (" + _privateKey.getFormat() + ")");
        }

        // read public key and convert to public key
        _publicKey  = kf.generatePublic(new X509EncodedKeySpec(readKey("/public.key")));
        if (Sgz._Debug) {
            System.out.println("public key = " + GenKeys.key2str(_publicKey));
        }
    }

    /**
     * Loads a key resource by absolute path, resolved from the classpath root through this class.
     */
    static byte[] readKey(String rn) throws Exception
    {
        return readKey(_Class.getResourceAsStream(rn));
    }

    /**
     * Reads the stream to its end into a buffer that doubles from 1024 bytes, closes the stream,
     * and returns a copy trimmed to the bytes read. For a 1500-byte key, the first reads fill 1024
     * bytes, the buffer grows to 2048, the rest arrives, and 1500 bytes are returned.
     */
    static byte[] readKey(InputStream inp) throws Exception
    {
        int pos = 0;
        byte[] buf = new byte[1024];
        for (;;) {
            // Grows the buffer before the next read when it is full. A read of length zero returns
            // 0 rather than -1, so without this the loop would never end.
            if (pos >= buf.length) {
                byte[] tbuf = new byte[2*buf.length];
                System.arraycopy(buf, 0, tbuf, 0, buf.length);
                buf = tbuf;
            }
            int n = inp.read(buf, pos, buf.length - pos);
            if (n < 0)
                break;
            pos += n;
        }
        byte[] encKey = new byte[pos];
        System.arraycopy(buf, 0, encKey, 0, pos);
        inp.close();
        return encKey;
    }

    void initSign() throws Exception { _algorithm.initSign(_privateKey); }

    void update(byte[] data) throws Exception
    {
        _algorithm.update(data, 0, data.length);
    }

    void update(byte[] data, int offs, int len) throws Exception
    {
        _algorithm.update(data, offs, len);
    }

    byte[] sign() throws Exception
    {
        return _algorithm.sign();
    }

    byte[] sign(byte[] data, int offs, int len) throws Exception
    {
        _algorithm.update(data, offs, len);
        return _algorithm.sign();
    }

    boolean verify(byte[] data, int offs, int len, byte[] signature) throws Exception
    {
        _algorithm.initVerify(_publicKey);
        _algorithm.update(data, offs, len);
        return _algorithm.verify(signature);
    }

    public String toString() { return _algorithm == null ? null : _algorithm.toString(); }

    public static void main(String[] args)
    {
        try {
            Signer s = new Signer();
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];
                byte[] data = arg.getBytes();
                System.out.println("\"" + arg + "\"");
                s.initSign();
                byte[] signature = s.sign(data, 0, data.length);
                System.out.println("   signature: " + Str.toHexString(signature));
                System.out.println("   verifying --> " + s.verify(data, 0, data.length, signature));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.exit(1);
        }
    }

    public static final Class _Class = Signer.class;
}
