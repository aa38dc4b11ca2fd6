/*
 * Checks archive entries against a signed table of MD5 digests, using static state shared by every
 * caller. init must run first, on the signature entry. That entry's data holds a 4-byte offset,
 * then the digest table, then an RSA SHA-1 signature over the table, checked with a public key
 * read from a classpath resource. Each verify call hashes one entry and compares it with the next
 * 16-byte digest, advancing _HashDataPtr. Entries must therefore be verified in the same order as
 * the table.
 */
package com.cisco.nm.dice.loader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class Verifier {

  private static final boolean DEBUG = false;

  private static int _Src;
  private static byte[] _HashData;
  private static int _HashDataPtr = 0;
  private static int _SigOffs;
  private static PublicKey _PublicKey;
  private static Signature _Signer;
  private static MessageDigest _Hasher;

  final static String SIG_FILENAME = "SIGNATURE";

  /**
   * Cached lazily by readPublicKey for the resource lookup.
   */
  static Class verifierClass;

  private static void readPublicKey() throws Exception {
    InputStream ris = (verifierClass == null ? verifierClass = classForName ("com.cisco.nm.dice.loader.Verifier")
                                             : verifierClass).getResourceAsStream("/publickey.t");
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    int n;
    while ((n = ris.read(buf)) != -1)
      bos.write(buf, 0, n);
    final byte[] encKey = bos.toByteArray();
    ris.close();

    _PublicKey = KeyFactory.getInstance("RSA").generatePublic(
      new X509EncodedKeySpec(encKey));

    _Signer = Signature.getInstance("SHA1withRSA");
    _Hasher = MessageDigest.getInstance("MD5");
  }

  /**
   * Returns false on any exception, such as a missing key resource or an offset outside the data.
   * With an offset of 36, bytes 4 to 35 hold two 16-byte digests and the signature runs from 36 to
   * the end.
   */
  static boolean init(byte[] hashData) {
    try {
      if (_PublicKey == null)
        readPublicKey();

      // layout: 4-byte signature offset, MD5 table, then the signature over the table
      _HashDataPtr = 4;
      _HashData = hashData;
      int sigOffs = (int)SgzReader.get4(_HashData, 0);
      _SigOffs = sigOffs;
      byte[] sd = new byte[hashData.length - sigOffs];
      System.arraycopy(_HashData, sigOffs, sd, 0, hashData.length - sigOffs);
      _Signer.initVerify(_PublicKey);
      _Signer.update(_HashData, 4, sigOffs-4);
      boolean ok =  _Signer.verify(sd);
      if (Loader._Verbose)
        System.out.println("Verifier: MD5 table is "+(ok ? "intact" : "broken"));
      return ok;
    } catch (Exception ex) {
      return false;
    }
  }

  /**
   * Null data hashes as empty input.
   */
  static boolean verify(byte[] data) {
    _Hasher.reset();

    if (data != null) {
      try {
        _Hasher.update(data, 0, data.length);
      } catch (Exception ex) {
        return false;
      }
    }

    byte[] digest =  _Hasher.digest();

    // Fails once the table is used up: with _SigOffs 36, a third call finds 36 + 16 > 36.
    if (_HashDataPtr + digest.length  > _SigOffs)
      return false;

    // entries are checked in archive order against consecutive table digests
    for (int i = 0; i < digest.length; i++) {
      if (digest[i] != _HashData[_HashDataPtr++])
        return false;
    }

    return true;
  }


  /**
   * Turns a missing class into an unchecked NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
