/*
 * Manual checks for the security helpers. testMD5 hashes "abcdefg" split at two different points,
 * so matching printed digests show that incremental updates do not depend on where the data is
 * split. verify loads an RSA public key from the file "publickey" and a signature from
 * "signature", both in the working directory, and checks a RIPEMD-160 RSA PKCS#1 signature over
 * the given bytes. main verifies the fixed message and two altered copies, printing true or false
 * for each.
 */
package com.cisco.nm.util.sgz;

import com.cisco.nm.util.Str;
import com.cisco.nm.util.sgz.security.MD5;
import com.cisco.nm.util.sgz.security.RIPEMD160_RSA_PKCS1Signature;
import com.cisco.nm.util.sgz.security.RawRSAPublicKey;

import java.io.File;
import java.io.FileInputStream;

public class TestSecurity
{
    private static void testMD5() throws Exception
    {
        MD5 alg = new MD5();
        byte[] data = "abcdefg".getBytes();
        byte[] digest = null;
        
        alg.reset();
        alg.update(data, 0, 3);
        alg.update(data, 3, 4);
        digest = alg.digest();
        System.out.println("--> " + Str.toHexString(digest));
        
        alg.reset();
        alg.update(data, 0, 4);
        alg.update(data, 4, 3);
        digest = alg.digest();
        System.out.println("--> " + Str.toHexString(digest));
    }

    private static final byte[] message =
        "Je ne veux que du magnifique, et je ne travaille pas pour le vulgaire des lecteurs --Giambattista BODONI (1740-1813)".getBytes();
        
    static boolean verify(byte[] data) throws Exception
    {
        FileInputStream fis = new FileInputStream("publickey");
        RawRSAPublicKey pk;
        try
        {
            pk = new RawRSAPublicKey(fis);
        }
        finally
        {
            fis.close();
        }

        File f = new File("signature");
        // The signature array is sized to the whole file, so the file must hold only the signature
        // bytes.
        byte[] signature = new byte[(int)f.length()];
        fis = new FileInputStream(f);
        fis.read(signature);
        fis.close();

        RIPEMD160_RSA_PKCS1Signature alg = new RIPEMD160_RSA_PKCS1Signature();
        alg.initVerify(pk);
        alg.update(data, 0, data.length);
        boolean ok = alg.verify(signature);
        System.out.println("verify --> " + ok);
        return ok;
    }
    public static void main(String[] args)
    {
        try
        {
            verify(message);
            // Appending one character changes the signed data, so this check should print false.
            verify((new String(message) + "1").getBytes()); // failure expected
            // Dropping the first character changes the data too, so this check should also print
            // false.
            verify(new String(message).substring(1).getBytes()); // failure expected
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            System.exit(1);
        }
    }
}
