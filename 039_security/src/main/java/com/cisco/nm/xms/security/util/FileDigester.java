/*
 * Computes "SHA" message digests of files and returns them as non-negative BigIntegers, either
 * over the raw bytes or over text lines with one pattern removed.
 */
package com.cisco.nm.xms.security.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileDigester {
   private FileDigester() {}

   public static BigInteger getFileDigest( String fname )
      throws IOException, NoSuchAlgorithmException{
      byte[] buff   = new byte[4096];
      int  read     = 0;
      MessageDigest fd = MessageDigest.getInstance("SHA");
      BufferedInputStream fbuff = new BufferedInputStream( new FileInputStream(fname));
      while( (read=fbuff.read(buff,0,buff.length)) != -1){
         fd.update( buff, 0, read );
      }
      fbuff.close();
      byte[] digest = fd.digest();
      return getDigestAsInteger(digest);
   }

   public static BigInteger getTextFileDigest( String fname, String ignorePattern )
      throws IOException, NoSuchAlgorithmException{
      MessageDigest fd = MessageDigest.getInstance("SHA");
      BufferedReader fbuff = new BufferedReader(new FileReader(fname));
      String line = null;
      int len = ignorePattern.length();
      int pos = -1;
      while( (line=fbuff.readLine()) != null ){
         // Only the first occurrence per line is removed, so pattern "#" turns "a#b#c" into
         // "ab#c". Line terminators are never hashed because readLine strips them, and an empty
         // pattern leaves the line unchanged.
         if( (pos=line.indexOf(ignorePattern)) > -1 )
            line = line.substring(0,pos)+
                line.substring(pos+len);
         fd.update( line.getBytes());
      }
      fbuff.close();
      byte[] digest = fd.digest();
      return getDigestAsInteger(digest);
   }

   public static BigInteger getDigestAsInteger(byte[] digest){
      // One extra leading byte turns, for example, a digest starting 0xFF into 0x00 0xFF and so
      // on, which BigInteger reads as a positive big-endian number.
      byte[] digestpadded = new byte[digest.length+1];
      digestpadded[0] = 0;//Always positive, without this it will be -ve when the MSB of the digest is set
      System.arraycopy(digest,0,digestpadded,1,digest.length);
      BigInteger val = new BigInteger(digestpadded);
      return val;
   }
}
