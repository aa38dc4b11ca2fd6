/*
 * Checks SGZ entries against a signed table of MD5 digests held in static fields, so only one
 * table is active at a time. init verifies the SIGNATURE data with the RSA public key and resets
 * the table position; verify then hashes each entry and compares it with the next 16-byte slot, so
 * entries must be checked in the order their digests were written.
 */
package com.cisco.nm.dice.loader;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Verifies the contents of an SGZ
 *
 */

public class Verifier
{
     private static final boolean DEBUG = false;

     private static int             _Src;
     private static byte[]      _HashData;
     private static int             _HashDataPtr = 0;
     private static int             _SigOffs;
     private static PublicKey   _PublicKey;
     private static Signature   _Signer;
     private static MessageDigest _Hasher;

     static final String SIG_FILENAME = "SIGNATURE";

     /**
      * Runs only on the first init call; it loads the key from the classpath and creates the
      * signer and the MD5 digester.
      */
     private static
     void readPublicKey() throws Exception
     {
          InputStream  ris = Verifier.class.getResourceAsStream("/publickey.t");
          byte[]   encKey = ris.readAllBytes();
          ris.close();
          _PublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encKey));
          _Signer = Signature.getInstance("SHA1withRSA");
          _Hasher = MessageDigest.getInstance("MD5");
     }

     /**
      * The data is a 4-byte little-endian offset, then the digest table from byte 4 up to that
      * offset, then the SHA1withRSA signature over the table from the offset to the end; offset 52
      * holds three digests at 4, 20 and 36. Any exception, including a bad offset, returns false.
      */
     static
     boolean init(byte[] hashData)
     {
          try {
               if (_PublicKey == null) {
                    readPublicKey();
               }

               _HashDataPtr = 4; // Skip the signature offset, at offset 0 in hashData
               _HashData    = hashData;

               int sigOffs = (int) SgzReader.get4(_HashData, 0);
               _SigOffs = sigOffs;

               byte[] sd = new byte[hashData.length - sigOffs];
               System.arraycopy(_HashData, sigOffs, sd, 0, hashData.length - sigOffs);
               _Signer.initVerify(_PublicKey);
               _Signer.update(_HashData, 4, sigOffs - 4);

               boolean ok = _Signer.verify(sd);
               if (Loader._Verbose) {
                    System.out.println("Verifier: MD5 table is " + (ok ? "intact": "broken"));
               }
               return ok;
          } catch (Exception ex) {
               return false;
          }
     }

     static
     boolean verify(byte[] data)
     {
          byte[] digest;

          _Hasher.reset();

          if (data != null) {
               try {
                    _Hasher.update(data, 0, data.length);
               } catch (Exception ex) {
                    return false;
               }
          }

          digest = _Hasher.digest();
          // Checking past the table end fails: with offset 52, a fourth call starts at 52, and 52
          // + 16 exceeds 52.
          if (_HashDataPtr + digest.length > _SigOffs) {
               return false;
          }
          // The slot is consumed whatever the outcome, so the next entry reads its own slot.
          int slot = _HashDataPtr;
          _HashDataPtr += digest.length;
          for (int i = 0; i < digest.length; i++) {
               if (digest[i] != _HashData[slot + i]) {
                    return false;
               }
          }
          return true;
     }
}
